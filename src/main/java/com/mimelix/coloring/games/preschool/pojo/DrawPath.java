/*
 * Holds one drawing step: a color, a type and one of several geometry forms, which are a single
 * Path, a list of Paths, a list of DrawPoints with a shape, or points with a Drawable. Each
 * constructor sets only its own fields, so the getters for the other fields return null or 0.
 */
package com.mimelix.coloring.games.preschool.pojo;

import android.graphics.Path;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class DrawPath {

    Path path;
    int color , shape , type;
    ArrayList<DrawPoint> drawPoints;
    ArrayList<Path> pathList;
    Drawable picture;

    public int getColor() {
        return color;
    }

    public ArrayList<DrawPoint> getDrawPoints() {
        return drawPoints;
    }

    public Path getPath() {
        return path;
    }

    public ArrayList<Path> getPathList() {
        return pathList;
    }

    public Drawable getPicture() {
        return picture;
    }

    public int getShape() {
        return shape;
    }

    public int getType() {
        return type;
    }

    public DrawPath(ArrayList<Path> pathList , int color , int type) {
        this.pathList = pathList;
        this.color = color;
        this.type = type;
    }

    public DrawPath(ArrayList<DrawPoint> drawPoints, int color , int shape , int type) {
        this.drawPoints = drawPoints;
        this.color = color;
        this.shape = shape;
        this.type = type;
    }

    public DrawPath(Path path, int color, int type) {
        this.path = path;
        this.color = color;
        this.type = type;
    }

    /**
     * This form sets no color, so getColor returns 0 for it.
     */
    public DrawPath(ArrayList<DrawPoint> drawPoints, ArrayList<Path> pathList, int type) {

        this.drawPoints = drawPoints;
        this.pathList = pathList;
        this.type = type;

    }

    public DrawPath(ArrayList<DrawPoint> drawPoints, int color, Drawable pictureDrawings , int type) {
        this.drawPoints = drawPoints;
        this.color = color;
        this.picture = pictureDrawings;
        this.type = type;
    }
}
