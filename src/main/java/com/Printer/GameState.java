/*
 * Game phase values, each with a display name.
 */
package com.Printer;

public enum GameState {
	noranl, endGame, playerCantPlay, somethingHappen, inDrag;

	@Override
	public String toString() {
		if (this == noranl)
			return "Noranl";
		if (this == endGame)
			return "End Game";
		if (this == playerCantPlay)
			return "Player Can't Play";
		if (this == somethingHappen)
			return "Something Happen";
		if (this == inDrag)
			return "in Drag";
		// Never reached, since each of the five constants returns above.
		return null;
	}
}
