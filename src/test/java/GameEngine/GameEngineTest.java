/*
 * Checks engine pieces in isolation with JUnit assertions: neighbor lists of composed and wrapped
 * board types, piece bookkeeping of counting and typed boards including string round trips and
 * removal through an iterator, equality between move lists and single or double moves, a chance
 * factory with a fixed outcome, the piece-number mapping and the parsing of a game's type string.
 * Each test builds its own objects and the helpers are static, so no state passes between tests;
 * set and solds turn arrays and iterators into hash sets so results compare regardless of order.
 */
package GameEngine;

import GameEngine.BoardTypes.BoardType;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.Boards.BoardWithSoldConter;
import GameEngine.Boards.BoardWithSolds;
import GameEngine.GeneralTools.BoardTypeCreator;
import GameEngine.GeneralTools.IntToSold.IntToSoldSimple;
import GameEngine.GeneralTools.Randomer.RandomerChanceFactory;
import GameEngine.GeneralTools.Randomer.RandomerConstFactory;
import GameEngine.Moves.Move1On2;
import GameEngine.Moves.Move2On2;
import GameEngine.Moves.MoveListOn2;
import Reversi.ReversiGame;
import Reversi.ReversiTypeReversiHex;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import static org.junit.Assert.*;

/** the engine's parts that the games rest on: board types, boards, moves, tools and the game's type string */
public class GameEngineTest {

    /**
     * Order and duplicates of a neighbor list do not matter once it is a set.
     */
    private static HashSet<Move1On2> set(Move1On2... moves) {
        return new HashSet<>(Arrays.asList(moves));
    }

    @Test
    public void boardTypesGiveTheNeighborsOfTheRightSquares() {
        // two copies of a 3x2 square board one under the other: the neighbors of (1,3) stay in the second copy
        BoardType d3 = new BoardTypeCreator(BoardTypeCreator.typeSquare3DInY, 3, 2, 2).getBoardType();
        // Besides the three in-board square neighbors of (1,3), the set holds (1,1), one copy
        // height of 2 rows away; (1,4) is absent because two copies of 2 rows give rows 0 to 3
        // only.
        assertEquals(set(new Move1On2(1, 2), new Move1On2(0, 3), new Move1On2(2, 3), new Move1On2(1, 1)),
                set(d3.getFirstNeighbors(1, 3)));
        // steps that leave the board end outside it
        BoardType hexagon = new BoardTypeCreator(BoardTypeCreator.typeHexagonRhom, 4).getBoardType();
        assertEquals(new Move1On2(3, 3), hexagon.getNeighbor(1, 1, 2, 0, true));
        // The rhombus of side 4 has 16 cells (checked in ReversiHexTest), so its coordinates stop
        // at 3 and the step with 5 from (1,1) has nowhere to land.
        assertNull(hexagon.getNeighbor(1, 1, 5, 0, true));
        // a square board with diagonal neighbors whose right edge wraps to its left
        BoardType square = new BoardTypeSquare(3, 3, true, true);
        // Directions count axes that are each walked both ways, so four covers the two straight
        // and the two diagonal axes.
        assertEquals(4, square.getCountDirections());
        // (0,1) is a neighbor of (2,1) only by wrapping from column 2 to column 0; containsAll is
        // used because the full list also holds other squares.
        assertTrue(set(square.getFirstNeighbors(2, 1)).containsAll(set(new Move1On2(1, 2), new Move1On2(0, 1))));
    }

