package GameEngine.GeneralTools;

/**
 * A predicate over a cell's color and type.
 */
public interface SquareCondition {
    public boolean condition(int color,int type);
}
