package com.velbetec.cmldb.graphgen;

import java.util.Random;

/**
 * This is a very easy string generator, used to fill up random factor structures.
 *
 */
public class RandomStrings 
{
	private static Random      rng    = new Random();
	/**
	 * Generates a random integer from -lowerBound (inclusive) up to
	 * upperBound (exclusive).
	 * @param lowerBound	Absolute value of the lower limit
	 * @param upperBound    Upper limit (exclusive)
	 * @return The random number as a string
	 */
	public static String createRandomInteger(int lowerBound, int upperBound){
		String retVal = "";
		// The sum must be positive or nextInt throws; (3, 5) gives nextInt(8), 0..7, shifted to
		// -3..4.
		int boundSum  = lowerBound + upperBound;
		int iBuf      = rng.nextInt(boundSum);
		    iBuf      = iBuf - lowerBound;
   		    retVal    = ""+iBuf;
		return retVal;
	}

	public static String createRandomNDigit(int n, String separator){
		String retVal = "";
		for(int i = 0; i<n; i++){
			// Digits range 0..8; n = 3 with "." gives strings like "4.0.7".
			int iBuf = rng.nextInt(9);
			if(i>0) retVal = retVal + separator;
			retVal   = retVal + ""+iBuf;			
		}
		return retVal;
	}
}
