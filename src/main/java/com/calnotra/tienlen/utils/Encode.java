/*
 * Swaps characters one for one through a fixed substitution table, so text can be turned into a
 * scrambled form and back. setEncodeArrayCharacters fills two parallel lists, pairing the entries
 * that share an index, and then copies the pairs into hashEncode (plain to encoded) and hashDecode
 * (encoded to plain). encodeString and decodeString each build the tables on first use if they are
 * still empty. Each then maps every char of the input through one table and keeps any char that
 * table lacks. All four fields are static, so every caller shares the same tables once they are
 * built.
 */
package com.calnotra.tienlen.utils;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The Class Encode.
 */
public class Encode {
	
	/** The plain chars. */
	private static ArrayList<Character> plainChars = new ArrayList<Character>();
	
	/** The encoded chars. */
	private static ArrayList<Character> encodedChars = new ArrayList<Character>();
	
	/** The hash encode. */
	public static Hashtable<Character, Character> hashEncode = new Hashtable<Character, Character>();
	
	/** The hash decode. */
	public static Hashtable<Character, Character> hashDecode = new Hashtable<Character, Character>();
	
	/**
	 * Sets the encode array characters.
	 */
	public static void setEncodeArrayCharacters() {
		// The tables are built only while hashEncode is empty, and the lists are appended to only
		// inside this block. Repeated calls therefore add nothing, and the lists hold a single
		// copy of the pairs after the first call.
		if (hashEncode.size() == 0) {
			// Each plainChars add is followed by the encodedChars add that is its partner. Both
			// lists must stay the same length and in step, because the loop at the end pairs them
			// by index; here 'a' sits at index 0 in both lists.
			plainChars.add('a');
			encodedChars.add('₡');
			
			plainChars.add('A');
			encodedChars.add('₠');
			
			plainChars.add('à');
			encodedChars.add('₤');
			
			plainChars.add('À');
			encodedChars.add('₥');
			
			plainChars.add('á');
			encodedChars.add('₢');
			
			plainChars.add('Á');
			encodedChars.add('₣');
			
			plainChars.add('ạ');
			encodedChars.add('₦');
			
			plainChars.add('Ạ');
			encodedChars.add('₧');
			
			plainChars.add('ă');
			encodedChars.add('₨');
			
			plainChars.add('Ă');
			encodedChars.add('₩');
			
			plainChars.add('ằ');
			encodedChars.add('₫');
			
			plainChars.add('Ằ');
			encodedChars.add('₪');
			
			plainChars.add('ắ');
			encodedChars.add('€');
			
			plainChars.add('Ắ');
			encodedChars.add('₭');
			
			plainChars.add('ặ');
			encodedChars.add('₮');
			
			plainChars.add('Ặ');
			encodedChars.add('₯');
			
			plainChars.add('â');
			encodedChars.add('₴');
			
			plainChars.add('Â');
			encodedChars.add('₱');
			
			plainChars.add('ầ');
			encodedChars.add('₲');
			
			plainChars.add('Ầ');
			encodedChars.add('₳');
			
			plainChars.add('ấ');
			encodedChars.add('₰');
			
			plainChars.add('Ấ');
			encodedChars.add('₵');
			
			plainChars.add('ậ');
			encodedChars.add('℅');
			
			plainChars.add('Ậ');
			encodedChars.add('∏');
			
			// A plain letter can also be the encoded value of another entry: 'b' becomes 'q' here,
			// while 'q' is itself a plain key further down. Because mapping is done one char at a
			// time, an output is never fed back into the table.
			plainChars.add('b');
			encodedChars.add('q');
			
			plainChars.add('B');
			encodedChars.add('w');
			
			plainChars.add('c');
			encodedChars.add('r');
			
			plainChars.add('C');
			encodedChars.add('e');
			
			plainChars.add('d');
			encodedChars.add('t');
			
			plainChars.add('D');
			encodedChars.add('y');
			
			plainChars.add('đ');
			encodedChars.add('u');
			
			plainChars.add('Đ');
			encodedChars.add('o');
			
			plainChars.add('e');
			encodedChars.add('i');
			
			plainChars.add('E');
			encodedChars.add('p');
			
			// 'é' maps to 'a', which is also a plain key. hashDecode is a separate map, so
			// decoding 'a' gives 'é', while encoding 'a' gives a different char.
			plainChars.add('é');
			encodedChars.add('a');
			
			plainChars.add('É');
			encodedChars.add('s');
			
			plainChars.add('è');
			encodedChars.add('d');
			
			plainChars.add('È');
			encodedChars.add('f');
			
			plainChars.add('ẹ');
			encodedChars.add('g');
			
			plainChars.add('Ẹ');
			encodedChars.add('h');
			
			plainChars.add('ê');
			encodedChars.add('j');
			
			plainChars.add('j');
			encodedChars.add('<');
			
			plainChars.add('Ê');
			encodedChars.add('k');
			
			plainChars.add('ề');
			encodedChars.add('l');
			
			plainChars.add('Ề');
			encodedChars.add('z');
			
			plainChars.add('ế');
			encodedChars.add('x');
			
			plainChars.add('Ế');
			encodedChars.add('c');
			
			plainChars.add('ệ');
			encodedChars.add('v');
			
			plainChars.add('Ệ');
			encodedChars.add('b');
			
			plainChars.add('f');
			encodedChars.add('n');
			
			plainChars.add('F');
			encodedChars.add('m');
			
			plainChars.add('g');
			encodedChars.add('Q');
			
			plainChars.add('G');
			encodedChars.add('W');
			
			plainChars.add('h');
			encodedChars.add('E');
			
			plainChars.add('H');
			encodedChars.add('R');
			
			plainChars.add('i');
			encodedChars.add('T');
			
			plainChars.add('I');
			encodedChars.add('Y');
			
			plainChars.add('í');
			encodedChars.add('U');
			
			plainChars.add('Í');
			encodedChars.add('I');
			
			plainChars.add('ì');
			encodedChars.add('O');
			
			plainChars.add('Ì');
			encodedChars.add('P');
			
			plainChars.add('ị');
			encodedChars.add('A');
			
			plainChars.add('Ị');
			encodedChars.add('S');
			
			plainChars.add('k');
			encodedChars.add('D');
			
			plainChars.add('K');
			encodedChars.add('F');
			
			plainChars.add('l');
			encodedChars.add('G');
			
			plainChars.add('L');
			encodedChars.add('H');
			
			plainChars.add('m');
			encodedChars.add('K');
			
			plainChars.add('M');
			encodedChars.add('J');
			
			plainChars.add('n');
			encodedChars.add('L');
			
			plainChars.add('N');
			encodedChars.add('Z');
			
			plainChars.add('o');
			encodedChars.add('X');
			
			plainChars.add('O');
			encodedChars.add('C');
			
			plainChars.add('ó');
			encodedChars.add('V');
			
			plainChars.add('Ó');
			encodedChars.add('M');
			
			plainChars.add('ò');
			encodedChars.add('N');
			
			plainChars.add('Ó');
			encodedChars.add('B');
			
			plainChars.add('ọ');
			encodedChars.add('ă');
			
			plainChars.add('Ọ');
			encodedChars.add('ắ');
			
			plainChars.add('ô');
			encodedChars.add('ằ');
			
			plainChars.add('Ô');
			encodedChars.add('ặ');
			
			plainChars.add('ố');
			encodedChars.add('â');
			
			plainChars.add('Ố');
			encodedChars.add('ấ');
			
			plainChars.add('ồ');
			encodedChars.add('ầ');
			
			plainChars.add('Ồ');
			encodedChars.add('ậ');
			
			plainChars.add('ộ');
			encodedChars.add('\u277f');
			
			plainChars.add('Ộ');
			encodedChars.add('ì');
			
			plainChars.add('p');
			encodedChars.add('í');
			
			plainChars.add('P');
			encodedChars.add('ị');
			
			plainChars.add('q');
			encodedChars.add('ê');
			
			plainChars.add('Q');
			encodedChars.add('ề');
			
			plainChars.add('r');
			encodedChars.add('ế');
			
			plainChars.add('R');
			encodedChars.add('ệ');
			
			plainChars.add('s');
			encodedChars.add('ư');
			
			plainChars.add('S');
			encodedChars.add('ừ');
			
			plainChars.add('t');
			encodedChars.add('ự');
			
			plainChars.add('T');
			encodedChars.add('ứ');
			
			plainChars.add('v');
			encodedChars.add('ơ');
			
			plainChars.add('V');
			encodedChars.add('ờ');
			
			plainChars.add('x');
			encodedChars.add('ớ');
			
			plainChars.add('X');
			encodedChars.add('ồ');

			plainChars.add('y');
			encodedChars.add('ố');
			
			plainChars.add('Y');
			encodedChars.add('ợ');
			
			plainChars.add('ý');
			encodedChars.add('ô');
			
			plainChars.add('Ý');
			encodedChars.add('ộ');
			
			plainChars.add('ỳ');
			encodedChars.add('Ă');
			
			plainChars.add('\u1ef2');
			encodedChars.add('\u1eb0');
			
			plainChars.add('\u1ef5');
			encodedChars.add('\u1ea6');
			
			plainChars.add('\u1ef4');
			encodedChars.add('\u1eb6');
			
			plainChars.add('z');
			encodedChars.add('Â');
			
			plainChars.add('Z');
			encodedChars.add('Ắ');
			
			plainChars.add('w');
			encodedChars.add('Ấ');
			
			plainChars.add('W');
			encodedChars.add('\u1eac');
			
			plainChars.add('u');
			encodedChars.add('Ê');
			
			plainChars.add('U');
			encodedChars.add('\u1ec0');
			
			plainChars.add('ú');
			encodedChars.add('\u1ec6');
			
			plainChars.add('Ú');
			encodedChars.add('\u1ebe');
			
			plainChars.add('ù');
			encodedChars.add('Ì');
			
			plainChars.add('Ù');
			encodedChars.add('\u2776');
			
			plainChars.add('ụ');
			encodedChars.add('Í');
			
			plainChars.add('Ụ');
			encodedChars.add('Ị');
			
			plainChars.add('ư');
			encodedChars.add('Ô');
			
			plainChars.add('\u01af');
			encodedChars.add('\u1ed2');
			
			plainChars.add('\u1ee9');
			encodedChars.add('\u1ed0');
			
			plainChars.add('\u1ee8');
			encodedChars.add('\u1ed8');
			
			plainChars.add('\u1eeb');
			encodedChars.add('\u2777');
			
			plainChars.add('\u1eea');
			encodedChars.add('\u2778');
			
			plainChars.add('\u1ef1');
			encodedChars.add('\u2779');
			
			plainChars.add('\u1ef0');
			encodedChars.add('\u1ee8');
			
			plainChars.add('\u01a1');
			encodedChars.add('\u277b');
			
			plainChars.add('\u1edd');
			encodedChars.add('\u277c');
			
			plainChars.add('\u1edb');
			encodedChars.add('\u277d');
			
			plainChars.add('\u1ee3');
			encodedChars.add('\u277e');
			
			plainChars.add('\u01a0');
			encodedChars.add('\u1eea');
			
			plainChars.add('\u1edc');
			encodedChars.add('\u277a');
			
			plainChars.add('\u1eda');
			encodedChars.add('\u1ef0');
			
			// This pair maps a char to itself, so that char passes through both encode and decode
			// unchanged.
			plainChars.add('\u1ee2');
			encodedChars.add('\u1ee2');
			
			// Space is in the table and is not the encoded value of any entry, so encoded output
			// never contains a space.
			plainChars.add(' ');
			encodedChars.add('\u1edc');
			
			// The ten digits map onto the ten digits with none repeated, so a number keeps its
			// length and stays all digits. For example, "105" encodes to "394" and decodes back to
			// "105".
			plainChars.add('0');
			encodedChars.add('9');
			
			plainChars.add('1');
			encodedChars.add('3');
			
			plainChars.add('2');
			encodedChars.add('5');
			
			plainChars.add('3');
			encodedChars.add('6');
			
			plainChars.add('4');
			encodedChars.add('7');
			
			plainChars.add('5');
			encodedChars.add('4');
			
			plainChars.add('6');
			encodedChars.add('8');
			
			plainChars.add('7');
			encodedChars.add('2');
			
			plainChars.add('8');
			encodedChars.add('1');
			
			plainChars.add('9');
			encodedChars.add('0');
			
			plainChars.add('\'');
			encodedChars.add('⊥');
			
			// The loop writes each pair into both maps in list order. A later put for a key that
			// is already present replaces the earlier value, so the order of the adds above
			// decides which pair wins for a char listed twice.
			int size = plainChars.size();
			for(int i = 0; i<size; i++) {
				hashEncode.put(plainChars.get(i), encodedChars.get(i));
				hashDecode.put(encodedChars.get(i), plainChars.get(i));
			}
		}
	}
	
