/*
 * Builds a (2r-1)-square boolean matrix that starts all true and clears cells listed by a token
 * string. Each cleared cell is copied to its transpose and to the reflections of both through the
 * center. makeInRange scans tokens left to right and skips any character that starts no token.
 * Every token handler comes down to calls to makePoint, which does the copying.
 */
package GameEngine.BoardsInRange;

public class InRangeHexagon4Round {

    public static boolean[][] makeMat(int r, String in){
        boolean ans[][] = new boolean[2*r - 1][2*r - 1];

        for(int x = 0; x < ans.length; x++)
            for(int y = 0; y < ans[0].length; y++)
                ans[x][y] = true;

        makeInRange(ans, in);

        return ans;
    }

    private static void makeInRange(boolean range[][], String in){
        int i = 0;

        while(i < in.length()){
            //Number
            if((Character.isDigit(in.charAt(i))) & (in.length() - i >= 2) &&
               (Character.isDigit(in.charAt(i+1))))
            {
                makePoint(range, (in.charAt(i) - '0'), (in.charAt(i+1) - '0'));

                i+=2;
                continue;
            }

            //Lower case
            if((Character.isLowerCase(in.charAt(i))) & (in.length() - i >= 3) &&
               (Character.isLowerCase(in.charAt(i+1))) & (Character.isLowerCase(in.charAt(i+2))))
            {
                makeLine(range, (in.charAt(i) - 'a'), (in.charAt(i+1) - 'a'), (in.charAt(i+2) - 'a'));

                i+=3;
                continue;
            }

            //Upper case
            if((Character.isUpperCase(in.charAt(i))) & (in.length() - i >= 3) &&
               (Character.isLowerCase(in.charAt(i+1))) & (Character.isDigit(in.charAt(i+2))))
            {
                // 'Ca3' starts at (2,0) and steps with x falling and y rising, giving (2,0), (1,1)
                // and (0,2).
                makeMoveInX(range, (in.charAt(i) - 'A'), (in.charAt(i+1) - 'a'), (in.charAt(i+2) - '0'));

                i+=3;
                continue;
            }

            //Upper case
            if((Character.isUpperCase(in.charAt(i))) & (in.length() - i >= 3) &&
               (Character.isUpperCase(in.charAt(i+1))) & (Character.isDigit(in.charAt(i+2))))
            {
                // Both coordinates rise here, so 'AB2' clears (0,1) and (1,2).
                makeMoveInDown(range, (in.charAt(i) - 'A'), (in.charAt(i+1) - 'A'), (in.charAt(i+2) - '0'));

                i+=3;
                continue;
            }

            i++;
        }
    }

    private static void makeMoveInX(boolean range[][], int x, int y, int r){
        for(int i = 0; i < r; i++)
            makePoint(range, x-i, y+i);
    }

    private static void makeMoveInDown(boolean range[][], int x, int y, int r){
        for(int i = 0; i < r; i++)
            makePoint(range, x+i, y+i);
    }

    private static void makeLine(boolean range[][], int x, int y1, int y2){
        for(int i = y1; i <= y2; i++)
            makePoint(range, x, i);
    }

    /**
     * For r = 3 (5x5), the cell (0,1) clears (0,1), (1,0), (4,3) and (3,4). Any index outside the
     * matrix throws ArrayIndexOutOfBoundsException.
     */
    private static void makePoint(boolean range[][], int x, int y){
        range[x][y] = false;
        range[y][x] = false;
        range[(range.length) - x - 1][(range.length) - y - 1] = false;
        range[(range.length) - y - 1][(range.length) - x - 1] = false;
    }
}
