/*
 * Makes randomers that ignore the board and always return the constant given at construction.
 */
package GameEngine.GeneralTools.Randomer;

import GameEngine.Boards.BoardBasic;

public class RandomerConstFactory<B extends BoardBasic> extends RandomerFactory<B> {

	@Override
	public RandomerFactory<B>.Randomer getRandomer() {
		return new ConstRandomer();
	}
	
	private int theConst;

	public RandomerConstFactory(int theConst) {
		this.theConst=theConst;
	}

	/**
	 * Reads the factory's field, so every randomer from one factory returns the same value.
	 */
	private class ConstRandomer extends RandomerFactory<B>.Randomer {

		@Override
		public int random(B board) {
			return theConst;
		}
		
	}

}
