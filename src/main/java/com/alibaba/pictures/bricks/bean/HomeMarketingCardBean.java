/*
 * Holds a tag and a list of marketing cards, each carrying a picture, a link target, a dispatch
 * id, and button text and colors for display.
 */
package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;
import java.util.List;

public class HomeMarketingCardBean implements Serializable {
    public String tag;
    public List<Item> funCards;

    public static class Item implements Serializable {
        public String pic;
        public String schema;
        public String comboDispatchId;
        public String buttonText;
        public String buttonColor1;
        public String buttonColor2;
        public String textColor;
    }
}
