/*
 * Adds a timer thread to the game flow that repeatedly calls innerTimerWakeUp. The timer starts
 * right after beginGame and loops until isEnd. Each round it waits timeForWakeUp seconds, then
 * runs the hook while holding the state thread's monitor, so timer work and click handling never
 * run at once.
 */
package GameEngine;

import GameEngine.Boards.BoardBasic;
import GameEngine.Games.GameBasic;

public abstract class BasicGameWithTimerFlow<B extends BoardBasic, GuiData> extends BasicGameFlow<B, GuiData> {

	public BasicGameWithTimerFlow(GameBasic<GuiData> game_, PrinterFactory<GuiData> factory_, String typeStr_,
			ActionsType actionsType_) {
		super(game_, factory_, typeStr_, actionsType_);
	}

	public BasicGameWithTimerFlow(GameBasic<GuiData> game_, PrinterFactory<GuiData> factory_, String typeStr_) {
		super(game_, factory_, typeStr_);
	}

	public abstract class BasicGameWithTimerState extends BasicGameFlow<B, GuiData>.BasicGameState {
		protected synchronized void waitInTimerWakeUp(double seconds) {
			// Converts seconds to milliseconds, for example 1.5 becomes 1500. The wait is on this
			// state object's monitor, and interruption just ends it early.
			long millis = (int) (seconds * 1000.0);
			try {
				wait(millis);
			} catch (InterruptedException e) {
			}
		}

		/**
		 * Read on every timer pass, so a change takes effect at the next wait.
		 */
		protected double timeForWakeUp;
		private TimerThread timerThread;

		public BasicGameWithTimerState(B board_, int turn, MarksBoard markBoard_, GuiData gui, EndGame endGame_,
				boolean start_) {
			super(board_, turn, markBoard_, gui, endGame_, start_);
		}

		@Override
		protected void outerBeginGame(boolean start) {
			beginGame(start);
			timerThread = new TimerThread();
			timerThread.start();
		}

		protected abstract void innerTimerWakeUp();

		public class TimerThread extends Thread {

			@Override
			public void run() {
				synchronized (this) {
					while (!isEnd) {
						printer.setWaitToAct();
						try {
							// A value below 0.001 seconds gives wait(0), which waits without
							// timeout; a negative value makes wait throw.
							wait((int) (timeForWakeUp * 1000.0));
						} catch (InterruptedException e) {
						}
						printer.setSomethingHappen();
						if (!isEnd) {
							synchronized (stateThread) {// the state thread's lock, under which it handles the clicks
								innerTimerWakeUp();
							}
						}
					}
				}
			}
		}
	}
}
