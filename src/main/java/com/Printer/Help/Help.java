/*
 * Holds parallel per-page arrays of text lines, boards and mark boards, plus either per-page
 * help-item lists or a second set of boards and mark boards, depending on which constructor is
 * used. getPages makes one inner Page per entry of lineses, and each Page reads the outer arrays
 * at its own index. start hands the whole Help to a HelpPanelPrinter that becomes the activity's
 * GUI.
 */
package com.Printer.Help;

import GameEngine.Boards.Board;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.Pair;
import com.Printer.GraphicPartGetter;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

import java.util.Vector;

public class Help {
	private String [][]lineses;
	private Board []boards;
	private Vector<Vector<Pair<Move1On2, HelpItem>>> helpItemses;
	private MarksBoard []markBoards;
	private Board []boards2;
	private MarksBoard []markBoards2;
	private GraphicPartGetter graphicPartGetter;
	private String strType;
	private boolean bigText;
	
	/**
	 * Help-item form: boards2 and markBoards2 stay null, so each Page's second-board getters
	 * return null.
	 */
	public Help(String strType_, String [][]lineses_, Board []boards_, MarksBoard []markBoards_, Vector<Vector<Pair<Move1On2, HelpItem>>> helpItemses_, boolean bigText_, GraphicPartGetter graphicPartGetter_){
		this.lineses = lineses_;
		this.boards = boards_;
		this.helpItemses  = helpItemses_;
		this.markBoards = markBoards_;
		this.boards2 = null;
		this.markBoards2 = null;
		this.graphicPartGetter = graphicPartGetter_;
		strType = strType_;
		bigText = bigText_;
	}
	/**
	 * Second-board form: helpItemses is null, so getHelpItems returns null for every page.
	 */
	public Help(String strType_, String [][]lineses_, Board []boards_, MarksBoard []markBoards_, Board []boards2_, MarksBoard []markBoards2_, boolean bigText_, GraphicPartGetter graphicPartGetter_){
		this.lineses = lineses_;
		this.boards = boards_;
		this.markBoards = markBoards_;
		this.helpItemses  = null;
		this.boards2 = boards2_;
		this.markBoards2 = markBoards2_;
		this.graphicPartGetter = graphicPartGetter_;
		strType = strType_;
		bigText = bigText_;
	}
	/**
	 * Page count comes from lineses alone; a shorter boards or markBoards array only fails later,
	 * when a Page getter indexes past its end.
	 */
	public Vector<Page> getPages(){
		Vector<Page> pages = new Vector<Page>();
		for(int i = 0; i< this.lineses.length; ++i)
			pages.add(this.new Page(i));
		return pages;
	}
	public GraphicPartGetter getGraphicPartGetter(){
		return graphicPartGetter;
	}
	public boolean getIsBigText(){
		return bigText;
	}
	/**
	 * Inner class, so each Page reads the enclosing Help's fields when a getter is called.
	 */
	public class Page{
		int pageIndex;
		public Page(int pageIndex_){
			pageIndex = pageIndex_;
		}
		public String[] getLines(){
			return lineses[pageIndex];
		}
		public Board getBoard(){
			return boards[pageIndex];
		}
		public MarksBoard getMarkBoard(){
			return markBoards[pageIndex];
		}
		public Vector<Pair<Move1On2, HelpItem>> getHelpItems(){
			// Pages beyond the list get null instead of an exception: with 3 pages and 2 vectors,
			// page 2 returns null.
			if(helpItemses != null && helpItemses.size() > pageIndex)
				return helpItemses.get(pageIndex);
			return null;
		}
		public Board getBoard2(){
			// Only a null array is guarded; a non-null boards2 shorter than lineses still throws.
			if(boards2 == null)
				return null;
			return boards2[pageIndex];
		}
		public MarksBoard getMarkBoard2(){
			if(markBoards2 == null)
				return null;
			return markBoards2[pageIndex];
		}
	};
	
	public void start(AndroidGui gui, ImagesAndColorsGeneral imagesAndColorsGeneral, int []guiValFeatures){
		gui.getMainActivity().changeAndroidGui(new HelpPanelPrinter(
				gui,
				this,
				graphicPartGetter,
				imagesAndColorsGeneral,
				strType,
				guiValFeatures));
	}
	/**
	 * Pairs one board position with its item, giving a single page's entry for helpItemses.
	 */
	public static Vector<Pair<Move1On2, HelpItem>> getHelpVec(int x, int y, HelpItem item){
		Vector<Pair<Move1On2, HelpItem>> vec = new Vector<Pair<Move1On2, HelpItem>>();
		vec.add(new Pair<Move1On2, HelpItem>(new Move1On2(x,y), item));
		return vec;
	}
	/**
	 * Keeps the order given, with the first pair at index 0.
	 */
	public static Vector<Pair<Move1On2, HelpItem>> getHelpVec(int x, int y, HelpItem item, int x2, int y2, HelpItem item2){
		Vector<Pair<Move1On2, HelpItem>> vec = new Vector<Pair<Move1On2, HelpItem>>();
		vec.add(new Pair<Move1On2, HelpItem>(new Move1On2(x,y), item));
		vec.add(new Pair<Move1On2, HelpItem>(new Move1On2(x2,y2), item2));

		return vec;
	}
}
