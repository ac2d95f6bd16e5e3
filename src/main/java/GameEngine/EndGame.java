/*
 * Receives a finished board, or board text to pause-and-end or save, with its type.
 */
package GameEngine;

import GameEngine.Boards.BoardBasic;

public interface EndGame {
    void endGame(BoardBasic board,String typeStr);
    void pauseAndEndGame(String boardString,String typeStr);
    void saveGame(String boardString, String typeStr);
}
