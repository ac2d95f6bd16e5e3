/*
 * Keeps a separate board-type feature for each player-count slot and forwards each query to the
 * one at countPlayerIndex. The available boards, the default and the labels can therefore differ
 * with the player count. The name is always "Board Type". No feature dependencies are reported,
 * but it does report that it depends on the player count.
 */
package GameEngine.Features;

public class FeatureBoardTypeDepndCountPlayer implements FeatureBoardTypeInterface {
	private FeatureBoardType[] feautres;
	public FeatureBoardTypeDepndCountPlayer(FeatureBoardType[] feautres) {
		this.feautres = feautres;
	}
	@Override
	public String toString() {
		String ans="FeatureBoardTypeDepndCountPlayer({"+feautres[0];
		for(int i=1; i<feautres.length; i++)
			ans+=","+feautres[i];
		return ans+"})";
	}

	@Override
	public int getCountOptions(int featureIndex, int countPlayerIndex, int[] values) {
		// countPlayerIndex must be a valid index into feautres. The argument-less count ignores
		// featureIndex and values.
		return feautres[countPlayerIndex].getCountOptions();
	}

	@Override
	public int[] whatFeatureIndexDependent(int featureIndex) {
		return new int[0];
	}

	@Override
	public int getDefult(int featureIndex, int countPlayerIndex, int[] values) {
		// Reads the inner feature's default field directly, with no further lookup.
		return feautres[countPlayerIndex].defult;
	}

	@Override
	public int getOptionIndex(String str, int featureIndex, int countPlayerIndex, int[] values) {
		return feautres[countPlayerIndex].getOptionIndex(str, featureIndex, countPlayerIndex, values);
	}

	@Override
	public String getStr(int featureIndex, int countPlayerIndex, int[] values) {
		return feautres[countPlayerIndex].getStr(featureIndex, countPlayerIndex, values);
	}

	@Override
	public int getBoardType(int featureIndex, int countPlayerIndex, int[] values) {
		return feautres[countPlayerIndex].getBoardType(featureIndex, countPlayerIndex, values);
	}

	@Override
	public String getName() {
		return "Board Type";
	}

	@Override
	public boolean isDependentOnCountPlayer() {
		return true;
	}
}
