/*
 * Base for turning before and after value arrays into moves.
 */
package com.Printer;

import GameEngine.Moves.Move1On2;

public abstract class ConvertorForBoardMulti {
	public abstract Move1On2[] convert(int[] before, int[] after);

	public Move1On2[] convertDefult(int[] before, int[] after) {
		// Entries are paired by index up to the shorter length, so arrays of 5 and 3 give 3 moves.
		Move1On2[] re = new Move1On2[Math.min(before.length, after.length)];
		for (int i = 0; i < re.length; i++)
			re[i] = new Move1On2(before[i], after[i]);

		return re;
	}
}
