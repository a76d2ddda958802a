/*
 * Holds one label's text and the point at which ColorMatchingPage draws it, centred on x and y;
 * the no-argument constructor gives an empty label at the origin.
 */
package com.mimelix.coloring.games.preschool.colorByNumber;

public class ColorNumber {
    private float x ;
    private float y ;




    private String pointNumber ;

    public ColorNumber() {
       x = 0;
       y = 0;
        pointNumber = "";
    }

    public String getPointNumber() {
        return pointNumber;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setPointNumber(String pointNumber) {
        this.pointNumber = pointNumber;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public ColorNumber(float x, float y, String pointNumber) {
        this.x = x;
        this.y = y;
        this.pointNumber = pointNumber;
    }
}
