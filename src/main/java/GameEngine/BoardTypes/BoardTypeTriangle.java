/*
 * Models a board of triangular cells stored in a lenX by lenY grid, where each cell's orientation
 * alternates with the parity of x+y. A constructor validates the lengths and picks the offset
 * tables. It then derives the grid size and the parity of cell (0,0) from the shape type and
 * lengths. Last, it precomputes an inRangeBoard mask from the shape test, optionally ANDed with a
 * caller mask. Neighbor queries choose the even or odd offset table through isEven, and
 * single-neighbor lookups drop targets that fail the range check.
 */
package GameEngine.BoardTypes;

import GameEngine.Moves.Move1On2;

/**
 * BoardTypeTriangle
 *
 * <p> the class describes boards of triangle cells: rectangles, hexagons or triangles
 */
public class BoardTypeTriangle extends BoardType {
	/**
	 * Shape codes passed as type; typeRectangle2 differs from typeRectangle1 only in the parity of
	 * cell (0,0), set in getStartWithEven.
	 */
	public static final int typeRectangle1 = 0;
	public static final int typeRectangle2 = 1;
	public static final int typeHexagon = 2;
	public static final int typeTriangle1 = 3;
	public static final int typeTriangle2 = 4;
	public static final int typeUnsymmetricHexagon = 5;
	/**
	 * The only neighbor layout the constructor recognizes.
	 */
	public static final int neighborsTypeSimple = 0;

	/**
	 * Six second-neighbor offsets shared by both parities; each changes x+y by 0 or 2, so the
	 * target keeps the source cell's parity, e.g. (0,2) or (1,-1).
	 */
	private static int simpleSecondNeighborsX[] = new int[] { 0, 0, 1, 1, -1, -1 };
	private static int simpleSecondNeighborsY[] = new int[] { 2, -2, -1, 1, -1, 1 };
	/**
	 * Edge neighbors of an even cell: index 0 is (x,y+1), 1 is (x,y-1), 2 is (x-1,y); each step
	 * changes x+y by one, so the neighbor is odd.
	 */
	private static int simpleNeighborsXEven[] = new int[] { 0, 0, -1 };
	private static int simpleNeighborsYEven[] = new int[] { 1, -1, 0 };
	/**
	 * Edge neighbors of an odd cell: (x+1,y), (x,y-1), (x,y+1); the x step points the other way
	 * from the even table.
	 */
	private static int simpleNeighborsXNotEven[] = new int[] { 1, 0, 0 };
	private static int simpleNeighborsYNotEven[] = new int[] { 0, -1, 1 };
	/**
	 * The three direction types of this board, used by getDirection.
	 */
	private static DirectionType[] directionsTypes = { DirectionType.downLeft, DirectionType.up,
			DirectionType.downRight };
	private int secondNeighborsXNotEven[], secondNeighborsXEven[];
	private int secondNeighborsYNotEven[], secondNeighborsYEven[];
	private int neighborsXEven[], neighborsXNotEven[];
	private int neighborsYEven[], neighborsYNotEven[];
	/**
	 * Raw lengths as given; their meaning depends on type, and len3 is read only for
	 * typeUnsymmetricHexagon.
	 */
	private int len1, len2, len3;
	private int type;
	/**
	 * Whether cell (0,0) is even; isEven flips it for each odd x+y.
	 */
	private boolean startWithEven;
	private int lenX, lenY;
	/**
	 * Precomputed membership per grid cell, read by inRange after its bounds check.
	 */
	private boolean[][] inRangeBoard;

	@Override
	public String toString() {
		return null;
	}

	/**
	 * creates BoardTypeTriangle 
	 */
	public BoardTypeTriangle(int len1, int len2, int len3, int type, int neighborsType) {
		// Validation runs first, so a bad size throws before any field or mask is built.
		this.throwWrongBoardSizeExceptionIfNeeded(type, len1, len2, len3);
		if (neighborsType == neighborsTypeSimple) {
			this.secondNeighborsXEven = this.secondNeighborsXNotEven = simpleSecondNeighborsX;
			this.secondNeighborsYEven = this.secondNeighborsYNotEven = simpleSecondNeighborsY;
			this.neighborsXEven = simpleNeighborsXEven;
			this.neighborsXNotEven = simpleNeighborsXNotEven;
			this.neighborsYEven = simpleNeighborsYEven;
			this.neighborsYNotEven = simpleNeighborsYNotEven;
		}
		this.type = type;
		this.len1 = len1;
		this.len2 = len2;
		this.len3 = len3;
		// These helpers read type and the lengths, so they must follow the assignments above.
		this.lenX = getLenX1();
		this.lenY = getLenY1();
		this.startWithEven = getStartWithEven();

		// Grid cells outside the shape stay false, so inRange rejects them even inside the grid.
		this.inRangeBoard = new boolean[lenX][lenY];
		for (int x = 0; x < lenX; x++) {
			for (int y = 0; y < lenY; y++)
				this.inRangeBoard[x][y] = isInRange(x, y);
		}
	}

