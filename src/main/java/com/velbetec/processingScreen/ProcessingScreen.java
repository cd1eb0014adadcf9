/*
 * Builds a small always-on-top frame that shows a title label above an animated loading image. The
 * frame is sized 150 by 100 and centred over the frame passed in. The overridden setTitle keeps
 * the frame title and the header label in step.
 */
package com.velbetec.processingScreen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ProcessingScreen extends JFrame{

    private static final long serialVersionUID = 1149553983655490831L;
    private JLabel headerLabel = new JLabel("Processing");
    private JFrame frame;

    public ProcessingScreen(JFrame mainFrame){
        super();

        this.frame = mainFrame;
        Color itemColor = Color.WHITE;

        this.setTitle("Processing");
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.setAlwaysOnTop(true);

        // The image is loaded from the classpath, so the resource must be packaged under
        // /resources.
        URL processAnimation = ProcessingScreen.class.getResource("/resources/loading.gif");
        Icon gfx = new ImageIcon(processAnimation);
        JLabel label = new JLabel(gfx);

        JPanel mainPanel = new JPanel();

        this.setBackground(itemColor);
        headerLabel.setBackground(itemColor);

        label.setBackground(itemColor);

        mainPanel.setBackground(itemColor);
        mainPanel.add(label);


        this.getContentPane().add(headerLabel, BorderLayout.NORTH);
        this.getContentPane().add(mainPanel, BorderLayout.CENTER);

        // center the screen over the main frame
        Point startingPoint = frame.getLocation();
        Rectangle mainBounds = frame.getBounds();
        // To centre the frame, half the size difference is added to the main frame's origin. For
        // example, a main frame at (100,50) sized 800x600 gives offsets (800-150)/2=325 and
        // (600-100)/2=250, so this frame is placed at (425,300).
        Dimension display =  new Dimension(150, 100);

        int frameOffsetX = (int)((mainBounds.getWidth() - display.getWidth()) /2);
        int frameOffsetY = (int)((mainBounds.getHeight() - display.getHeight()) /2);

        int offsetX = frameOffsetX + startingPoint.x;
        int offsetY = frameOffsetY + startingPoint.y;

        this.setBounds(offsetX, offsetY, display.width, display.height);

    }

    /**
     * The constructor calls this method after field initialisers have run, so headerLabel already
     * exists when the title is copied into it.
     */
    @Override
    public void setTitle (String title)
    {
        super.setTitle(title);
        headerLabel.setText(title);
    }
}
