/*
 * Splits an int code into a player value and a type value. Subclasses supply the two single-code
 * mappings, and the array and Vector overloads apply them element by element into a new array of
 * the same length and order.
 */
package GameEngine.GeneralTools.IntToSold;

import GameEngine.Moves.Move1On2;

import java.util.Vector;

public abstract class IntToSold {

	public int[] getPlayer(int[]solds) {
		int [] answer=new int[solds.length];
		for(int i=0;i<solds.length;i++)answer[i]=getPlayer(solds[i]);
		return answer;
	}
	
	public int[] getPlayer(Vector<Integer>solds) {
		int [] answer=new int[solds.size()];
		for(int i=0;i<answer.length;i++)answer[i]=getPlayer(solds.get(i));
		return answer;
	}

	public abstract int getPlayer(int sold);
	
	public int[] getType(int[]solds) {
		int [] answer=new int[solds.length];
		for(int i=0;i<solds.length;i++)answer[i]=getType(solds[i]);
		return answer;
	}
	
	public int[] getType(Vector<Integer>solds) {
		int [] answer=new int[solds.size()];
		for(int i=0;i<answer.length;i++)answer[i]=getType(solds.get(i));
		return answer;
	}
	
	/**
	 * Pairs both decodings of one code, player first, so a caller gets them with a single call.
	 */
	public Move1On2 getPlayerAndType(int sold) {
		return new Move1On2(getPlayer(sold),getType(sold));
	}

	public abstract int getType(int sold);

}
