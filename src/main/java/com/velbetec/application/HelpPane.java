/*
 * Shows a read-only HTML help manual and follows its links inside the same pane.
 */
package com.velbetec.application;

import java.io.File;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class HelpPane extends JEditorPane implements HyperlinkListener {

	private static final long serialVersionUID = 1L;

public HelpPane() {
      addHyperlinkListener(this);
      try {
    	  File f = new File("manual/index.html");
          // The path is relative to the process working directory. If the manual cannot be read,
          // the stack trace is printed and the pane stays empty.
          setPage(f.toURI().toURL());
          // JEditorPane fires hyperlink events only when it is not editable, so this lets link
          // clicks reach hyperlinkUpdate.
          setEditable(false);
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   public void hyperlinkUpdate(HyperlinkEvent event) {
      // Only activated links load a page, so hover enter and exit events are ignored.
      if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
         try {
            setPage(event.getURL());
         } catch (IOException ioe) {
         }
      }
   }
}
