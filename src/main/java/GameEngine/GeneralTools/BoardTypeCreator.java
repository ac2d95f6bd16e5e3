/*
 * Turns an integer board-type code plus sizes and an optional matStr into a BoardType. Codes are
 * grouped by hundreds: square codes in the 100s, hexagon in the 200s, triangle in the 300s, 3D/4D
 * square in the 400s and pentagon in the 500s. The square, rectangular-triangle and pentagon codes
 * come in runs of six symmetry variants, and getTypeSymmetry turns a code into its offset in its
 * run. getBoardType then picks the matching board class and, for most shapes, a range mask built
 * from matStr.
 */
package GameEngine.GeneralTools;

import GameEngine.BoardTypes.BoardType;
import GameEngine.BoardTypes.BoardType3D;
import GameEngine.BoardTypes.BoardType4D;
import GameEngine.BoardTypes.BoardTypeHexagon1;
import GameEngine.BoardTypes.BoardTypeHexagon2;
import GameEngine.BoardTypes.BoardTypePentagon;
import GameEngine.BoardTypes.BoardTypeSquare;
import GameEngine.BoardTypes.BoardTypeTriangle;
import GameEngine.BoardsInRange.InRangeHexagon3Round;
import GameEngine.BoardsInRange.InRangeHexagon4Round;
import GameEngine.BoardsInRange.InRangeHexagonTri;
import GameEngine.BoardsInRange.InRangePentagon;
import GameEngine.BoardsInRange.InRangeSquare;

public class BoardTypeCreator {
    private int sizeX;
    private int sizeY;
    private int sizeY2;
    private int sizeX2;
    private int type;
    private String matStr;

    /**
     * Square codes 100-105 are the six symmetry variants without the all-neighbors flag, in the
     * fixed order none, left-right, up-down, quarter, round2, round4; codes 106-111 repeat that
     * order with the flag set.
     */
    public final static int typeSquareNoAllNeighborsNoSymmetry=100;
    public final static int typeSquareNoAllNeighborsLeftRightSymmetry=101;
    public final static int typeSquareNoAllNeighborsUpDownSymmetry=102;
    public final static int typeSquareNoAllNeighborsQuarterSymmetry=103;
    public final static int typeSquareNoAllNeighborsRound2Symmetry=104;
    public final static int typeSquareNoAllNeighborsRound4Symmetry=105;

    public final static int typeSquareAllNeighborsNoSymmetry=106;
    public final static int typeSquareAllNeighborsLeftRightSymmetry=107;
    public final static int typeSquareAllNeighborsUpDownSymmetry=108;
    public final static int typeSquareAllNeighborsQuarterSymmetry=109;
    public final static int typeSquareAllNeighborsRound2Symmetry=110;
    public final static int typeSquareAllNeighborsRound4Symmetry=111;

    /**
     * Hexagon codes are single values without symmetry variants, so getTypeSymmetry returns -1 for
     * them.
     */
    public final static int typeHexagonHex3Round=200;
    public final static int typeHexagonHex4Round=201;
    public final static int typeHexagonTri1=202;
    public final static int typeHexagonTri2=203;
    public final static int typeHexagonRecStartOutRange=204;
    public final static int typeHexagonRecStartInRange=205;
    public final static int typeHexagonRhom=206;

    /**
     * Codes 301-306 are rectangular triangle boards in the same six-variant symmetry order;
     * 307-309 stand alone.
     */
    public final static int typeTriangleRecNoSymmetry=301;
    public final static int typeTriangleRecLeftRightSymmetry=302;
    public final static int typeTriangleRecUpDownSymmetry=303;
    public final static int typeTriangleRecQuarterSymmetry=304;
    public final static int typeTriangleRecRound2Symmetry=305;
    public final static int typeTriangleRecRound4Symmetry=306;
    public final static int typeTriangleHex=307;
    public final static int typeTriangleTri=308;
    public final static int typeTriangleUnsymHex=309;


    /**
     * Pentagon codes follow the square layout: 500-505 without and 506-511 with the all-neighbors
     * flag.
     */
    public final static int typePentagonNormalNoAllNeighborsNoSymmetry=500;
    public final static int typePentagonNormalNoAllNeighborsLeftRightSymmetry=501;
    public final static int typePentagonNormalNoAllNeighborsUpDownSymmetry=502;
    public final static int typePentagonNormalNoAllNeighborsQuarterSymmetry=503;
    public final static int typePentagonNormalNoAllNeighborsRound2Symmetry=504;
    public final static int typePentagonNormalNoAllNeighborsRound4Symmetry=505;

    public final static int typePentagonNormalAllNeighborsNoSymmetry=506;
    public final static int typePentagonNormalAllNeighborsLeftRightSymmetry=507;
    public final static int typePentagonNormalAllNeighborsUpDownSymmetry=508;
    public final static int typePentagonNormalAllNeighborsQuarterSymmetry=509;
    public final static int typePentagonNormalAllNeighborsRound2Symmetry=510;
    public final static int typePentagonNormalAllNeighborsRound4Symmetry=511;


