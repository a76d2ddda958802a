package com.mimelix.coloring.games.preschool.animateView;

/**
 * One cloud drifting across CloudSky: its top-left, size and speed in px per frame (negative
 * moves right to left). CloudSky moves it by changing posX.
 */
public class Cloud {
    float posX, posY, height, width, speed;

    public Cloud(float posX, float posY, float height, float width, float speed) {
        this.posX = posX;
        this.posY = posY;
        this.height = height;
        this.width = width;
        this.speed = speed;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    public float getSpeed() {
        return speed;
    }
}
