/*
 * Maps a running count n to a level number using a table of level end values, then a fixed step
 * per level once the table runs out. For example, with endLevels {10,30} and a step of 5, n=5
 * gives level 0, n=15 gives 1, and n=42 gives 2+(42-30)/5 = 4. getStartLevel and getEndLevel
 * return the bounds of a level, and getLevel can be capped by maxLevel.
 */
package GameEngine.GeneralTools;

public class LevelManager {
    private int [] endLevels;
    private int countPerLevelAfter;
    private int maxLevel;
    public LevelManager(int[] a){
        // With only the table, the step is 1 and levels are capped at a.length; the two-argument
        // form passes -1, meaning no cap.
        this(a,1,a.length);
    }
    public LevelManager(int[] a,int countPerLevelAfter){
        this(a,countPerLevelAfter,-1);
    }
    private LevelManager(int[] a,int countPerLevelAfter,int maxLevel){
        endLevels=a;
        if(a==null){endLevels=new int[0];}
        this.countPerLevelAfter=countPerLevelAfter;
        this.maxLevel=maxLevel;
    }
    public int getStartLevel(int level){
        if(level==0){return 0;}
        if(level<endLevels.length){return endLevels[level-1];}
        level-=endLevels.length;
        // Past the table, level k starts at the last end value plus (k - length) steps; with the
        // example above, level 4 starts at 40 and ends at 45, and n=42 falls in it.
        return endLevels[endLevels.length-1]+(level*countPerLevelAfter);
    }
    public int getEndLevel(int level){
        if(level<endLevels.length){return endLevels[level];}
        level=level-endLevels.length+1;
        return endLevels[endLevels.length-1]+(level*countPerLevelAfter);
    }

    private int getLevelWithoutMax(long n){
        for(int i=0;i<endLevels.length;i++){
            // Bounds are half-open: n equal to an end value already belongs to the next level.
            if(n<endLevels[i]){return i;}
        }
        return endLevels.length+(int)((n-endLevels[endLevels.length-1])/countPerLevelAfter);
    }
    public int getLevel(long n){
        if(maxLevel==-1){return getLevelWithoutMax(n);}
        return Math.min(maxLevel,getLevelWithoutMax(n));
    }

}
