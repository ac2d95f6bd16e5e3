/*
 * Declares display callbacks, all returning nothing. They receive moves as Move1On2 positions with
 * a MoveOption, turn numbers, sound names, click coordinates and game-state signals.
 */
package GameEngine;

import GameEngine.Moves.Move1On2;

public interface Printer
{
	
	void remark();
	
	void makeDragMove(Move1On2 from,int action,MoveOption moveOption);
	
	void startDrag();
	
	void setCanNotPlay();
	
	void setSomethingHappen();
	
	void startReplay();
	
	void makeEvent(String move);
	
	void makeMove(Move1On2 from,Move1On2 to,int turnFrom,int turnTo,int type,MoveOption moveOption);

	void startMovie(double timeSecond);
	
	void endGame();

	
	void sound(String soundName);
	
	void setTurn(int turn);

	void setEndGame(int result);
	
	void pauseAndEndGame();

	void click(int x,int y);

	void setWaitToAct();

	void startGame();
	
	
}
