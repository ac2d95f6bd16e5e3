/*
 * Draws a game screen made of a vertical stack of panel printers around one main board panel, and
 * passes the engine's printer calls (moves, movies, drags, events, sounds) on to a movie manager
 * and a Sounder. The static getPanels builds the panel list before the superclass runs. The
 * constructor then gives the panels to the movie manager, which returns the main panel, and paints
 * a cached background bitmap. Each frame copies that bitmap, lets the panels draw, and then draws
 * movies, the dragged piece and main-panel overlays. keyForRecycle is held by drawing, by the
 * game-over rebuild and by recycling on back, so bitmaps are never freed in the middle of a frame.
 */
package com.Printer;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.Games.GameBasic;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;
import GameEngine.Moves.Move1On2;
import GameEngine.Printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.Zenvitor.AndroidGui;
import com.Zenvitor.MainActivity;
import com.Belrador.GameConfig;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

import java.util.Vector;

public class PanelsBoardPrinter extends PanelsPrinter implements Printer {

	
	private MovieManager movieManager;
	private ImagesAndColorsTotal imagesAndColorsTotal;
	private boolean haveBackgroundBitmap;
	private GraphicPartGetter graphicPartGetter;
	private String gameStrType;
	private int[] graphicFeature;
	private boolean isNeedPutGameOver;
	private MarksBoard markBoard;
	protected BoardBasic board;
	private MainPanelPrinter mainPanel;
	private GameConfig config;
	private boolean isEnd;
	private Sounder sounder;
	private Bitmap backgroundBitmap;
	private Canvas backgroundCanvas;
	
	/**
	 * Lock shared by drawing, background rebuilding and recycling; haveBackgroundBitmap is only
	 * changed while holding it.
	 */
	private Object keyForRecycle;
	/**
	 * Together with haveBack, makes the exit path in makeBack run at most once, even if the back
	 * button and the help-mode timer thread both reach it.
	 */
	private Object keyForBack;
	private boolean haveBack;

	public PanelsBoardPrinter(GameBasic<AndroidGui> game, BoardBasic board,
			MarksBoard markBoard, MainActivity mainActivity,
			GraphicPartGetter graphicPartGetter, String gameStrType,
			int[] graphicFeature, GameConfig config,
			BasicGameFlow<?, AndroidGui>.BasicGameState gameState,
			ImagesAndColorsTotal imagesAndColorsTotal, AndroidGui toBack) {
		
		// getPanels is static because it runs before this object exists; gameState is passed
		// twice, once with the AndroidGui type and once as the wildcard form the main panel
		// factory takes.
		super(
				mainActivity,
				getPanels(board, markBoard, mainActivity, graphicPartGetter,
						gameStrType, graphicFeature, gameState,
						imagesAndColorsTotal, false, gameState), gameState, toBack);

		keyForRecycle = new Object();
		keyForBack = new Object();
		haveBack = false;
		
		this.movieManager = graphicPartGetter.getMovieManager(board, config);
		this.imagesAndColorsTotal = imagesAndColorsTotal;
		haveBackgroundBitmap = false;
		this.graphicPartGetter = graphicPartGetter;
		this.gameStrType = gameStrType;
		this.graphicFeature = graphicFeature;
		isNeedPutGameOver = false;
		this.markBoard = markBoard;
		this.board = board;
		// Must follow movieManager creation, and must come before initBackgroundBitmap so the main
		// panel known here matches the panels painted into the background.
		this.mainPanel = movieManager.setPanelPrinters(panels);
		
		this.config = config;
		isEnd = false;
		initBackgroundBitmap();
		sounder = new Sounder(imagesAndColorsTotal, config, mainActivity);
	}
	

