package GameEngine.Features;

/**
 * features of game like board size.
 */
public interface Feature {
    /**
     * get name of feature.
     * @return name of feature.
     */
    String getName();

    /**
     *
     * @param featureIndex index of feature to get count of options.
     * @param countPlayerIndex count player index (necessary for feature like boards when they are dependent on count player).
     * @param values values of current object.
     * @return number of options for feature to current object.
     */
    int getCountOptions(int featureIndex, int countPlayerIndex, int[] values);

    /**
     *
     * @param featureIndex index of feature to get its name at current objects.
     * @param countPlayerIndex count player index (necessary for feature like boards when they are dependent on count player).
     * @param values values of current object.
     * @return name of feature at current object.
     */
    String getStr(int featureIndex, int countPlayerIndex, int[] values);

    /**
     *
     * @param featureIndex index of feature to get its defult value.
     * @param countPlayerIndex count player index (necessary for feature like boards when they are dependent on count player).
     * @param values values of current object.
     * @return the defult value of feature to current object.
     */
    int getDefult(int featureIndex, int countPlayerIndex, int[] values);

    /**
     *
     * @param str name of option to get the index of that option.
     * @param featureIndex index of feature to get option of.
     * @param countPlayerIndex count player index (necessary for feature like boards when they are dependent on count player).
     * @param values values of current object.
     * @return the index of option of feature that get(return -1 if name is wrong).
     */
    int getOptionIndex(String str, int featureIndex, int countPlayerIndex, int[] values);

    /**
     *
     * @param featureIndex index of feature to get set of feature indexes that current feature is dependent on them.
     * @return array of feature indexes that current feature is dependent on then.
     */
    int[] whatFeatureIndexDependent(int featureIndex);

    /**
     *
     * @return if the feature is dependent on count players return true, else return false
     */
    boolean isDependentOnCountPlayer();
}
