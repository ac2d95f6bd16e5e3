/*
 * Exercises hexagonal Reversi end to end: board sizes with their cell and stone counts, the shapes
 * BoardTypeCreator builds, which stones a move flips along the three hex axes, passing and the
 * winner, the computer levels, and a full game flow that is saved midway and resumed. The board
 * helper empties the standard start board of both players and places only the given stones, so
 * rule tests see exactly the pieces they list. DevicePrinter takes the device's role, recording
 * the board, the turn and the saved string and releasing semaphores so the test thread can wait on
 * the game's progress with a time limit.
 */
package Reversi;

import GameEngine.BasicGameFlow;
import GameEngine.BoardGameFlow;
import GameEngine.BoardTypes.BoardType;
import GameEngine.Boards.BoardBasic;
import GameEngine.Boards.BoardWithSoldConter;
import GameEngine.EndGame;
import GameEngine.GeneralTools.BoardTypeCreator;
import GameEngine.MarksBoard;
import GameEngine.MoveOption;
import GameEngine.Moves.Move;
import GameEngine.Moves.Move1On2;
import GameEngine.Player;
import GameEngine.PlayerType;
import GameEngine.Printer;
import GameEngine.PrinterFactory;
import org.junit.Test;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

public class ReversiHexTest {
    /**
     * Shared by all tests; each test builds its own rules, boards and games from it.
     */
    private final ReversiTypeReversiHex hex = new ReversiTypeReversiHex();

    /**
     * Set equality keeps stone and neighbor checks independent of order.
     */
    private static HashSet<Move1On2> set(Move1On2... moves) {
        HashSet<Move1On2> ans = new HashSet<>();
        for (Move1On2 move : moves) ans.add(move);
        return ans;
    }

    /** a board of the hexagon of side 5 with only the given pieces: {x, y, player} */
    private static BoardWithSoldConter board(ReversiRules rules, int[][] solds) {
        // Starting from initBoard keeps the board type and size of the given rules; both players'
        // start stones are removed before the listed ones are placed, so the result holds only the
        // stones in solds.
        BoardWithSoldConter board = rules.initBoard();
        for (Move1On2 move : board.getAllLocOfPlayer(0)) board.removeSold(move.getX(), move.getY());
        for (Move1On2 move : board.getAllLocOfPlayer(1)) board.removeSold(move.getX(), move.getY());
        for (int[] sold : solds) board.setSold(sold[0], sold[1], sold[2]);
        return board;
    }

    @Test
    public void everyBoardStartsWithItsCellsAndStones() {
        // Expected cell counts per board index for the first two sizes; 61 and 91 equal the cells
        // of hexagons of side 5 and 6 (3n(n-1)+1), and the smaller values belong to variants with
        // cells cut away.
        int[][] cells = {{61, 55, 60, 56}, {91, 85, 85, 85, 90, 86}};
        // Start stones per player on each board: 2, except 4 on the last two boards of each size.
        int[][] stones = {{2, 2, 4, 4}, {2, 2, 2, 2, 4, 4}};
        for (int s = 0; s < 2; s++) {
            int size = hex.getAllBoardSizes()[s];
            // The number of boards for a size must equal the length of its row, so a new board
            // variant needs an entry in both arrays.
            assertEquals(cells[s].length, hex.getCountBoards(size));
            for (int i = 0; i < cells[s].length; i++) {
                BoardWithSoldConter board = hex.initBoard(size, i);
                // The message names size and board index so a failing case in the loop can be
                // located.
                assertEquals("size " + size + " board " + i, cells[s][i], board.getBoardType().countSquares());
                assertEquals(stones[s][i], board.countSold(0));
                assertEquals(stones[s][i], board.countSold(1));
                // Every start stone of both players must lie on an in-range cell, which matters
                // for the variants with cut cells.
                for (int p = 0; p < 2; p++)
                    for (Move1On2 stone : board.getAllLocOfPlayer(p)) assertTrue(board.inRange(stone));
            }
        }
        // the two start stones of a player stand on the axis (1,1), the others' between them
        BoardWithSoldConter board = hex.initBoard(5, 0);
        // Player 1 holds the middle cell (4,4) and (3,3) one step along (1,1), while player 0's
        // (5,4) and (4,5) touch (4,4) along the other two axes.
        assertEquals(set(new Move1On2(4, 4), new Move1On2(3, 3)), new HashSet<>(board.getAllLocOfPlayer(1)));
        assertEquals(set(new Move1On2(5, 4), new Move1On2(4, 5)), new HashSet<>(board.getAllLocOfPlayer(0)));
    }