	/**
	 * returns whether the point (x,y) lies inside the shape of the board type
	 */
	private boolean isInRange(int x, int y) {
		if (type == typeRectangle1 | type == typeRectangle2)
			return true;
		// Four diagonal lines cut the grid corners; e.g. len1=len2=5 gives lenX 4 and lenY 7, and
		// column 0 keeps y 1..5.
		if (type == typeHexagon)
			return y + x >= lenX / 2 - 1 & y - x <= lenY - lenX / 2 & x - y <= lenX / 2
					& y + x < lenY + lenX / 2;
		// E.g. len1=len2=5: lenX 3, lenY 5; column 0 keeps y 0..4, column 1 keeps y 1..3, column 2
		// only y 2.
		if (type == typeTriangle2)
			return x <= y & x + y < lenY;
		// Mirrors typeTriangle2 in x: with len1=len2=5, column 2 keeps y 0..4 and column 0 only y
		// 2.
		if (type == typeTriangle1)
			return (lenX - x - 1) <= y & (lenX - x - 1 + y < lenY);
		// Left columns narrow by len2, right columns by len3, middle columns are full; e.g.
		// len1=7, len2=3, len3=5 gives lenX 5 and lenY 7, column 0 y 2..4, column 1 y 1..5,
		// columns 2 and 3 full, column 4 y 1..5.
		if (type == typeUnsymmetricHexagon) {
			if (x < (len1 - len2) / 2)
				return (len1 - len2) / 2 - x <= y
						&& lenY - 1 + x - (len1 - len2) / 2 >= y;
			if (x > (len1 - len2 + 2) / 2)
				return (len1 - len3) / 2 + x - lenX + 1 <= y
						&& lenY - 1 + lenX - x - 1 - (len1 - len3) / 2 >= y;
			return true;
		}
		// Unknown type codes admit no cell.
		return false;
	}

	/**
	 * throws WrongBoardSizeException if the lengths don't fit the board type
	 */
	private void throwWrongBoardSizeExceptionIfNeeded(int type, int len1, int len2, int len3) {
		// Each branch checks only its own type; the hexagon branch checks only len1.
		if ((type == typeRectangle1 || type == typeRectangle2) && (len1 <= 0 || len2 <= 0))
			throw new WrongBoardSizeException("BoardTypeTriangle",
					"in types typeRectangle1 && typeRectangle2: len1 > 0 && len2 > 0 , len1=" + len1 + " len2=" + len2);
		else if (type == typeHexagon && (len1 <= 1 || len1 % 2 != 1))
			throw new WrongBoardSizeException("BoardTypeTriangle",
					"in type typeHexagon: len1 > 1 && len1 % 2 == 1, len1=" + len1);
		else if ((type == typeTriangle1 || type == typeTriangle2) && (len1 <= 0 || len1 % 2 != 1))
			throw new WrongBoardSizeException("BoardTypeTriangle",
					"in type typeTriangle1 && typeTriangle2: len1 > 0 && len1 % 2 == 1, len1=" + len1);
		else if (type == typeUnsymmetricHexagon && (len1 % 2 != 1 || len2 % 2 != 1 || len3 % 2 != 1 || len1 < len2
				|| len1 < len3 || len2 <= 0 || len3 <= 0))
			throw new WrongBoardSizeException("BoardTypeTriangle", "in type typeUnsymmetricHexagon: "
					+ "len1 % 2 == 1 && len2 % 2 == 1 && len3 % 2 == 1 && len1 >= len2 && len1 >= len3 && len2 > 0 && len3 > 0, "
					+ "len1=" + len1 + " len2=" + len2 + " len3=" + len3);

	}

	/**
	 * creates BoardTypeTriangle 
	 */
	public BoardTypeTriangle(int len1, int len2, int type, int neighborsType) {
		// len3 becomes 0, which typeUnsymmetricHexagon validation rejects, so that type needs the
		// five-argument form.
		this(len1, len2, 0, type, neighborsType);
	}

	/**
	 * creates BoardTypeTriangle 
	 */
	public BoardTypeTriangle(int len1, int type, int neighborsType) {
		// len2 copies len1, so a hexagon gets lenY 2*len1-3 and a triangle gets lenY equal to
		// len1.
		this(len1, len1, 0, type, neighborsType);
	}

	/**
	 * creates BoardTypeTriangle 
	 * @param logicBoard mask combined with inRange
	 */
	public BoardTypeTriangle(int len1, int len2, int type, int neighborsType, boolean[][] logicBoard) {
		this(len1, len2, 0, type, neighborsType, logicBoard);
	}