    /**
     * These codes wrap a plain square board in a 3D or 4D type.
     */
    public final static int typeSquare3DInX=401;
    public final static int typeSquare3DInY=402;
    public final static int typeSquare4D=403;


    // first type of each group of six consecutive symmetry variants
    private static int[] allNoSymmetrySquare={typeSquareNoAllNeighborsNoSymmetry,typeSquareAllNeighborsNoSymmetry,typeTriangleRecNoSymmetry};
    /**
     * Same role as the array above, for the two pentagon runs.
     */
    private static int[] allNoSymmetryPentagon={typePentagonNormalNoAllNeighborsNoSymmetry,typePentagonNormalAllNeighborsNoSymmetry};

    /**
     * sizeX2 and sizeY2 are read only by the unsymmetric-hexagon triangle, 3D and 4D branches of
     * getBoardType.
     */
    public BoardTypeCreator(int type,int sizeX,int sizeY,int sizeY2,String matStr){
        this.sizeX=sizeX;
        this.sizeY=sizeY;
        this.sizeY2=sizeY2;
        this.sizeX2=sizeY2;
        this.matStr=matStr;
        this.type=type;
    }
    public BoardTypeCreator(int type,int sizeX,int sizeY,int sizeY2){
        this.sizeX=sizeX;
        this.sizeY=sizeY;
        this.sizeY2=sizeY2;
        this.sizeX2=sizeY2;
        // Without a matStr argument, an empty string is stored and later passed unchanged to the
        // makeMat helpers.
        this.matStr="";
        this.type=type;
    }
    /**
     * With two sizes, the secondary sizes copy them (sizeX2 = sizeX, sizeY2 = sizeY), so a 3D type
     * built this way passes sizeX as its extra size.
     */
    public BoardTypeCreator(int type,int sizeX,int sizeY,String matStr){
        this.sizeX=sizeX;
        this.sizeX2=sizeX;
        this.sizeY=sizeY;
        this.sizeY2=sizeY;
        this.matStr=matStr;
        this.type=type;
    }
    public BoardTypeCreator(int type,int sizeX,int sizeY){
        this.sizeX=sizeX;
        this.sizeX2=sizeX;
        this.sizeY=sizeY;
        this.sizeY2=sizeY;
        this.matStr="";
        this.type=type;
    }
    /**
     * One size fills all four size fields; for example, new BoardTypeCreator(typeSquare4D, 5)
     * builds a 5x5 square inside a 4D type whose two extra sizes are also 5.
     */
    public BoardTypeCreator(int type,int sizeX){
        this.sizeX=sizeX;
        this.sizeY=sizeX;
        this.sizeY2=sizeX;
        this.sizeX2=sizeX;
        this.type=type;
        this.matStr="";
    }
    public BoardTypeCreator(int type,int sizeX,String matStr){
        this.sizeX=sizeX;
        this.sizeY=sizeX;
        this.sizeY2=sizeX;
        this.sizeX2=sizeX;
        this.matStr=matStr;
        this.type=type;
    }

    /**
     * Returns the code's offset within its six-code run, or -1 if it belongs to none. For example,
     * 109 is 106+3 and gives 3, and 303 is 301+2 and gives 2. Code 307 is 301+6 and matches no
     * run, so it gives -1; codes 106 and 506 start their own runs and give 0.
     */
    private int getTypeSymmetry(int type){
        for(int i=0;i<allNoSymmetrySquare.length;i++){
            if(type==allNoSymmetrySquare[i]){return 0;}
            if(type==allNoSymmetrySquare[i]+1){return 1;}
            if(type==allNoSymmetrySquare[i]+2){return 2;}
            if(type==allNoSymmetrySquare[i]+3){return 3;}
            if(type==allNoSymmetrySquare[i]+4){return 4;}
            if(type==allNoSymmetrySquare[i]+5){return 5;}
        }
        for(int i=0;i<allNoSymmetryPentagon.length;i++){
            if(type==allNoSymmetryPentagon[i]){return 0;}
            if(type==allNoSymmetryPentagon[i]+1){return 1;}
            if(type==allNoSymmetryPentagon[i]+2){return 2;}
            if(type==allNoSymmetryPentagon[i]+3){return 3;}
            if(type==allNoSymmetryPentagon[i]+4){return 4;}
            if(type==allNoSymmetryPentagon[i]+5){return 5;}
        }
        return -1;
    }



