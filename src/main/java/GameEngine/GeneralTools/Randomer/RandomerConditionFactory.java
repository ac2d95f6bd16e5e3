/*
 * Chooses between two factories' randomers on each draw by the subclass condition. Each randomer
 * built here owns its own pair of branch randomers, created together with it. condition() is
 * checked anew on each draw.
 */
package GameEngine.GeneralTools.Randomer;

import GameEngine.Boards.BoardBasic;

public abstract class RandomerConditionFactory<B extends BoardBasic> extends RandomerFactory<B> {

	@Override
	public RandomerFactory<B>.Randomer getRandomer() {
		return new ConditionRandomer();
	}
	
	private RandomerFactory<B> ifFalseFactory;
	private RandomerFactory<B> ifTrueFactory;
	
	public RandomerConditionFactory(RandomerFactory<B> ifFalse,RandomerFactory<B> ifTrue) {
		ifFalseFactory=ifFalse;
		ifTrueFactory=ifTrue;
	}
	
	protected abstract boolean condition();
	
	private class ConditionRandomer extends RandomerFactory<B>.Randomer {
		
		/**
		 * Both branches are built up front, so state kept inside a branch randomer, such as a
		 * cached level, lasts across draws whichever branch a draw takes.
		 */
		private RandomerFactory<B>.Randomer ifTrue=ifTrueFactory.getRandomer();
		private RandomerFactory<B>.Randomer ifFalse=ifFalseFactory.getRandomer();
		
		@Override
		public int random(B board) {
			if(condition())return ifTrue.random(board);
			return ifFalse.random(board);
		}
		
	}

}
