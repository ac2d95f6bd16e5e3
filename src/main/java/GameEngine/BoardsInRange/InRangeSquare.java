/*
 * Builds an x-by-y boolean matrix that starts all true and clears cells named by a token string.
 * The symmetry constant decides which mirrored or rotated copies of each cleared cell are cleared
 * as well. makeMat reads two digits as one cell, three lower-case letters as a run over the first
 * index, and three upper-case letters as a run over the second. It skips one character when no
 * token matches.
 */
package GameEngine.BoardsInRange;

public class InRangeSquare{

    final public static int noSymmetry = 0;
    final public static int leftRightSymmetry = 1;
    final public static int upDownSymmetry = 2;
    final public static int quarterSymmetry = 3;
    final public static int round2Symmetry = 4;
    final public static int round4Symmetry = 5;

    public static boolean[][] makeMat(int x, int y, String in, int symmetry)
    {
        boolean ans[][] = new boolean[x][y];

        for(int a = 0; a < x; a++)
            for(int b = 0; b < y; b++)
                ans[a][b] = true;

        int i = 0;
        while(i < in.length())
        {
            // & binds tighter than &&, so the remaining-length check is done before charAt(i+1) is
            // read.
            if((Character.isDigit(in.charAt(i))) & (in.length() - i >= 2) &&
               (Character.isDigit(in.charAt(i+1))))
            {
                makePoint(ans, symmetry, (in.charAt(i) - '0'), (in.charAt(i+1) - '0'));
                i += 2;
                continue;
            }

            if((Character.isLowerCase(in.charAt(i))) & (in.length() - i >= 3) &&
               (Character.isLowerCase(in.charAt(i+1))) & (Character.isLowerCase(in.charAt(i+2))))
            {
                // 'abd' clears (0,3) and (1,3): the first two letters bound the first index and
                // the third fixes the second.
                makeLineInX(ans, symmetry, (in.charAt(i) - 'a'), (in.charAt(i+1) - 'a'), (in.charAt(i+2) - 'a'));
                i += 3;
                continue;
            }

            if((Character.isUpperCase(in.charAt(i))) & (in.length() - i >= 3) &&
               (Character.isUpperCase(in.charAt(i+1))) & (Character.isUpperCase(in.charAt(i+2))))
            {
                // 'BAC' clears (1,0), (1,1) and (1,2): the first letter fixes the first index and
                // the other two bound the second.
                makeLineInY(ans, symmetry, (in.charAt(i) - 'A'), (in.charAt(i+1) - 'A'), (in.charAt(i+2) - 'A'));
                i += 3;
                continue;
            }

            i++;
        }

        return ans;
    }

    private static void makeLineInY(boolean mat[][], int symmetry, int x, int y1, int y2)
    {
        for(int i = y1; i <= y2; i++)
            makePoint(mat, symmetry, x, i);
    }

    private static void makeLineInX(boolean mat[][], int symmetry, int x1, int x2, int y)
    {
        for(int i = x1; i <= x2; i++)
            makePoint(mat, symmetry, i, y);
    }

    /**
     * For a 4x4 matrix and the cell (0,1), quarterSymmetry clears (0,1), (3,1), (0,2) and (3,2),
     * while round4Symmetry clears (0,1), (3,2), (2,0) and (1,3). round4Symmetry expects x equal to
     * y, since its quarter-turn copies use y-based values as first indices.
     */
    private static void makePoint(boolean mat[][], int symmetry, int x, int y)
    {
        final int maxX = mat.length;
        final int maxY = mat[0].length;

        mat[x][y] = false;

        if(symmetry == leftRightSymmetry | symmetry == quarterSymmetry)
            mat[maxX - x - 1][y] = false;

        if(symmetry == upDownSymmetry | symmetry == quarterSymmetry)
            mat[x][maxY - y - 1] = false;

        if(symmetry == quarterSymmetry | symmetry == round2Symmetry | symmetry == round4Symmetry)
            mat[maxX - x - 1][maxY - y - 1] = false;

        if(symmetry == round4Symmetry)
        {
            mat[maxY - y - 1][x] = false;
            mat[y][maxX - x - 1] = false;
        }
    }
}
