/*
 * Decodes each code as itself for the player and gives every code the same fixed type, zero by
 * default.
 */
package GameEngine.GeneralTools.IntToSold;

public class IntToStrOneType extends IntToSold {

	private int type;

	public IntToStrOneType() {
		type=0;
	}

	public IntToStrOneType(int type) {
		this.type=type;
	}

	@Override
	public int getPlayer(int sold) {
		return sold;
	}

	@Override
	public int getType(int sold) {
		return type;
	}
	
	public String toString() {
		return "IntToStrOneType("+type+")";
	}

}
