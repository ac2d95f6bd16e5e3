/*
 * Builds a boolean matrix for an x-by-y tile grid in which tile (pX, pY) sits at cell (2pX+1,
 * 2pY+1). Cells with an odd index sum lie between adjacent tiles and start true; all others, every
 * tile cell included, start false. The input is read as two-digit tile coordinates, each
 * optionally led by a lower-case direction letter. The symmetry makePoint mirrors or rotates the
 * tile and its letter, and the grid makePoint clears the between-tile cells beside each copy.
 */
package GameEngine.BoardsInRange;

public class InRangePentagon{

    final public static int noSymmetry = 0;
    final public static int leftRightSymmetry = 1;
    final public static int upDownSymmetry = 2;
    final public static int quarterSymmetry = 3;
    final public static int round2Symmetry=4;
    final public static int round4Symmetry = 5;

    public static boolean[][] makeMat(int x, int y, String in, int symmetry)
    {
        // sizeInt is both the number of cells per tile step and the number of digits in one
        // coordinate pair.
        final int sizeInt = 2;
        boolean ans[][] = new boolean[x*sizeInt + 1][y*sizeInt + 1];

        for(int a = 0; a < ans.length; a++)
        {
            for(int b = 0; b < ans[a].length; b++)
            {
                if((((a+b) % 2) == 1))
                    ans[a][b] = true;
                else
                    ans[a][b] = false;
            }
        }

        int dCount = 0;
        char dChar[] = new char[sizeInt];
        // The last lower-case letter before the second digit wins. movement returns to 'a' after
        // each pair, so a letter covers only one pair.
        char movement = 'a';

        for(int i = 0; i < in.length(); i++)
        {
            if(((in.charAt(i) >= 'a') & (in.charAt(i) <= 'z')))
                movement = in.charAt(i);

            if(((in.charAt(i) >= '0') & (in.charAt(i) <= '9')))
            {
                dChar[dCount] = in.charAt(i);
                dCount++;

                if(dCount == sizeInt)
                {
                    makePoint(dChar, movement, ans, symmetry);
                    dCount = 0;
                    movement = 'a';
                }
            }
        }

        return ans;
    }

    private static void makePoint(char in[], char movement, boolean mat[][], int symmetry)
    {
        // x and y get back the tile counts passed to makeMat and are used to mirror pX to x - pX -
        // 1.
        final int x = (mat.length-1) / 2;
        final int y = (mat[0].length-1) / 2;

        final int pX = in[0] - '0';
        final int pY = in[1] - '0';

        makePoint(pX, pY, movement, mat);

        if(((symmetry == leftRightSymmetry) | (symmetry == quarterSymmetry)))
            makePoint(x - pX - 1, pY, swapLAndR(movement), mat);

        if(((symmetry == upDownSymmetry) | (symmetry == quarterSymmetry)))
            makePoint(pX, y - pY - 1, swapUAndD(movement), mat);

        if(((symmetry == quarterSymmetry) | (symmetry == round2Symmetry) | (symmetry == round4Symmetry)))
            makePoint(x - pX - 1, y - pY - 1, swapLAndR(swapUAndD(movement)), mat);

        // For x = y = 3 and the pair 01 with 'r', round4Symmetry works on (0,1) with 'r', (2,1)
        // with 'l', (1,0) with 'd' and (1,2) with 'u'.
        if(symmetry == round4Symmetry)
        {
            makePoint(y - pY - 1, pX, swapCW(movement), mat);
            makePoint(pY, x - pX - 1, swapCW(swapCW(swapCW(movement))), mat);
        }

    }

    /**
     * Turns a direction a quarter clockwise, r to d to l to u to r; 'a', 'e' and other letters
     * pass through unchanged.
     */
    private static char swapCW(char in)
    {
        if(in == 'r')
            return 'd';

        if(in == 'd')
            return 'l';

        if(in == 'l')
            return 'u';

        if(in == 'u')
            return 'r';

        return in;
    }

    private static char swapLAndR(char in)
    {
        if(in == 'l')
            return 'r';
        else if(in == 'r')
            return 'l';
        else
            return in;
    }

    private static char swapUAndD(char in)
    {
        if(in == 'u')
            return 'd';
        else if(in == 'd')
            return 'u';
        else
            return in;
    }

    private static void makePoint(int pX, int pY, char movement, boolean mat[][])
    {
        // The parity of pX+pY decides which sides a tile uses. On even tiles 'a' clears left and
        // right, on odd tiles it clears up and down, and 'e' clears all four on both. A letter
        // naming a side the parity does not use, such as 'u' on an even tile, clears nothing; for
        // pX = pY = 1, 'a' clears (2,3) and (4,3).
        if(((pX+pY)%2)==0)
        {
            if((movement == 'a') | (movement == 'l') | (movement == 'e'))
                mat[pX*2][pY*2+1] = false;

            if((movement == 'a') | (movement == 'r') | (movement == 'e'))
                mat[pX*2+2][pY*2+1] = false;

            if(movement == 'e')
            {
                mat[pX*2+1][pY*2] = false;
                mat[pX*2+1][pY*2+2] = false;
            }
        }
        else
        {
            if((movement == 'a') | (movement == 'u') | (movement == 'e'))
                mat[pX*2+1][pY*2] = false;

            if((movement == 'a') | (movement == 'd') | (movement == 'e'))
                mat[pX*2+1][pY*2+2] = false;

            if(movement == 'e')
            {
                mat[pX*2][pY*2+1] = false;
                mat[pX*2+2][pY*2+1] = false;
            }
        }
    }
}
