/*
 * Splits an incident narrative into factorized items by running a Python script in an embedded
 * Jython interpreter. The narrative goes in on the interpreter's standard input. The script at
 * lib/reportsegmenter_simple.py is executed, and everything it prints to standard output is read
 * back line by line. Each line becomes one FactorizedItem, kept in output order. The interpreter
 * is cleaned up in the finally block whether the script returns normally or throws.
 */
package com.velbetec.reporting;

import com.velbetec.structures.reporter.FactorizedItem;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

import org.python.core.Py;
import org.python.core.PyFile;
import org.python.util.PythonInterpreter;

public class PySegmenterBinding {

    /**
     * Relative path, so execfile resolves it against the process's working directory rather than
     * the classpath.
     */
    private static String pythonSegmenter = "lib/reportsegmenter_simple.py";

    public static Vector<FactorizedItem> segmentIncident(String narrativeString) {
    	FactorizedItem factorizedItem;
    	Vector<FactorizedItem> factorizedItemVector = new Vector<FactorizedItem>();

		final PythonInterpreter pyInterp = new PythonInterpreter();
		try {
		
        // the narrative is fed to the segmenter script through stdin
        try {
			// stdin is set on the system state returned by Py.getSystemState(), not on the
			// pyInterp object, and carries the narrative encoded as UTF-8.
			Py.getSystemState().stdin = new PyFile(
					new ByteArrayInputStream(narrativeString.getBytes("UTF-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
         
        ByteArrayOutputStream stdErr;
        ByteArrayOutputStream stdOut;
        
        stdErr = new ByteArrayOutputStream();
        stdOut = new ByteArrayOutputStream();

        pyInterp.setErr(stdErr);
        pyInterp.setOut(stdOut);
        pyInterp.execfile(pythonSegmenter);
        
        String sBuf;
		try {
			sBuf = stdOut.toString("UTF-8");
			
			StringReader stringReader = new StringReader(sBuf);
			BufferedReader bufferedReader = new BufferedReader(stringReader);
			
			// one factorized item per output line
			String line = bufferedReader.readLine();
			
	        // Example: output "a\nb\n" yields two items, "a" then "b"; empty output makes readLine
	        // return null at once, giving an empty vector.
	        while(line != null) {
				factorizedItem = new FactorizedItem(line);
				factorizedItemVector.add(factorizedItem);
				
				line = bufferedReader.readLine();
			}
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
        
        return factorizedItemVector;
		} finally {
			pyInterp.cleanup();
		}

    }
}
