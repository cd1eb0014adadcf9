/*
 * Converts text between a stored form, where line breaks and tabs are written as the markers <b/>
 * and <t/>, and a display form with real newline and tab characters. Each direction makes two
 * regex passes, line breaks first and tabs second, each copying into a fresh buffer through
 * appendReplacement and appendTail.
 */
package com.velbetec.causalml;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatFilter {
	public static String fileFormatToDisplayFormat(String fileFormat)
	{
		// In a Java regex a backslash before a non-letter matches that character literally, so
		// these patterns match exactly <t/> and <b/>.
		String tabPattern = "\\<t\\/\\>";
		String lineBreakPattern = "\\<b\\/\\>";
				
		Pattern lbp = Pattern.compile(lineBreakPattern);
		Matcher m = lbp.matcher(fileFormat);
		
		m.reset();

		StringBuffer sb1 = new StringBuffer();
		while(m.find())
		{
			m.appendReplacement(sb1, "\n");
		}
		m.appendTail(sb1);
		
		StringBuffer sb2 = new StringBuffer();
		Pattern tp = Pattern.compile(tabPattern);
		m = tp.matcher(sb1);
		
		while(m.find())
		{
			m.appendReplacement(sb2, "\t");
		}
		m.appendTail(sb2);
		
		return sb2.toString();
	}
	
	public static String displayFormatToFileFormat(String displayFormat)
	{
		String tabPattern = "\t";
		String lineBreakPattern = "\n";
		
		Pattern lbp = Pattern.compile(lineBreakPattern);
		Matcher m = lbp.matcher(displayFormat);

		m.reset();

		StringBuffer sb1 = new StringBuffer();
		while(m.find())
		{
			// In a replacement string a backslash escapes the next character, so this writes the
			// plain text <b/>.
			m.appendReplacement(sb1, "\\<b\\/\\>");
		}
		m.appendTail(sb1);
		
		StringBuffer sb2 = new StringBuffer();
		Pattern tp = Pattern.compile(tabPattern);
		m = tp.matcher(sb1);
		
		while(m.find())
		{
			m.appendReplacement(sb2, "\\<t\\/\\>");
		}
		m.appendTail(sb2);
		
		return sb2.toString();
	}
	
	public static void main(String[] args)
	{
		String s = "Hello World.<b/>How are you?<b/><t/>fine?<b/><t/>not fine?<b/>";
		
		s = TextFormatFilter.fileFormatToDisplayFormat(s);
		System.out.println(s);
		s = TextFormatFilter.displayFormatToFileFormat(s);
		System.out.println(s);
	}
}
