/*
 * Builds a Printer from a game, its board, a MarksBoard, a game-flow state and GuiData.
 */
package GameEngine;

import GameEngine.Boards.BoardBasic;
import GameEngine.Games.GameBasic;

public interface PrinterFactory<GuiData>
{
	Printer getPrinter(GameBasic<GuiData> gameBasic,BoardBasic board,MarksBoard marksBoard, BasicGameFlow<?,GuiData>.BasicGameState basicGameState,GuiData guiData );
}
