/*
 * Holds a player's color index, type and display name. The default name joins the color label with
 * "Player" for HUMAN or "Computer" for any other type.
 */
package GameEngine;

public class Player 
{
	/**
	 * color indexes this array, so default naming needs color from 0 to 6. For example, 1 with
	 * HARD gives "Red Computer".
	 */
	private static String[] colors={"Blue","Red","Green","Yellow","Purple","Teal","Orange"};
	
	public	int color;
	public	PlayerType type;
	public	String name;

	public Player(Player player)
	{
		this.color=player.color;
		this.type=player.type;
		this.name=player.name;
	}	
		
	
	public Player(int color,PlayerType type,String name)
	{
		this.color=color;
		this.type=type;
		this.name=name;
	}
	
	public Player(int color,PlayerType type)
	{
		this(color,type,colors[color]+" "+(type==PlayerType.HUMAN?"Player" :"Computer"));
	}
	
	
	public void setDefaultName()
	{
		name=colors[color]+" "+(type==PlayerType.HUMAN ?"Player" :"Computer");
	}
	
	public String toString()
	{
		return "Player("+name+","+type+","+color+")";
	}
	
	public static int getCountColors(){return colors.length;}
		
	public static String getColors(int i){return colors[i];}
		
	
}
