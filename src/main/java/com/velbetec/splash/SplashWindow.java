/*
 * Adds a minimum display time to the superclass splash window. splash() records the start time
 * before showing the image, and setSplashTimeout() sets the minimum. disposeSplash() blocks until
 * start plus minimum has passed, then disposes the owning frame.
 */
package com.velbetec.splash;

import java.awt.Frame;
import java.awt.Image;

public class SplashWindow extends ch.randelshofer.splasher.SplashWindow {

	private static final long serialVersionUID = -1292445907880027938L;
	private static long minSplashMillis;
    private static long startMillis;


	/**
	 * Constructing an instance resets the shared minimum to zero.
	 */
	private SplashWindow(final Frame frame, final Image image)
	{
		super(frame, image);
		minSplashMillis=0;
	}
	
	public static void disposeSplash(){
		if (SplashWindow.instance != null)
		{
			long currentTime = System.currentTimeMillis();
			long stopTime=startMillis+minSplashMillis;

			// keep the splash visible for at least the configured minimum time
			synchronized (instance)
			{
				
				// Stop time is recomputed on each pass, so a timeout changed meanwhile takes
				// effect; with start 1000 and minimum 3000, a call at 2000 waits about 2000 ms in
				// waits of at most 500.
				while (currentTime<stopTime){
					try {
						instance.wait(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					currentTime=System.currentTimeMillis();		
					stopTime=startMillis+minSplashMillis;
				}		
					
			}
			// Clearing instance makes a second call return at once.
			instance.getOwner().dispose();
			instance = null;
		}
	}

	public static void splash(final Image image)
	{
		startMillis=System.currentTimeMillis();
		ch.randelshofer.splasher.SplashWindow.splash(image);
	}
	
	public static void setSplashTimeout(long splashTimeoutMillis){
		minSplashMillis=splashTimeoutMillis;
	}

}
