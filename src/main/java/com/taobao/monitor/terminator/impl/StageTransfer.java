/*
 * Serializes a Stage into a newline-separated text report. The first line is a key built from the
 * class name, the scheme-stripped URL and each error key, joined by underscores; for class A with
 * an empty URL and errors e1 and e2 it reads key:A_e1_e2. Page name and page URL lines follow,
 * then one line per element from the shared StageElementTransfer.
 */
package com.taobao.monitor.terminator.impl;

import android.text.TextUtils;

import com.taobao.monitor.terminator.utils.WebPathUtils;

import java.util.Collection;
import java.util.List;

public class StageTransfer implements ObjectTransfer<Stage, String> {

    private static StageElementTransfer elementTransfer = new StageElementTransfer();

    @Override
    public String transfer(Stage stage) {
        StringBuilder sb = new StringBuilder();
        sb.append("key:").append(stage.getClassName());
        if (!TextUtils.isEmpty(stage.getUrl())) {
            sb.append("_").append(WebPathUtils.stripScheme(stage.getUrl()));
        }
        Collection<String> errors = stage.getErrorKeys();
        for (String error : errors) {
            sb.append("_").append(error);
        }
        sb.append("\n");
        sb.append("PageName:").append(stage.getClassName()).append("\n");
        sb.append("PageUrl:").append(stage.getUrl()).append("\n");
        List<StageElement> elements = stage.getElements();
        // Below 1000 elements every element is written; at 1000 or more, only elements with ERROR
        // or EXCEPTION status or the APP_INFO category are kept.
        if (elements.size() < 1000) {
            for (StageElement element : elements) {
                sb.append(elementTransfer.transfer(element)).append("\n");
            }
        } else {
            for (StageElement element : elements) {
                if ("ERROR".equals(element.getStatus())
                        || "EXCEPTION".equals(element.getStatus())
                        || "APP_INFO".equals(element.getCategory())) {
                    sb.append(elementTransfer.transfer(element)).append("\n");
                }
            }
        }
        return sb.toString();
    }
}
