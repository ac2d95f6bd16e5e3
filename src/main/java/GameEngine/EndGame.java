package GameEngine;

import GameEngine.Boards.BoardBasic;

public interface EndGame {
    void endGame(BoardBasic board,String history);
    void pauseAndEndGame(String boardString,String history);
    void saveGame(String name, String data);
}
