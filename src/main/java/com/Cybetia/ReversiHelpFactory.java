/*
 * Builds the help screens for one Reversi variant. getHelp creates three boards of the variant's
 * default-size board type and lays out example positions for the names "Reversi" and "Reversi
 * Hexagonal". It derives their marks through ReversiRules and ReversiFlow, then wraps the boards,
 * the marks and the lineses text in a ReversiHelp. Board i illustrates text entry i. The inner
 * ReversiHelp reads this factory's game and mainActivity fields to build a help-mode
 * ReversiGraphicPartGetter.
 */
package com.Cybetia;

import GameEngine.BoardTypes.BoardType;
import GameEngine.Boards.Board;
import GameEngine.Boards.BoardWithSoldConter;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import Reversi.ReversiFlow;
import Reversi.ReversiGame;
import Reversi.ReversiRules;
import Reversi.ReversiType;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.MainActivity;
import com.Printer.Help.Help;
import com.Printer.Help.HelpFactory;

/**
 * Create a {@link ReversiHelp} whose example boards depend on the name of the Reversi type.
 *  
 */
public class ReversiHelpFactory implements HelpFactory {
	
	/**
	 * The lines of text shown on the help screens.
	 */
	public String[][] lineses= new String[][]{
			
			{"When you put a new piece all the opponent pieces that are between the new piece and new piece change their to your color.",
			"In the example, if you put a blue piece in the cyan square all the red pieces that marked by a green square will change their color to blue."},

			{"You can put a new piece in every square that cause qt least one opponent piece to change its color.",
			"Every square you can move will be marked by cyan and carry the number of opponent pieces that will change color."},
			
			{"When no player can move the game will end - the the player with the most pieces wins."},
		
	};


	
	/**
	 * Used only when ReversiHelp builds its graphic part getter.
	 */
	private  ReversiGame<AndroidGui> game;
	private MainActivity mainActivity;
	
