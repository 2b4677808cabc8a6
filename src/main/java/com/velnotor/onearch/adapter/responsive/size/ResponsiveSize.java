/*
 * Holds a suggested width and height with the screen width and height they go with, as four plain
 * int properties; each stays 0 until set, and the setters store values as given without checking
 * or linking them.
 */
package com.velnotor.onearch.adapter.responsive.size;

/**
 * The width and height an item view should take, and the screen size they were worked out for.
 */
public class ResponsiveSize {

    /**
     * No unit is fixed here; whatever the caller computed is kept as is.
     */
    private int suggestWidth;

    private int suggestHeight;

    private int screenWidth;

    private int screenHeight;

    public int getSuggestWidth() {
        return suggestWidth;
    }

    public void setSuggestWidth(int suggestWidth) {
        this.suggestWidth = suggestWidth;
    }

    public int getSuggestHeight() {
        return suggestHeight;
    }

    public void setSuggestHeight(int suggestHeight) {
        this.suggestHeight = suggestHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }
}
