/*
 * Applies an HTML node's text color, background color and relative font size to text. A color
 * equal to 1 is treated as unset and skipped. A size level of zero or below is not applied.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.spann;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.text.style.UpdateAppearance;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlNode;

public class StyleSpan extends MetricAffectingSpan implements UpdateAppearance {
    
    /**
     * Size levels 1 to 7 map to these factors by index. Level 3, for example, turns 20px text into
     * 22px.
     */
    private static final float[] sizeScales = {0.9f, 1f, 1.1f, 1.2f, 1.28f, 1.35f, 1.4f};
    
    private int textColor;
    private int sizeLevel;
    private int backgroundColor;
    
    public StyleSpan(HtmlNode.HtmlAttr attr) {
        textColor = attr.color;
        sizeLevel = attr.fontSize;
        backgroundColor = attr.backgroundColor;
    }
    
    /**
     * Fills only the unset fields: colors equal to 1 and a size level below zero. Values that are
     * already set keep priority over the merged attributes.
     */
    public void mergeAttr(HtmlNode.HtmlAttr attr) {
        if (textColor == 1) {
            textColor = attr.color;
        }
        if (sizeLevel < 0) {
            sizeLevel = attr.fontSize;
        }
        if (backgroundColor == 1) {
            backgroundColor = attr.backgroundColor;
        }
    }
    @Override
    public void updateDrawState(TextPaint tp) {
        if (textColor != 1) {
            tp.setColor(textColor);
        }
        if (backgroundColor != 1) {
            tp.bgColor = backgroundColor;
        }
        // Levels above 7 are clamped to 7, and the field itself is rewritten so later calls use 7
        // as well. Level 9 therefore scales by 1.4.
        if (sizeLevel > 0) {
            if (sizeLevel > sizeScales.length) {
                sizeLevel = sizeScales.length;
            }
            tp.setTextSize(tp.getTextSize() * sizeScales[sizeLevel - 1]);
        }
    }
    
    @Override
    public void updateMeasureState(TextPaint m) {
        // Only the size changes measurement; colors are handled in updateDrawState.
        if (sizeLevel > 0) {
            if (sizeLevel > sizeScales.length) {
                sizeLevel = sizeScales.length;
            }
            m.setTextSize(m.getTextSize() * sizeScales[sizeLevel - 1]);
        }
    }
}
