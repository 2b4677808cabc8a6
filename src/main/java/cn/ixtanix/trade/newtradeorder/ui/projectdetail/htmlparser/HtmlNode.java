package cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser;

/**
 * A node of the parsed project HTML.
 */
public class HtmlNode {

    /**
     * Style attributes of a node: text color, background color and font size level. A color of 1
     * and a negative size level mean "not set"; size level 0 means no scaling.
     */
    public static class HtmlAttr {
        public int color = 1;
        public int backgroundColor = 1;
        public int fontSize = -1;
    }
}
