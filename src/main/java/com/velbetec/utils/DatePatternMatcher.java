/*
 * Parses a date string by trying a fixed list of SimpleDateFormat patterns in order and returning
 * the first result, or the caller's fallback when none matches.
 */
package com.velbetec.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DatePatternMatcher {

	// Patterns are tried in this order; the first one that parses wins.
	private static final String[] dateformatDescriptions = {
		"yyyy-MM-dd'T'HH:mm:ss.SSSZ",
		"yy-MM-dd'T'HH:mm:ss.SSSZ",
		"yyyy-MM-dd HH:mm:ss.SSSZ",
		"yy-MM-dd HH:mm:ss.SSSZ",
		"yyyy-MM-dd'T'HH:mm.SSSZ",
		"yy-MM-dd'T'HH:mm.SSSZ",
		"yyyy-MM-dd HH:mm.SSSZ",
		"yy-MM-dd HH:mm.SSSZ",
		"yyyy-MM-dd'T'HH:mm:ss",
		"yy-MM-dd'T'HH:mm:ss",
		"yyyy-MM-dd HH:mm:ss",
		"yy-MM-dd HH:mm:ss",
		"yyyy-MM-dd'T'HH:mm",
		"yy-MM-dd'T'HH:mm",
		"yyyy-MM-dd HH:mm",
		"yy-MM-dd HH:mm",
		"yyyy.MM-dd G 'at' HH:mm:ss z",
		"yyyy.MM-dd G 'at' HH:mm:ss",
		"yy.MM-dd G 'at' HH:mm:ss",
		"yyyy.MM-dd G",
		"yy.MM-dd G",
		"EEE, MMM d, \"yy\"",
		"EEE, MMM d, \"yyyy\"",
		"h:mm a",
		"hh:mm a",
		"h:mm:ss a",
		"hh:mm:ss a",
		"h:mm",
		"hh:mm",
		"h:mm:ss",
		"hh:mm:ss",
		"hh 'o\"clock' a, zzzz",
		"dd-MMM-yyyy",
		"yyyy.MMMMM.dd GGG hh:mm aaa",
		"yyyy.MMMMM.dd GGG hh:mm",
		"yyyy.MMMMM.dd GGG hh:mm:ss aaa",
		"yyyy.MMMMM.dd GGG hh:mm:ss",
		"EEE, d MMM yy HH:mm:ss Z",
		"EEE, d MMM yy HH:mm:ss",
		"EEE, d MMM yyyy HH:mm:ss Z",
		"EEE, d MMM yyyy HH:mm:ss",
		"EEE, dd MMM yy HH:mm:ss Z",
		"EEE, dd MMM yy HH:mm:ss",
		"EEE, dd MMM yyyy HH:mm:ss Z",
		"EEE, dd MMM yyyy HH:mm:ss",
		"yyyyMMddHHmmssZ",
		"yyyyMMddHHmmss",
		"yyMMddHHmmssZ",
		"yyMMddHHmmss",
		"yyMMddHHmmZ",
		"yyMMddHHmm",
		"yyyyMMddHHmmZ",
		"yyyyMMddHHmm",
		"dd.MM.yy HH:mm:ss",
		"dd.MM.yyyy HH:mm:ss",
		"dd.MM.yy HH:mm",
		"dd.MM.yyyy HH:mm",
		"dd.MMM yy HH:mm:ss",
		"dd.MMM yyyy HH:mm:ss",
		"dd.MMM yy HH:mm",
		"dd.MMM yyyy HH:mm",
		"EEE dd.MM.yy HH:mm:ss",
		"EEE dd.MM.yyyy HH:mm:ss",
		"EEE dd.MM.yy HH:mm",
		"EEE dd.MM.yyyy HH:mm",
		"EEE dd.MMM yy HH:mm:ss",
		"EEE dd.MMM yyyy HH:mm:ss",
		"EEE dd.MMM yy HH:mm",
		"EEE dd.MMM yyyy HH:mm",
        "dd.MM.yy",
        "dd.MM.yyyy",
        "dd.MM.yy",
        "dd.MM.yyyy",
        "dd.MMM yy",
        "dd.MMM yyyy",
        "dd.MMM yy",
        "dd.MMM yyyy",
        "EEE dd.MM.yy",
        "EEE dd.MM.yyyy",
        "EEE dd.MM.yy",
        "EEE dd.MM.yyyy",
        "EEE dd.MMM yy",
        "EEE dd.MMM yyyy",
        "EEE dd.MMM yy",
        "EEE dd.MMM yyyy",
        "dd/MM/yy hh:mm",
        "dd.MM.yyyy HH:mm:ss"
     	};

	/**
	 * Because DateFormat.parse may stop before the end of the text, longer patterns must come
	 * first: "2020-05-01 10:30:45" fails the first ten patterns at the 'T' or '.' they expect and
	 * is taken by the eleventh, "yyyy-MM-dd HH:mm:ss"; if "yyyy-MM-dd HH:mm" were earlier, it
	 * would match and drop the seconds.
	 */
	public static Date getDateFromString(String dateString, Date fallback) {
		
    	Date dateBuf = null;
		
		int size = dateformatDescriptions.length;
		for (int i = 0; i < size; i++)
		{
			// A fresh formatter for each attempt means no formatter is shared between calls or
			// threads.
			SimpleDateFormat dateFormat = new SimpleDateFormat(dateformatDescriptions[i]);
			// Lenient parsing rolls out-of-range fields over instead of rejecting them, so a day
			// of 32 in January becomes 1 February.
			dateFormat.setLenient(true);
			try {
				dateBuf = dateFormat.parse(dateString);
				if(dateBuf != null)
				{
					return dateBuf;
				}
			} catch (ParseException e) {
				// pattern does not match, try the next one
			}
		}
		// Reached when no pattern yields a date; the result is null if the caller passed null.
		return fallback;
	}
}
