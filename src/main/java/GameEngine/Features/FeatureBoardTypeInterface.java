package GameEngine.Features;

/**
 * feature that gives the type of board.
 */
public interface FeatureBoardTypeInterface extends Feature {
    /**
     *
     * @param featureIndex index of feature
     * @param countPlayerIndex index of count player
     * @param values array of current values of feature
     * @return type of board
     */
    int getBoardType(int featureIndex, int countPlayerIndex, int[] values);
}
