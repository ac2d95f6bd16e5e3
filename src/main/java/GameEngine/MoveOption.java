/*
 * Tags a move with one of seven kinds (none, create, action, destroy, and full, start or end move)
 * and, for actions, a number. Instances come only from the static factories, which fix the kind;
 * every factory except action(int) sets the number to 0. The queries compare the kind, and isMove
 * groups the three move kinds.
 */
package GameEngine;

public class MoveOption 
{
	/**
	 * These kind codes, 0 to 6, are compared only inside this class, and each maps to one toString
	 * label.
	 */
	private static int typeNon=0;
	private static int typeCreate=1;
	private static int typeAction=2;
	private static int typeDestroy=3;
	private static int typeFullMove=4;
	private static int typeStartMove=5;
	private static int typeEndMove=6;
	
	
	private int number=0;
	private int type=typeNon;
	
	private MoveOption(int type,int number)
	{
		this.number=number;
		this.type=type;
	}
	
	public int getNumber(){return number;}
	
	public boolean isCreate(){return type==typeCreate;}
	public boolean isAction(){return type==typeAction;}
	public boolean isDestroy(){return type==typeDestroy;}
	
	
	public boolean isNon(){return type==typeNon;}
	
	/**
	 * True for none and for any of the three move kinds; false for create, action and destroy.
	 */
	public boolean isNonOrMove(){return type==typeNon|isMove();}
	
	public boolean isFullMove(){return type==typeFullMove;}
	
	public boolean isStartMove(){return type==typeStartMove;}
	
	public boolean isEndMove(){return type==typeEndMove;}
	
	public boolean isMove(){return type==typeFullMove|type==typeStartMove|type==typeEndMove;}
	
	/**
	 * Only the action label carries the number, so action(3) prints "action(3)".
	 */
	public String toString()
	{
		if( type==typeNon)
			return "non()";
		else if( type==typeCreate)
			return "create()";
		else if( type==typeAction)
			return "action("+number+")";
		else if( type==typeDestroy)
			return "destroy()";
		else if( type==typeFullMove)
			return "fullMove()";
		else if( type==typeStartMove)
			return "startMove()";
		else if( type==typeEndMove)
			return "endMove()";
		else
			return "";
		
	}
	
	public static MoveOption destroy(){return new MoveOption(typeDestroy,0);}
	public static MoveOption create(){return new MoveOption(typeCreate,0);}
	public static MoveOption non(){return new MoveOption(typeNon,0);}
	public static MoveOption action(){return new MoveOption(typeAction,0);}
	public static MoveOption fullMove(){return new MoveOption(typeFullMove,0);}
	public static MoveOption startMove(){return new MoveOption(typeStartMove,0);}
	public static MoveOption endMove(){return new MoveOption(typeEndMove,0);}
	public static MoveOption action(int number){return new MoveOption(typeAction,number);}
	
}
