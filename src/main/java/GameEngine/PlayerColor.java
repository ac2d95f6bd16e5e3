/*
 * Lists player colors and converts them from a number 0 to 9 or from text, and back to a display
 * label. Unknown numbers or strings give null. Neither conversion produces OtherColor; only
 * toString labels it.
 */
package GameEngine;

public enum PlayerColor 
{	BLUE,RED,ORANGE,GREEN,CYAN,YELLOW,PURPLE,TURQUOISE,PINK,BOURDEAUX,LIGHTBLUE,OtherColor;

	/**
	 * Matches the ten numbers that colorByNumber maps, 0 to 9.
	 */
	public static final int COUNT_COLOR=10;
	/**
	 * The numbering differs from declaration order: 2 gives GREEN, while ORANGE, declared third,
	 * is number 6.
	 */
	static public  PlayerColor colorByNumber(int number)
	{
		if(number==0)
			return PlayerColor.BLUE;
		else if(number==1)
			return PlayerColor.RED;
		else if(number==2)
			return PlayerColor.GREEN;
		else if(number==3)
			return PlayerColor.YELLOW;
		else if( number==4 )
			return PlayerColor.CYAN;
		else if( number==5 )
			return PlayerColor.PURPLE;
		else if( number==6 )
			return PlayerColor.ORANGE;
		else if( number==7 )
			return PlayerColor.PINK;
		else if( number==8)
			return PlayerColor.BOURDEAUX;
		else if( number==9)
			return PlayerColor.LIGHTBLUE;
		else
			return null;

	}
	
	
	
	/**
	 * Accepts only the listed upper, capitalised and lower spellings, so "bLue" or " blue" gives
	 * null. LIGHTBLUE matches the unspaced upper form and the spaced forms. A null argument throws
	 * on equals.
	 */
	static public PlayerColor colorByString(String color)
	{
		if( color.equals("BLUE")  | color.equals("Blue") |color.equals("blue") )
			return PlayerColor.BLUE;
		else if( color.equals("RED")  | color.equals("Red") | color.equals("red") )
			return PlayerColor.RED;
		else if( color.equals("GREEN")  | color.equals("Green") | color.equals("green") )
			return PlayerColor.GREEN;
		else if( color.equals("CYAN")  | color.equals("Cyan") | color.equals("cyan") )
			return PlayerColor.CYAN;
		else if( color.equals("PURPLE")  | color.equals("Purple") | color.equals("purple") )
			return PlayerColor.PURPLE;
		else if( color.equals("YELLOW")  | color.equals("Yellow") | color.equals("yellow") )
			return PlayerColor.YELLOW;
		else if( color.equals("ORANGE")  | color.equals("Orange") | color.equals("orange") )
			return PlayerColor.ORANGE;
		else if( color.equals("PINK")  | color.equals("Pink") |color.equals("pink") )
			return PlayerColor.PINK;
		else if( color.equals("BOURDEAUX")  | color.equals("Bourdeaux") | color.equals("bourdeaux"))
			return PlayerColor.BOURDEAUX;
		else if( color.equals("LIGHTBLUE")  | color.equals("LIGHT BLUE") |color.equals("Light Blue")|color.equals("light blue"))
			return PlayerColor.LIGHTBLUE;
		else
			return null;
	}	
	
	/**
	 * Most labels are capitalised, but YELLOW and PURPLE give lower case. colorByString still
	 * accepts every label back except "Other Color".
	 */
	public String toString()
	{
		if(this==PlayerColor.BLUE)
			return "Blue";
		else if(this==PlayerColor.RED)
			return "Red";
		else if(this==PlayerColor.ORANGE)
			return "Orange";
		else if(this==PlayerColor.GREEN)
			return "Green";
		else if(this==PlayerColor.CYAN)
			return "Cyan";
		else if(this==PlayerColor.YELLOW)
			return "yellow";
		else if(this==PlayerColor.PURPLE)
			return "purple";
		else if(this==PlayerColor.PINK)
			return "Pink";
		else if(this==PlayerColor.BOURDEAUX)
			return "Bourdeaux";
		else if(this==PlayerColor.LIGHTBLUE)
			return "Light Blue";
		else if(this==PlayerColor.OtherColor)
			return "Other Color";
		else
			return "No";
	}
}
