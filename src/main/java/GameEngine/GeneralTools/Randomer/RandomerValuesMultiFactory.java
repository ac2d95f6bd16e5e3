/*
 * Picks one of the given int arrays on each draw, weighted by countRandData, whose positions match
 * the rows of values.
 */
package GameEngine.GeneralTools.Randomer;

import GameEngine.Boards.BoardBasic;

public class RandomerValuesMultiFactory<B extends BoardBasic> extends RandomerMultiFactory<B> {

	private int[][] values;
	private RandomMaker randomMaker;
	
	public RandomerValuesMultiFactory(int[][] values,int[]countRandData) {
		this.values=values;
		randomMaker=new RandomMaker(countRandData);
	}
	
	@Override
	public RandomerMultiFactory<B>.RandomerMulti getRandomer() {
		return new RandomerValuesMulti();
	}
	
	private class RandomerValuesMulti extends RandomerMultiFactory<B>.RandomerMulti {

		@Override
		public int[] random(B board) {
			// Returns the stored row itself, so a caller that changes the result also changes what
			// later draws return.
			return values[randomMaker.makeRandom()];
		}
		
	}

}
