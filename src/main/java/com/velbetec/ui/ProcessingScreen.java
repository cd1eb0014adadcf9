/*
 * Builds a small always-on-top window with a header label and a loading animation, centred over
 * the main frame. The constructor loads the GIF from the workspace resource directory. It puts the
 * header north and the animation in the centre, then places a 150x100 box. setTitle keeps the
 * window title and the header text the same.
 */
package com.velbetec.ui;

import com.velbetec.application.MainFrame;
import com.velbetec.workspace.WorkspaceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class ProcessingScreen extends JFrame
{
	private static final long serialVersionUID = 1149553983655490831L;

	private Logger logger = Logger.getLogger(ProcessingScreen.class);
	
	private JLabel headerLabel = new JLabel("Processing");

	
	private JComponent mainPanel;
	
	
	public ProcessingScreen(String buttonLabel, ActionListener actionListener) 
	{
		Color itemColor = Color.WHITE;
		
		setTitle("Processing");
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		setAlwaysOnTop(true);
		
		// No separator is put before "icons", so the resource directory string has to end with one
		// itself.
		File processAnimation = new File( WorkspaceManager.getResourceAbsDir()+
								"icons" + 
								WorkspaceManager.getSeparator() + 
								"loading.gif");
		
		Icon gfx = new ImageIcon(processAnimation.toString());
		JLabel label = new JLabel(gfx);
		
		mainPanel = new JPanel();
		
		
		setBackground(itemColor);
		headerLabel.setBackground(itemColor);
		label.setBackground(itemColor);
		mainPanel.setBackground(itemColor);
		
		mainPanel.add(label);
		
		this.getContentPane().add(headerLabel , BorderLayout.NORTH);
		this.getContentPane().add(mainPanel, BorderLayout.CENTER);

		
		//center the screen over the main frame
		Point startingPoint =  MainFrame.getInstance().getLocation();
		Rectangle mainBounds = MainFrame.getInstance().getBounds();


		Dimension display = new Dimension(150, 100);
		
		// Example: a 1000x700 main frame gives offsets (1000-150)/2 = 425 and (700-100)/2 = 300.
		// These are added to the frame's top-left corner.
		int frameOffsetX = (int)((mainBounds.getWidth()-display.getWidth())/2);
		int frameOffsetY = (int)((mainBounds.getHeight()-display.getHeight())/2);		
		
		int offsetX = frameOffsetX + startingPoint.x;
		int offsetY = frameOffsetY + startingPoint.y;
		
		setBounds(offsetX, offsetY, display.width, display.height);
    }
	
	/**
	 * Sets the frame title and the text of the header label.
	 * @param title
	 */
	@Override
	public void setTitle(String title)
	{
		super.setTitle(title);
		// Mirrors the title in the header label, which keeps it visible once the window is
		// undecorated and has no title bar.
		headerLabel.setText(title);		
	}
}
