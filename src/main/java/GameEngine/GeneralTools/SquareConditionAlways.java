package GameEngine.GeneralTools;

/**
 * A SquareCondition whose answer is fixed at construction and ignores both color and type.
 */
public class SquareConditionAlways implements SquareCondition{
    private boolean always;
    public SquareConditionAlways(boolean always){
        this.always=always;
    }
    @Override
    public boolean condition(int color, int type) {
        return always;
    }
}
