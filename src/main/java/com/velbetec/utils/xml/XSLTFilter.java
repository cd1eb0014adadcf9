package com.velbetec.utils.xml;

import java.io.File;
import java.io.IOException;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.Logger;

/**
 * Utility class to do xslt transformations using the javax.xml.transform
 * namespace.
 */
public class XSLTFilter
{
  private static Logger logger = Logger.getLogger(XSLTFilter.class);

  /**
   * This the only entry point for this class.   It accepts a pair of full
   * path file names and does a transformation on them.  The first argument is
   * the xml file path, the second is the xslt file path.
   * This method will assume the input parameters are valid.  The method
   * will return either a File object that points to a temporary file that
   * holds the results of the xslt transformation, or a null on any error.
   * It is up to the client to read the file object, and cleanly remove the
   * temp file.  If there is an error, the exception is passed to the log4j
   * logger and null is returned to the calling application.
   * @param xmlPath - the full path name of the input xml file
   * @param xsltPath - the full path name of the input xslt file.
   * @return File - a File object pointing to a temporary xml file holding
   * output of the transformation.
   */
  public static File doFilter(String xmlPath, String xsltPath)
  {
    // Paths are not checked here. Unreadable files show up as exceptions in the later steps, which
    // log them and return null.
    File xmlFile = new File(xmlPath);
    File xsltFile = new File(xsltPath);

    Source xmlSource = new StreamSource(xmlFile);
    Source xsltSource = new StreamSource(xsltFile);

    // A new factory is created per call; the JAXP implementation is chosen at runtime.
    TransformerFactory transFact = TransformerFactory.newInstance();

    Transformer trans = null;
    try
    {
      // The stylesheet is compiled first, so a bad stylesheet fails before any temp file is
      // created.
      trans = transFact.newTransformer(xsltSource);
    }
    catch(TransformerConfigurationException eTCE)
    {
      logger.error(eTCE);
      return null;
    }




    File   resultFile = null;
    try
    {
      // Each call creates a new file in the default temp directory, named with this prefix and an
      // .xml suffix. The caller must delete it.
      resultFile = File.createTempFile("ybt2-", ".xml");
    }
    catch(IOException eIOE)
    {
      logger.error(eIOE);
      return null;
    }


    Result result = new StreamResult(resultFile);

    try
    {
      trans.transform(xmlSource, result);
    }
    catch(TransformerException eTE)
    {
      logger.error(eTE);
      resultFile.delete();
      return null;
    }

    return resultFile;
  }

}


/* vim: set ts=2 et: */
