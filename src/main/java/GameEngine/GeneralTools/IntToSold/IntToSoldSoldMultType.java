/*
 * Packs player and type into one code as player*count+type, so getInt undoes getPlayer and getType
 * for types in 0..count-1.
 */
package GameEngine.GeneralTools.IntToSold;

public class IntToSoldSoldMultType extends IntToSold {
	
	private int countOptionsToType;
	
	public IntToSoldSoldMultType(int countOptionsToType) {
		this.countOptionsToType=countOptionsToType;
	}

	@Override
	public int getPlayer(int sold) {
		return sold/countOptionsToType;
	}

	@Override
	public int getType(int sold) {
		return sold%countOptionsToType;
	}
	
	public int getInt(int playerSold,int type) {
		return playerSold*countOptionsToType+type;
	}
	
	public String toString() {
		return "IntToSoldSoldMultType("+countOptionsToType+")";
	}

}