    @Test
    public void boardsKeepTheirPiecesWhenTheyMoveChangeOrLoad() {
        // A counting board on a 3x3 grid for 2 players; moving a piece onto its own square must
        // keep both the piece and the count of 1.
        BoardWithSoldConter counter = new BoardWithSoldConter(new BoardTypeSquare(3, 3, false), 2);
        counter.setSold(1, 1, 0);
        counter.moveSold(1, 1, 1, 1);
        assertEquals(0, counter.getPlayer(1, 1));
        assertEquals(1, counter.countSold(0));

        BoardWithSolds board = new BoardWithSolds(new BoardTypeSquare(3, 3, false), 2, 4);
        BoardWithSolds other = new BoardWithSolds(new BoardTypeSquare(3, 3, false), 2, 4);
        board.setSold(2, 2, 0, 0);
        board.setSold(0, 0, 0, 0);
        other.setSold(0, 0, 0, 0);
        other.setSold(1, 1, 0, 0);
        // Loading must replace the whole content, not merge: (2,2) existed only on board and has
        // to be gone afterwards, as the set check below confirms.
        board.changeByString(other.makeString());
        assertEquals(other.makeString(), board.makeString());
        assertEquals(set(new Move1On2(0, 0), new Move1On2(1, 1)), solds(board.getSoldsIterator(0)));
        // -1 takes the piece away, also from an empty square
        board.changePlayer(2, 2, -1);
        board.changePlayer(1, 1, -1);
        assertEquals(set(new Move1On2(0, 0)), solds(board.getSoldsIterator(0)));
        // the iterator removes the piece it returned last
        board.setSold(2, 2, 0, 0);
        // Player 0 now has pieces at (0,0) and (2,2); the order the iterator returns them in is
        // not fixed here, so only the set of both is checked at the end.
        Iterator<Move1On2> pieces = board.getSoldsIterator(0);
        Move1On2 first = pieces.next();
        pieces.remove();
        // -1 is what getPlayer reports for an empty square.
        assertEquals(-1, board.getPlayer(first));
        // Removing through the iterator must neither end nor skip the iteration: one piece is
        // still expected.
        assertTrue(pieces.hasNext());
        Move1On2 second = pieces.next();
        pieces.remove();
        assertFalse(pieces.hasNext());
        assertEquals(set(new Move1On2(0, 0), new Move1On2(2, 2)), set(first, second));
    }

    /**
     * Drains an iterator into a set so a player's pieces can be compared without depending on
     * iteration order.
     */
    private static HashSet<Move1On2> solds(Iterator<Move1On2> iterator) {
        HashSet<Move1On2> ans = new HashSet<>();
        while (iterator.hasNext()) ans.add(iterator.next());
        return ans;
    }

    @Test
    public void aListOfMovesEqualsOnlyTheSameMoves() {
        // A list holding one move equals the single move with the same coordinates, while swapped
        // coordinates differ.
        assertEquals(new MoveListOn2(1, 2), new Move1On2(1, 2));
        assertNotEquals(new MoveListOn2(1, 2), new Move1On2(2, 1));
        assertNotEquals(new MoveListOn2(1, 2, 3, 4), new Move1On2(1, 2));
        // Four numbers make two squares, equal to a Move2On2 only in the same order; appending a
        // third square breaks the equality.
        assertEquals(new MoveListOn2(1, 2, 3, 4), new Move2On2(1, 2, 3, 4));
        assertNotEquals(new MoveListOn2(1, 2, 3, 4), new Move2On2(1, 2, 4, 3));
        assertNotEquals(new MoveListOn2(1, 2, 3, 4).addMove(5, 6), new Move2On2(1, 2, 3, 4));
    }

    @Test
    public void chancesAndPieceNumbersMapAsTheyAreGiven() {
        // With chance 1.0 the first factory, whose constant is 1, is expected every time; null is
        // passed as the board.
        RandomerChanceFactory<BoardWithSolds> always = new RandomerChanceFactory<>(1.0, new RandomerConstFactory<>(1), new RandomerConstFactory<>(0));
        assertEquals(1, always.getRandomer().random(null));
        // pieces numbered from 3: player 0, 2, 4... and type 1, 2, 3...
        IntToSoldSimple intToSold = new IntToSoldSimple(3, 0, 2, 1, 1);
        // 3 is the first piece number, so it maps to the first player 0; the next number, 4, steps
        // the player by 2.
        assertEquals(0, intToSold.getPlayer(3));
        assertEquals(2, intToSold.getPlayer(4));
        assertEquals(1, intToSold.getType(3));
    }

    @Test
    public void theTypeOfAGameWithoutPlayersKeepsItsCountOfPlayers() {
        ReversiGame<Object> game = new ReversiGame<>(new ReversiTypeReversiHex());
        String type = game.strToGameDetails("2,Board Size=6,1").toString();
        // Printing the parsed details gives back the input with a '#' appended.
        assertEquals("2,Board Size=6,1#", type);
        // Parsing the printed form again must still yield game index 1 from the last field, so the
        // appended '#' leaves the fields before it intact.
        assertEquals(1, game.strToGameDetails(type).getGameIndex());
    }
}
