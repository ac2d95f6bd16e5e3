/*
 * Holds a game's name. It is set once at construction and only read afterwards.
 */
package GameEngine.Games;

public abstract class GameBasic<GuiData> {
	private String name;
	public GameBasic(String name) {
		this.name=name;
	}
	public String getName() {return name;}
}