	/**
	 * Recycles any previous bitmap, then makes a full-view ARGB bitmap and paints the background
	 * image plus each panel's static part into it; it runs again after the game-over rebuild
	 * replaces the panels.
	 */
	private void initBackgroundBitmap() {
		if(backgroundBitmap != null){
			backgroundBitmap.recycle();
		}
		backgroundBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		synchronized (keyForRecycle) {
			haveBackgroundBitmap = true;
			backgroundCanvas = new Canvas(backgroundBitmap);
			backgroundCanvas.drawBitmap(imagesAndColorsTotal.getBackgroundImage(), 0, 0, null);
			for (PanelPrinter panel : panels) {
				panel.updateBackground(backgroundCanvas);
			}
		}
	}

	
	/**
	 * Returns false once makeBack has recycled the bitmap, so onDraw1 draws nothing. The second
	 * loop runs printInEnd only after every panel has printed, so those drawings sit above all
	 * panels.
	 */
	private boolean printPanels(Canvas canvas){
		if (!haveBackgroundBitmap){
			return false;
		}
		canvas.drawBitmap(backgroundBitmap, 0, 0, null);
		for (PanelPrinter panelPrinter : panels) {
			panelPrinter.print(canvas);
			panelPrinter.pulse();
		}
		for (PanelPrinter panelPrinter : panels) {
			panelPrinter.printInEnd(canvas);
		}
		return true;
	}
	
	@Override
	public void onDraw1(Canvas canvas) {
		// The whole frame holds keyForRecycle so makeBack cannot recycle bitmaps while they are
		// being drawn.
		synchronized (keyForRecycle) {
			if (!printPanels(canvas))
				return;
			
			movieManager.printMovies(canvas);
			movieManager.privateDrag(canvas, dragLoc);
			mainPanel.printAfterMovie(canvas);
			// The deferred game-over swap runs here, inside the draw lock and on the drawing
			// thread.
			putGameOverIfNeeded();
		}
	}
	
	/**
	 * The flag is cleared first, so each setEndGame triggers one swap. In help mode the screen
	 * only schedules leaving after 2 seconds. Otherwise it loads end-mode images, builds end-mode
	 * panels already set to endGame with the winner, re-points the movie manager and repaints the
	 * background. Old panels and old images are recycled only after their replacements exist.
	 */
	protected void putGameOverIfNeeded() {
		if(isNeedPutGameOver){
			isNeedPutGameOver = false;
			if(graphicPartGetter.isForHelp()){
				new Thread(new ExitInXSecond(2)).start();
			} else {
				config = new GameConfig(false, false, true, config.actionBar, "");				
				SoldBitmapCreatorFactory.SoldBitmapCreator sold = movieManager.getSold();
				ImagesAndColorsTotal old = imagesAndColorsTotal;
				imagesAndColorsTotal = graphicPartGetter.getImagesAndColorsTotal(
						gameStrType, graphicFeature, old.getImagesAndColorsGeneral(), true, false);
				Vector<PanelPrinter> oldPanels = panels;
				panels = getPanels(board, markBoard, mainActivity, graphicPartGetter, gameStrType, graphicFeature, 
						gameState, imagesAndColorsTotal, true, gameState);
				for (PanelPrinter panel : panels) {
					panel.setState(GameState.endGame);
					panel.setWinner(winner);
				}			
				mainPanel = movieManager.setPanelPrinters(panels);
				sold.recycleBitmap();
				initBackgroundBitmap();
				for (PanelPrinter panelPrinter : oldPanels) {
					panelPrinter.recycleBitmap();
				}
				old.recycleBitmap();
				// The cleared sound cache refills on demand, because makeSound creates any player
				// that is missing.
				sounder.releaseAll();
			}
		}
	}
	
	@Override
	public void makeMove(Move1On2 from, Move1On2 to, int turnFrom, int turnTo, int type,
			MoveOption moveOption) {
		movieManager.makeMove(from, to, turnFrom, turnTo, type, moveOption);
	}

	@Override
	public void startMovie(double seconds) {
		movieManager.startMovie(seconds);
	}

	@Override
	public void startGame() {
		mainActivity.changeAndroidGui(this);
	}

	@Override
	public void setCanNotPlay() {
		// The playerCantPlay state is pushed to every panel before the 2-second movie and reset to
		// normal afterwards.
		this.setState(GameState.playerCantPlay);
		startMovie(2.0);
		this.setState(GameState.noranl);
	}

	@Override
	public void onPause() {
		gameState.saveGame();
	}

	@Override
	public void click(int x, int y) {
		sound("click");
	}

