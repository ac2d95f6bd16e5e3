/*
 * Builds a square boolean matrix for a hexagonal board of radius r, where true means in range,
 * then clears cells named by a query string around the center cell (r-1, r-1). makeInRange reads
 * the string one character at a time. Letters clear sets of three cells, or the neighbors around
 * them, and digits collect whole distance rings that removeRings clears once at the end. The
 * characters '+', '-', '<', '>', '*' and '=' are prefixes that change how only the next character
 * is read.
 */
package GameEngine.BoardsInRange;

import GameEngine.BoardTypes.BoardTypeHexagon1;
import GameEngine.Moves.Move1On2;

import java.util.TreeSet;

public class InRangeHexagon3Round
{

    public static boolean[][] makeMat(int r, String quary)
    {
        // A side of 2r-1 puts the center at (r-1, r-1); for r = 3 the matrix is 5x5 with its
        // center at (2,2).
        boolean ans[][] = new boolean[r*2 - 1][r*2 - 1];

        for(int x = 0; x < ans.length; x++)
            for(int y = 0; y < ans[x].length; y++)
                ans[x][y] = true;

        makeInRange(ans, r, quary);

        return ans;
    }

    private static void remove3Point(boolean range[][], int r, int distance, int movment)             //Remove the 3 points of a triangle in the range array
    {
        // With no shift, the three cells lie distance steps from the center: for r = 3 and
        // distance 1 they are (1,1), (3,2) and (2,3). A negative distance from a lower-case letter
        // flips each offset, so distance -1 clears (3,3), (1,2) and (2,1).
        if(movment == 0)                                                                              //movment range [-2, 2]
        {
            range[r-1 - distance][r-1 - distance] = false;
            range[r-1 + distance][r-1] = false;
            range[r-1][r-1 + distance] = false;
        }
        else if(movment > 0)
        {
            // A positive shift slides each of the three cells; for r = 4, distance 2 and shift 1
            // this clears (2,1), (5,4) and (2,4). A shift of 2 from '<' also goes through this
            // branch.
            if(distance > 0)
            {
                range[r-1 - distance + movment][r-1 - distance] = false;
                range[r-1 + distance][r-1 + movment] = false;
                range[r-1 - movment][r-1 + distance - movment] = false;
            }
            else
            {
                range[r-1 - distance - movment][r-1 - distance] = false;
                range[r-1 + distance][r-1 - movment] = false;
                range[r-1 + movment][r-1 + distance + movment] = false;
            }
        }
        else if(movment < 0)
        {
            if(distance > 0)
            {
                range[r-1 - distance][r-1 - distance - movment] = false;
                range[r-1 + distance + movment][r-1 + movment] = false;
                range[r-1 - movment][r-1 + distance] = false;
            }
            else
            {
                range[r-1 - distance][r-1 - distance + movment] = false;
                range[r-1 + distance - movment][r-1 - movment] = false;
                range[r-1 + movment][r-1 + distance] = false;
            }
        }
    }
    private static void removeRing(boolean range[][], int r, int x, int y)                      //Remove range of the tiles a distance of 1 from a 3 point
    {
        // A new board object is built on each call only to get the neighbors of (x, y); the cell
        // (x, y) itself is cleared only if that list contains it.
        Move1On2 neibors[] = (new BoardTypeHexagon1(r,BoardTypeHexagon1.typeHexagon)).getFirstNeighbors(x, y);

        for(int i = 0; i < neibors.length; i++){
            final int cx = neibors[i].getX();
            final int cy = neibors[i].getY();

            // Neighbors of cells near the edge can fall outside the matrix, so they are skipped
            // rather than written.
            if((cx >= 0) & (cy >= 0) & (cx < range.length) & (cy < range[0].length))
                range[cx][cy] = false;
        }
    }

    private static void remove3Ring(boolean range[][], int r, int distance)
    {
        removeRing(range, r, r-1 - distance, r-1 - distance);
        removeRing(range, r, r-1 + distance, r-1);
        removeRing(range, r, r-1, r-1 + distance);
    }

    private static void removeRings(boolean range[][], int r ,TreeSet<Integer> distance)
    {
        // Every cell whose hex distance from the center equals one of the collected digits is
        // cleared, so a query holding '2' clears the whole ring at distance 2.
        if(distance.isEmpty())
            return;

        for(int x = 0; x < range.length; x++)
            for(int y = 0; y < range[0].length; y++)
                if(distance.contains(BoardTypeHexagon1.distance(x, y, r-1, r-1)))
                    range[x][y] = false;
    }

    private static void makeInRange(boolean range[][], int r, String in)
    {
        // rings gathers digit distances over the whole string. mode and movement are set from the
        // current character at the bottom of the loop, so they affect only the character after it
        // and fall back to 0 on any other character.
        TreeSet<Integer> rings = new TreeSet<Integer>();
        int mode = 0;
        int movment = 0;

        for(int i = 0; i < in.length(); i++)
        {
            //Upper case
            if((Character.isUpperCase(in.charAt(i)) & (mode == 0))){
                // Upper case gives a positive distance: 'A' is 1 and 'B' is 2.
                remove3Point(range, r, (in.charAt(i) + 1 - 'A'), movment);
            }

            //Lower case
            if((Character.isLowerCase(in.charAt(i)) & (mode == 0))){
                // Lower case gives a negative distance: 'a' is -1 and 'b' is -2. This clears the
                // mirrored triple.
                remove3Point(range, r, ('a' - 1) - in.charAt(i), movment);
            }

            //Upper case
            if((Character.isUpperCase(in.charAt(i)) & (mode == 1)))
                remove3Ring(range, r, (in.charAt(i) - 'A' + 1));

            //Lower case
            if((Character.isLowerCase(in.charAt(i)) & (mode == 1)))
                remove3Ring(range, r, ('a' - 1) - in.charAt(i));

            //Digits
            if(Character.isDigit(in.charAt(i)) & (mode == 0))
                rings.add(in.charAt(i) - '0');

            //Upper case
            if((Character.isUpperCase(in.charAt(i)) & (mode == 2)))
            {
                // After '=', the letter clears its triple shifted by +1 and again by -1. The fixed
                // shifts here do not depend on movement.
                remove3Point(range, r, (in.charAt(i) + 1 - 'A'), 1);
                remove3Point(range, r, (in.charAt(i) + 1 - 'A'), -1);
            }

            //Lower case
            if((mode == 2) & Character.isLowerCase(in.charAt(i)))
            {
                remove3Point(range, r, ('a' - 1) - in.charAt(i), 1);
                remove3Point(range, r, ('a' - 1) - in.charAt(i), -1);
            }

            // '<' and '>' give shifts of 2 and -2. Every other character, letters and digits
            // included, resets the shift to 0.
            if(in.charAt(i) == '+')
                movment = 1;
            else if(in.charAt(i) == '-')
                movment = -1;
            else if(in.charAt(i) == '<')
                movment = 2;
            else if(in.charAt(i) == '>')
                movment = -2;
            else
                movment = 0;

            // '*' sends the next letter to remove3Ring, which clears the neighbors of the three
            // unshifted cells instead of the cells themselves. A digit right after '*' or '=' is
            // not collected, because digits are read only in mode 0.
            if(in.charAt(i) == '*')
                mode = 1;
            else if(in.charAt(i) == '=')
                mode = 2;
            else
                mode = 0;
        }

        // Whole rings are cleared last, after all triples.
        removeRings(range, r, rings);
    }
}
