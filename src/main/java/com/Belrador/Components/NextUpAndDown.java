/*
 * Default stepping rule for an option selector: it moves the chosen index by one and wraps around
 * only when run-over is allowed, otherwise it returns -1 at either end.
 */
package com.Belrador.Components;

class NextUpAndDown {
    protected GuiOptionsArrows optionsArrows;

    public NextUpAndDown(GuiOptionsArrows optionsArrows){
        this.optionsArrows=optionsArrows;
    }

    public int nextUp(boolean isRunOver){
        if (optionsArrows.getIndexChoosed()!=optionsArrows.getCountOptions()-1)
            return optionsArrows.getIndexChoosed()+1;

        if (isRunOver)
            return 0;

        return -1;
    }

    public int nextDown(boolean isRunOver){
        if (optionsArrows.getIndexChoosed()!=0)
            return optionsArrows.getIndexChoosed()-1;

        if (isRunOver)
            return optionsArrows.getCountOptions()-1;

        return -1;
    }
}
