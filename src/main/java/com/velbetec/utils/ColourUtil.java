/*
 * Converts between a Color and a six-digit hex string with two digits each for red, green and
 * blue; alpha is not included.
 */
package com.velbetec.utils;

import java.awt.Color;

public class ColourUtil {
	
	static public String colorToRGBString(Color color)
	{
		int red = color.getRed(); //int value [0..255]
		int green = color.getGreen(); //int value [0..255]
		int blue = color.getBlue(); //int value [0..255]
		// Each channel is zero-padded to two lowercase hex digits: red 10, green 255, blue 0 gives
		// "0a", "ff", "00", so "0aff00".
		String redString = Integer.toHexString(red);
		if ( redString.length()==1 ) redString = "0" + redString;
		String greenString = Integer.toHexString(green);
		if ( greenString.length()==1 ) greenString = "0" + greenString;
		String blueString = Integer.toHexString(blue);
		if ( blueString.length()==1 ) blueString = "0" + blueString;
		return redString + greenString + blueString;
	}
	//input hex-string-rgb of 6 hex digits
	static public Color rgbStringToColor(String rgb)
	{
		if(rgb.length() != 6) return null; // wrong rgb-string format

		// Each pair is high digit times 16 plus low digit: "0aff00" gives 0*16+10=10, 15*16+15=255
		// and 0.
		int red = hexCharToInt(rgb.charAt(0))*16 + hexCharToInt(rgb.charAt(1));
		int green = hexCharToInt(rgb.charAt(2))*16 + hexCharToInt(rgb.charAt(3));
		int blue = hexCharToInt(rgb.charAt(4))*16 + hexCharToInt(rgb.charAt(5));

		return new Color(red, green, blue);
	}
	
	/**
	 * Digits come from parseInt, letters A to F in either case give 10 to 15, and any other
	 * character gives 0 instead of an error.
	 */
	private static int hexCharToInt(char c){
		try { return Integer.parseInt(c+""); }
		catch(NumberFormatException nfe) {}
		if(Character.toUpperCase(c)=='A') return 10;
		if(Character.toUpperCase(c)=='B') return 11;
		if(Character.toUpperCase(c)=='C') return 12;
		if(Character.toUpperCase(c)=='D') return 13;
		if(Character.toUpperCase(c)=='E') return 14;
		if(Character.toUpperCase(c)=='F') return 15;
		return 0;
	}
}
