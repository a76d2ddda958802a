package com.mimelix.coloring.games.preschool.pixelart;

/**
 * One cell of a pixel picture: its row, its column and its colour as an index into
 * MyConstant.colorArray.
 */
public class Grid {
    private final int row, column, color;

    public Grid(int row, int column, int color) {
        this.row = row;
        this.column = column;
        this.color = color;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public int getColor() {
        return color;
    }
}
