/*
 * Lists the input modes a game flow accepts; toString returns each constant's own name.
 */
package GameEngine;

public enum ActionsType {
	click, moveToDirection, drag;
	@Override
	public String toString() {
		if (this == click) {
			return "click";
		}
		if (this == moveToDirection) {
			return "moveToDirection";
		}
		if (this == drag) {
			return "drag";
		}
		return "";
	}
}
