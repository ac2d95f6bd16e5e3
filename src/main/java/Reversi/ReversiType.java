/*
 * Contract for a Reversi variant: it builds a start board by size and layout index and reports its
 * sizes, layout counts and name.
 */
package Reversi;

import GameEngine.Boards.BoardWithSoldConter;

public interface ReversiType
{

	
	public BoardWithSoldConter initBoard(int boardSize,int index);
	public int getBoardType();
	public int[] getAllBoardSizes();
	public int getCountBoards(int boardSize);
	public int getDefultBoardSize();
	public String getName();

}