	@Override
	public void sound(String soundName) {
		sounder.sound(soundName);
	}

	@Override
	public void endGame() {
		isEnd = true;
	}

	/**
	 * The first block does the screen change once: after the game has ended it returns to toBack,
	 * otherwise the base onBackPressed ends the game. Any later call returns early. The second
	 * block clears haveBackgroundBitmap before recycling, so any later frame skips drawing.
	 */
	private void makeBack(){
		synchronized (keyForBack) {
			if(haveBack){
				return;
			}
			haveBack = true;
			if(isEnd){
				mainActivity.changeAndroidGui(toBack);
			} else {
				super.onBackPressed();
			}
		}
		synchronized (keyForRecycle) {
			haveBackgroundBitmap = false;
			imagesAndColorsTotal.recycleBitmap();
			for (PanelPrinter panelPrinter : panels) {
				panelPrinter.recycleBitmap();
			}
			backgroundBitmap.recycle();
			movieManager.getSold().recycleBitmap();
			sounder.releaseAll();
		}		
	}
	
	@Override
	public void onBackPressed() {
		makeBack();
		mainActivity.endGame();
	}

	@Override
	public void pauseAndEndGame() {
		gameState.saveGame();
		mainActivity.changeAndroidGui(toBack);
	}

	@Override
	public void remark() {
		// The main panel redraws its marks onto the cached background only when the images do not
		// fill all squares together.
		if (!imagesAndColorsTotal.fillAllSquareTogether()) {
			mainPanel.remark(backgroundCanvas);
		}
	}

	@Override
	public void startDrag() {
		this.movieManager.startDrag(startDragRealXAndY);
	}

	@Override
	protected void endDrag() {
		movieManager.endDrag();
	}

	@Override
	public void makeDragMove(Move1On2 from, int color, MoveOption moveOption) {
		movieManager.makeDragMove(dragLoc, from, color, moveOption);
	}

	@Override
	public void setEndGame(int winner) {
		this.winner = winner;
		this.setState(GameState.endGame);
		isNeedPutGameOver = true;
		
	}

