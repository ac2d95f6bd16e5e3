package GameEngine.GeneralTools;

/**
 * Checks a cell's color and type against fixed values, where -1 in either field means that field
 * is ignored.
 */
public class SquareConditionSimple implements SquareCondition{
    private int colorEqual;
    private int typeEqual;
    public SquareConditionSimple(int colorEqual,int typeEqual){
        this.typeEqual=typeEqual;
        this.colorEqual=colorEqual;
    }

    @Override
    public boolean condition(int color,int type) {
        // The colorEqual check comes first, so with both fields -1 only a cell of type -1 matches.
        if(colorEqual==-1){return type==typeEqual;}
        if(typeEqual==-1){return color==colorEqual;}
        return color==colorEqual&type==typeEqual;
    }
}