	/**
	 * 
	 * Create a {@link ReversiHelpFactory}.
	 * 
	 * @param game - The {@link ReversiGame} that relate to the current help.
	 * 
	 */
	@SuppressWarnings("unchecked")
	public ReversiHelpFactory(ReversiGame<AndroidGui> game,ReversiType reversiType,MainActivity mainActivity) {
		this.game = game;
		this.mainActivity=mainActivity;
		this.reversiType = reversiType;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Help getHelp(MainActivity mainActivity2, String name, int[] boardSize) {
		// The board type and the rules both use the variant's default board size with 0 as the
		// second argument, so the rules evaluate moves on the same geometry as the example boards.
		BoardType boardType=reversiType.initBoard(reversiType.getAllBoardSizes()[reversiType.getDefultBoardSize()], 0).getBoardType();
		ReversiRules rules=new ReversiRules(reversiType,reversiType.getAllBoardSizes()[reversiType.getDefultBoardSize()], 0);
		
		int len=3;
		Board[] ans=new Board[len];
		MarksBoard[] marks=new MarksBoard[len];
		ans[0]=new BoardWithSoldConter(boardType,2);
		ans[1]=new BoardWithSoldConter(boardType,2);
		ans[2]=new BoardWithSoldConter(boardType,2);
		for(int i=0;i<len;i++)
		{
			marks[i]=new MarksBoard(ans[0]);
		}
	
		// Board 0 shows a capture: side 0 plays at (5,5), which becomes the prime mark, and every
		// square the rules report as changing gets mark 1.
		if(reversiType.getName()=="Reversi")
		{
			ans[0].setSold(2, 2, 0);
			ans[0].setSold(3, 2, 1);
			ans[0].setSold(4, 2, 1);
			ans[0].setSold(5, 2, 0);
			ans[0].setSold(3, 3, 1);
			ans[0].setSold(4, 3, 1);
			ans[0].setSold(4, 4, 1);
			ans[0].setSold(5, 4, 1);
			ans[0].setSold(1, 5, 0);
			ans[0].setSold(2, 5, 1);
			ans[0].setSold(3, 5, 0);
			ans[0].setSold(4, 5, 1);
			
			marks[0].setPrimeMark(5, 5);
			
			marks[0].setMarks(rules.allThatChangeAtherMove((BoardWithSoldConter)ans[0], 0, new Move1On2(5,5),null),1);
			
			
			// Board 1 shows the legal moves: after the pieces are placed, ReversiFlow.remark fills
			// marks[1] from the rules for side 0, the same side that moves on board 0.
			ans[1].setSold(3, 2, 0);
			ans[1].setSold(3, 3, 0);
			ans[1].setSold(4, 5, 0);
			
			// x runs from 2 to 5, filling row y=4 with side-1 pieces.
			for(int x=2;x<6;x++)
				ans[1].setSold(x, 4, 1);
			ans[1].setSold(5,5, 1);
			ans[1].setSold(5,3, 1);
			ans[1].setSold(4,3, 1);
			ReversiFlow.remark(rules, (BoardWithSoldConter)ans[1], 0, marks[1]);
			
		}
		if(reversiType.getName()=="Reversi Hexagonal")
		{
			ans[0].setSold(3, 1, 0);
			ans[0].setSold(3, 2, 0);
			// y runs from 2 to 6 inclusive, so side-0 pieces go on the diagonal (2,3), (3,4),
			// (4,5), (5,6), (6,7).
			for(int y=2,len2=6;y<=len2;y++)
			{
				ans[0].setSold(y, y+1, 0);
			}
			ans[0].setSold(2, 2, 1);
			ans[0].setSold(3, 3, 1);
			ans[0].setSold(4, 3, 1);
			ans[0].setSold(4, 2, 1);
			ans[0].setSold(4, 4, 1);
			ans[0].setSold(5, 4, 1);
			ans[0].setSold(6, 4, 1);
			ans[0].setSold(6, 5, 1);
			ans[0].setSold(6, 6, 1);
			ans[0].setSold(7, 7, 0);
			ans[0].setSold(7, 6, 0);
			ans[0].setSold(8, 6, 0);
			
			// On the hexagonal board the example move is at (5,3), with the same marking scheme as
			// the square variant.
			marks[0].setPrimeMark(5, 3);
			marks[0].setMarks(rules.allThatChangeAtherMove((BoardWithSoldConter)ans[0], 0, new Move1On2(5,3),null),1);
			
			// For i = 0..2, side 0 gets (4,3), (4,4), (4,5) and (4,3), (5,4), (6,5), and side 1
			// gets (3,3), (3,4), (3,5) and (6,6), (5,6), (4,6).
			for(int i=0;i<3;i++)
			{
				ans[1].setSold(4, 3+i, 0);
				ans[1].setSold(4+i, 3+i, 0);
				ans[1].setSold(3, 3+i, 1);
				ans[1].setSold(6-i, 6, 1);
			}
			
			ans[1].setSold(7,7, 0);
			ReversiFlow.remark(rules, (BoardWithSoldConter)ans[1], 0, marks[1]);
		}
		
		// Board 2, for the end-of-game text, fills every in-range square with side 0 when
		// Math.random() exceeds 0.5 and side 1 otherwise, so its layout differs on each call.
		for(int x=0;x<boardType.getLenX();x++)
		{
			for(int y=0;y<boardType.getLenY();y++){
				if(boardType.inRange(x, y)){
					ans[2].setSold(x, y,(Math.random()>0.5?0:1));}}}
		return new ReversiHelp(name, ans,marks);
	}
	/**
	 * This class is the {@link Help} object that prints information about Reversi Version game.
	 * 
	 *
	 */
	@SuppressWarnings("unused")
	private class ReversiHelp extends Help
	{
		/**
		 * Create the Help. 
		 * @param name
		 * @param boards
		 */
		public ReversiHelp(String name,Board[] boards,MarksBoard[] marks) {
			// Passes the outer lineses and a getter built with forHelp true, so
			// getSquareMarkGetter takes its help branch for these boards.
			super(name, lineses, boards, marks, null, true, new ReversiGraphicPartGetter(game,mainActivity,true));
		}

		

	}
	/**
	 * Set by the constructor; getHelp reads it for the board type, the rules and the choice of
	 * example layout.
	 */
	@SuppressWarnings("rawtypes")
	private ReversiType reversiType;
	
	
}
