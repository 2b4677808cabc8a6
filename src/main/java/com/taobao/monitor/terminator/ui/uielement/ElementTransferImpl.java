/*
 * Maps a View to an Element subtype by instanceof checks in a fixed order, and the first match
 * wins. The order is TextView, any class name containing WXTextView, ImageView, WebView, the UC
 * WebView, ProgressBar, and anything else becomes an OtherElement. Each branch chooses what goes
 * into the content field that ends the element's serialized line.
 */
package com.taobao.monitor.terminator.ui.uielement;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ElementTransferImpl implements ElementTransfer<View, Element> {

    @Override
    public Element ui2Description(View v) {
        // createInfo throws IllegalArgumentException for a null view, so null never reaches the
        // branches below.
        BaseElement.BaseInfo baseInfo = BaseElementFactory.createInfo(v);
        Element description;
        CharSequence desc;
        String clsName;
        clsName = v.getClass().getSimpleName();
        // Checked first, so TextView subclasses such as Button and EditText are also recorded as
        // text with their displayed text.
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            TextElement elementDescription = new TextElement(baseInfo);
            elementDescription.setContent(tv.getText().toString());
            description = elementDescription;

        } else if (clsName.contains("WXTextView")) {
            TextElement elementDescription = new TextElement(baseInfo);
            desc = v.getContentDescription();
            // An empty or null content description falls back to the class name.
            elementDescription.setContent(TextUtils.isEmpty(desc) ? clsName.trim() : desc.toString().trim());
            description = elementDescription;
        } else if (v instanceof ImageView) {
            ImageElement elementDescription = new ImageElement(baseInfo);
            ImageView imageView = (ImageView) v;
            // Only a marker token is stored, never image data; an ImageView with no drawable keeps
            // null content.
            if (imageView.getDrawable() != null) {
                elementDescription.setContent("IMAGE_ICON_TOKEN");
            }
            description = elementDescription;
        } else if (v instanceof WebView) {
            WebElement elementDescription = new WebElement(baseInfo);
            WebView webView = (WebView) v;
            // The current URL is stored, which is null before any page has loaded.
            elementDescription.setContent(webView.getUrl());
            description = elementDescription;

        } else if (v instanceof com.uc.webview.export.WebView) {
            WebElement elementDescription = new WebElement(baseInfo);
            com.uc.webview.export.WebView ucWebView = (com.uc.webview.export.WebView) v;
            elementDescription.setContent(ucWebView.getUrl());
            description = elementDescription;
        } else if ((v instanceof ProgressBar)) {
            ProgressElement elementDescription = new ProgressElement(baseInfo);
            // Set through the package-private field because ProgressElement has no setter;
            // progress 42 becomes "42".
            elementDescription.content = "" + ((ProgressBar) v).getProgress();
            description = elementDescription;
        } else {
            OtherElement elementDescription = new OtherElement(baseInfo);
            desc = v.getContentDescription();
            // Same rule as the WXTextView branch: content description if non-empty, else the class
            // name.
            elementDescription.setContent(TextUtils.isEmpty(desc) ? clsName.trim() : desc.toString().trim());
            description = elementDescription;

        }

        return description;
    }

}
