/*
 * Common type for cell contents, requiring each to produce its own copy.
 */
package GameEngine.Boards;

public interface SoldBasic {
    public abstract SoldBasic clone();
}
