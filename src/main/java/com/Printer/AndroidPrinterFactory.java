/*
 * Connects the game engine to Android drawing by delegating to a GraphicPartGetter for printers,
 * features, colour schemes and help. setConfig picks the colour scheme and setGuiFeatures stores
 * the feature values; getPrinter and startHelp pass both on, so both should be set first.
 * startHelp either runs a tutorial game through a second factory of this class or opens a plain
 * help screen.
 */
package com.Printer;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.EndGame;
import GameEngine.Features.Feature;
import GameEngine.Games.GameBasic;
import GameEngine.MarksBoard;
import GameEngine.Printer;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.Pair;
import com.Belrador.GameConfig;
import com.Belrador.PrinterFactoryWithConfig;
import com.Printer.Help.HelpFactory;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;

import java.util.Vector;

public class AndroidPrinterFactory implements PrinterFactoryWithConfig {
	protected GameConfig config;
	/**
	 * Feature values chosen in the GUI, passed unchanged to every getter call.
	 */
	protected int[] guiValFeatures;
	protected ImagesAndColorsGeneral imagesAndColorsGeneral = null;
	protected GraphicPartGetter graphicPartGetter;

	/**
	 * Returns the scheme whose name equals the config's backgroundColorName; names are checked in
	 * list order, so the first match wins.
	 */
	public static ImagesAndColorsGeneral putImagesAndColorsGeneral(GameConfig config,
			Vector<Pair<String, ImagesAndColorsGeneral>> imagesAndColorsGenerals) {
		for (int i = 0; i < imagesAndColorsGenerals.size(); i++)
			if (config.backgroundColorName.equals(imagesAndColorsGenerals.get(i).first))
				return imagesAndColorsGenerals.get(i).second;
		// no match by name: pick one at random
		return imagesAndColorsGenerals.get((int) (Math.random() * imagesAndColorsGenerals.size())).second;
	}

	public AndroidPrinterFactory(GraphicPartGetter graphicPartGetter) {
		this.graphicPartGetter = graphicPartGetter;
	}

	@Override
	public void fixFlowWithGuiFeatures(BasicGameFlow flow) {
		graphicPartGetter.fixFlowWithGuiFeatures(flow, guiValFeatures);
	}

	@Override
	public void setConfig(GameConfig config) {
		this.config = config;
		imagesAndColorsGeneral = putImagesAndColorsGeneral(config, graphicPartGetter.getImagesAndColorsGenerals());
	}

	@Override
	public Printer getPrinter(GameBasic<AndroidGui> game, BoardBasic board, MarksBoard marksBoard,
			BasicGameFlow<?, AndroidGui>.BasicGameState state, AndroidGui androidGui) {
		// The state's type string serves as the game name for every lookup below.
		String gameName = state.getTypeStr();
		ImagesAndColorsTotal imagesAndColorsTotal = graphicPartGetter.getImagesAndColorsTotal(gameName, guiValFeatures,
				imagesAndColorsGeneral, false, false);
		return graphicPartGetter.getPanelsBoardPrinter(game, board, marksBoard, gameName, guiValFeatures, config,
				imagesAndColorsTotal, state, androidGui);
	}

	@Override
	public void setGuiFeatures(int[] guiValFeatures) {
		this.guiValFeatures = guiValFeatures;
	}

	@Override
	public void startHelp(String gameName, AndroidGui toBackAndroidGui, boolean startSilence) {
		TutorialFactory tutorialFactory = graphicPartGetter.getTutorialFactory();
		// A tutorial factory takes precedence. Without one the help factory is used, and with
		// neither nothing starts.
		if (tutorialFactory == null) {
			HelpFactory helpFactory = graphicPartGetter.getHelpFactory();
			if (helpFactory != null)
				helpFactory.getHelp(toBackAndroidGui.getMainActivity(), gameName, guiValFeatures).start(toBackAndroidGui,
						imagesAndColorsGeneral, guiValFeatures);
		} else {
			AndroidPrinterFactory printerFactory = new AndroidPrinterFactory(tutorialFactory.getGraphicPartGetter(
					toBackAndroidGui, imagesAndColorsGeneral, gameName, guiValFeatures));
			// Flags are changed on a new GameConfig built from this.config: animation is forced
			// on, and a silent start turns sound and vibration off, while this factory's config
			// field keeps its old object.
			GameConfig config = new GameConfig(this.config);
			config.animation = true;
			if (startSilence) {
				config.sound = false;
				config.vibration = false;
			}
			printerFactory.setConfig(config);
			// Set directly because setGuiFeatures is not called on the tutorial factory; it shares
			// this factory's array.
			printerFactory.guiValFeatures = guiValFeatures;
			tutorialFactory.getFlow(toBackAndroidGui, gameName, printerFactory).startGame(toBackAndroidGui, 0,
					new TutorialEndGame());
		}
	}

	@Override
	public Feature[] getGuiFeature() {
		return graphicPartGetter.getGuiFeatures();
	}

	@Override
	public Vector<Pair<String, ImagesAndColorsGeneral>> getImagesAndColorsGenerals() {
		return graphicPartGetter.getImagesAndColorsGenerals();
	}

	@Override
	public String getName() {
		return graphicPartGetter.getName();
	}

	/**
	 * End-of-game hooks for tutorial runs; all three calls do nothing.
	 */
	public class TutorialEndGame implements EndGame {
		@Override
		public void endGame(BoardBasic board, String typeStr) {

		}

		@Override
		public void pauseAndEndGame(String boardString, String typeStr) {

		}

		@Override
		public void saveGame(String boardString, String typeStr) {

		}
	}

}
