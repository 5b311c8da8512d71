/*
 * Computes a score from 1 to 10 from card indexes taken in runs of nine.
 */
package com.calnotra.tienlen.utils;

import java.util.Vector;

public class CardsCal {

	public static int calScoreBaCay(Vector<Integer> cards) {

		int sum = 0;
		for (Integer in : cards) {
			// Each card counts index % 9 + 1, so index 20 counts 3.
			sum += (in % 9 + 1);
		}

		// A sum of 10 or 20 scores 10, and so does an empty hand, whose sum is 0.
		return sum % 10 == 0 ? 10 : sum % 10;

	}
}
