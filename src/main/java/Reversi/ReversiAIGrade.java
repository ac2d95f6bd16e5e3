/*
 * Scores Reversi positions for a search-based AI by summing per-cell weights from matValue and,
 * optionally, a tactical bonus. The constructor finds the board's corners, then walks from corner
 * to corner along the border and records each edge in a CornerAndEdge. It then raises edge and
 * corner weights above the default of 1, and collects the weight-1 cells beside each corner and
 * edge. boardGrade reads only these precomputed structures, and move generation is passed to
 * ReversiRules.
 */
package Reversi;

import SeltaVan.Actions.Action;
import SeltaVan.BoardGrade;

import GameEngine.BoardGameRules;
import GameEngine.BoardTypes.BoardTypeSimple;
import GameEngine.Boards.BoardWithSoldConter;
import GameEngine.Moves.Move1On2;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public class ReversiAIGrade
        implements BoardGrade<BoardWithSoldConter> {
    /**
     * One corner plus the edge leaving it toward the next corner that getNextCorner reached;
     * secondEdge and cornerNeighbors hold only weight-1 cells, so edge and corner cells themselves
     * never appear in them.
     */
    private class CornerAndEdge {

        /**
         * Direction index, sense and element count needed to re-walk this edge from the corner
         * with getDirectionsIterator; set by getNextCorner when the following corner is reached.
         */
        public int edgeDirection;
        public boolean edgeForword;
        public int edgeLen;
        public int cornerX, cornerY;

        public HashSet<Move1On2> secondEdge;
        public HashSet<Move1On2> cornerNeighbors;

        public CornerAndEdge(int x, int y) {
            cornerX = x;
            cornerY = y;
            secondEdge = new HashSet<>();
            cornerNeighbors = new HashSet<>();
        }

        public void setEdgesDirection(int direction, int forword, int len) {
            edgeDirection = direction;
            edgeForword = forword != 0;
            edgeLen = len;
        }

        /**
         * Walks the same edgeLen iterator elements that getNextCorner counted, so the scan stops
         * at the next corner.
         */
        public boolean haveSoldInFirstEdge(BoardWithSoldConter board, int player) {
            Iterator<Move1On2> it = boardType.getDirectionsIterator(cornerX, cornerY, edgeDirection,
                    edgeForword);
            for (int i = 0; i < edgeLen; i++) {
                Move1On2 move = it.next();
                if (board.getPlayer(move) == player) {
                    return true;
                }
            }
            return false;
        }

        public boolean haveSoldInSecondEdge(BoardWithSoldConter board, int player) {
            for (Move1On2 move : secondEdge) {
                if (board.getPlayer(move) == player) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns 0 or 1 when only that player has discs among the inner neighbours, 2 when both
         * do and -1 when none do; tacticBonus compares the result with player numbers, so 2 and -1
         * change nothing there.
         */
        public int getPlayerInCornerNeighbors(BoardWithSoldConter board) {
            boolean p0 = false, p1 = false;
            for (Move1On2 move : cornerNeighbors) {
                if (board.getPlayer(move) == 0) {
                    p0 = true;
                }
                if (board.getPlayer(move) == 1) {
                    p1 = true;
                }
            }
            if (p0 & p1) {
                return 2;
            }
            if (p0) {
                return 0;
            }
            if (p1) {
                return 1;
            }
            return -1;
        }

        @Override
        public String toString() {
            String ans = "CornerAndEdge((" + cornerX + "," + cornerY + ")";
            ans += ",(" + edgeDirection + "," + edgeForword + "," + edgeLen + ")";
            ans += ",(";
            for (Move1On2 m : secondEdge) {
                ans += m + ",";
            }
            // Drops the trailing comma left by the loop; skipped on an empty set so the opening
            // parenthesis survives.
            if (secondEdge.size() != 0) {
                ans = ans.substring(0, ans.length() - 1);
            }
            ans += "),(";
            if (cornerNeighbors.size() > 0) {
                for (Move1On2 m : cornerNeighbors) {
                    ans += m + ",";
                }
                ans = ans.substring(0, ans.length() - 1) + "))";
            } else {
                ans += "))";
            }
            return ans;
        }
    }

    private ReversiRules rules;
    private int len;
    private BoardTypeSimple boardType;
    private boolean useTacticBonus;
    private int boardIndex;
    private ReversiType type;
    private boolean useGoodPointMat;
    /**
     * Corners in the order the border walk reached them, starting with the first corner in
     * x-then-y scan order.
     */
    private Vector<CornerAndEdge> cornerAndEdges;

    /**
     * Weight per cell: 0 outside the board, 1 inside, raised for edges and corners by
     * initPointMat; initSecond relies on 1 meaning an inner cell.
     */
    protected int[][] matValue;

    public ReversiAIGrade(ReversiType type, int len, int boardIndex, boolean useTacticBonus,
                          boolean useGoodPointMat) {
        this.rules = new ReversiRules(type, len, boardIndex);
        this.len = len;
        this.boardType = (BoardTypeSimple) type.initBoard(len, boardIndex).getBoardType();

        // Order matters: initBasic creates matValue and the corner list, initPointMat overwrites
        // edges and corners, and only then can initSecond pick out cells still worth 1.
        initBasic();
        initPointMat(useGoodPointMat);
        initSecond();

        this.useTacticBonus = useTacticBonus;
        this.boardIndex = boardIndex;
        this.type = type;
        this.useGoodPointMat = useGoodPointMat;
    }

    /**
     * Keeps only weight-1 first neighbours of the corner and of each edge cell, that is the cells
     * one step inward; the sets drop cells reached from several edge cells.
     */
    private void initSecond() {
        for (CornerAndEdge cornerAndEdge : cornerAndEdges) {
            for (Move1On2 move : boardType.getFirstNeighbors(cornerAndEdge.cornerX,
                    cornerAndEdge.cornerY)) {
                if (matValue[move.getX()][move.getY()] == 1) {
                    cornerAndEdge.cornerNeighbors.add(move);
                }
            }
            Iterator<Move1On2> it = boardType.getDirectionsIterator(cornerAndEdge.cornerX,
                    cornerAndEdge.cornerY,
                    cornerAndEdge.edgeDirection, cornerAndEdge.edgeForword);
            for (int i = 0; i < cornerAndEdge.edgeLen; i++) {
                for (Move1On2 move : boardType.getFirstNeighbors(it.next())) {
                    if (matValue[move.getX()][move.getY()] == 1) {
                        cornerAndEdge.secondEdge.add(move);
                    }
                }
            }
        }
    }

    /**
     * Seeds the list with the first in-range cell, in x-then-y order, whose countSurround is 0,
     * then follows getNextCorner until it returns that cell again, which also gives the last
     * corner its edge back to the start.
     */
    private void initBasic() {
        cornerAndEdges = new Vector<>();
        matValue = new int[boardType.getLenX()][boardType.getLenY()];
        Move1On2 tail = null;
        for (int x = 0; x < boardType.getLenX(); x++) {
            for (int y = 0; y < boardType.getLenY(); y++) {
                if (boardType.inRange(x, y)) {
                    matValue[x][y] = 1;
                    if (countSurround(x, y) == 0 & tail == null) {
                        cornerAndEdges.add(new CornerAndEdge(x, y));
                        tail = new Move1On2(x, y);
                    }
                }
            }
        }
        Move1On2 corner = getNextCorner();
        while (!corner.equals(tail)) {
            cornerAndEdges.add(new CornerAndEdge(corner.getX(), corner.getY()));
            corner = getNextCorner();
        }
    }

    /**
     * Example for len 8 with the good matrix: edge cells get 10 and corners 100; without it edges
     * get 2 and corners 3. Corners are written last because each edge walk also covers corner
     * cells.
     */
    private void initPointMat(boolean useGoodPointMat) {
        int edgeVal = useGoodPointMat ? (len + 2) : 2;
        for (CornerAndEdge cornerAndEdge : cornerAndEdges) {
            Iterator<Move1On2> it = boardType.getDirectionsIterator(cornerAndEdge.cornerX,
                    cornerAndEdge.cornerY,
                    cornerAndEdge.edgeDirection, cornerAndEdge.edgeForword);
            for (int i = 0; i < cornerAndEdge.edgeLen; i++) {
                Move1On2 move = it.next();
                matValue[move.getX()][move.getY()] = edgeVal;
            }
        }
        int cornerVal = useGoodPointMat ? (len + 2) * (len + 2) : 3;
        for (CornerAndEdge cornerAndEdge : cornerAndEdges) {
            matValue[cornerAndEdge.cornerX][cornerAndEdge.cornerY] = cornerVal;
        }
    }

    /**
     * From the newest corner, tries each direction and sense, skips the first iterator element and
     * follows cells with exactly one through-direction. A cell with more is interior, so that ray
     * is dropped; a cell with none is the next corner, and the ray's direction, sense and element
     * count are stored on the current corner. Returns null if no ray reaches one.
     */
    private Move1On2 getNextCorner() {
        CornerAndEdge cornerAndEdge = cornerAndEdges.get(cornerAndEdges.size() - 1);
        // Excluding the previous edge's direction in both senses stops the walk from heading back
        // to the corner it came from; with one corner there is no previous edge, so -1 excludes
        // nothing.
        int dontUse = cornerAndEdges.size() != 1
                ? cornerAndEdges.get(cornerAndEdges.size() - 2).edgeDirection
                : -1;

        for (int d = 0; d < boardType.getCountDirections(); d++) {
            if (d != dontUse) {
                for (int forword = 0; forword < 2; forword++) {
                    Iterator<Move1On2> it = boardType.getDirectionsIterator(
                            cornerAndEdge.cornerX, cornerAndEdge.cornerY, d, forword != 0);
                    it.next();
                    // dis counts iterator elements including the skipped first one, so a corner
                    // found at the very next element gives edgeLen 2.
                    int dis = 2;
                    while (it.hasNext()) {
                        Move1On2 move = it.next();
                        int count = countSurround(move.getX(), move.getY());
                        if (count > 1) {
                            break;
                        }
                        if (count == 0) {
                            cornerAndEdge.setEdgesDirection(d, forword, dis);
                            return move;
                        }
                        dis++;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Counts directions in which (x, y) has a further cell on both sides; initBasic treats 0 as a
     * corner, and getNextCorner treats 1 as an edge cell and more as interior.
     */
    private int countSurround(int x, int y) {
        int ans = 0;
        for (int d = 0; d < boardType.getCountDirections(); d++) {
            Iterator<Move1On2> it = boardType.getDirectionsIterator(x, y, d, true);
            it.next();
            if (it.hasNext()) {
                it = boardType.getDirectionsIterator(x, y, d, false);
                it.next();
                if (it.hasNext()) {
                    ans++;
                }
            }
        }
        return ans;
    }

    @Override
    public Collection<Action<BoardWithSoldConter>> turnActions(BoardWithSoldConter board,
                                                               int player, boolean mustReturn) {
        return rules.turnActions(board, player);
    }

    @Override
    public int boardGrade(BoardWithSoldConter board, int player) {
        int ans = 0;
        int enemy = rules.nextTurn(player);
        for (int x = 0; x < board.getLenX(); x++) {
            for (int y = 0; y < board.getLenY(); y++) {
                if (board.inRange(x, y)) {
                    if (board.getPlayer(x, y) == player) {
                        ans += soldValue(x, y);
                    } else if (board.getPlayer(x, y) == enemy) {
                        ans -= soldValue(x, y);
                    }
                }
            }
        }
        if (useTacticBonus) {
            ans += tacticBonus(board, player);
        }
        return ans;
    }

    /**
     * Per edge, a disc of either side on it cancels the inner-line check; otherwise a disc on the
     * line just inside the edge costs its owner. For len 8 an edge presence is worth 15 and an
     * inner-line disc costs 10.
     */
    int tacticBonus(BoardWithSoldConter board, int player) {
        int enemy = rules.nextTurn(player);
        int ans = 0;
        for (CornerAndEdge cornerAndEdge : cornerAndEdges) {
            boolean isWorstEdge = false;
            if (cornerAndEdge.haveSoldInFirstEdge(board, player)) {
                ans += (len + 2) * 3 / 2;
                isWorstEdge = true;
            }
            if (cornerAndEdge.haveSoldInFirstEdge(board, enemy)) {
                ans -= (len + 2) * 3 / 2;
                isWorstEdge = true;
            }
            if (!isWorstEdge) {
                if (cornerAndEdge.haveSoldInSecondEdge(board, player)) {
                    ans -= (len + 2);
                }
                if (cornerAndEdge.haveSoldInSecondEdge(board, enemy)) {
                    ans += (len + 2);
                }
            }
        }

        // Owning a corner is worth 20 for len 8; at an empty corner, discs of only one side next
        // to it cost that side 30, while mixed or no neighbours change nothing.
        for (CornerAndEdge cornerAndEdge : cornerAndEdges) {
            if (board.getPlayer(cornerAndEdge.cornerX, cornerAndEdge.cornerY) == player) {
                ans += (len + 2) * 2;
            } else if (board.getPlayer(cornerAndEdge.cornerX, cornerAndEdge.cornerY) == enemy) {
                ans -= (len + 2) * 2;
            } else {
                int p = cornerAndEdge.getPlayerInCornerNeighbors(board);
                if (p == player) {
                    ans -= (len + 2) * 3;
                } else if (p == enemy) {
                    ans += (len + 2) * 3;
                }
            }
        }
        return ans;
    }

    /**
     * Subclasses may override this to change the weighting without touching boardGrade.
     */
    protected int soldValue(int x, int y) {
        return matValue[x][y];
    }

    @Override
    public int lastBonus(BoardWithSoldConter board, int winner, Action<BoardWithSoldConter> action) {
        return 0;
    }

    @Override
    public BoardGameRules<BoardWithSoldConter> getRules() {
        return rules;
    }

    @Override
    public String toString() {
        return "ReversiAI(" + type + "," + len + "," + boardIndex + "," + useTacticBonus
                + "," + useGoodPointMat + ")";
    }

    @Override
    public BoardWithSoldConter initBoard(BoardWithSoldConter b) {
        return b;
    }
}
