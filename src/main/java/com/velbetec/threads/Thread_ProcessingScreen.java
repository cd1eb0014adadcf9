/*
 * Wraps one shared processing window and stops a registered task on request. Callers register an
 * IInterruptibleThread, show the window, call update repeatedly, then stop or hide it. When
 * actionPerformed receives an event, it forwards it as interruptThread on the registered task.
 */
package com.velbetec.threads;

import com.velbetec.ui.ProcessingScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Thread_ProcessingScreen implements ActionListener
{
	/**
	 * The task to stop. It stays null until setInterruptibleThread is called.
	 */
	private IInterruptibleThread interruptibleThread = null;
	
	private ProcessingScreen screen = new ProcessingScreen("Stop", this);
	
	private static Thread_ProcessingScreen singletonInstance = null;
	
	public static Thread_ProcessingScreen getInstance()
	{
		if (singletonInstance==null)
			singletonInstance = new Thread_ProcessingScreen();
		return singletonInstance;
	}
	
	private Thread_ProcessingScreen() 
	{
		screen.setUndecorated(true);
	}
	
	/**
	 * Sets the title of the processing screen and its header label.
	 * @param title the new title
	 */
	public void setTitle(String title)
	{
		screen.setTitle(title);
	}

	
	
	public void startScreen()
	{
		screen.setVisible(true);
	}

	public void stopScreen()
	{
		screen.setVisible(false);
		screen.dispose();
	}

	public void hide()
	{
		screen.setVisible(false);
		screen.dispose();
	}
	
	public void update()
	{
		// Paints at once on the calling thread, then blocks the caller for up to 100 ms. wait
		// needs this object's monitor, which is why the synchronized block is there.
		screen.update(screen.getGraphics());
		synchronized(this) {
			try {
				wait(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void setInterruptibleThread(IInterruptibleThread interruptibleThread) 
	{
		this.interruptibleThread = interruptibleThread;
	}


	@Override
	public void actionPerformed(ActionEvent e) 
	{
		// With no task registered, the event is ignored.
		if (interruptibleThread!=null)
			interruptibleThread.interruptThread();
	}
}
