/*
 * Runs a turn-based board game on top of the basic game flow. The rules object supplies the
 * starting board, the turn order, the end test and the winner, and each player slot is either
 * human or AI. A saved string of the form turn#board#moves restores a state, and its move list
 * becomes the state's replay history. After each move, preEndTurn gives a board copy to a
 * background AI worker when the next player is not human, so the reply may already be ready when
 * playAi asks for it. The same state can also replay its recorded moves on a second thread,
 * steered through replayStatus.
 */
package GameEngine;

import GameEngine.AI.BoardGameAI;
import GameEngine.Boards.Board;
import GameEngine.Games.Game;
import GameEngine.Games.GameBasic;
import GameEngine.Moves.Move;
import GameEngine.Moves.MoveCanNotMove;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public abstract class BoardGameFlow<B extends Board, R extends BoardGameRules<B>, GuiData> extends BasicGameFlow<B, GuiData> {
    protected R rules;
    /**
     * Indexed by turn number; its length also sets how many AI slots each state reserves.
     */
    private Player[] players;

    public BoardGameFlow(GameBasic<GuiData> game, Player[] players, R rules, PrinterFactory<GuiData> printerFactory, String typeStr) {
        super(game, printerFactory, typeStr);
        this.rules = rules;
        this.players = players;
    }

    public B initBoard() {
        return rules.initBoard();
    }

    /**
     * Inverse of replayToStr: splits on a literal '|' (escaped because split takes a regex) and
     * parses each piece in order, so "a|b" yields two moves.
     */
    private LinkedList<Move> strToReplay(String str) {
        LinkedList<Move> ans = new LinkedList<>();
        String[] moves = str.split("\\|");
        for (int i = 0; i < moves.length; i++) {
            Move move = Move.strToMove(moves[i]);
            ans.add(move);
        }
        return ans;
    }

    @Override
    public void continueGame(String history, GuiData data, EndGame endGame) {
        B board = initBoard();
        // parts[0] is the turn, parts[1] the board text and the optional parts[2] the moves.
        // makeBoardString writes a trailing "#" when there are no moves, and split drops the
        // trailing empty string, so the length is then 2 and the replay starts empty.
        String[] parts = history.split("#");
        int turn = Integer.parseInt(parts[0]);
        board.changeByString(parts[1]);
        // false marks a continued game. The constructor's empty replay is replaced before
        // startGame, so the restored history is in place when play resumes.
        BoardGameState newState = (BoardGameState) getState(board, turn, new MarksBoard(board.getLenX(), board.getLenY()), data, endGame, false);
        newState.replay = parts.length == 3 ? strToReplay(parts[2]) : new LinkedList<>();
        newState.startGame();
    }

    /**
     * One running game: the live board, the current turn, the move history, an AI worker thread
     * and an optional replay thread.
     */
    public abstract class BoardGameState extends BasicGameState {
        private EndGame endGame;
        private Vector<BoardGameAI<B>> boardGameAIs;
        private RunAIThread runAIThread;
        private GuiData data;



        /**
         * Handshake through isWorking: 0 means idle, 1 means preEndTurn has posted a request, and
         * 2 means a result is waiting in move. Both keys guard the handoff: keyIn wakes the worker
         * and keyOut wakes playAi.
         */
        private class RunAIThread extends Thread {
            public Move move;
            public int player;
            public int isWorking = 0;
            public Object keyOut = new Object();
            public Object keyIn = new Object();
            /**
             * Private board, so the AI can work on the position after the pending move without
             * touching the displayed board.
             */
            public B board = rules.initBoard();

            public void run() {
                try {
                    while (!isEnd) {
                        synchronized (keyIn) {
                            // Re-checks after every wake. endGame notifies keyIn, and the isEnd
                            // test lets that notify end the thread instead of waiting again.
                            while (isWorking != 1) {
                                keyIn.wait();
                                if (isEnd)
                                    return;
                            }
                        }
                        // Runs outside both locks, so posting or collecting a move never blocks
                        // while the AI is thinking.
                        move = getAI(player).aiPlay(board, player);
                        synchronized (keyOut) {
                            isWorking = 2;
                            keyOut.notifyAll();
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * AI slots start as nulls, one per player, and are filled lazily by getAI. The worker
         * starts immediately, so each state owns one worker thread for its whole life.
         */
        public BoardGameState(B board, int turn, MarksBoard marksBoard,
                              GuiData data, EndGame endGame, boolean isNewGame) {
            super(board, turn, marksBoard, data, endGame, isNewGame);
            this.data = data;
            this.endGame = endGame;
            replay = new LinkedList<>();
            replayStatus = replayStatusNon;
            boardGameAIs = new Vector<>();
            for (int i = 0; i < players.length; i++) {
                boardGameAIs.add(null);
            }
            runAIThread = new RunAIThread();
            runAIThread.start();
        }

        /**
         * Called with the move that ends the current turn. It applies that move to the worker's
         * copy and asks for the next player's reply in advance. Nothing is posted if the next
         * player is human or cannot move, and playAi then computes the move on the spot. Example:
         * human 0 plays, AI 1 is next, so the worker gets the new position with player = 1.
         */
        protected void preEndTurn(Move move){
            int nextTurn = rules.nextTurn(turn);
            if (players[nextTurn].type != PlayerType.HUMAN) {
                runAIThread.board.setAllBoard(board);
                rules.playTurn(runAIThread.board, turn, move);
                if (rules.canPlay(runAIThread.board, nextTurn) == rules.canPlay) {
                    synchronized (runAIThread.keyIn) {
                        runAIThread.player = nextTurn;
                        runAIThread.move = null;
                        runAIThread.isWorking = 1;
                        runAIThread.keyIn.notifyAll();
                    }
                }
            }
        }


        /**
         * Set by outerStartTurn and outerBeginGame; true when the current turn is played by the AI
         * instead of by a click.
         */
        private boolean isAi;

        /**
         * On an AI turn it plays the move, ends the turn and returns false. It returns true only
         * on a human turn.
         */
        protected boolean inLoopNotEndIsClick() {
            if (isAi) {
                Move move = playAi(turn);
                playMove(turn, move);
                endTurn(move);
            } else {
                return true;
            }
            return false;
        }


        /**
         * Every move, including a MoveCanNotMove pass, is appended so that replay indexes line up
         * with turns. When the game is not over, outerStartTurn may call back into endTurn if the
         * next player cannot move.
         */
        protected void endTurn(Move move) {
            replay.add(move);
            if (rules.isEnd(board, turn)) {
                beforeEnd();
                printer.setEndGame(rules.winner(board, turn));
                isEnd = true;
                realEnd = true;
            } else {
                turn = rules.nextTurn(turn);
                printer.setTurn(turn);
                outerStartTurn(turn);
            }
        }

        /**
         * Volatile because both the calling thread and ReplayThread read and write it. Values 0–4
         * and 9 are settled states. Values 5–8 are requests made while a replay thread runs, and
         * that thread resolves them once its loop sees the status is no longer run.
         */
        private volatile int replayStatus;
        public static final int replayStatusWaitToRunFromTheStart = 5;
        public static final int replayStatusWaitToGoToStart = 6;
        public static final int replayStatusWaitToGoToEnd = 7;
        public static final int replayStatusWaitToPause = 8;
        public static final int replayStatusNon = 0;
        public static final int replayStatusRun = 1;
        public static final int replayStatusPause = 2;
        public static final int replayStatusInStart = 3;
        public static final int replayStatusInEnd = 4;
        public static final int replayStatusExit = 9;

        public int getReplayStatus() {
            return replayStatus;
        }

        /**
         * Moves in play order, with MoveCanNotMove entries for passed turns, so a position is
         * reached by counting entries from the start.
         */
        private Collection<Move> replay;
        private Iterator<Move> replayIterator;
        private ReplayThread replayThread;
        /**
         * replayTurn is the player whose move comes next in the replay; replayIndex counts entries
         * already consumed from replayIterator.
         */
        private int replayTurn;
        private int replayIndex;
        /**
         * boardInEnd snapshots the live board when a replay first begins; boardInStart is the
         * rules' fresh starting board.
         */
        private B boardInEnd;
        private B boardInStart;

        /**
         * Reached only from status Non, so the end snapshot is taken once. After that the live
         * board is reused to show replay positions.
         */
        private void initReplay() {
            boardInStart = initBoard();
            boardInEnd = initBoard();
            boardInEnd.setAllBoard(board);
            printer.startReplay();
            markBoard.clearAllMark();
            printer.remark();
        }

        /**
         * From a settled state it rewinds to the start and launches a new ReplayThread. While a
         * replay is already running or waiting, it only posts a restart request, which the running
         * thread carries out without a new thread.
         */
        public void startReplay() {
            if (replayStatus == replayStatusNon
                    | replayStatus == replayStatusInEnd
                    | replayStatus == replayStatusInStart
                    | replayStatus == replayStatusPause) {
                if (replayStatus == replayStatusNon) {
                    initReplay();
                } else if (replayStatus == replayStatusInEnd
                        | replayStatus == replayStatusPause) {
                    markBoard.clearAllMark();
                    printer.remark();
                }
                replayStatus = replayStatusRun;
                if (replayStatus != replayStatusInStart)
                    board.setAllBoard(boardInStart);
                replayIterator = replay.iterator();
                replayIndex = 0;
                replayTurn = 0;
                replayThread = new ReplayThread();
                replayThread.start();
                // Spins until the new thread has entered run and set started.
                while (!replayThread.started)
                    ;
            } else if (replayStatus == replayStatusRun | isReplayStatusWait()) {
                replayStatus = replayStatusWaitToRunFromTheStart;
            }
        }
        /**
         * Works as a play/pause toggle. From a settled state it resumes from the current position
         * (from Non, it first sets up at the start). While running, it asks the thread to pause.
         */
        public void makeReplayContinue() {
            if (replayStatus == replayStatusNon | replayStatus == replayStatusInStart
                    | replayStatus == replayStatusPause) {
                if (replayStatus == replayStatusNon) {
                    initReplay();
                    board.setAllBoard(boardInStart);
                    replayTurn = 0;
                    replayIndex = 0;
                    replayIterator = replay.iterator();
                }
                if (replayStatus == replayStatusPause) {
                    markBoard.clearAllMark();
                    printer.remark();
                }
                replayStatus = replayStatusRun;
                replayThread = new ReplayThread();
                replayThread.start();
                while (!replayThread.started)
                    ;
            } else if (replayStatus == replayStatusRun | isReplayStatusWait()) {
                replayStatus = replayStatusWaitToPause;
            }
        }

        /**
         * From Non it shows the starting position paused; while running it requests a pause; in
         * other states it does nothing.
         */
        public void makeReplayPause() {
            if (replayStatus == replayStatusNon) {
                initReplay();
                replayStatus = replayStatusPause;
                board.setAllBoard(boardInStart);
            } else if (replayStatus == replayStatusRun | isReplayStatusWait()) {
                replayStatus = replayStatusWaitToPause;
            }
        }

        /**
         * Jumps to the final snapshot with replayIndex set to the full size. While running, it
         * leaves the jump to the replay thread.
         */
        public void setReplayInEnd() {
            if (replayStatus == replayStatusNon) {
                initReplay();
                replayStatus = replayStatusInEnd;
                board.setAllBoard(boardInEnd);
                replayIndex = replay.size();
            } else if (replayStatus == replayStatusPause | replayStatus == replayStatusInStart) {
                if (replayStatus == replayStatusPause) {
                    markBoard.clearAllMark();
                    printer.remark();
                }
                replayStatus = replayStatusInEnd;
                board.setAllBoard(boardInEnd);
                replayIndex = replay.size();
            } else if (replayStatus == replayStatusRun | isReplayStatusWait()) {
                replayStatus = replayStatusWaitToGoToEnd;
            }
        }

        /**
         * Resets the board, counters and iterator to the first move; while running, it leaves this
         * to the replay thread.
         */
        public void setReplayInStart() {
            if (replayStatus == replayStatusNon) {
                initReplay();
                replayStatus = replayStatusInStart;
                board.setAllBoard(boardInStart);
                replayIndex = 0;
                replayTurn = 0;
                replayIterator = replay.iterator();
            } else if (replayStatus == replayStatusPause | replayStatus == replayStatusInEnd) {
                markBoard.clearAllMark();
                printer.remark();
                replayStatus = replayStatusInStart;
                board.setAllBoard(boardInStart);
                replayIndex = 0;
                replayTurn = 0;
                replayIterator = replay.iterator();
            } else if (replayStatus == replayStatusRun | isReplayStatusWait()) {
                replayStatus = replayStatusWaitToGoToStart;
            }
        }

        public boolean isReplayStatusWait(){
            return replayStatus == replayStatusWaitToGoToEnd |
                    replayStatus == replayStatusWaitToGoToStart |
                    replayStatus == replayStatusWaitToPause |
                    replayStatus == replayStatusWaitToRunFromTheStart;
        }

        /**
         * Index of the last real move before replayIndex, skipping passes. With replay [A, pass,
         * B] and replayIndex 3, it returns 2; with replayIndex 2 it returns 0, and it returns 0
         * when no real move comes first.
         */
        private int indexOfTheBack(){
            int index = 0;
            int ans = 0;
            for (Move move : replay) {
                if(index == replayIndex) break;
                if(!(move instanceof MoveCanNotMove)){
                    ans = index;
                }
                index++;
            }
            return ans;
        }


        /**
         * Moves cannot be undone, so the board is rebuilt from the start by replaying the first
         * indexInEnd entries. From InEnd it steps to size - 1, and from Pause it steps to the last
         * real move before the current point. Reaching index 0 gives InStart.
         */
        public void replayBack() {
            if (replayStatus == replayStatusPause | replayStatus == replayStatusInEnd) {
                markBoard.clearAllMark();
                printer.remark();
                int indexInEnd = replayStatus == replayStatusPause ? indexOfTheBack() : replay.size() - 1;
                board.setAllBoard(boardInStart);
                replayTurn = 0;
                replayIndex = indexInEnd;
                replayIterator = replay.iterator();
                for (int i = 0; i < indexInEnd; i++) {
                    Move move = replayIterator.next();
                    if (!(move instanceof MoveCanNotMove)) {
                        // A pass changes nothing on the board but still advances the turn.
                        rules.playTurn(board, replayTurn, move);
                    }
                    replayTurn = rules.nextTurn(replayTurn);
                }
                if (replayIndex == 0)
                    replayStatus = replayStatusInStart;
                else
                    replayStatus = replayStatusPause;
            }
        }

        /**
         * Advances to the next real move, passing over pass entries while advancing the turn for
         * each one. The move is marked on the board before it is applied. The result is InEnd once
         * the iterator is exhausted.
         */
        public void replayNext() {
            if (replayStatus == replayStatusPause | replayStatus == replayStatusInStart) {
                if (replayStatus == replayStatusInStart) {
                    board.setAllBoard(boardInStart);
                    replayTurn = 0;
                    replayIndex = 0;
                    replayIterator = replay.iterator();
                }
                while (replayIterator.hasNext()) {
                    Move move = replayIterator.next();
                    replayIndex++;
                    if (move instanceof MoveCanNotMove) {
                        replayTurn = rules.nextTurn(replayTurn);
                        continue;
                    }
                    markBoard.clearAllMark();
                    markMove(replayTurn, move);
                    printer.remark();
                    rules.playTurn(board, replayTurn, move);
                    replayTurn = rules.nextTurn(replayTurn);
                    break;
                }
                if (!replayIterator.hasNext()) {
                    replayStatus = replayStatusInEnd;
                } else {
                    replayStatus = replayStatusPause;
                }
            }
        }

        /**
         * Plays the remaining moves while the status is Run, then settles the status and usually
         * returns. A restart request keeps it looping.
         */
        private class ReplayThread extends Thread {
            private volatile boolean started = false;

            public void run() {
                synchronized (this) {
                    started = true;
                    // keeps going until a status change tells the replay to stop
                    while (true) {
                        // The non-short-circuit '&' checks both sides; the loop stops when moves
                        // run out or the status changes.
                        while (replayIterator.hasNext() & replayStatus == replayStatusRun) {
                            Move move = replayIterator.next();
                            replayIndex++;
                            if (!(move instanceof MoveCanNotMove)) {
                                playMove(replayTurn, move);
                            }
                            replayTurn = rules.nextTurn(replayTurn);
                        }
                        // Reached with Run still set only when every move was played without
                        // interruption.
                        if (replayStatus == replayStatusRun) {
                            beforeEnd();
                        }
                        if (replayStatus == replayStatusExit) {
                            return;
                        } else if (replayStatus == replayStatusRun | replayStatus == replayStatusPause) {
                            replayStatus = replayStatusInEnd;
                            return;
                        } else if (replayStatus == replayStatusWaitToRunFromTheStart) {
                            replayStatus = replayStatusRun;
                            board.setAllBoard(boardInStart);
                            replayIterator = replay.iterator();
                            replayIndex = 0;
                            isEnd = false;
                            replayTurn = 0;
                        } else if (replayStatus == replayStatusWaitToGoToStart) {
                            replayStatus = replayStatusInStart;
                            board.setAllBoard(boardInStart);
                            replayIterator = replay.iterator();
                            replayIndex = 0;
                            replayTurn = 0;
                            return;
                        } else if (replayStatus == replayStatusWaitToGoToEnd) {
                            replayStatus = replayStatusInEnd;
                            board.setAllBoard(boardInEnd);
                            replayIndex = replay.size();
                            return;
                        } else if (replayStatus == replayStatusWaitToPause) {
                            replayStatus = replayStatusPause;
                            return;
                        }
                    }
                }
            }
        }

        /**
         * Exit stops a running replay thread. The notify wakes the AI worker waiting on keyIn, and
         * the worker returns if isEnd is set by then.
         */
        @Override
        public void endGame(boolean realEnd) {
            super.endGame(realEnd);
            replayStatus = replayStatusExit;
            synchronized (runAIThread.keyIn) {
                runAIThread.keyIn.notify();
            }
        }

        protected void beforeEnd() {

        }




        /**
         * Three outcomes: a human turn waits for input, an AI turn is flagged for the loop, and a
         * player who cannot move passes or ends the game according to whatDoInCanotPlay.
         */
        private void outerStartTurn(int turn) {
            this.turn = turn;
            int canPlayState = rules.canPlay(board, turn);
            if (canPlayState == rules.canPlay) {
                if (players[turn].type == PlayerType.HUMAN) {
                    isAi = false;
                    startTurn(turn);
                } else {
                    isAi = true;
                }
            } else {
                if (canPlayState == rules.canotPlay) {
                    if (rules.whatDoInCanotPlay() == BoardGameRules.inCanotPlaySkipTurn) {
                        printer.setCanNotPlay();
                    } else if(rules.whatDoInCanotPlay() == BoardGameRules.inCanotPlayDraw |
                            rules.whatDoInCanotPlay() == BoardGameRules.inCanotPlayLoss){
                        beforeEnd();
                        if (rules.whatDoInCanotPlay() == BoardGameRules.inCanotPlayDraw) {
                            // -1 reports a draw; on a loss, the next player in turn order is
                            // reported as winner.
                            printer.setEndGame(-1);
                        } else {
                            printer.setEndGame(rules.nextTurn(turn));
                        }
                        isEnd = true;
                        realEnd = true;
                    }
                }
                // The pass is recorded like any move, so the replay keeps one entry per turn.
                endTurn(new MoveCanNotMove());
            }
        }

        protected void outerBeginGame(boolean isStart) {
            super.outerBeginGame(isStart);
            // Flags the first turn after the base start, since outerStartTurn is not called for it
            // here.
            isAi = players[turn].type != PlayerType.HUMAN;
        }

        /**
         * Joins move strings with '|', for example [m1, m2] gives "m1|m2". An empty history gives
         * "".
         */
        protected String replayToStr() {
            String ans = "";
            for (Move move : replay) {
                if (ans.length() == 0) {
                    ans = move.toString();
                } else {
                    ans += "|" + move.toString();
                }
            }
            return ans;
        }

        @Override
        protected String makeBoardString() {
            // Saved as turn#board#moves, the layout that continueGame reads back.
            return turn + "#" + super.makeBoardString() + "#" + replayToStr();
        }

        public boolean isPlayer() {
            return players[turn].type == PlayerType.HUMAN;
        }

        /**
         * AI turns proceed without waiting for input.
         */
        protected boolean needToWait() {
            return !isAi;
        }

        public abstract void beginGame(boolean isNew);

        public abstract void startTurn(int turn);

        protected abstract void innerOnClick(int x, int y);

        public abstract void markMove(int turn, Move move);

        public abstract void playMove(int turn, Move move);

        /**
         * Waits while the worker is busy. A ready result (2) is taken and the flag is reset to 0.
         * With no request posted (0), the move is computed here on the live board.
         */
        private Move playAi(int player) {
            try {
                synchronized (runAIThread.keyOut) {
                    while (runAIThread.isWorking == 1) {
                        runAIThread.keyOut.wait();
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (runAIThread.isWorking == 2) {
                runAIThread.isWorking = 0;
                return runAIThread.move;
            }

            return getAI(player).aiPlay(board, player);

        }

        /**
         * Creates each player's AI on first use from the details parsed out of typeStr, then
         * reuses it.
         */
        private BoardGameAI<B> getAI(int player) {
            if (boardGameAIs.get(player) == null) {
                Game.GameDetails details = ((Game) game).strToGameDetails(typeStr);
                BoardGameAI<B> gameAI = ((Game) game).getAI(players, details.getFeature(), details.getGameIndex(), players[player].type);
                boardGameAIs.set(player, gameAI);
            }
            return boardGameAIs.get(player);
        }

        /**
         * The new state gets a blank marks grid sized like this board, and true marks it as a new
         * game.
         */
        public BasicGameState getNewOne(B board, int turn) {
            MarksBoard marksBoard = new MarksBoard(this.board.getLenX(), this.board.getLenY());
            return getState(board, turn,
                    marksBoard, data, endGame, true);
        }


        /**
         * Appends the history in play order to the caller's collection.
         */
        public void getReplay(Collection<Move> ans) {
            for (Move move : replay) {
                ans.add(move);
            }
        }





    }
}
