package com.Printer.ImageAndColors;

/**
 * The colors of a marked square (see GameEngine.MarksBoard) and of the number written on it
 */
public interface SquareMarkGetter {
	/**
	 * All three take the same mark and isDark, and return a color.
	 */
	public int getSquareMarkColor1(int mark, boolean isDark);
	public int getSquareMarkColor2(int mark, boolean isDark);
	public int getMarkNumbersColor(int mark, boolean isDark);
}
