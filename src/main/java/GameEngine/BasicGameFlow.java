/*
 * Runs one game session on a worker thread that is fed by GUI events. startGame or continueGame
 * builds a board, fresh or restored from a saved string, plus a MarksBoard of the same size and a
 * subclass-supplied state. The calling thread then blocks until that state's StateThread first
 * waits for input. GUI callbacks such as onClick or onStartDrag only queue an action under the
 * StateThread's monitor and notify it. The thread then drains the queue into the inner hooks that
 * subclasses override. Once endGame sets isEnd, the loop exits and either reports a finished game
 * or saves the board string as a paused game.
 */
package GameEngine;

import GameEngine.BoardTypes.BoardType;
import GameEngine.Boards.BoardBasic;
import GameEngine.Games.GameBasic;
import GameEngine.Moves.Move1On2;

import java.util.LinkedList;
import java.util.TreeSet;

public abstract class BasicGameFlow<B extends BoardBasic, GuiData> {
	protected PrinterFactory<GuiData> factory;
	protected GameBasic<GuiData> game;
	protected String typeStr;
	private TreeSet<String> otherClick;
	private ActionsType actionsType;
	/**
	 * Holds the outer flow so that code in the inner state can return it from getFlow.
	 */
	private BasicGameFlow<B, GuiData> self;

	public BasicGameFlow(GameBasic<GuiData> game_, PrinterFactory<GuiData> factory_, String typeStr_,
			ActionsType actionsType_) {
		factory = factory_;
		game = game_;
		typeStr = typeStr_;
		otherClick = null;
		actionsType = actionsType_;
		self = this;
	}

	public BasicGameFlow(GameBasic<GuiData> game_, PrinterFactory<GuiData> factory_, String typeStr_) {
		this(game_, factory_, typeStr_, ActionsType.click);
	}

	public ActionsType getActionsType() {
		return actionsType;
	}

	public void startGame(GuiData gui, int turn_, EndGame endGame_) {
		B board = initBoard();
		MarksBoard mark = new MarksBoard(board.getLenX(), board.getLenY());
		BasicGameState state = getState(board, turn_, mark, gui, endGame_, true);
		state.startGame();
	}

	public void continueGame(String gameString, GuiData gui, EndGame endGame_) {
		B board = initBoard();
		board.changeByString(gameString);
		MarksBoard mark = new MarksBoard(board.getLenX(), board.getLenY());
		BasicGameState state = getState(board, 0, mark, gui, endGame_, false);
		state.startGame();
	}

	public Printer getBoardPrinter(B board, MarksBoard marks, BasicGameState state, GuiData gui) {
		return factory.getPrinter(game, board, marks, state, gui);
	}

	public abstract BasicGameState getState(B board, int turn, MarksBoard marksBoard, GuiData gui, EndGame endGame_,
			boolean isStart);

	public abstract B initBoard();

	public BoardType getBoardType() {
		B b = initBoard();
		return b.getBoardType();
	}

	public abstract class BasicGameState {
		private LinkedList<int[]> actionTypeQueue = new LinkedList<int[]>();// {action type, x, y}
		private LinkedList<String> clickTypeQueue = new LinkedList<String>();// of the other clicks in actionTypeQueue
		/**
		 * Set once a real end has been reported; after that, saveGame stops saving.
		 */
		private boolean haveGameOver;
		/**
		 * True from an accepted drag start until its end, so a second start is ignored and
		 * neighbour steps are accepted only inside a drag.
		 */
		private boolean isDrag = false;

		protected String makeBoardString() {
			return board.makeString();
		}

		public void saveGame() {
			String boardString = makeBoardString();
			if (!haveGameOver) {
				endGame.saveGame(boardString, typeStr);
			}
		}

		/**
		 * Either way the loop flag is raised and the state thread is woken so it can leave its
		 * loop; only a real end shows the end screen. Actions already in the queue are still
		 * dispatched before the loop checks the flag.
		 */
		public void endGame(boolean realEnd) {
			if (realEnd) { // printer game end screen only the game really end
				printer.setEndGame(0);
			}
			this.realEnd = realEnd;
			isEnd = true;
			synchronized (stateThread) {
				stateThread.notifyAll();
			}
		}

		protected boolean isEnd;

		protected B board;
		protected int turn;
		protected MarksBoard markBoard;
		private EndGame endGame;
		protected Printer printer;

		public Printer getPrinter() {
			return printer;
		}

