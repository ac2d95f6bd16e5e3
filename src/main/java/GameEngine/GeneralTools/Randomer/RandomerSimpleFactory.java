/*
 * Makes fixed-weight draws that ignore the board. One RandomMaker, built once from the weights, is
 * shared by every randomer this factory returns.
 */
package GameEngine.GeneralTools.Randomer;

import GameEngine.Boards.BoardBasic;

public class RandomerSimpleFactory<B extends BoardBasic> extends RandomerFactory<B> {
	
	private RandomMaker randomMaker;
	
	public RandomerSimpleFactory(int[]base) {
		randomMaker=new RandomMaker(base);
	}
	
	@Override
	public RandomerFactory<B>.Randomer getRandomer() {
		return new RandomerSimple();
	}
	
	private class RandomerSimple extends RandomerFactory<B>.Randomer {

		@Override
		public int random(B board) {
			return randomMaker.makeRandom();
		}
		
	}

}