    @Test
    public void boardTypeCreatorBuildsEachHexagonKind() {
        // Each row is {creator type, size, expected cells}: both round hexagons of side 5 give 61,
        // a triangle of side 5 gives 15 (5*6/2) and a rhombus of side 4 gives 16 (4*4).
        int[][] kinds = {
                {BoardTypeCreator.typeHexagonHex3Round, 5, 61}, {BoardTypeCreator.typeHexagonHex4Round, 5, 61},
                {BoardTypeCreator.typeHexagonTri1, 5, 15}, {BoardTypeCreator.typeHexagonTri2, 5, 15},
                {BoardTypeCreator.typeHexagonRhom, 4, 16}};
        for (int[] kind : kinds)
            assertEquals(kind[2], new BoardTypeCreator(kind[0], kind[1]).getBoardType().countSquares());
        // With the extra string argument the same hexagon keeps 55 of its 61 cells.
        assertEquals(55, new BoardTypeCreator(BoardTypeCreator.typeHexagonHex3Round, 5, "Cc").getBoardType().countSquares());
        // A 4x5 rectangle has 20 squares, and each row of 4 holds 2 with even and 2 with odd x+y,
        // so starting in or out of range both give 10.
        assertEquals(10, new BoardTypeCreator(BoardTypeCreator.typeHexagonRecStartInRange, 4, 5).getBoardType().countSquares());
        assertEquals(10, new BoardTypeCreator(BoardTypeCreator.typeHexagonRecStartOutRange, 4, 5).getBoardType().countSquares());
        // a hexagon cell has six neighbors, (1,-1) is not one of them
        BoardType hexagon = new BoardTypeCreator(BoardTypeCreator.typeHexagonRhom, 4).getBoardType();
        // The six are (1,1) plus or minus each of (1,0), (0,1) and (1,1), all inside the 4x4
        // rhombus.
        assertEquals(set(new Move1On2(2, 1), new Move1On2(0, 1), new Move1On2(1, 2), new Move1On2(1, 0),
                new Move1On2(2, 2), new Move1On2(0, 0)), set(hexagon.getFirstNeighbors(1, 1)));
        // 4D: 2x3 copies of a 3x2 square board, moves stay in their copy or step to the next one
        BoardType d4 = new BoardTypeCreator(BoardTypeCreator.typeSquare4D, 3, 2, 2).getBoardType();
        // 24 squares means 4 copies of the 6-square 3x2 board; since (4,3) must be in range, that
        // is 2 copies across and 2 down, a 6x4 board.
        assertEquals(6 * 4, d4.countSquares());
        // 2 directions from the inner square board plus 2 for the added dimensions.
        assertEquals(4, d4.getCountDirections());
        // (4,2) is inner square (1,0) of the copy starting at (3,2); direction 0 adds 1 to y,
        // giving (4,3) inside the same copy.
        assertEquals(new Move1On2(4, 3), d4.getNeighbor(4, 2, 0, true));
        // From (4,3), inner (1,1), the same step would need inner row 2, which a 2-row copy lacks,
        // so the result is null rather than a square of the next copy.
        assertNull(d4.getNeighbor(4, 3, 0, true));
        // Direction 2 is the 3th dimension: going backwards subtracts the inner width 3 from x,
        // taking (4,3) to (1,3).
        assertEquals(new Move1On2(1, 3), d4.getNeighbor(4, 3, 2, false));
        // Direction 3 is the 4th dimension: going backwards subtracts the inner height 2 from y,
        // taking (4,3) to (4,1).
        assertEquals(new Move1On2(4, 1), d4.getNeighbor(4, 3, 3, false));
    }

