/*
 * Builds the square-board Reversi variant for sizes 6, 8 and 10, each with its own list of
 * TypeInfo layouts selected by index. initBoard looks up the list for the size and turns the
 * chosen entry's string and symmetry into an in-range matrix through InRangeSquare.makeMat. It
 * wraps that matrix in a square board and seeds the four centre cells. getCountBoards reports how
 * many layouts a size has, so valid indexes run from 0 to that count minus one.
 */
package Reversi;

import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.Boards.BoardWithSoldConter;
import GameEngine.Features.FeatureBoardType;
import GameEngine.BoardsInRange.InRangeSquare;
import GameEngine.GeneralTools.TypeInfo;

public class ReversiTypeReversi implements ReversiType
{

	
	/**
	 * Shared by all instances; getAllBoardSizes returns a copy, so callers cannot alter it.
	 */
	private static int[] allBoardSizes = { 6 , 8 , 10 };
	
	/**
	 * Holds one layout only, so index 0 is the sole valid choice for size 6.
	 */
	private TypeInfo[] typesInfo6 = new TypeInfo[]
										{
											
											new TypeInfo("",InRangeSquare.noSymmetry,0)
		
											
										};
	
	/**
	 * Nine layouts; entry 0 uses noSymmetry with an empty string, and the rest use round4Symmetry.
	 * This class never reads the third TypeInfo argument.
	 */
	private TypeInfo[] typesInfo8 = new TypeInfo[]
										{
										   
											new TypeInfo("",InRangeSquare.noSymmetry,0),
											
											new TypeInfo("11",InRangeSquare.round4Symmetry,0),
											new TypeInfo("1221",InRangeSquare.round4Symmetry,0),
											new TypeInfo("1331",InRangeSquare.round4Symmetry,0),

											new TypeInfo("00",InRangeSquare.round4Symmetry,0),
											new TypeInfo("0011",InRangeSquare.round4Symmetry,0),
											new TypeInfo("001221",InRangeSquare.round4Symmetry,0),
											new TypeInfo("001331",InRangeSquare.round4Symmetry,0),
											new TypeInfo("001001",InRangeSquare.round4Symmetry,0)
											
											
											  
										}	;
	/**
	 * Thirty-two layouts for size 10, again with entry 0 as the noSymmetry default.
	 */
	private TypeInfo[] typesInfo10 = new TypeInfo[]
										{
											
											new TypeInfo("",InRangeSquare.noSymmetry,0),
											
											new TypeInfo("11",InRangeSquare.round4Symmetry,0),
											new TypeInfo("22",InRangeSquare.round4Symmetry,0),
											new TypeInfo("1221",InRangeSquare.round4Symmetry,0),
											new TypeInfo("2332",InRangeSquare.round4Symmetry,0),
											new TypeInfo("1331",InRangeSquare.round4Symmetry,0),
											new TypeInfo("1441",InRangeSquare.round4Symmetry,0),
											new TypeInfo("2442",InRangeSquare.round4Symmetry,0),
											new TypeInfo("132231",InRangeSquare.round4Symmetry,0),											
											
											new TypeInfo("00",InRangeSquare.round4Symmetry,0),
											new TypeInfo("0011",InRangeSquare.round4Symmetry,0),
											new TypeInfo("0022",InRangeSquare.round4Symmetry,0),											
											new TypeInfo("001221",InRangeSquare.round4Symmetry,0),
											new TypeInfo("002332",InRangeSquare.round4Symmetry,0),
											new TypeInfo("001331",InRangeSquare.round4Symmetry,0),
											new TypeInfo("001441",InRangeSquare.round4Symmetry,0),
											new TypeInfo("002442",InRangeSquare.round4Symmetry,0),
											new TypeInfo("00132231",InRangeSquare.round4Symmetry,0),	
											new TypeInfo("00142241",InRangeSquare.round4Symmetry,0),											
											
											new TypeInfo("001001",InRangeSquare.round4Symmetry,0),
											new TypeInfo("00100122",InRangeSquare.round4Symmetry,0),
											new TypeInfo("0010011221",InRangeSquare.round4Symmetry,0),
											new TypeInfo("0010012332",InRangeSquare.round4Symmetry,0),
											new TypeInfo("0010011331",InRangeSquare.round4Symmetry,0),
											new TypeInfo("0010011441",InRangeSquare.round4Symmetry,0),
											new TypeInfo("0010012442",InRangeSquare.round4Symmetry,0),
											
											new TypeInfo("001001021120",InRangeSquare.round4Symmetry,0),
											new TypeInfo("00100102112022",InRangeSquare.round4Symmetry,0),
											new TypeInfo("0010010211202332",InRangeSquare.round4Symmetry,0),
											new TypeInfo("0010010211201331",InRangeSquare.round4Symmetry,0),
											new TypeInfo("0010010211201441",InRangeSquare.round4Symmetry,0),
											new TypeInfo("0010010211202442",InRangeSquare.round4Symmetry,0)
											
											
										};
	
	/**
	 * An index beyond the chosen list's length throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public BoardWithSoldConter initBoard(int boardSize,int index)
	{
		
		
		TypeInfo[] info = getTypeInfoArr(boardSize);
		
		BoardWithSoldConter ret = new BoardWithSoldConter(new BoardTypeSquare(boardSize,boardSize,true,
											InRangeSquare.makeMat(boardSize,boardSize,info[index].getStr(),info[index].getSymmetryType())),2);
		
		// Centre seeding for size 8: boardSize2 is 4 and boardSize2m is 3, so player 1 gets (3,3)
		// and (4,4) and player 0 gets (4,3) and (3,4), one diagonal pair each.
		int boardSize2 = boardSize / 2;
		int boardSize2m = boardSize/2 - 1;
		
		ret.setSold(boardSize2m,boardSize2m,1);
		ret.setSold(boardSize2 ,boardSize2 ,1);
		
		ret.setSold(boardSize2 ,boardSize2m,0);
		ret.setSold(boardSize2m,boardSize2 ,0);		
		
		return ret;
		
	}	

	@Override
	public int[] getAllBoardSizes()
	{
		return allBoardSizes.clone();
	}
	
	/**
	 * Returns null for any size other than 6, 8 or 10, after which initBoard and getCountBoards
	 * throw NullPointerException.
	 */
	private TypeInfo[] getTypeInfoArr(int boardSize)
	{
		
		if(boardSize == 6) { return typesInfo6; }
		if(boardSize == 8) { return typesInfo8; }
		if(boardSize == 10) { return typesInfo10; }
		
		return null;
		
		
	}

	public int getCountBoards(int boardSize)
	{
		return getTypeInfoArr(boardSize).length;
	}
	
	public int getBoardType() { return FeatureBoardType.typeSquare; }
	public int getDefultBoardSize() { return 1; }
	
	@Override
	public String getName()
	{
		
		return "Reversi";
		
	}
	
	@Override
	public String toString()
	{
		return "ReversiTypeReversi()";
	}
	
}
