/*
 * Serializes one captured view into a single space-separated line of class name, position, size
 * and background colour. Each subclass supplies the element kind and a trailing content field. The
 * position and colour come from a mutable Builder, filled through its setters and then copied into
 * a BaseInfo, which the element reads from.
 */
package com.taobao.monitor.terminator.ui.uielement;

public abstract class BaseElement implements Element {

    private final BaseInfo info;

    public BaseElement(BaseInfo info) {
        this.info = info;
    }

    @Override
    public String locationBackground() {
        // The line starts with a literal 0, then top, left, width, height and the colour as a
        // signed int; an opaque white view at 120,0 sized 1080x200 gives "0 120 0 1080 200 -1".
        return 0 + " " + info.top + " " + info.left + " " + info.width + " " + info.height + " " + info.backgroundColor;
    }

    @Override
    public String toElementString() {
        // Fields appear as type, simple class name, the location block, then extend(); a null
        // extend() prints as "null".
        return type() + " " + info.className + " " + locationBackground() + " " + extend();
    }

    public static class BaseInfo {

        private String className;
        private int top;
        private int left;
        private int width;
        private int height;
        private int backgroundColor;

        /**
         * Values are copied once here, so later setter calls on the same Builder leave this
         * BaseInfo unchanged.
         */
        public BaseInfo(Builder builder) {
            this.className = builder.className;
            this.top = builder.top;
            this.left = builder.left;
            this.width = builder.width;
            this.height = builder.height;
            this.backgroundColor = builder.backgroundColor;
        }

    }

    public static class Builder {

        private String className;
        private int top;
        private int left;

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        private int width;
        private int height;
        private int backgroundColor;

        public void setHeight(int height) {
            this.height = height;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setWidth(int width) {
            this.width = width;
        }

    }

}
