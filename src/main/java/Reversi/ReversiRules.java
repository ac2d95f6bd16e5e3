/*
 * Applies Reversi rules to a BoardWithSoldConter whose cells hold player 0, player 1 or -1. A move
 * is legal on a -1 cell when a ray from it crosses one or more opponent cells and then reaches one
 * of the mover's own cells. The rays come from the board type's direction iterators. legalPlay,
 * allThatChangeAtherMove and countChangeAtherMove all walk rays the same way, and differ only in
 * whether they answer yes or no, collect the enclosed cells or count them. canPlay and turnMoves
 * sweep every cell with legalPlay, turnActions pairs each legal move with its flip list, and
 * playTurn places the disc and flips.
 */
package Reversi;

import SeltaVan.Actions.Action;

import GameEngine.BoardGameRules;
import GameEngine.Boards.BoardWithSoldConter;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public class ReversiRules extends BoardGameRules<BoardWithSoldConter>
{
	/**
	 * Board size and layout index, passed unchanged to the variant's initBoard, which decides what
	 * they select.
	 */
	private int len;
	private ReversiType type;
	private int boardIndex;
	
	
	public ReversiRules(ReversiType type, int len, int boardIndex)
	{
		
		super();
		
		this.len = len;
		this.type = type;
		this.boardIndex = boardIndex;
		
		
		
	}
	
	
	@Override
	public BoardWithSoldConter initBoard()
	{
		
		return type.initBoard(len,boardIndex);
		
	}
	
	public ReversiType getType() { return type; }
	
	/**
	 * Scans cells by x, then by y. With a null list it returns true at the first legal cell. With
	 * a list it appends every legal cell as a Move1On2 and returns whether any was found.
	 */
	private boolean canPlay(BoardWithSoldConter board,int player, LinkedList<Move1On2> list)
	{
		
		boolean ret = false;
		
		for(int i=0; i<board.getLenX(); i++)
		{
			
			for(int j=0; j<board.getLenY(); j++)
			{
				
				if(legalPlay(board,player,i,j))
				{
					
					if(list == null) { return true; }
					
					ret = true;
										
					list.add(new Move1On2(i,j));
					
				}
				
			}
			
		}
		
		return ret;
		
	}
	
	public LinkedList<Move1On2> turnMoves(BoardWithSoldConter board,int turn)
	{
		
		LinkedList<Move1On2> ret = new LinkedList<Move1On2>();
		
		canPlay(board,turn,ret);
		
		return ret;
		
	}
	
	/**
	 * For each legal move it precomputes the cells that move would flip and the turn that follows,
	 * and bundles both into a ReversiAction.
	 */
	public LinkedList<Action<BoardWithSoldConter>> turnActions(BoardWithSoldConter board,int turn)
	{
		
		LinkedList<Move1On2> moves = turnMoves(board,turn);
		LinkedList<Action<BoardWithSoldConter>> ret = new LinkedList<Action<BoardWithSoldConter>>();
		LinkedList<Move1On2> temp;		
		
		int nextTurn = nextTurn(turn);
		
		for(Move1On2 m : moves)
		{
			
			
			temp = allThatChangeAtherMove(board,turn,m,null);
			
			
			ret.add(new ReversiAction(m,temp,nextTurn,turn));

		}
		
		return ret;
		
	}

	// returns canotPlay when the player has no legal move, canPlay otherwise
	@Override
	public int canPlay(BoardWithSoldConter board,int player)
	{
		
		// Uses the null-list form, so the sweep stops at the first legal cell.
		if(!this.canPlay(board,player,null)) { return canotPlay; }
		return canPlay;
		
	}
	
	/**
	 * The cell must be in range and hold -1. Each direction index is walked both ways (j is 0 or
	 * 1); the iterator's first element is discarded before cells are read outward. At least one
	 * opponent cell followed by an own cell proves the move. An own cell before any opponent cell,
	 * or a -1 cell, abandons that ray. Example for player 0: the ray 1,1,0 returns true, while the
	 * rays 0 and 1,-1 are abandoned.
	 */
	private boolean legalPlay(BoardWithSoldConter board,int player,int x,int y)
	{

		if(!board.inRange(x,y)) { return false; }
		if(!(board.getPlayer(x,y) == -1)) { return false; }
		int countDirs = board.getCountDirections();
		
		int nextPlayer = nextTurn(player);
		boolean hasTempPlayer;
		
		for(int i=0; i<countDirs; i++)
		{
			
			for(int j=0; j<2; j++)
			{
				
				Iterator<Move1On2> dir = board.getBoardType().getDirectionsIterator(x,y,i,j);
				
				Move1On2 temp = dir.next();				
				
				hasTempPlayer = false;
				
				boolean shouldStop=false;
				
				while(dir.hasNext() & (shouldStop == false))
				{
					
					temp = dir.next();
					
					if(	(board.getPlayer(temp)==player) & hasTempPlayer )
					{ return true; }
					
					if(board.getPlayer(temp) == nextPlayer)
					{ hasTempPlayer = true; }
					
					if(((board.getPlayer(temp)==player) & (hasTempPlayer == false)) | (board.getPlayer(temp)==-1))
					{ shouldStop = true; }


				}
				
				
			}

		}
		
		return false;
		
	}
	
	/**
	 * Public entry point: it returns false for null and for any Move that is not a Move1On2 before
	 * checking coordinates.
	 */
	public boolean legalPlay(BoardWithSoldConter board,int player,Move move)
	{
		
		if(move == null) { return false; }
		if(!(move instanceof Move1On2)) { return false; }
		Move1On2 move2 = (Move1On2)move;	
		return legalPlay(board,player,move2.getX(),move2.getY());
		
		
	}

	
	
	@Override
	public boolean isEnd(BoardWithSoldConter board,int turn)
	{
		
		// turn is not consulted; both player 0 and player 1 are tested regardless of whose move it
		// is.
		return  ((canPlay(board,0) == canotPlay) & (canPlay(board,1) == canotPlay));
		
	}

	@Override
	public int winner(BoardWithSoldConter board,int turn)
	{
		
		// The higher disc count wins; equal counts return -1.
		if(board.countSold(1) > board.countSold(0)) { return 1; }
		if(board.countSold(1) < board.countSold(0)) { return 0; }

		return -1;
		
	}

	/**
	 * Walks rays the same way as legalPlay, but collects the opponent cells of each ray that is
	 * closed by one of player's cells. temp is cleared for every ray, so a ray that reaches -1,
	 * runs out, or meets an own cell first adds nothing. When third is not null, each closing own
	 * cell is appended to it. The target cell itself is not checked. Example for player 0: the ray
	 * 1,1,0 adds both 1-cells.
	 */
	public LinkedList<Move1On2> allThatChangeAtherMove(BoardWithSoldConter board, int player, Move1On2 move,Vector<Move1On2> third)
	{
		
		int nextPlayer = this.nextTurn(player);
		
		LinkedList<Move1On2> ret = new LinkedList<Move1On2>();
		LinkedList<Move1On2> temp = new LinkedList<Move1On2>();
		boolean shouldStop;
		
		
		for(int i=0; i<board.getCountDirections(); i++)
		{
			
			for(int j=0; j<2; j++)
			{
				
				Iterator<Move1On2> dir = board.getBoardType().getDirectionsIterator(move.getX(),move.getY(),i,j);
				temp.clear();
				
				Move1On2 tempMove = dir.next();
				
				shouldStop = false;
				
				boolean hasTempPlayer = false;
					
				while(shouldStop == false)
				{
					
					if(!dir.hasNext())
					{
						shouldStop = true;
						continue;
					}
					
					tempMove = dir.next();
					
					if(	(board.getPlayer(tempMove)==-1) | ((board.getPlayer(tempMove)==player) & !hasTempPlayer) )
					{ shouldStop = true; continue; }
					
					if(board.getPlayer(tempMove) == nextPlayer)
					{
						temp.add(tempMove);
						hasTempPlayer = true;
						continue;
					}
					
					if((board.getPlayer(tempMove)==player) & hasTempPlayer)
					{
						
						if(third != null) { third.add(tempMove); }
						ret.addAll(temp);
						shouldStop = true;
					
					}


				}
				
				
			}

		}
		
		return ret;
		
		
	}	
	
	/**
	 * The flip list is computed from the board before the new disc is set. The move is cast to
	 * Move1On2 unchecked, so callers must pass one.
	 */
	@Override
	public void playTurn(BoardWithSoldConter board, int turn, Move move)
	{

		Move1On2 move2 = (Move1On2)move;
		LinkedList<Move1On2> l = allThatChangeAtherMove(board,turn,move2,null);
		
		board.setSold(move2.getX(),move2.getY(),turn);
		board.changePlayers(l,turn);
		
		
	}

	
	/**
	 * Counting twin of allThatChangeAtherMove: countInList resets for every ray and is added to
	 * ret only when the ray closes on player's cell. Example for player 0: the rays 1,1,0 and 1,-1
	 * give 2 + 0 = 2.
	 */
	public int countChangeAtherMove(BoardWithSoldConter board, int player, int x, int y)
	{
		
		int nextPlayer = this.nextTurn(player);
		
		int ret = 0;
		boolean shouldStop;
		
		
		for(int i=0; i<board.getCountDirections(); i++)
		{
			
			for(int j=0; j<2; j++)
			{
				
				Iterator<Move1On2> dir = board.getBoardType().getDirectionsIterator(x,y,i,j);
				
				Move1On2 tempMove = dir.next();
				
				shouldStop = false;
				
				boolean hasTempPlayer = false;
				
				int countInList=0;
					
				while(shouldStop == false)
				{
					
					if(!dir.hasNext())
					{
						shouldStop = true;
						continue;
					}
					
					tempMove = dir.next();
					
					if(	(board.getPlayer(tempMove)==-1) | ((board.getPlayer(tempMove)==player) & !hasTempPlayer) )
					{ shouldStop = true; continue; }
					
					if(board.getPlayer(tempMove) == nextPlayer)
					{
						
						countInList++;
						hasTempPlayer = true;
						continue;
					}
					
					if((board.getPlayer(tempMove)==player) & hasTempPlayer)
					{
						
						ret += countInList;
						shouldStop = true;
					
					}


				}
				
				
			}

		}
		
		return ret;
		
		
	}	
	
}
