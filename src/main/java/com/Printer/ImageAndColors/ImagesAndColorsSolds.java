package com.Printer.ImageAndColors;

import GameEngine.Player;

/**
 * The colors of the pieces of each player.
 * The palette follows GameEngine.Player's colors (Blue, Red, Green, Yellow, Purple, Teal, Orange) and a Gray,
 * color 1 is the main tone (the center of a piece), color 2 the dark one (its edge).
 * A color set picks a tone: 0 the normal, 1 lighter, 2 darker; with haveWhite index 0 is white
 */
public class ImagesAndColorsSolds {
	private static final int[] colors1={0xff4080ff, 0xffff4040, 0xff40e040, 0xffffff40, 0xffc040ff, 0xff40e0e0, 0xffffa030, 0xffc0c0c0};
	private static final int[] colors2={0xff000080, 0xff800000, 0xff006000, 0xff909000, 0xff500080, 0xff006060, 0xff904000, 0xff505050};
	private static final int[] toneOfSet={0, 0xffffffff, 0xff000000};
	private boolean haveWhite;
	private int[] colorOfPlayer;
	private int[] colorSet;

	public ImagesAndColorsSolds(boolean haveWhite, Player[] players){
		this(haveWhite, new int[players.length], new int[]{0});
		for(int i=0;i<players.length;i++)
			colorOfPlayer[i]=players[i].color;
	}
	public ImagesAndColorsSolds(boolean haveWhite, int[] colorOfPlayer, int[] colorSet){
		this.haveWhite=haveWhite;
		this.colorOfPlayer=colorOfPlayer;
		this.colorSet=colorSet;
	}
	private int getColor(int[] palette, int index){
		if(haveWhite){
			if(index==0) return 0xffffffff;
			index--;
		}
		index=Math.floorMod(index, colorOfPlayer.length);
		int color=palette[colorOfPlayer[index]%palette.length];
		int set=colorSet[index%colorSet.length]%toneOfSet.length;
		return set==0 ? color : ImagesAndColorsGeneral.getPlayerColorIntegration(color, toneOfSet[set], 0.4);
	}
	public int getPlayerColor1(int index){
		return getColor(colors1, index);
	}
	public int getPlayerColor2(int index){
		return getColor(colors2, index);
	}
	public int getPlayerColorIntegration1(int index1, int index2, double d){
		return ImagesAndColorsGeneral.getPlayerColorIntegration(getPlayerColor1(index1), getPlayerColor1(index2), d);
	}
	public int getPlayerColorIntegration2(int index1, int index2, double d){
		return ImagesAndColorsGeneral.getPlayerColorIntegration(getPlayerColor2(index1), getPlayerColor2(index2), d);
	}
	public boolean haveWhite(){
		return haveWhite;
	}
	public int getSoldTextColor(int index){
		int color=getPlayerColor1(index);
		int light=(color>>16&0xff)*3+(color>>8&0xff)*6+(color&0xff);
		return light>1500 ? 0xff000000 : 0xffffffff;
	}
}
