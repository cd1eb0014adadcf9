// Small stand-in for the Splasher library (ch.randelshofer.splasher), written from the project's callers.
package ch.randelshofer.splasher;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Window;

/** An undecorated window that shows an image centred on the screen. */
public class SplashWindow extends Window {

	private static final long serialVersionUID = 1L;

	/** The splash window on screen, or null. */
	protected static SplashWindow instance;

	private final Image image;

	protected SplashWindow(Frame owner, Image image) {
		super(owner);
		this.image = image;
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(image, 0);
		try {
			tracker.waitForID(0);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		setSize(Math.max(1, image.getWidth(this)), Math.max(1, image.getHeight(this)));
		setLocationRelativeTo(null);
	}

	@Override
	public void paint(Graphics g) {
		g.drawImage(image, 0, 0, this);
	}

	/** Shows the image in a splash window owned by an invisible frame, unless one is shown already. */
	public static void splash(Image image) {
		if (instance == null && image != null && !GraphicsEnvironment.isHeadless()) {
			instance = new SplashWindow(new Frame(), image);
			instance.setVisible(true);
		}
	}
}
