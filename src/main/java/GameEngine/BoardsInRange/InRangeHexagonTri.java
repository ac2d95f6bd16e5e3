/*
 * Builds an sl-square boolean matrix that starts all true and clears cells named by digit pairs,
 * row then column, ignoring every non-digit character. Symmetry 2 or 3 clears two more cells for
 * each pair.
 */
package GameEngine.BoardsInRange;

public class InRangeHexagonTri{

    public static boolean[][] makeMat(int sl, int symmetry, String in)
    {
        boolean ans[][] = new boolean[sl][sl];

        for(int x = 0; x < ans.length; x++)
            for(int y = 0; y < ans[x].length; y++)
                ans[x][y] = true;

        int lastI = -1;

        for(int i = 0; i < in.length(); i++)
        {
            if(((in.charAt(i) >= '0') & (in.charAt(i) <= '9')))
            {
                // A lastI of -1 means no first digit is pending; a digit left unpaired at the end
                // is dropped.
                if(lastI == -1)
                    lastI = (in.charAt(i) - '0');
                else
                {
                    final int currentI = (in.charAt(i) - '0');

                    ans[lastI][currentI] = false;

                    if(symmetry == 2)
                        ans[sl - 1 - currentI][lastI - currentI] = ans[(sl - 1 - lastI) + currentI][(sl - 1 - lastI)] = false;

                    if(symmetry == 3)
                        ans[currentI - lastI][sl - 1 - lastI] = ans[sl - 1 - currentI][(sl - 1 - currentI) + lastI] = false;

                    lastI = -1;
                }
            }
        }

        return ans;
    }
}
