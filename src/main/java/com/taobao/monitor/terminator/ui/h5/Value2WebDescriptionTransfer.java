/*
 * Parses a page-layout string into a WebDescription. transfer splits the text into lines, hands
 * the first to WebViewHeaderTransfer and every later one to WebViewElementTransfer, dropping
 * elements that fail to parse. It returns null when the header is rejected or no element survives,
 * so callers only ever receive a description with at least one element.
 */
package com.taobao.monitor.terminator.ui.h5;

import android.text.TextUtils;

import com.taobao.monitor.terminator.impl.ObjectTransfer;
import com.taobao.monitor.terminator.ui.h5.WebDescription.WebViewElement;
import com.taobao.monitor.terminator.ui.h5.WebDescription.WebViewHeader;

import java.util.ArrayList;

import unnamed.StringCutter;

/**
 * 格式：首行为 "ScreenInfo:" 加两个整数，其后每个元素一行，行之间以字面的 \n 分隔
 */
public class Value2WebDescriptionTransfer implements ObjectTransfer<String, WebDescription> {

    private final WebViewRatio ratio;
    private final WebViewHeaderTransfer headerTransfer = new WebViewHeaderTransfer();
    private final WebViewElementTransfer elementTransfer = new WebViewElementTransfer();

    public Value2WebDescriptionTransfer(WebViewRatio ratio) {
        this.ratio = ratio;
    }

    @Override
    public WebDescription transfer(String input) {
        if (TextUtils.isEmpty(input)) return null;
        // Input wrapped in double quotes is passed to StringCutter.cut with 1, 1 before splitting.
        if (input.startsWith("\"") && input.endsWith("\"")) {
            input = StringCutter.cut(input, 1, 1);
        }
        // The regex \\n matches a backslash followed by n, not a real newline; with only one line
        // there is no element to read.
        String[] elementMessages = input.split("\\\\n");
        if (elementMessages.length <= 1) return null;
        WebViewHeader webViewHeader = headerTransfer.transfer(elementMessages[0]);
        if (webViewHeader == null) return null;
        ArrayList<WebViewElement> list = new ArrayList<>();
        for (int i = 1; i < elementMessages.length; i++) {
            WebViewElement transfer = elementTransfer.transfer(elementMessages[i]);
            if (transfer == null) continue;
            list.add(transfer);
        }
        if (list.size() == 0) return null;
        // WebDescription rejects a null ratio, so a null ratio given here throws only once valid
        // content has been parsed.
        return new WebDescription(webViewHeader, list, ratio);
    }

    private static class WebViewHeaderTransfer implements ObjectTransfer<String, WebViewHeader> {

        @Override
        public WebViewHeader transfer(String input) {
            // A width of 0, whether missing, unparsable or literally zero, rejects the header. If
            // the height is absent, split[1] throws and the height stays 0 while the width is
            // kept, e.g. "ScreenInfo:375" gives 375 by 0.
            int[] data = {0, 0};
            if (!TextUtils.isEmpty(input) && input.startsWith("ScreenInfo:")) {
                String tip = "ScreenInfo:";
                String substring = input.substring(tip.length());
                String[] split = substring.split(" ");
                try {
                    data[0] = Integer.valueOf(split[0]);
                    data[1] = Integer.valueOf(split[1]);
                } catch (Throwable throwable) {
                    // ignore
                }
            }
            if (data[0] == 0) return null;
            return new WebViewHeader(data[0], data[1]);
        }

    }

    private static class WebViewElementTransfer implements ObjectTransfer<String, WebViewElement> {

        @Override
        public WebViewElement transfer(String input) {
            if (TextUtils.isEmpty(input)) return null;
            // Eight space-separated fields are required; index 2 is never read. For "DIV a _ 10 20
            // 100 50 3 hello world" this gives y 10, x 20, width 100, height 50, zIndex 3 and text
            // "hello world " with a trailing space. Float fields are truncated to int, so 20.9
            // becomes 20.
            String[] values = input.split(" ");
            if (values.length < 8) return null;
            try {
                String type = values[0];
                String name = values[1];
                float x = Float.valueOf(values[4]);
                float height = Float.valueOf(values[6]);
                float y = Float.valueOf(values[3]);
                float width = Float.valueOf(values[5]);
                int zIndex = Integer.valueOf(values[7]);
                StringBuilder sb = new StringBuilder();
                for (int i = 8; i < values.length; i++) {
                    sb.append(values[i]).append(" ");
                }
                String desc = sb.toString();
                WebViewElement e = new WebViewElement();
                e.setType(type);
                e.setName(name);
                e.setX((int) x);
                e.setHeight((int) height);
                e.setY((int) y);
                e.setWidth((int) width);
                e.setZIndex(zIndex);
                e.setText(desc);
                return e;
            } catch (Throwable throwable) {
                // ignore
            }
            return null;
        }

    }

}
