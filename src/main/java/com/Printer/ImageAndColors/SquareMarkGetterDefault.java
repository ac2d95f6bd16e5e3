package com.Printer.ImageAndColors;

import GameEngine.MarksBoard;

/**
 * Colors of marked squares from a small palette: 0 cyan, 1 yellow, 2 green, 3 red, 4 blue
 * the colors are given by mark: one for every mark, one for the prime mark and one for the others,
 * or one per mark (1, 2, ...); dark asks for darker tones on the dark squares
 */
public class SquareMarkGetterDefault implements SquareMarkGetter {
	private static final int[] colors1={0xffa0ffff, 0xffffffa0, 0xffa0ffa0, 0xffffa0a0, 0xffa0a0ff};
	private static final int[] colors2={0xff00b0b0, 0xffb0b000, 0xff00b000, 0xffb00000, 0xff0000b0};
	private int[] colorOfMark;
	private int primeColor;
	private boolean dark;

	public SquareMarkGetterDefault(int color, boolean dark){
		this(color, new int[]{color}, dark);
	}
	public SquareMarkGetterDefault(int primeColor, int markColor, boolean dark){
		this(primeColor, new int[]{markColor}, dark);
	}
	public SquareMarkGetterDefault(int[] colorOfMark, boolean dark){
		this(colorOfMark[0], colorOfMark, dark);
	}
	private SquareMarkGetterDefault(int primeColor, int[] colorOfMark, boolean dark){
		this.primeColor=primeColor;
		this.colorOfMark=colorOfMark;
		this.dark=dark;
	}
	private int getColorIndex(int mark){
		if(mark==MarksBoard.primeMark) return primeColor;
		return colorOfMark[Math.max(mark-1, 0)%colorOfMark.length];
	}
	private int tone(int color, boolean isDark){
		return dark&isDark ? ImagesAndColorsGeneral.getPlayerColorIntegration(color, 0xff000000, 0.4) : color;
	}
	@Override
	public int getSquareMarkColor1(int mark, boolean isDark){
		return tone(colors1[getColorIndex(mark)%colors1.length], isDark);
	}
	@Override
	public int getSquareMarkColor2(int mark, boolean isDark){
		return tone(colors2[getColorIndex(mark)%colors2.length], isDark);
	}
	@Override
	public int getMarkNumbersColor(int mark, boolean isDark){
		return dark&isDark ? 0xffffffff : 0xff000000;
	}
}
