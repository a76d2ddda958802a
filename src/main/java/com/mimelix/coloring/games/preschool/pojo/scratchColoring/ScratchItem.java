package com.mimelix.coloring.games.preschool.pojo.scratchColoring;

/**
 * One scratch picture: the grey file that is scratched away, the coloured file under it, and
 * whether it has been scratched clean yet.
 */
public class ScratchItem {

    private final String grayPath;
    private final String colouredPath;
    private boolean scratched;

    public ScratchItem(String grayPath, String colouredPath, boolean scratched) {
        this.grayPath = grayPath;
        this.colouredPath = colouredPath;
        this.scratched = scratched;
    }

    public String getGrayPath() {
        return grayPath;
    }

    public String getColouredPath() {
        return colouredPath;
    }

    public boolean isScratched() {
        return scratched;
    }

    public void setScratched(boolean scratched) {
        this.scratched = scratched;
    }
}
