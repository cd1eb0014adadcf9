/*
 * Appends a required extension to a file's absolute path unless the text from the last dot already
 * equals it, case-sensitively; for example "notes.txt" with "csv" becomes "notes.txt.csv".
 */
package com.velbetec.utils;

import java.io.File;

public class FileManager {

	public static File assureExtension(File file, String requiredExtension) {
		String fileName = file.getAbsolutePath();
		String fileExtension = "";
		String point = ".";
		CharSequence pointSeq = point;
		if(fileName.contains(pointSeq))
		{
			int indexOfPoint = fileName.lastIndexOf(point);
			fileExtension = fileName.substring(indexOfPoint);
		}
		String extensionReq = point+requiredExtension;
		if(fileExtension.compareTo(extensionReq) != 0)
		{
			return new File(fileName + extensionReq);
		}
		return file;
								
	}
	
}