		/**
		 * The printer is created last and receives this state, so the printer can later deliver
		 * events back to it.
		 */
		public BasicGameState(B board_, int turn, MarksBoard markBoard_, GuiData gui, EndGame endGame_, boolean start_) {
			board = board_;
			haveGameOver = false;
			isStart = start_;
			this.turn = turn;
			markBoard = markBoard_;
			endGame = endGame_;
			printer = getBoardPrinter(board_, markBoard_, this, gui);
		}

		public void startGame() {
			try {
				printer.setTurn(turn);
				printer.startGame();
				// Starting the thread while holding its monitor keeps run from entering until wait
				// releases the lock. wait returns on the thread's first notifyAll, that is, once
				// it first waits for input.
				stateThread = new StateThread();
				synchronized (stateThread) {
					stateThread.start();
					stateThread.wait();
				}
			} catch (InterruptedException e) {
				System.exit(1);
			}
		}

		/**
		 * Action codes stored in the first slot of each queued int array.
		 */
		private final static int actionTypeNormalClick = 0, actionTypeOtherClick = 1, actionTypeMoveToDirection = 2,
				actionTypeDragToNeighbor = 3, actionTypeStartDrag = 4, actionTypeEndDrag = 5;
		/**
		 * x and y hold the last dequeued coordinates. oldX and oldY hold the current drag cell,
		 * which is used for neighbour checks and as the source of drag hooks.
		 */
		private int x, y, oldX, oldY;
		/**
		 * These are written by the GUI-side callbacks and read when the state thread processes the
		 * queue, so each holds only its latest value.
		 */
		private boolean dragToFirstNeighbors, isEndDragOK;
		private boolean isStart;
		protected boolean realEnd;

		public BasicGameFlow<B, GuiData> getFlow() {
			return self;
		}

		/**
		 * Each other-click code pops one string; both queues are FIFO, so codes and strings stay
		 * paired.
		 */
		private void outerOnClickOther() {
			innerOnClick(clickTypeQueue.pop());
		}

		private void pushToActionTypeQueue(int actionType) {
			pushToActionTypeQueue(actionType, -1, -1);
		}

		/**
		 * Locks the state thread's monitor, which run holds except while waiting, so callers block
		 * until the thread waits. stateThread must already exist, meaning startGame has run.
		 */
		private void pushToActionTypeQueue(int actionType, int x, int y) {
			synchronized (stateThread) {
				actionTypeQueue.addLast(new int[]{actionType, x, y});
			}
		}

		/**
		 * The string is queued before its action code, so it is present when the code is dequeued.
		 */
		public void onOtherClick(String clickType) {
			synchronized (stateThread) {
				clickTypeQueue.addLast(clickType);
			}
			pushToActionTypeQueue(actionTypeOtherClick);
			synchronized (stateThread) {
				stateThread.notifyAll();
			}
		}

		/**
		 * Ignored unless the mode is moveToDirection; forward is packed as 1 or 0 into the y slot.
		 */
		public void onMoveToDirection(int direction, boolean forward) {
			if (actionsType == ActionsType.moveToDirection) {
				pushToActionTypeQueue(actionTypeMoveToDirection, direction, forward ? 1 : 0);
				synchronized (stateThread) {
					stateThread.notifyAll();
				}
			}
		}

		/**
		 * Accepted only in drag mode and only when no drag is active.
		 */
		public void onStartDrag(int x, int y) {
			if (actionsType == ActionsType.drag & !isDrag) {
				pushToActionTypeQueue(actionTypeStartDrag, x, y);
				isDrag = true;
				synchronized (stateThread) {
					stateThread.notifyAll();
				}
			}
		}

		/**
		 * With no active drag, the anchor is reset to -1,-1 before the end action is queued.
		 */
		public void onEndDrag(boolean isOkOrCancel) {
			if (actionsType == ActionsType.drag) {
				if (!isDrag) {
					oldX = oldY = -1;
				}
				pushToActionTypeQueue(actionTypeEndDrag);
				isDrag = false;
				isEndDragOK = isOkOrCancel;
				synchronized (stateThread) {
					stateThread.notifyAll();
				}
			}
		}

		public boolean getIsDrag() {
			return isDrag;
		}

		/**
		 * A repeat of the current cell is ignored. A first neighbour or a second neighbour is
		 * queued as a drag step; any farther cell ends the drag as cancelled.
		 */
		public void onDragToNeighbor(int x, int y) {
			if (actionsType == ActionsType.drag & isDrag) {
				if (x != oldX | y != oldY) {
					dragToFirstNeighbors = board.isFirstNeighbors(oldX, oldY, x, y);
					if (dragToFirstNeighbors || board.isSecondNeighbors(oldX, oldY, x, y)) {
						pushToActionTypeQueue(actionTypeDragToNeighbor, x, y);
					} else {
						pushToActionTypeQueue(actionTypeEndDrag);
						isDrag = false;
						isEndDragOK = false;
					}
					synchronized (stateThread) {
						stateThread.notifyAll();
					}
				}
			}
		}