    @Test
    public void aMoveFlipsExactlyTheEnclosedPiecesAlongTheThreeAxes() {
        ReversiRules rules = new ReversiRules(hex, 5, 0);
        BoardWithSoldConter board = board(rules, new int[][]{
                {5, 5, 1}, {6, 6, 1}, {7, 7, 0},   // axis (1,1): two to flip
                {4, 5, 1}, {4, 6, 0},              // axis (0,1): one to flip
                {3, 4, 1}, {2, 4, 1},              // axis (1,0) backwards: no piece of 0 at the end
                {5, 4, 0}});                       // axis (1,0) forwards: nothing between
        // Player 0 plays (4,4): along (1,1) the run (5,5),(6,6) is closed by (7,7); along (0,1)
        // (4,5) is closed by (4,6); backwards along (1,0) (3,4),(2,4) reach no stone of player 0,
        // and forwards (5,4) is already its own, so neither of those flips.
        assertEquals(set(new Move1On2(5, 5), new Move1On2(6, 6), new Move1On2(4, 5)),
                new HashSet<>(rules.allThatChangeAtherMove(board, 0, new Move1On2(4, 4), null)));
        assertTrue(rules.legalPlay(board, 0, new Move1On2(4, 4)));
        // The count of flips must agree with the list above: 3.
        assertEquals(3, rules.countChangeAtherMove(board, 0, 4, 4));
        rules.playTurn(board, 0, new Move1On2(4, 4));
        // Player 0 had 3 stones, gains the played one and 3 flips, giving 7; player 1 keeps 5 - 3
        // = 2, and (3,4) is still its own.
        assertEquals(7, board.countSold(0));
        assertEquals(2, board.countSold(1));
        assertEquals(1, board.getPlayer(3, 4));
        // a square that flips nothing, or that is taken, is not a move
        assertFalse(rules.legalPlay(board, 0, new Move1On2(8, 8)));
        assertFalse(rules.legalPlay(board, 0, new Move1On2(4, 4)));
        // All neighbors of (0,0) are empty, so player 1 cannot flip there and turnMoves must leave
        // it out.
        assertFalse(rules.turnMoves(board, 1).contains(new Move1On2(0, 0)));
    }

    @Test
    public void aPlayerWithNoMovePassesAndTheEndHasTheRightWinner() {
        ReversiRules rules = new ReversiRules(hex, 5, 0);
        // Player 0 sits in the corner (0,0) and player 1 at (1,1), so only player 0 can enclose a
        // stone, by playing (2,2).
        BoardWithSoldConter board = board(rules, new int[][]{{0, 0, 0}, {1, 1, 1}});
        assertEquals(ReversiRules.canPlay, rules.canPlay(board, 0));
        assertEquals(ReversiRules.canotPlay, rules.canPlay(board, 1));
        // Player 1 cannot move but player 0 can, so this is a pass, not the end.
        assertFalse(rules.isEnd(board, 1));
        rules.playTurn(board, 0, new Move1On2(2, 2));
        // Once (2,2) flips (1,1), player 1 has no stones, neither side can move and the game ends
        // with player 0 ahead.
        assertTrue(rules.isEnd(board, 0));
        assertEquals(0, rules.winner(board, 0));
        // The winner goes by stone count: 2 stones of player 1 against 1 win for player 1, and
        // equal counts give -1.
        assertEquals(1, rules.winner(board(rules, new int[][]{{0, 0, 0}, {8, 8, 1}, {8, 7, 1}}), 0));
        assertEquals(-1, rules.winner(board(rules, new int[][]{{0, 0, 0}, {8, 8, 1}}), 0));
    }

    @Test
    public void eachComputerLevelAnswersALegalMoveAndScoresAForcedPassFromItsSide() {
        // Each level is asked for player 0's first move on the start board and must answer a legal
        // one; the players and index arguments stay the same for every level.
        ReversiGame<Object> game = new ReversiGame<>(hex);
        ReversiRules rules = new ReversiRules(hex, 5, 0);
        Player[] players = {new Player(0, PlayerType.HUMAN), new Player(1, PlayerType.EASY)};
        for (PlayerType level : new PlayerType[]{PlayerType.EASY, PlayerType.NORMAL, PlayerType.HARD}) {
            BoardWithSoldConter board = rules.initBoard();
            // The cast gives access to aiPlay on the getAI result.
            Move move = ((GameEngine.AI.BoardGameAI<BoardWithSoldConter>) game.getAI(players, new int[]{0}, 0, level)).aiPlay(board, 0);
            assertTrue(level + " " + move, rules.legalPlay(board, 0, move));
        }
        // player 1 to move: (5,8) and (5,7) leave player 0 with no move, (5,8) with the best board
        BoardWithSoldConter board = rules.initBoard();
        board.changeByString("(-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,1,0,-1,0,-1,0,-1,0,0,0,-1,0,1,0,-1,0,-1,0,-1,0,0,0,0,0,0,0,1,0,1,0,1,0,-1,0,-1,0,-1,0,-1,0,0,0,0,0,-1,0,0,0,-1,0,-1,0,-1,0,-1,0,0,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0,-1,0)");
        // The loaded board gives player 1 exactly four moves, which the computer has to choose
        // among.
        assertEquals(4, rules.turnMoves(board, 1).size());
        Move move = ((GameEngine.AI.BoardGameAI<BoardWithSoldConter>) game.getAI(players, new int[]{0}, 0, PlayerType.NORMAL)).aiPlay(board, 1);
        // The NORMAL level must pick (5,8), so a change to how it scores a forced pass by player 0
        // would change this answer.
        assertEquals(new Move1On2(5, 8), move);
    }

