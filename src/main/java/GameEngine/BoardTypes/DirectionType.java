/*
 * Lists eight compass-style grid directions; getNegative pairs each with its opposite, and
 * toString returns the constant's name.
 */
package GameEngine.BoardTypes;

/**
 * <p> type of the direction in integer point
 */
public enum DirectionType {
	up, down, left, right, upLeft, downLeft, upRight, downRight;

	/**
	 * returns negative direction
	 */
	public DirectionType getNegative() {
		if (this == up)
			return down;
		if (this == down)
			return up;
		if (this == right)
			return left;
		if (this == left)
			return right;
		if (this == upRight)
			return downLeft;
		if (this == downLeft)
			return upRight;
		if (this == downRight)
			return upLeft;
		if (this == upLeft)
			return downRight;
		// Only reached by a constant that has no branch above.
		return null;
	}

	@Override
	public String toString() {
		if (this == up)
			return "up";
		if (this == down)
			return "down";
		if (this == left)
			return "left";
		if (this == right)
			return "right";
		if (this == upLeft)
			return "upLeft";
		if (this == downLeft)
			return "downLeft";
		if (this == upRight)
			return "upRight";
		if (this == downRight)
			return "downRight";
		// Only reached by a constant that has no branch above.
		return "";
	}
}
