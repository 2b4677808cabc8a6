/*
 * Snapshots a platform WebView by injecting JavaScript that walks the page DOM and returns a
 * plain-text element list, which the base class then parses. Nothing happens when the view is not
 * a WebView or JavaScript is disabled, so the snapshot stays null.
 */
package com.taobao.monitor.terminator.ui.h5;

import android.annotation.TargetApi;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * 使用系统 webview 的 WebSnapshot
 */
public class SysWebSnapshot extends AbsWebViewSnapshot {

    @TargetApi(19)
    @Override
    protected void captureWebView(View webView) {
        if (webView instanceof WebView) {
            WebView sysWebView = (WebView) webView;
            if (sysWebView.getSettings().getJavaScriptEnabled()) {
                // Defines page functions. traverseDomTree walks body depth-first and uses an
                // element itself only when its children yield nothing; isValidElement drops
                // SCRIPT, STYLE, hidden, zero-area and markup-containing elements; getTop and
                // getLeft add offsets up the offsetParent chain to get page coordinates. Each kept
                // element becomes one line after a first "ScreenInfo:<width> <height>" line. For
                // example, an img at top 100, left 20, sized 50x40, gives "IMG IMG -1 100 20 50 40
                // -1 <src>".
                sysWebView.loadUrl("javascript:function getTop(e){var offset=e.offsetTop;if(e.offsetParent!=null){offset+=getTop(e.offsetParent)}return offset}function getLeft(e){var offset=e.offsetLeft;if(e.offsetParent!=null){offset+=getLeft(e.offsetParent)}return offset}function isValidElement(element){if(element.nodeName==\"SCRIPT\"||element.nodeName==\"STYLE\"||element.hidden){return false}if(element.offsetWidth*element.offsetHeight==0){return false}if(element.nodeName==\"IMG\"){return true}else{if(element.innerHTML!=undefined){var content=element.innerHTML.trim();if(content.length>0&&content[0]==\"<\"){return false}else{if(content.length>9&&content.substr(0,9)==\"&lt;style\"){return false}}}else{if(element.style.backgroundImage!=undefined&&element.style.backgroundImage.trim().length>1){return true}return false}}return true}function dom2Element(element){if(!isValidElement(element)){return\"\"}var type=\"\";var extend=\"\";if(element.nodeName==\"IMG\"){type=\"IMG\";extend=element.src}else{if(element.innerHTML!=undefined&&element.innerHTML.trim().length>0){type=element.nodeName;extend=element.innerText}else{if(element.style.backgroundImage!=undefined&&element.style.backgroundImage.trim().length>1){type=\"IMG\";extend=element.style.backgroundImage}}}if(type==\"\"){return\"\"}var SPLIT=\" \";var ret=type+SPLIT+element.tagName+SPLIT+\"-1\"+SPLIT+getTop(element)+SPLIT+getLeft(element)+SPLIT+element.offsetWidth+SPLIT+element.offsetHeight+SPLIT+\"-1\"+SPLIT+extend+\"\\n\";return ret}function traverseDomTree(dom){if(dom==null){return\"\"}if(dom==undefined||dom.innerHTML==undefined){return\"\"}if(dom.nodeName==\"SCRIPT\"){return\"\"}var uiDescription=\"\";if(dom.hasChildNodes()){var children=dom.childNodes;for(var i=0;i<children.length;i++){var child=children[i];uiDescription=uiDescription+traverseDomTree(child)}}if(uiDescription==\"\"){uiDescription=dom2Element(dom)}return uiDescription}function dom2UiDescription(){var screenInfo=\"ScreenInfo:\"+window.screen.width+\" \"+window.screen.height+\"\\n\";return screenInfo+traverseDomTree(document.body)};");
                // Calls the function defined just above; the result arrives asynchronously in the
                // callback and is passed on to parseSnapshot.
                sysWebView.evaluateJavascript("dom2UiDescription()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        parseSnapshot(result);
                    }
                });
            }
        }
    }

}