	/**
	 * The Rect takes left, top, right, bottom, so the right edge is the screen width minus startX,
	 * and the height is a getGrowY share of the screen height. For example, width 1000, height
	 * 2000, startX 20, startY 40 and growY 0.1 give Rect(20, 40, 980, 240).
	 */
	private static PanelPrinter addPanelFromFactory(PanelPrinterFactory factory,
			MainActivity mainActivity, BoardBasic board, MarksBoard markBoard,
			ImagesAndColorsTotal imagesAndColorsTotal,
			SoldBitmapCreatorFactory soldFactory,
			BasicGameFlow<?, ?>.BasicGameState gameState, int startX, int startY) {
		int width = mainActivity.getWidth() - startX;
		int height = (int) (factory.getGrowY() * mainActivity.getHeight());
		int endY = height + startY;
		
		PanelPrinter printer = factory.buildPanelPrinter(mainActivity, new Rect(startX,
				startY, width, endY), board, markBoard, soldFactory,
				imagesAndColorsTotal, gameState);
		return printer;
	}

	
	/**
	 * Lays out the panels top to bottom with a margin x of 1/50 of the screen width: the before
	 * panels, then the main panel, then the after panels, each starting x below the previous one,
	 * plus an optional right panel beside the main panel. With width 1000, x is 20 and the first
	 * panel starts at y 40.
	 */
	private static Vector<PanelPrinter> getPanels(BoardBasic board, MarksBoard markBoard, MainActivity mainActivity, 
			GraphicPartGetter graphicPartGetter, String gameStrType, int[] graphicFeature,
			BasicGameFlow<?, AndroidGui>.BasicGameState gameState, ImagesAndColorsTotal imagesAndColorsTotal,
			boolean isEnd, BasicGameFlow<?, ?>.BasicGameState gameS) {
		MainPanelPrinterFactory mainPanelFactory = graphicPartGetter.getMainPanelFactorys(gameStrType, graphicFeature, isEnd, false);
		PanelPrinterFactory[] Before = graphicPartGetter.getPanelFactorysBefore(gameStrType, graphicFeature, isEnd);
		PanelPrinterFactory[] after = graphicPartGetter.getPanelFactorysAfter(gameStrType, graphicFeature, isEnd);
		AddToBackground addToBackground = graphicPartGetter.getAddToBackground(gameStrType, graphicFeature, isEnd, false);
		SoldBitmapCreatorFactory soldFactory = graphicPartGetter.getSoldBitmapCreatorFactory(gameStrType,
				graphicFeature, imagesAndColorsTotal, isEnd, false);
		PanelPrinterFactory right = graphicPartGetter.getPanelFactoryRight(gameStrType, graphicFeature, isEnd);
		Vector<PanelPrinter> ans = new Vector<PanelPrinter>();
		PanelPrinter printer;
		int x = mainActivity.getWidth() / 50;
		int startX = x * 2;		
		int height, size, startY = startX;
		
		for (int i = 0; i < Before.length; i++) {
			printer = addPanelFromFactory(Before[i], mainActivity, board, markBoard, imagesAndColorsTotal, soldFactory, gameState, x, startY);
			ans.add(printer);
			startY = printer.getEndOfY() + x;
		}
		// The main panel's side insets are shares of size. With width 1000 and height 2000, size
		// is 960 and the bottom is 1780; a left share of 0.1 puts the left edge at 20 + 96 = 116.
		size = mainActivity.getWidth() - startX;
		height = mainActivity.getHeight() * 9 / 10 - x;		
		
		Rect mainRect = new Rect(x + (int)(graphicPartGetter.getLeftPart(gameStrType, graphicFeature) * size),
				startY,
				(int)(mainActivity.getWidth() - x - graphicPartGetter.getRightPart(gameStrType, graphicFeature) * size),
				height);
		MainPanelPrinter main = mainPanelFactory.getMainPanel(mainActivity, board, markBoard, 
				mainRect,
						soldFactory, imagesAndColorsTotal, gameS);
		
		main.setAddToBackground(addToBackground);
		// init and centering run before getEndOfY is read, so the after panels stack under the
		// main panel's final bounds.
		main.init();
		main.fixToTheCenterX();
		ans.add(main);
		startY = main.getEndOfY() + x;
		
		
		for (int i = 0; i < after.length; i++) {
			printer = addPanelFromFactory(after[i], mainActivity, board, markBoard, imagesAndColorsTotal, soldFactory, gameState, x, startY);
			ans.add(printer);
			startY = printer.getEndOfY() + x;
		}		
		if(right != null){
			// The right panel fills the space from the main panel's right edge plus the margin to
			// the screen edge, over the main panel's vertical span.
			Rect rect = new Rect(main.getEndOfX() + x, mainRect.top, 
					mainActivity.getWidth() - x, main.getEndOfY());			
			printer = right.buildPanelPrinter(mainActivity, rect, board, markBoard, soldFactory, imagesAndColorsTotal, gameState);
			ans.add(printer);
		}
		// Every panel, the main panel included, is handed the main panel through
		// getMainPanelPrinter.
		for (PanelPrinter panelPrinter : ans) {
			panelPrinter.getMainPanelPrinter(main);
		}
		return ans;
	}


	@Override
	public void startReplay() {
		// Only pauses the calling thread for half a second.
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}		
	}

	
	@Override
	public void makeEvent(String event) {
		// Events animate only when config.animation is set; after game over, config is the
		// replacement built in putGameOverIfNeeded.
		if(config.animation){
			for (PanelPrinter panelPrinter : panels) {
				panelPrinter.startMove(event);
			}
			movieManager.makeEvent(event);			
		}
	}


	/**
	 * Runs on its own thread: it waits the given seconds, then switches to toBack and releases
	 * this screen through makeBack.
	 */
	private class ExitInXSecond implements Runnable{
		private int countSecond;
		
		public ExitInXSecond(int countSecond){
			super();
			this.countSecond = countSecond;
		}
		
		@Override
		public void run() {
			try {
				Thread.sleep(countSecond * 1000);
			} 
			catch (InterruptedException e) {
				e.printStackTrace();
			}
			mainActivity.changeAndroidGui(toBack);
			makeBack();
		}		
	}


}
