/*
 * Holds static file helpers that report failures only through the root log4j logger. One helper
 * wraps a path in double quotes. The other copies a file byte for byte and returns the destination
 * whether or not the copy succeeded.
 */
package com.velbetec.dot.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.log4j.Logger;

public class FileSupport
{
    private static Logger logger = Logger.getRootLogger();

    /**
     * Embedded quotes are not escaped, and string concatenation turns null into the text null. For
     * example, C:\a b becomes "C:\a b" with the quotes included.
     */
    public static String escapePathString(String input)
        {
            String result = "";

            result = "\"" + input + "\"";
            return result;
        }


        /**
         * The caller cannot detect a failure from the return value, because the same destination
         * comes back in every case.
         */
        public static File copyFile(File source, File destination)
        {
            InputStream in = null;

            OutputStream out = null;
            try {
                in = new FileInputStream(source);
                out = new FileOutputStream(destination);
            } catch (FileNotFoundException e) {
                logger.error(e);
                // The output stream cannot be open at this point, so only the input stream may
                // need closing. It is null if the source itself could not be opened.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ex) {
                        logger.error(ex);
                    }
                }
                return destination;
            }

            byte[] buf = new byte[1024];
            int len;

            try {
                // read returns -1 at end of stream, so the loop copies chunks of up to 1024 bytes
                // until then.
                while ((len = in.read(buf)) > 0)
                {
                    out.write(buf, 0, len);
                }
            } catch (IOException e) {
                logger.error(e);
            } finally
            {
                try {
                    in.close();
                } catch (IOException e) {
                    logger.error(e);
                }
                try {
                    out.close();
                } catch (IOException e) {
                    logger.error(e);
                }
            }

            return destination;

    }
}
