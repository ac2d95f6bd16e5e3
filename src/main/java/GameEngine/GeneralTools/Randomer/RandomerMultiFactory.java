/*
 * Counterpart of RandomerFactory whose randomers return an int array per board instead of a single
 * int.
 */
package GameEngine.GeneralTools.Randomer;

import GameEngine.Boards.BoardBasic;

public abstract class RandomerMultiFactory<B extends BoardBasic> {

	public abstract RandomerMultiFactory<B>.RandomerMulti getRandomer();
	
	public abstract class RandomerMulti {
		
		public abstract int[] random(B board);

	}

}
