package com.velbetec.ui;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * 
 * This class manages all registered JFrames and their titles.
 *
 */
public class FrameManager
{
	/**
	 * The order of frames must match the indexes in identityHash. unregisterFrame renumbers every
	 * frame after the removed one.
	 */
	private Vector<JFrame> frames = new Vector<JFrame>();
	
	private static FrameManager singletonInstance;
	
	//frame -> index in frames, and frame -> title
	private HashMap<JFrame, Integer> identityHash = new HashMap<JFrame, Integer>();
	private HashMap<JFrame, String> titelHash = new HashMap<JFrame, String>();
		
	/**
	 * 
	 * @return the frame manager for this instance of the application
	 */
	public static FrameManager getInstance()
	{
		if(FrameManager.singletonInstance == null) FrameManager.singletonInstance = new FrameManager();
		
		return FrameManager.singletonInstance;
	}	
	
	private FrameManager(){}
	
	public void registerFrame(JFrame newFrame, String frameTitel)
	{
		// A frame that is already registered is ignored, including its new title.
		if ( !frames.contains(newFrame) )
		{
			frames.add(newFrame);
			
			// This equals frames.size()-1, because the contains check ruled out duplicates.
			int identity = frames.indexOf(newFrame);
			identityHash.put(newFrame, identity);
			
			titelHash.put(newFrame, frameTitel);
		}
	}
	
	public void unregisterFrame(JFrame oldFrame)
	{
		if ( frames.contains(oldFrame) )
		{
			if(oldFrame.isVisible()) oldFrame.setVisible(false);
			
			int identity = getIdentity(oldFrame);
			
			identityHash.remove(oldFrame);
			
			titelHash.remove(oldFrame);
			
			// remove(int) removes by index, not by element.
			frames.remove(identity);
			
			//frames after the removed one moved down by one index
			for (int i = identity; i < frames.size(); i++)
				identityHash.put(frames.get(i), i);
		}
	}
	
	private int getIdentity(JFrame oldFrame)
	{
		// An unregistered frame gives a null Integer, and unboxing it throws NullPointerException.
		// setTitle behaves the same way.
		return identityHash.get(oldFrame).intValue();
	}
	
	
	
	
	public void setTitle(JFrame frame, String title)
	{
		int index = identityHash.get(frame).intValue();
		titelHash.put(frames.get(index), title);
		frames.get(index).setTitle(title);
	}
	
	
	public String getTitle ( JFrame frame )
	{
		// Returns null for frames that were never registered.
		return titelHash.get(frame);
	}
}
