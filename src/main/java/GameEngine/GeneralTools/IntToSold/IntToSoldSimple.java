/*
 * Maps a code linearly onto a player value and a type value. Both are measured from a shared start
 * code, and each has its own offset and step per code.
 */
package GameEngine.GeneralTools.IntToSold;

public class IntToSoldSimple extends IntToSold {
	
	private int soldStart;
	private int playerStart,playerAdvence;
	private int typeStart,typeAdvence;
	
	public IntToSoldSimple() {
		soldStart=0;
		playerStart=0;
		playerAdvence=1;
		typeStart=0;
		typeAdvence=1;
	}
	
	public IntToSoldSimple(int soldStart) {
		this.soldStart=soldStart;
		playerStart=0;
		playerAdvence=1;
		typeStart=0;
		typeAdvence=1;
	}
	
	public IntToSoldSimple(int soldStart,int playerStart,int playerAdvence,int typeStart,int typeAdvence) {
		this.soldStart=soldStart;
		this.playerStart=playerStart;
		this.playerAdvence=playerAdvence;
		this.typeStart=typeStart;
		this.typeAdvence=typeAdvence;
	}

	@Override
	public int getPlayer(int sold) {
		return (sold-soldStart)*playerAdvence+playerStart;
	}

	@Override
	public int getType(int sold) {
		return (sold-soldStart)*typeAdvence+typeStart;
	}
	
	public String toString() {
		// Prints the shortest constructor call that rebuilds this state. Default offsets and steps
		// drop those four arguments, and a zero start drops every argument.
		if(playerStart==0&playerAdvence==1&typeStart==0&typeAdvence==1) {
			if(soldStart==0)return "IntToSoldSimple()";
			return "IntToSoldSimple("+soldStart+")";
		}
		return "IntToSoldSimple("+soldStart+","+playerStart+","+playerAdvence+","+typeStart+","+typeAdvence+")";
	}

}