    /**
     * Branches are tested in order and the first match wins. Any code not handled here, such as
     * 300 or 400, yields null, so callers must handle a null result.
     */
    public BoardType getBoardType(){
        if(isTypeSquareNoAllNeighbors(type)|isTypeSquareAllNeighbors(type)){
            // The all-neighbors flag is true only for codes 106-111, and the range mask is shaped
            // by the symmetry offset of the code.
            return new BoardTypeSquare(sizeX,sizeY,isTypeSquareAllNeighbors(type),InRangeSquare.makeMat(sizeX,sizeY,matStr,getTypeSymmetry(type)));
        }
        if(type==typeHexagonHex3Round){
            return new BoardTypeHexagon1(sizeX,BoardTypeHexagon1.typeHexagon, InRangeHexagon3Round.makeMat(sizeX,matStr));
        }
        if(type==typeHexagonHex4Round){
            return new BoardTypeHexagon1(sizeX,BoardTypeHexagon1.typeHexagon, InRangeHexagon4Round.makeMat(sizeX,matStr));
        }
        if(type==typeHexagonTri1){
            // The two hexagon-triangle codes differ in the board subtype and in the constant
            // passed to InRangeHexagonTri.makeMat.
            return new BoardTypeHexagon1(sizeX,BoardTypeHexagon1.typeTriangle1, InRangeHexagonTri.makeMat(sizeX,2,matStr));
        }
        if(type==typeHexagonTri2){
            return new BoardTypeHexagon1(sizeX,BoardTypeHexagon1.typeTriangle2, InRangeHexagonTri.makeMat(sizeX,3,matStr));
        }
        // The rectangular hexagon and rhombus codes build their boards without a mask from matStr,
        // so matStr is ignored for them.
        if(type==typeHexagonRecStartOutRange){
            return new BoardTypeHexagon2(sizeX,sizeY,false);
        }
        if(type==typeHexagonRecStartInRange){
            return new BoardTypeHexagon2(sizeX,sizeY,true);
        }
        if(type==typeHexagonRhom){
            return new BoardTypeHexagon1(sizeX,BoardTypeHexagon1.typeRhombus);
        }
        if(type==typeTriangleHex){
            return new BoardTypeTriangle(sizeX,sizeY,BoardTypeTriangle.typeHexagon,BoardTypeTriangle.neighborsTypeSimple);
        }
        // Rectangular triangle boards reuse the square mask builder with their symmetry offset.
        if(isTypeSTriangleRec(type)){
            return new BoardTypeTriangle(sizeX,sizeY,BoardTypeTriangle.typeRectangle1,BoardTypeTriangle.neighborsTypeSimple,InRangeSquare.makeMat(sizeX,sizeY,matStr,getTypeSymmetry(type)));
        }
        if(type==typeTriangleTri){
            return new BoardTypeTriangle(sizeX,BoardTypeTriangle.typeTriangle1,BoardTypeTriangle.neighborsTypeSimple);
        }
        // Only this triangle variant takes a third size, sizeX2.
        if(type==typeTriangleUnsymHex){
            return new BoardTypeTriangle(sizeX,sizeY,sizeX2,BoardTypeTriangle.typeUnsymmetricHexagon,BoardTypeTriangle.neighborsTypeSimple);
        }

        // Pentagon codes follow the same pattern as squares: the flag is true only for codes
        // 506-511.
        if(isTypePentagonNormalNoAllNeighbors(type)|isTypePentagonNormalAllNeighbors(type)){
            return new BoardTypePentagon(sizeX,sizeY,BoardTypePentagon.typeNormal,isTypePentagonNormalAllNeighbors(type),InRangePentagon.makeMat(sizeX,sizeY,matStr,getTypeSymmetry(type)));
        }
        if(type==typeSquare3DInX|type==typeSquare3DInY){
            // The inner square is always built without the all-neighbors flag; code 401 passes
            // true and code 402 passes false as the last argument.
            return new BoardType3D<>(new BoardTypeSquare(sizeX,sizeY,false),sizeX2,type==typeSquare3DInX);
        }
        if(type==typeSquare4D){
            return new BoardType4D<>(new BoardTypeSquare(sizeX,sizeY,false),sizeX2,sizeY2);
        }


        return null;
    }

    /**
     * Range checks are inclusive at both ends of each six-code run.
     */
    private boolean isTypePentagonNormalNoAllNeighbors(int type){
        return type>=typePentagonNormalNoAllNeighborsNoSymmetry&type<=typePentagonNormalNoAllNeighborsRound4Symmetry;
    }
    private boolean isTypePentagonNormalAllNeighbors(int type){
        return type>=typePentagonNormalAllNeighborsNoSymmetry&type<=typePentagonNormalAllNeighborsRound4Symmetry;
    }
    private boolean isTypeSTriangleRec(int type){
        return type>=typeTriangleRecNoSymmetry&type<=typeTriangleRecRound4Symmetry;
    }
    private boolean isTypeSquareAllNeighbors(int type){
        return type>=typeSquareAllNeighborsNoSymmetry&type<=typeSquareAllNeighborsRound4Symmetry;
    }
    private boolean isTypeSquareNoAllNeighbors(int type){
        return type>=typeSquareNoAllNeighborsNoSymmetry&type<=typeSquareNoAllNeighborsRound4Symmetry;
    }



}