    /** the device side of a game: remembers the board, the turn and when the game waits for the player */
    private static class DevicePrinter implements PrinterFactory<Object>, Printer, EndGame {
        /**
         * Filled in by getPrinter when the flow starts, then read by the test thread.
         */
        BoardBasic board;
        BasicGameFlow<?, Object>.BasicGameState state;
        /**
         * Written by the flow and read by the test, possibly on other threads, hence volatile;
         * turn stays -1 until setTurn is called.
         */
        volatile int turn = -1;
        volatile String saved;
        /**
         * waiting gets a permit each time the game asks the player to act, and ended one when the
         * game is paused and saved; the test takes permits with a 10-second limit.
         */
        final Semaphore waiting = new Semaphore(0), ended = new Semaphore(0);

        /**
         * Returns itself, so this one object receives every printer call of the game.
         */
        public Printer getPrinter(GameEngine.Games.GameBasic<Object> g, BoardBasic b, MarksBoard m, BasicGameFlow<?, Object>.BasicGameState s, Object gui) {
            board = b;
            state = s;
            return this;
        }
        public void setTurn(int turn) { this.turn = turn; }
        public void setWaitToAct() { waiting.release(); }
        /**
         * Only this overload records the saved string; the overload without arguments does
         * nothing.
         */
        public void pauseAndEndGame(String boardString, String history) { saved = boardString; ended.release(); }
        public void remark() {}
        public void makeDragMove(Move1On2 from, int action, MoveOption moveOption) {}
        public void startDrag() {}
        public void setCanNotPlay() {}
        public void setSomethingHappen() {}
        public void startReplay() {}
        public void makeEvent(String move) {}
        public void makeMove(Move1On2 from, Move1On2 to, int action, int actTo, int actFrom, MoveOption moveOption) {}
        public void startMovie(double timeSecond) {}
        public void endGame() {}
        public void sound(String soundName) {}
        public void setEndGame(int result) {}
        public void pauseAndEndGame() {}
        public void click(int x, int y) {}
        public void startGame() {}
        public void endGame(BoardBasic board, String history) {}
        public void saveGame(String name, String data) {}
    }

    @Test
    public void aGameSavedMidwayContinuesWithTheSameBoardAndTurn() throws Exception {
        ReversiGame<Object> game = new ReversiGame<>(hex);
        Player[] players = {new Player(0, PlayerType.HUMAN), new Player(1, PlayerType.EASY)};
        DevicePrinter device = new DevicePrinter();
        BasicGameFlow<?, Object> flow = game.getFlow(players, new int[]{0}, 0, device);
        // Starts a new game; the test then waits until player 0, the human, is asked to act.
        flow.startGame(null, 0, device);
        assertTrue(device.waiting.tryAcquire(10, TimeUnit.SECONDS));
        device.state.onClick(3, 4);            // flips (4,4), then the computer answers
        // This permit comes after the computer's reply, when player 0 is asked to act again.
        assertTrue(device.waiting.tryAcquire(10, TimeUnit.SECONDS));
        assertEquals(0, device.turn);
        String board = device.board.makeString();
        // Each of the two moves adds one stone, so the 4 start stones become 6.
        assertEquals(6, ((BoardWithSoldConter) device.board).countSold(0) + ((BoardWithSoldConter) device.board).countSold(1));
        ((BoardGameFlow<?, ?, Object>.BoardGameState) device.state).endGame(false);
        // Ending without finishing must reach pauseAndEndGame with a save string and release
        // ended.
        assertTrue(device.ended.tryAcquire(10, TimeUnit.SECONDS));
        // The saved string must begin with 0, the board as printed above and the clicked move
        // (3,4), separated by '#', with '|' after the move.
        assertTrue(device.saved, device.saved.startsWith("0#" + board + "#(3,4)|"));

        DevicePrinter again = new DevicePrinter();
        // A fresh device resumes from the saved string; continueGame must restore the same board
        // and give the turn back to player 0.
        game.getFlow(players, new int[]{0}, 0, again).continueGame(device.saved, null, again);
        assertEquals(board, again.board.makeString());
        assertEquals(0, again.turn);
        ((BoardGameFlow<?, ?, Object>.BoardGameState) again.state).endGame(false);
    }
}
