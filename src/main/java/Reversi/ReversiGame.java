/*
 * Describes Reversi to the engine: board types, size options, player count, flows and computer
 * opponents. With several ReversiTypes the features are a board-type choice at index 0 and a
 * dependent size choice at index 1. With one type only the size feature exists, at index 0, so
 * getType and sizeIndex check types.length. Feature values are indexes into the type's
 * getAllBoardSizes, and the flow index reaches ReversiRules and ReversiAIGrade as the board index.
 */
package Reversi;

import SeltaVan.MaxMinWithBoardGrade;

import GameEngine.AI.BoardGameAI;
import GameEngine.BasicGameFlow;
import GameEngine.Boards.Board;
import GameEngine.Features.Feature;
import GameEngine.Features.FeatureBoardType;
import GameEngine.Features.FeatureStr;
import GameEngine.Features.FeatureStrDependent;
import GameEngine.Games.Game;
import GameEngine.Player;
import GameEngine.PlayerType;
import GameEngine.PrinterFactory;

public class ReversiGame<GuiData>
        extends Game<GuiData> {
    private ReversiType[] types;

    public ReversiGame() {
        super("Reversi");
        types = new ReversiType[]{new ReversiTypeReversi(), new ReversiTypeReversiHex()};
    }

    public ReversiGame(ReversiType type) {
        super(type.getName());
        types = new ReversiType[]{type};

    }

    @Override
    public int[] getCountPlayers() {
        return new int[]{2};
    }

    /**
     * Options keep the order of getAllBoardSizes, so a chosen option index maps straight back to a
     * size.
     */
    private FeatureStr getBoardSizeFeature(ReversiType type) {
        int[] allBoardSizes = type.getAllBoardSizes();
        String[] options = new String[allBoardSizes.length];
        for (int i = 0; i < allBoardSizes.length; i++) {
            options[i] = allBoardSizes[i] + "";
        }
        return new FeatureStr("Board Size", options, type.getDefultBoardSize());
    }

    @Override
    public Feature[] getFeatures() {

        if (types.length == 1) {
            return new Feature[]{getBoardSizeFeature(types[0])};
        }

        int[] boardTypes = new int[types.length];
        FeatureStr[] allBoardSizes = new FeatureStr[types.length];
        for (int i = 0; i < types.length; i++) {
            boardTypes[i] = types[i].getBoardType();
            allBoardSizes[i] = getBoardSizeFeature(types[i]);
        }

        return new Feature[]{
                new FeatureBoardType(boardTypes, 0),
                new FeatureStrDependent("Board Size", allBoardSizes)
        };
    }

    private ReversiType getType(int[] features) {
        if (types.length == 1) {
            return types[0];
        }
        return types[features[0]];
    }

    @Override
    public int getCountFlow(int countPlayers, int[] features) {
        // Example: with two types, features {1, 0} pick types[1] and its first size, and the
        // result is that size's board count.
        ReversiType type = getType(features);
        return type.getCountBoards(type.getAllBoardSizes()[features[sizeIndex()]]);
    }

    private int sizeIndex() {
        return types.length == 1 ? 0 : 1;
    }

    @Override
    public BasicGameFlow<?, GuiData> getFlow(Player[] players, int[] features, int flowIndex, PrinterFactory<GuiData> printerFactory) {
        ReversiType type = getType(features);
        int boardSize = type.getAllBoardSizes()[features[sizeIndex()]];
        ReversiRules rules = new ReversiRules(type, boardSize, flowIndex);
        return new ReversiFlow<>(this, players, rules, printerFactory,
                typeToStr(players, features, flowIndex));
    }

    @Override
    public PlayerType[] getPlayerTypes() {
        return PlayerType.all();
    }

    @Override
    public BoardGameAI<? extends Board> getAI(Player[] players, int[] features, int flowIndex, PlayerType playerType) {

        ReversiType type = getType(features);
        int boardSize = type.getAllBoardSizes()[features[sizeIndex()]];

        // EASY uses the plain weights without tactic bonus and passes 1 to MaxMinWithBoardGrade;
        // NORMAL switches to len-scaled weights and passes 2; HARD also adds the tactic bonus; any
        // other type gets null.
        if (playerType == PlayerType.EASY) {
            return new MaxMinWithBoardGrade<>(new ReversiAIGrade(type, boardSize, flowIndex, false,
                    false), 1);
        } else if (playerType == PlayerType.NORMAL) {
            return new MaxMinWithBoardGrade<>(new ReversiAIGrade(type, boardSize, flowIndex, false,
                    true), 2);

        } else if (playerType == PlayerType.HARD) {
            return new MaxMinWithBoardGrade<>(new ReversiAIGrade(type, boardSize, flowIndex, true,
                    true), 2);
        } else {
            return null;
        }
    }

    /**
     * Returns the first type, the only one when built from a single ReversiType.
     */
    public ReversiType getReversiType() {
        return types[0];
    }

    @Override
    public int getDefultBoardIndex(int countPlayers, int[] features) {
        return 0;
    }

    @Override
    public boolean isHaveMultiBoards() {
        return true;
    }

}
