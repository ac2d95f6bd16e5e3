/*
 * Makes weighted draws whose weights grow linearly with the board's level, each weight being base
 * plus level times its per-level step. The board must implement BoardWithScoreAndVectorsInterface,
 * or the cast throws ClassCastException, and element 0 of its "level" int vector gives the level.
 * Each randomer caches a RandomMaker and rebuilds it only when the level changes.
 */
package GameEngine.GeneralTools.Randomer;

import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardWithScoreAndVectorsInterface;
import GameEngine.Moves.Move1On2;

public class RandomerLevelsLinearFactory<B extends BoardBasic> extends RandomerFactory<B> {
	
	private int[]base,addPerLevel;
	
	public RandomerLevelsLinearFactory(int[]base,int[]addPerLevel) {
		this.base=base;
		this.addPerLevel=addPerLevel;
	}
	
	/**
	 * Uses x as the base and y as the per-level step for each index.
	 */
	public RandomerLevelsLinearFactory(Move1On2[]baseAndAddPerLevel) {
		base=new int[baseAndAddPerLevel.length];
		addPerLevel=new int[baseAndAddPerLevel.length];
		for(int i=0;i<baseAndAddPerLevel.length;i++) {
			base[i]=baseAndAddPerLevel[i].getX();
			addPerLevel[i]=baseAndAddPerLevel[i].getY();
		}
	}
	
	@Override
	public RandomerFactory<B>.Randomer getRandomer() {
		return new RandomerLevelsLinear();
	}
	
	private class RandomerLevelsLinear extends RandomerFactory<B>.Randomer {
		
		private int level;
		private RandomMaker randomMaker;
		
		private RandomerLevelsLinear() {
			// Starting at -1 makes the first draw at any other level build the RandomMaker.
			level=-1;
		}

		@Override
		public int random(B board) {
			int level=((BoardWithScoreAndVectorsInterface)board).getVectorInt("level").get(0);
			if(level!=this.level) {
				this.level=level;
				int[]base=new int[RandomerLevelsLinearFactory.this.base.length];
				for(int i=0;i<base.length;i++) {
					// Example: base 5 with step 2 at level 3 gives weight 11.
					base[i]=RandomerLevelsLinearFactory.this.base[i]+level*addPerLevel[i];
				}
				randomMaker=new RandomMaker(base);
			}
			return randomMaker.makeRandom();
		}
		
	}

}
