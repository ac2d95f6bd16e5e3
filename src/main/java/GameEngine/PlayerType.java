/*
 * Four player kinds with capitalised labels. fromString maps exactly those labels back and returns
 * null for anything else.
 */
package GameEngine;

public enum PlayerType
{
	HUMAN,EASY,NORMAL,HARD;

	public String toString()
	{
		if(this==PlayerType.EASY) return "Easy";
		else if(this==PlayerType.NORMAL) return "Normal";
		else if(this==PlayerType.HARD) return "Hard";
		else return "Human"; 
	}
	
	static public PlayerType fromString(String arg)
	{
		if(arg.equals("Easy")) return EASY;
		else if(arg.equals("Normal")) return NORMAL;
		else if(arg.equals("Hard")) return HARD;
		else if(arg.equals("Human")) return HUMAN;
		else return null; 
	}

	/**
	 * Builds a new array on each call, so changing it does not affect later calls.
	 */
	static public PlayerType[] all()
	{
		PlayerType[] types={HUMAN,EASY,NORMAL,HARD};
		return types;
	}	
	
}
