/*
 * Wraps one ProcessingScreen in a lazily created singleton. Callers get the instance, optionally
 * set a title, then show the screen, repaint it and close it. Both stopScreen and hide dispose the
 * frame.
 */
package com.velbetec.processingScreen;

import javax.swing.JFrame;

public class Thread_ProcessingScreen {


    private ProcessingScreen screen;
    private static Thread_ProcessingScreen singletonInstance = null;


    /**
     * This check is not synchronized. The frame argument is used only on the first call, and later
     * calls return the existing instance and ignore it.
     */
    public static Thread_ProcessingScreen getInstance(JFrame frame)
    {
        if (singletonInstance == null)
        {
           singletonInstance = new Thread_ProcessingScreen(frame);
        }
        return singletonInstance;
    }


    private Thread_ProcessingScreen(JFrame frame)
    {
        this.screen = new ProcessingScreen(frame);
        screen.setUndecorated(true);
    }

    public void setTitle(String title){
        this.screen.setTitle(title);
    }

    public void startScreen()
    {
        this.screen.setVisible(true);
    }

    public void stopScreen()
    {
        this.screen.setVisible(false);
        this.screen.dispose();
    }

    public void hide()
    {
        this.screen.setVisible(false);
        this.screen.dispose();
    }

    /**
     * The repaint runs on the calling thread, which is then blocked for up to 100 ms on this
     * object's monitor. An interrupt is printed and swallowed.
     */
    public void update()
    {
        this.screen.update(this.screen.getGraphics());
        synchronized (this)
        {
            try
            {
                this.wait(100);
            } catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }
}
