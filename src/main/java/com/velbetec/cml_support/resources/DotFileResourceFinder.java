/*
 * Finds a DOT executable that can be launched and hands its path to the object from
 * DotInterface.getInstance(). init keeps the current name if isWorking accepts it. Otherwise it
 * takes a candidate from config.xml in the workspace directory, or builds a new document with root
 * and dot-location elements when that file is missing or cannot be parsed. A candidate that still
 * fails is replaced by one the user picks in a file chooser, and the document is then written back
 * pretty-printed.
 */
package com.velbetec.cml_support.resources;

import com.velbetec.dot.DotInterface;
import com.velbetec.workspace.WorkspaceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class DotFileResourceFinder
{
	private static Logger logger = Logger.getLogger(DotFileResourceFinder.class);
	
	public static void init()
	{
		String dotFileName = DotInterface.getInstance().getDotFileName();
		if(isWorking(dotFileName))
		{
			return;
		}
		
		String XMLElementDotLocation = null;
		Element dotLocation = null;
		Document doc = null;
		
		String workingDirectory = WorkspaceManager.getWorkingDir();
		
		String confFileString = workingDirectory + 
		File.separator +
		"config.xml";
		
		File confFile = new File(confFileString);
		
		if(!confFile.exists())
		{
			JOptionPane.showMessageDialog(null, 
			"Cannot find DOT, please select your DOT instance", 
			"DOT missing", 
			JOptionPane.ERROR_MESSAGE);

			try
			{
				// createNewFile returns false when the file cannot be made; the method only logs
				// this and goes on, so the later save may also fail.
				if(!confFile.createNewFile())
				{
					logger.error("Unable to create confFile " + confFile.toString());
				}
					
				doc = new Document();
				
				Element rootElement = new Element("root");
				doc.setRootElement(rootElement);
				
				dotLocation = new Element("dot-location");
				rootElement.addContent(dotLocation);
				
				// A bare name, which Runtime.exec looks up on the search path.
				XMLElementDotLocation = "dot";
			}
			catch (IOException e)
			{
				e.printStackTrace();
				return;
			}
			
		}
		else
		{
			SAXBuilder builder = new SAXBuilder();
			try
			{
				doc = builder.build(confFile.getAbsolutePath());
			}
			catch (JDOMException e)
			{
				JOptionPane.showMessageDialog(null,
				"Config file corrupt or no permissions, please select your DOT instance", 
				"Config file corrupt", 
				JOptionPane.ERROR_MESSAGE);
				
				e.printStackTrace();
				doc = new Document();
				
				Element rootElement = new Element("root");
				doc.setRootElement(rootElement);
				
				dotLocation = new Element("dot-location");
				rootElement.addContent(dotLocation);
				
				XMLElementDotLocation = "dot";
			}
			catch (IOException e)
			{
				JOptionPane.showMessageDialog(null,
				"Config file corrupt or no permissions, please select your DOT instance", 
				"Config file corrupt", 
				JOptionPane.ERROR_MESSAGE);
				
				e.printStackTrace();
				doc = new Document();
				
				Element rootElement = new Element("root");
				doc.setRootElement(rootElement);
				
				dotLocation = new Element("dot-location");
				rootElement.addContent(dotLocation);
				
				XMLElementDotLocation = "dot";
			}
		
			// This also runs after either catch block, where it reads the freshly built
			// dot-location element, whose text is empty, in place of the "dot" candidate.
			Element root = doc.getRootElement();
			dotLocation = root.getChild("dot-location");
			XMLElementDotLocation = dotLocation.getText();
		}
		
		if(!isWorking(XMLElementDotLocation))
		{
			JFileChooser fileChooser = new JFileChooser("$HOME");
			fileChooser.setDialogTitle("Open ...");
			int returnValue = fileChooser.showOpenDialog(null);
			if (returnValue == JFileChooser.APPROVE_OPTION) 
			{
			      File f = fileChooser.getSelectedFile();
			      XMLElementDotLocation = f.getAbsolutePath();
			}

			// If the dialog was cancelled, the old candidate is written back unchanged.
			dotLocation.setText(XMLElementDotLocation);
			 
			XMLOutputter outputter = new XMLOutputter();
			outputter.setFormat(Format.getPrettyFormat());
			FileOutputStream fos;
			try
			{
				fos = new FileOutputStream(confFile);
				outputter.output(doc, fos);
				fos.flush();
				fos.close();
			}
			catch (IOException ioex)
			{
				ioex.printStackTrace();
			}
		}
		
		// Reached even when the candidate still failed or the chooser was cancelled, so
		// DotInterface may receive a name that does not launch.
		DotInterface.getInstance().setDotFileName(XMLElementDotLocation);

	}   

	/**
	 * Counts as working as soon as "<name> -V" starts without an exception. It does not wait for
	 * the process and does not check the exit code. A null name does not launch and counts as not working.
	 */
	public static boolean isWorking(String dotFileName) {
		Process dotProcess = null;
		try {
		    dotProcess = Runtime.getRuntime().exec(new String[] { dotFileName, "-V" });
		    return true;			
		} 
		catch(Exception e){
		} 
		finally {
		    if(dotProcess != null) {
		        // The finally block also runs after return true, so the probe process is asked to
		        // end right after it starts.
		        dotProcess.destroy();
		    }
		}
		return false;
    }

}
