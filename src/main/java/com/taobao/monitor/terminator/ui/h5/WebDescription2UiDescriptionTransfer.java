/*
 * Turns a WebDescription into newline-terminated element lines in the same space-separated layout
 * as native views. Each element is scaled from page width to ratio width and shifted by the
 * ratio's offsets; elements entirely outside the page header bounds are skipped.
 */
package com.taobao.monitor.terminator.ui.h5;

import com.taobao.monitor.terminator.impl.ObjectTransfer;
import com.taobao.monitor.terminator.ui.h5.WebDescription.WebViewElement;
import com.taobao.monitor.terminator.ui.h5.WebDescription.WebViewHeader;

import java.util.List;

public class WebDescription2UiDescriptionTransfer implements
        ObjectTransfer<WebDescription, String> {

    @Override
    public String transfer(WebDescription description) {
        if (description == null) throw new IllegalArgumentException();
        WebViewRatio ratio = description.getRatio();
        WebViewHeader header = description.getHeader();
        List<WebViewElement> elements = description.getElements();

        // transfer
        int offsetX = ratio.getOffsetX();
        int offsetY = ratio.getOffsetY();
        // A zero page width would make the scale infinite, so no output is produced. For example,
        // a page 375 wide on a ratio 1080 wide gives scale 2.88, so x 10 becomes 28 plus offsetX.
        if (header.getWidth() == 0) return null;
        float scale = 1f * ratio.getWidth() / header.getWidth();

        StringBuilder sb = new StringBuilder();
        for (WebViewElement e : elements) {
            int left = e.getX();
            int right = e.getX() + e.getWidth();
            int top = e.getY();
            int bottom = e.getY() + e.getHeight();
            // 如果超出屏幕，则不显示
            boolean outScreen = left > header.getWidth()
                    || right < 0
                    || top > header.getHeight()
                    || bottom < 0;
            if (outScreen) continue;
            String type = "IMG".equals(e.getType()) ? "img" : "text";
            sb.append(type).append(" ");
            sb.append(e.getName()).append(" ");
            // The fixed -1 fills the third field, which the parser skips; y is written before x,
            // matching that layout.
            sb.append("-1").append(" ");
            sb.append((int) (e.getY() * scale + offsetY)).append(" ");
            sb.append(((int) (e.getX() * scale + offsetX))).append(" ");
            sb.append((int) (e.getWidth() * scale)).append(" ");
            sb.append((int) (e.getHeight() * scale)).append(" ");
            sb.append(e.getZIndex()).append(" ");
            sb.append(e.getText());
            sb.append("\n");
        }

        return sb.toString();
    }

}
