/*
 * Builds a splash image by loading a base graphic and drawing a version label and a license line
 * onto it. The base image is read from a URL and the bundled FreeSans TrueType font is registered.
 * The version text and license text are then drawn with the font and colour from the
 * VersionStruct, falling back to the class defaults where those are null. The method returns null
 * when reading the base image throws an IOException.
 */
package com.velbetec.splash;

import com.velbetec.splash.structs.VersionStruct;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;

public class SplashCustomiser {

    private static Logger logger = Logger.getLogger(SplashCustomiser.class);

    public static final Font DEFAULT_FONT_VERSION = new Font("FreeSans", Font.PLAIN, 24);
    public static final Color DEFAULT_COLOR_VERSION = Color.BLUE;

    public static final Font DEFAULT_FONT_LICENSE = new Font("FreeSans", Font.ITALIC, 18);
    public static final Color DEFAULT_COLOR_LICENSE = Color.BLUE;
    
    public static Image getSplashImage(URL splashBaseGraphics, VersionStruct version) {
    	BufferedImage result = null;
		try {
			result = ImageIO.read(splashBaseGraphics);
		} catch (IOException e) {
			logger.error(e);
			return null;
		}
        
		// Drawing goes straight onto the loaded image, so the returned Image is that same buffer
		// with the text painted in.
		Graphics2D g = result.createGraphics();

		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
     
        URL basisFontURL = SplashCustomiser.class.getResource("/fonts/FreeSans.ttf");
		// Font registration failures are only logged; drawing continues with whatever fonts the
		// Font objects resolve to.
		try (InputStream fontStream = basisFontURL.openStream()) {
			GraphicsEnvironment.getLocalGraphicsEnvironment().registerFont(Font.createFont(Font.TRUETYPE_FONT, fontStream));
       } catch (FontFormatException e) {
			logger.error(e);
		} catch (IOException e) {
			logger.error(e);
		}
        
        
        if (version != null) {
			String versionText = "";
	        if (version.getTextFont()==null) {
	        	g.setFont(DEFAULT_FONT_VERSION);
	        } else {
	        	g.setFont(version.getTextFont());
	        }
	        if (version.getTextColor()==null) {
	        	g.setColor(DEFAULT_COLOR_VERSION);
	        } else {
	        	g.setColor(version.getTextColor());
	        }
	        // An empty version string leaves versionText empty, so drawChars draws nothing;
	        // otherwise "3" becomes "v3".
	        if (!"".equals(version.getVersionString())) {
	        	versionText = "v" + version.getVersionString();
	        }
	        // Anchored 100 pixels left of the right edge and 58 above the bottom; on a 500x300
	        // image the text starts at (400, 242).
	        g.drawChars(versionText.toCharArray(), 0, versionText.length(), result.getWidth()-100, result.getHeight()-58);
		}
		
		String licenseText = "";
        // The license line reuses the version's font and colour when they are set, so a custom
        // font also replaces the smaller italic license default.
        if (version == null || version.getTextFont()==null) {
        	g.setFont(DEFAULT_FONT_LICENSE);
        } else {
        	g.setFont(version.getTextFont());
        }
        if (version == null || version.getTextColor()==null) {
        	g.setColor(DEFAULT_COLOR_LICENSE);
        } else {
        	g.setColor(version.getTextColor());
        }
        // The license text is filled in only when a non-empty version string is present; otherwise
        // an empty string is drawn at x 183, 23 pixels above the bottom.
        if (version != null && !"".equals(version.getVersionString())) {
        	licenseText = "This product is Open Source Software distributed under the BSD-style SERAS-License";
        }
        g.drawChars(licenseText.toCharArray(), 0, licenseText.length(), 183, result.getHeight()-23);
		
        
        return result;
    }

}