		/**
		 * Accepted in click and moveToDirection modes, and only for cells inside the board.
		 */
		public void onClick(int x, int y) {
			if ((actionsType == ActionsType.click | actionsType == ActionsType.moveToDirection)
					& board.inRange(x, y)) {
				pushToActionTypeQueue(actionTypeNormalClick, x, y);
				synchronized (stateThread) {
					stateThread.notifyAll();
				}
			}
		}

		/**
		 * Overridable wrapper around beginGame; the timer variant also starts its timer thread
		 * here.
		 */
		protected void outerBeginGame(boolean start) {
			beginGame(start);
		}

		public String getTypeStr() {
			return typeStr;
		}

		public abstract void beginGame(boolean start);

		protected void innerEndDrag(int oldX, int oldY, boolean endDragOK) {
		};

		protected void innerDragToNeighbour(int oldX, int oldY, int x, int y) {
		};

		protected void innerStartDrag(int x, int y) {
		};

		protected void innerMoveToInDirection(int direction, boolean forward) {
		};

		/**
		 * Returning false makes the loop skip waiting and go straight to the queue on every pass.
		 */
		protected boolean needToWait() {
			return true;
		}

		public void continueAfterCanNotPlay() {
		}

		/**
		 * Returning false leaves queued actions unprocessed on that pass.
		 */
		protected boolean inLoopNotEndIsClick() {
			return true;
		}

		protected void innerOnClick(String clickType) {
		};

		protected void innerOnClick(int x, int y) {
		};

		public boolean isPlayer() {
			return true;
		}

		protected StateThread stateThread;

		public class StateThread extends Thread {
			private boolean first = true;

			/**
			 * The whole run holds this thread's monitor, so queue changes from callbacks happen
			 * only while it waits.
			 */
			@Override
			public void run() {
				synchronized (this) {
					outerBeginGame(isStart);
					while (!isEnd) {
						try {
							if (needToWait()) {
								printer.setWaitToAct();
								// The first notify releases the caller blocked in startGame.
								if (first) {
									first = false;
									notifyAll();
								}
								wait();
								printer.setSomethingHappen();
							}
							if (!isEnd && inLoopNotEndIsClick()) {
								while (!actionTypeQueue.isEmpty()) {
									int[] action = actionTypeQueue.pop();
									int act = action[0];
									x = action[1];
									y = action[2];
									// Dispatches each queued action in arrival order to its hook.
									if (act == actionTypeOtherClick)
										outerOnClickOther();
									else if (act == actionTypeNormalClick)
										innerOnClick(x, y);
									else if (act == actionTypeMoveToDirection)
										innerMoveToInDirection(action[1], action[2] != 0);
									else if (act == actionTypeStartDrag) {
										innerStartDrag(x, y);
										// The anchor is recorded after the hook, so innerStartDrag
										// sees the new cell as its argument.
										oldX = x;
										oldY = y;
									} else if (act == actionTypeDragToNeighbor) {
										if (dragToFirstNeighbors) {
											innerDragToNeighbour(oldX, oldY, x, y);
										} else {
											// A second-neighbour step is split into two hops
											// through the centre cell, so the hook only ever sees
											// single steps.
											Move1On2 midle = board.secondNeighborsCenter(oldX, oldY, x, y);
											innerDragToNeighbour(oldX, oldY, midle.getX(), midle.getY());
											innerDragToNeighbour(midle.getX(), midle.getY(), x, y);
										}
										// The target becomes the anchor for the next step or for
										// the end of the drag.
										oldX = x;
										oldY = y;
									} else if (act == actionTypeEndDrag) {
										innerEndDrag(oldX, oldY, isEndDragOK);
									}
								}
							}
						} catch (InterruptedException e) {
							System.exit(1);
						}
					}
					// A real end marks the game over, which blocks later saves, and reports the
					// board. Otherwise the board string is saved as a paused game.
					if (realEnd) {
						haveGameOver = true;
						endGame.endGame(board, typeStr);
						printer.endGame();
					} else {
						String save = makeBoardString();
						endGame.pauseAndEndGame(save, typeStr);
						printer.pauseAndEndGame();
					}

				}
			}
		}
	}
}
