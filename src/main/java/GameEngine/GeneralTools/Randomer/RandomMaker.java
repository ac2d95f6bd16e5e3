/*
 * Draws a random index with probability proportional to per-index weights, which are stored as
 * running totals.
 */
package GameEngine.GeneralTools.Randomer;

public class RandomMaker {
	
	private int[] numbers;
	private int allNumbers;
	
	public RandomMaker(int[]countRandData) {
		numbers=countRandData.clone();
		for(int i=1;i<countRandData.length;i++)numbers[i]+=numbers[i-1];
		allNumbers=numbers[countRandData.length-1];
	}
	
	public int makeRandom() {
		// Example: weights {2,0,3} become totals {2,2,5}, so r from 0 to 4 gives index 0 for r 0-1
		// and index 2 for r 2-4, and index 1 never comes up.
		int r=(int)(Math.random()*allNumbers);
		for(int i=0;i<numbers.length;i++)if(r<numbers[i])return i;
		return -1;
	}

}
