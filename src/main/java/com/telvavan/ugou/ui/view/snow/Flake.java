/*
 * A plain holder of one flake's position, size and horizontal and vertical movement per frame, all
 * whole numbers. Each field has a getter and a setter and there is no other logic. Every field is
 * 0 until it is set, so a new flake stands still at the origin with no size.
 */
package com.telvavan.ugou.ui.view.snow;

/**
 * One flake of Snow: where it is, how big it is and how far it moves per frame.
 */
public class Flake {

    private int x;
    private int y;
    private int width;
    private int height;
    private int horizontalSpeed;
    private int verticalSpeed;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHorizontalSpeed() {
        return horizontalSpeed;
    }

    public void setHorizontalSpeed(int horizontalSpeed) {
        this.horizontalSpeed = horizontalSpeed;
    }

    public int getVerticalSpeed() {
        return verticalSpeed;
    }

    public void setVerticalSpeed(int verticalSpeed) {
        this.verticalSpeed = verticalSpeed;
    }
}
