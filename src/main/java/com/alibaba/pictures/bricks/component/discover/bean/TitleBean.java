/*
 * Title data with an optional action text and URL, ids, paging state and keywords, usually built
 * from JSON by wrap, which never returns null. The keyword list drives the more arrow:
 * firstKeyWork takes the head element and showMoreArrow checks its text. nextPage and isFirstPage
 * describe paging.
 */
package com.alibaba.pictures.bricks.component.discover.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.FansCountFormatter;

public class TitleBean {
    /**
     * When set and supporting a method's key, this hook takes over that call and the method body
     * is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    public String title;
    public String actionText;
    public String actionUrl;
    public String componentId;
    public String nodeId;


    public String nextPage;
    public boolean hasNext;
    public List<KeyWord> keywords;

    public TitleBean() {
    }

    public TitleBean(String title) {
        this.title = title;
    }

    public KeyWord firstKeyWork() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (KeyWord) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Returns the head element unless CollectionUtils.isCollectionEmpty reports the list
        // empty, in which case null is returned, so callers must check for null.
        if (!CollectionUtils.isCollectionEmpty(keywords)) {
            return keywords.get(0);
        }
        return null;
    }

    public boolean showMoreArrow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        KeyWord firstKeyWork = firstKeyWork();
        // Example: keywords holding one entry with empty text gives false, and so does a null
        // first keyword.
        return firstKeyWork != null && !TextUtils.isEmpty(firstKeyWork.text);
    }

    public static TitleBean wrap(JSONObject jsonObject) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (TitleBean) surgeon.surgeon$dispatch("3", new Object[]{jsonObject});
        }
        TitleBean tb = null;
        if (jsonObject != null) {
            try {
                // fastjson fills the public fields from matching keys; a conversion failure is
                // printed and leaves tb null, so the fixed default title bean is returned instead.
                tb = JSON.toJavaObject(jsonObject, TitleBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null input, a failed conversion or a null result all end here in a new bean carrying the
        // default title.
        return tb == null ? new TitleBean("许愿") : tb;
    }


    public boolean isFirstPage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // nextPage is a string, so it goes through FansCountFormatter.parse with a second argument
        // of 2; any result of 2 or less counts as the first page.
        return FansCountFormatter.parse(nextPage, 2) <= 2;
    }
}