	/**
	 * Encode string.
	 * 
	 * @param strDecode
	 *            the str decode
	 * @return the string
	 */
	public static String encodeString(String strDecode) {
		// Lazy set-up: the first encode call builds the tables, so callers need not call
		// setEncodeArrayCharacters first.
		if (hashEncode.size() == 0) {
			setEncodeArrayCharacters();
		}
		
		// A null argument throws NullPointerException here. An empty string skips the loop and
		// returns an empty string.
		int length = strDecode.length();
		String strEncode = "";
		for (int i = 0; i < length; i++) {
			// Lookup is per UTF-16 char, and a char with no entry, such as '!', is copied as is.
			// For example, "b1" becomes "q3", since 'b' pairs with 'q' and '1' pairs with '3'.
			if(hashEncode.containsKey(strDecode.charAt(i))) {
				strEncode += String.valueOf(hashEncode.get(strDecode.charAt(i)));
			} else {
				strEncode += strDecode.charAt(i);
			}
		}
		
		return strEncode;
	}

	/**
	 * Decode string.
	 * 
	 * @param removeEncode
	 *            the remove encode
	 * @return the string
	 */
	public static String decodeString(String removeEncode) {
		// This checks hashDecode, while setEncodeArrayCharacters checks hashEncode. Both maps are
		// filled in the same loop, so either empty test leads to the same build.
		if (hashDecode.size() == 0) {
			setEncodeArrayCharacters();
		}

		int length = removeEncode.length();
		String strDecode = "";
		for (int i = 0; i < length; i++) {
			// Reverses encodeString through hashDecode, so "q3" becomes "b1". Chars that are not
			// encoded values are copied through unchanged. Decoding plain text that happens to
			// contain encoded values still changes those chars; for example, "a" decodes to "é".
			if(hashDecode.containsKey(removeEncode.charAt(i))) {
				strDecode += String.valueOf(hashDecode.get(removeEncode.charAt(i)));
			} else {
				strDecode += removeEncode.charAt(i);
			}
		}

		return strDecode;
	}
}
