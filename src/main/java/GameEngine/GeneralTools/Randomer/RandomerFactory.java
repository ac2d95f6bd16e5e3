/*
 * Base for factories that hand out Randomer objects, each drawing an int from a board. The static
 * helper draws count indices with no slot picked twice.
 */
package GameEngine.GeneralTools.Randomer;

import GameEngine.Boards.BoardBasic;
import GameEngine.GeneralTools.ArrAndVec;

public abstract class RandomerFactory<B extends BoardBasic> {
	
	public static int[]getRandomIndexs(int count,int max){
		int[]indexes=ArrAndVec.getIndexArr(max);
		int[]answer=new int[count];
		for(int i=0;i<count;i++){
			// Each pick moves the last still-unpicked entry into the slot just taken, so no slot
			// of indexes is picked twice.
			int r=(int)(Math.random()*(max-i));
			answer[i]=indexes[r];
			indexes[r]=indexes[max-i-1];
		}
		return answer;
	}
	
	public abstract RandomerFactory<B>.Randomer getRandomer();
	
	public abstract class Randomer {
		
		public abstract int random(B board);

	}

}
