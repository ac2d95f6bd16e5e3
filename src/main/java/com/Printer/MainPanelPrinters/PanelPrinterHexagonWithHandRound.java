/*
 * Lays out a hexagon board turned a quarter turn, so board X runs down the screen and board Y runs
 * across. The counts swap to match, with lenY+1.8 columns and lenX+0.8 rows, and the 0.9 margin
 * moves to the Y axis. The drag directions are the transposes of the unrotated layout's.
 */
package com.Printer.MainPanelPrinters;

import GameEngine.BasicGameFlow;
import GameEngine.Boards.BoardBasic;
import GameEngine.MarksBoard;
import GameEngine.Moves.Move1On2;

import android.graphics.Path;
import android.graphics.Rect;

import com.Zenvitor.MainActivity;
import com.Printer.ImageAndColors.ImagesAndColorsTotal;
import com.Printer.SoldPrinters.SoldBitmapCreatorFactory;

public class PanelPrinterHexagonWithHandRound extends PanelPrinterHexagon1Round {



	public PanelPrinterHexagonWithHandRound(Rect zone, BoardBasic board, MarksBoard markBoard, boolean basicSquare,
			double soldSize, SoldBitmapCreatorFactory soldBitmapCreatorFactory, ImagesAndColorsTotal imagesAndColors,
			boolean haveAnimation, BasicGameFlow<?, ?>.BasicGameState gameState, MainActivity activity) {
		super(zone, board, markBoard, basicSquare, soldSize, soldBitmapCreatorFactory, imagesAndColors,
				haveAnimation, gameState, activity);
	}
	
	
	
	
	
	protected double getStartY() {
		return 0.9;
	}


	@Override
	protected double getCountX() {
		return board.getLenY()+0.8+1;
	}
	
	
	@Override
	protected double getCountY() {
		return board.getLenX()+0.8;
	}
	
	
	
	
	@Override
	protected Path getFramePath() {
		Path path = new Path();
		path.moveTo(zone.left, zone.top);
		path.lineTo(zone.left, getEndOfY());
		path.lineTo(getEndOfX(), getEndOfY());
		path.lineTo(getEndOfX(), zone.top);

		return path;
	}
	
	
	@Override
	public int locX( int j, int i ) {
		// Screen X comes from the second argument, despite its name, so the board's second index
		// runs across the screen.
		return zone.left + (int)((getStartX()+i)*growX);
	}

    
	@Override
	public int locY( int i, int j ) {
		// Screen Y comes from the first argument; the second is ignored.
		return zone.top + (int)((getStartY()+i)*growY);
	}

	@Override
	protected Move1On2[][] distancesForDrage() {
		// With growX 40 the forward steps are (40,0), (-20,34) and (20,34); column 0 holds their
		// negations.
		Move1On2 distances[][] = new Move1On2[3][2];
		distances[2][1] = new Move1On2(growX,0);
		distances[1][1] = new Move1On2(-growX/2,(int)(Math.sqrt(3)*growX/2));
		distances[0][1] = new Move1On2(growX/2,(int)(Math.sqrt(3)*growX/2));
		for (int i=0; i<distances.length; i++) {
			distances[i][0] = new Move1On2(-distances[i][1].getX(), -distances[i][1].getY());
		}
		return distances;
	}
	
	
}
