package com.lorrono.chuttitamil.adapter;

/**
 * Holds the letter of one list row; the letter is null until setLetter is called.
 */
public class LetterData
{
	/**
	 * One Tamil letter, as a row of the letter lists shows it.
	 */
	private String letter;

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}


}