	/**
	 * creates BoardTypeTriangle
	 * @param logicBoard mask combined with inRange
	 */
	public BoardTypeTriangle(int len1, int len2, int len3, int type, int neighborsType, boolean[][] logicBoard) {
		this(len1, len2, len3, type, neighborsType);

		// The mask can only remove cells, and it must be at least lenX by lenY or indexing throws
		// ArrayIndexOutOfBoundsException.
		for (int x = 0; x < lenX; x++) {
			for (int y = 0; y < lenY; y++)
				inRangeBoard[x][y] &= logicBoard[x][y];
		}
	}

	/**
	 * creates BoardTypeTriangle 
	 * @param logicBoard mask combined with inRange
	 */
	public BoardTypeTriangle(int len1, int type, int neighborsType, boolean[][] logicBoard) {
		this(len1, len1, 0, type, neighborsType, logicBoard);
	}

	/**
	 * With the simple tables this is 3, one per triangle edge.
	 */
	@Override
	public int getCountDirections() {
		return neighborsXEven.length;
	}

	@Override
	public Move1On2[] getFirstNeighborsInner(int x, int y) {
		if (isEven(x, y))
			return getNeighbors(x, y, neighborsXEven, neighborsYEven);
		else
			return getNeighbors(x, y, neighborsXNotEven, neighborsYNotEven);
	}

	@Override
	public Move1On2[] getSecondNeighborsInner(int x, int y) {
		if (isEven(x, y))
			return getNeighbors(x, y, secondNeighborsXEven, secondNeighborsYEven);
		else
			return getNeighbors(x, y, secondNeighborsXNotEven, secondNeighborsYNotEven);
	}

	@Override
	public boolean inRange(int x, int y) {
		// The bounds are tested before the array read, and && short-circuits, so negative or
		// oversized coordinates return false without indexing.
		return lenX > x && lenY > y && x >= 0 && y >= 0 && inRangeBoard[x][y];
	}

	@Override
	public int getLenX() {
		return lenX;
	}

	@Override
	public int getLenY() {
		return lenY;
	}

	/**
	 * Cell (0,0) takes startWithEven, and each unit step in x or y flips the result.
	 */
	public boolean isEven(int x, int y) {
		return startWithEven ^ ((x + y) % 2 == 1);
	}

	public int getType() {
		return type;
	}

	/**
	 * Grid width from type: e.g. triangles with len1=5 give 3 and a hexagon with len1=5 gives 4;
	 * unknown types give -1.
	 */
	private int getLenX1() {
		if (type == typeRectangle1 | type == typeRectangle2)
			return len1;
		if (type == typeTriangle1 | type == typeTriangle2)
			return (len1 + 1) / 2;
		if (type == typeHexagon)
			return len1 - 1;
		if (type == typeUnsymmetricHexagon)
			return (2 * len1 + 4 - len2 - len3) / 2;
		return -1;
	}

	private int getLenY1() {

		// Hexagon height works out to len1+len2-3.
		if (type == typeRectangle1 | type == typeRectangle2 | type == typeTriangle1 | type == typeTriangle2)
			return len2;
		if (type == typeHexagon)
			return len1 * 2 - 3 - len1 + len2;
		if (type == typeUnsymmetricHexagon)
			return len1;
		return -1;
	}

	/**
	 * E.g. a hexagon with len1=5 starts even and one with len1=7 starts odd.
	 */
	private boolean getStartWithEven() {
		if (type == typeRectangle1 | type == typeTriangle2)
			return true;
		if (type == typeRectangle2)
			return false;
		if (type == typeHexagon)
			return len1 % 4 == 1;
		if (type == typeTriangle1)
			return len1 % 4 == 3;
		if (type == typeUnsymmetricHexagon)
			return (len1 - len2) / 2 % 2 == 1;
		return true;
	}

	@Override
	public int[] getDirection(DirectionType dir) {
		return getDirection(directionsTypes, dir);
	}

	public int getLen1() {
		return len1;
	}

	public int getLen2() {
		return len2;
	}

	public int getLen3() {
		return len3;
	}

	/**
	 * With first, steps by the offset for the cell's own parity; otherwise subtracts the opposite
	 * parity's offset, reaching the cell whose forward step along index lands on (x,y). E.g. an
	 * even cell and index 0 give (x,y+1) forward and (x-1,y) backward; targets that fail the range
	 * check give null.
	 */
	@Override
	public Move1On2 getNeighborInner(int x, int y, int index, boolean first) {
		Move1On2 move;
		if (first)
			if (isEven(x, y))
				move = new Move1On2(x + neighborsXEven[index], y + neighborsYEven[index]);
			else
				move = new Move1On2(x + neighborsXNotEven[index], y + neighborsYNotEven[index]);
		else if (isEven(x, y))
			move = new Move1On2(x - neighborsXNotEven[index], y - neighborsYNotEven[index]);
		else
			move = new Move1On2(x - neighborsXEven[index], y - neighborsYEven[index]);

		if (inRange(move))
			return move;
		else
			return null;
	}
}
