/*
 * Builds the hexagonal Reversi variant for sizes 5 and 6. Each TypeInfo entry carries a string, a
 * local symmetry code and a start code. The symmetry code selects InRangeHexagon3Round or
 * InRangeHexagon4Round to build the in-range matrix, and setStart reads the start code to seed the
 * opening discs. initBoard combines these into a BoardTypeHexagon1 board.
 */
package Reversi;

import GameEngine.BoardTypes.BoardTypeHexagon1;
import GameEngine.Boards.BoardWithSoldConter;
import GameEngine.Features.FeatureBoardType;
import GameEngine.BoardsInRange.InRangeHexagon3Round;
import GameEngine.BoardsInRange.InRangeHexagon4Round;
import GameEngine.GeneralTools.TypeInfo;

public class ReversiTypeReversiHex implements ReversiType
{
	
	private static final int startType1 = 0;
	private static final int startType2 = 1;	
	
	/**
	 * Local codes that initBoard compares to choose the matrix builder; they are not InRangeSquare
	 * constants.
	 */
	private static final int symmetryType3Round = 0;
	private static final int symmetryType4Round = 1;
	
	private static int[] allBoardSizes = {5,6};
	
	/**
	 * Four layouts for size 5; the first two use startType2 and the other two use startType1.
	 */
	private TypeInfo[] typesInfo5 = new TypeInfo[]
										{
										   new TypeInfo("",symmetryType3Round,startType2),
										   new TypeInfo("Cc",symmetryType3Round,startType2),
										   									  
										   new TypeInfo("0",symmetryType3Round,startType1),
										   new TypeInfo("4431",symmetryType4Round,startType1)
										  
										}	;
	
	private TypeInfo[] typesInfo6 = new TypeInfo[]
										{
										 	new TypeInfo("",symmetryType3Round,startType2),
										 	new TypeInfo("Cc",symmetryType3Round,startType2),
										 	new TypeInfo("Dd",symmetryType3Round,startType2),
										 	
										 	new TypeInfo("<D>D",symmetryType3Round,startType2),										 	
										 										 	
										 	new TypeInfo("0",symmetryType3Round,startType1),										 										 										 										 										 										 	
											new TypeInfo("5541",symmetryType4Round,startType1)

										};
	
	@Override
	public BoardWithSoldConter initBoard(int boardSize,int index)
	{
		
		
		TypeInfo[] info = getTypeInfoArr(boardSize);
		
		boolean[][] m = null;
		
		// Every listed entry uses one of these two codes; any other value would pass a null m to
		// BoardTypeHexagon1.
		if(info[index].getSymmetryType() == symmetryType3Round)
		{
			
			m = InRangeHexagon3Round.makeMat(boardSize,info[index].getStr());
			
		}
		else if (info[index].getSymmetryType() == symmetryType4Round)
		{
			
			m = InRangeHexagon4Round.makeMat(boardSize,info[index].getStr());
			
		}

		
		BoardWithSoldConter ret = new BoardWithSoldConter(new BoardTypeHexagon1(boardSize,BoardTypeHexagon1.typeHexagon,m),2);
		
		setStart(ret,boardSize,info[index].getSoldType());	
		
		return ret;
		
	}
	
	/**
	 * startType1 places eight discs near (boardSize, boardSize), startType2 places four, and any
	 * other code places none. Example for size 5 with startType2: player 1 goes on (4,4) and
	 * (3,3), and player 0 on (5,4) and (4,5).
	 */
	private void setStart(BoardWithSoldConter b,int boardSize,int startType)
	{
		
		if(startType == startType1)
		{
			
			b.setSold(boardSize+1,boardSize+1,0);
			
			b.setSold(boardSize  ,boardSize  ,1);
			
			b.setSold(boardSize-1,boardSize  ,0);
			b.setSold(boardSize  ,boardSize-1,0);
			
			b.setSold(boardSize-2,boardSize-1,1);
			b.setSold(boardSize-1,boardSize-2,1);
			b.setSold(boardSize-2,boardSize-2,0);
			
			b.setSold(boardSize-3,boardSize-3,1);
			
		}
		
		else if(startType == startType2)
		{
			
			b.setSold(boardSize-1,boardSize-1,1);
			b.setSold(boardSize-2,boardSize-2,1);
			
			b.setSold(boardSize  ,boardSize-1,0);
			b.setSold(boardSize-1,boardSize  ,0);
			
		}
		
		
	}

	@Override
	public int[] getAllBoardSizes()
	{
		return allBoardSizes.clone();
	}
	
	/**
	 * Returns null for sizes other than 5 or 6, after which initBoard and getCountBoards throw
	 * NullPointerException.
	 */
	private TypeInfo[] getTypeInfoArr(int boardSize)
	{
		
		if(boardSize == 5) { return typesInfo5; }
		if(boardSize == 6) { return typesInfo6; }
		
		return null;
		
		
	}

	public int getCountBoards(int boardSize)
	{
		return getTypeInfoArr(boardSize).length;
	}
	
	public int getBoardType() { return FeatureBoardType.typeHexagon; }
	public int getDefultBoardSize() { return 1; }
	
	@Override
	public String getName()
	{
		
		return "Reversi Hexagonal";
		
	}
	
	@Override
	public String toString()
	{
		return "ReversiTypeReversiHex()";
	}

	
}
