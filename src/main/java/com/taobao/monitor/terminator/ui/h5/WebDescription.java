/*
 * Holds one parsed web page layout: a header with the page size, the list of positioned elements,
 * and the WebViewRatio that maps page coordinates onto the screen. Value2WebDescriptionTransfer
 * builds it from text and WebDescription2UiDescriptionTransfer reads it back into element lines.
 */
package com.taobao.monitor.terminator.ui.h5;

import java.util.List;

public class WebDescription {

    private final WebViewHeader header;
    private final List<WebViewElement> elements;
    private final WebViewRatio ratio;

    public WebDescription(WebViewHeader header, List<WebViewElement> elements, WebViewRatio ratio) {
        // The ratio is the only argument checked; the header and the element list are stored as
        // given, and the list is not copied, so changes made by the caller show through
        // getElements.
        if (ratio == null) throw new IllegalArgumentException();
        this.header = header;
        this.elements = elements;
        this.ratio = ratio;
    }

    public List<WebViewElement> getElements() {
        return elements;
    }

    public WebViewHeader getHeader() {
        return header;
    }

    public WebViewRatio getRatio() {
        return ratio;
    }

    /**
     * Mutable record for one page element, filled by setters during parsing. Coordinates are whole
     * page units, and text holds the words after the eighth field, joined with trailing spaces.
     */
    public static class WebViewElement {

        private String type;
        private String name;
        private int x;
        private int y;
        private int zIndex;
        private int width;
        private int height;
        private String text;

        public int getZIndex() {
            return zIndex;
        }

        public String getText() {
            return text;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getX() {
            return x;
        }

        public String getType() {
            return type;
        }

        public int getY() {
            return y;
        }

        public String getName() {
            return name;
        }

        public void setZIndex(int zIndex) {
            this.zIndex = zIndex;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setY(int y) {
            this.y = y;
        }

    }

    /**
     * Immutable page size read from the ScreenInfo line; the width is the divisor for the scale
     * factor when converting to screen units.
     */
    public static class WebViewHeader {

        private final int width;
        private final int height;

        public WebViewHeader(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

    }

}
