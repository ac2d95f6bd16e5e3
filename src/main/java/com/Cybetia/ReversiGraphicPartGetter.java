/*
 * Supplies the Reversi-specific parts of the board-game rendering framework. The constructor
 * passes the game to the superclass with a fixed true flag and the forHelp switch. The overridden
 * getters then build the main panel, piece printer, sounds, square marks, wood board images, help
 * factory and display name, mostly from the int array current supplied by the caller.
 * getSquareMarkGetter chooses its marks by forHelp first and by isEnd second. getHelpFactory hands
 * the same game and activity to ReversiHelpFactory, which in turn builds a help-mode instance of
 * this class.
 */
package com.Cybetia;

import GameEngine.Features.Feature;

import Reversi.ReversiGame;

import com.PelveTro.GraphicPartGetterBoardGame;
import com.Zenvitor.AndroidGui;
import com.Zenvitor.MainActivity;
import com.Printer.Help.HelpFactory;
import com.Printer.ImageAndColors.AllSounds;
import com.Printer.ImageAndColors.ImagesAndColorsBoard;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.ImageAndColors.SquareMarkGetter;
import com.Printer.ImageAndColors.SquareMarkGetterDefault;
import com.Printer.MainPanelPrinterFactory;
import com.Printer.MainPanelPrinters.MainPanelFactoryDefult;
import com.Printer.SoldPrinters.SoldPrinter;
import com.miridex.android.reversihexagonal.R;

/**
 * Supplies the Reversi specific graphic parts of the game: panels, pieces, sounds, board images and help.
 */
public class ReversiGraphicPartGetter extends GraphicPartGetterBoardGame 
{

	public ReversiGraphicPartGetter(ReversiGame<AndroidGui> game,MainActivity mainActivity,boolean forHelp)
	{
		super(game, true, mainActivity,forHelp);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public MainPanelPrinterFactory getMainPanelFactorys(String boardName, int[] current, boolean isEnd, boolean forIcon) {
		
		MainPanelFactoryDefult ans=getMainPanelFactoryDefult(boardName, current, isEnd, forIcon);
		// Numbered marks are switched on only during play; on the end screen the flag keeps
		// whatever value getMainPanelFactoryDefult gave it.
		if(!isEnd)ans.setMarkWithNumbers(true);
		ans.setLineMovieParameters(0.5,0.5, 0.5, 0.0, 0.7,0.0,false);
		return ans;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public SoldPrinter getSoldsPrinter(String name,int[] current,
			ImagesAndColorsTotal imagesAndColorsTotal, boolean isEnd, boolean forIcon) {
		// Reads indexes 1 to 3 of current, so current must hold at least four entries; the fourth
		// argument is always -1 here.
		return getSoldPrinterFactory(current[1],current[2], current[3], -1, imagesAndColorsTotal);
	}

	@Override
	public Feature[] getGuiFeatures() {
		return new Feature[] {getNormalBoardFeature(),getSoldFeature(2),getCreateSoldFeature(0),getChangeColorSoldFeature(1)};
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected AllSounds getAllSounds(String name, int[] current) {
		AllSounds ans=new AllSounds();
		ans.addSound("takeEnemySolds1", R.raw.t1, 350, false);
		ans.addSound("takeEnemySolds2", R.raw.t2, 350, false);
		// The click sound passes -1 where the two capture sounds pass a raw resource id.
		ans.addSound("click", -1, 50, false);
		return ans;
	}
	@SuppressWarnings("rawtypes")
	@Override
	protected SquareMarkGetter getSquareMarkGetter(String name, int[] current,
			ImagesAndColorsGeneral simpleImage, boolean isEnd, boolean forIcon) {
		// Help mode wins over the end-of-game case, so a help board gets marks 0 and 2 even when
		// isEnd is true; all three branches choose the dark mark from current[1].
		if(this.forHelp)
		{
			return new SquareMarkGetterDefault(0,2,needDarkMark(current[1]));
		}
		if(isEnd)
			return new SquareMarkGetterDefault(new int[]{2,  0 }  ,needDarkMark(current[1]));
		return new SquareMarkGetterDefault(0,needDarkMark(current[1]));
	}
	@SuppressWarnings("rawtypes")
	@Override
	protected ImagesAndColorsBoard getImagesAndColorsBoard(
			SquareMarkGetter squareMarkGetter, String name, int[] current,
			ImagesAndColorsGeneral simpleImage, boolean isEnd, boolean forIcon) {
		// Only current[0] is used here, together with the three wood textures.
		return getNormalBoardImageAndColor(
				simpleImage, name, current[0], R.drawable.wood1,R.drawable.wood2,R.drawable.wood3, squareMarkGetter,forIcon);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public HelpFactory getHelpFactory() {
		// Casts game back to ReversiGame to read its Reversi type, and the help factory receives
		// this same game object and activity.
		return new ReversiHelpFactory((ReversiGame)game,((ReversiGame)game).getReversiType(),mainActivity);
	}
	@Override
	public String getName()
	{
		String name = game.getName();
		// Only the hexagonal variant's name is shortened; any other name is returned unchanged.
		if(name.equals("Reversi Hexagonal"))return "Reversi Hex";
		return name;
	}

	
	
}
