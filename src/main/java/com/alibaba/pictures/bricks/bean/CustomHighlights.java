/*
 * Holds one text string plus a list of Highlight entries, each with a start index, an end index
 * and a style string; neither level checks that the indices fit the text.
 */
package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable text with styled spans over it; the nested Highlight type also implements
 * Serializable.
 */
public class CustomHighlights implements Serializable {
    private String text;
    /**
     * Stays null until setHighlights is called; the setter stores the given list reference, so
     * later changes to that list show through getHighlights.
     */
    private List<Highlight> highlights;

    public List<Highlight> getHighlights() {
        return highlights;
    }

    public String getText() {
        return text;
    }

    public void setHighlights(List<Highlight> highlights) {
        this.highlights = highlights;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class Highlight implements Serializable {
        private int start;
        private int end;
        private String style;

        /**
         * Leaves start and end at 0 and style null, for filling through the setters.
         */
        public Highlight() {
        }

        public Highlight(int start, int end, String style) {
            this.start = start;
            this.end = end;
            this.style = style;
        }

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        public String getStyle() {
            return style;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setStyle(String style) {
            this.style = style;
        }
    }
}
