/*
 * Carries the show description sections: notice, highlights, details and a banner picture with a
 * redirect URL. The three title getters return the stored title, or a fixed default when it is
 * null or empty, after the $surgeonFlag hook gets first chance at keys 1 to 3. The body fields
 * have no getters and are read directly.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

/**
 * 演出简介
 */
public class ProjectDesc implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    // ---------------------------------- 演出须知
    public String importantTitle;
    public String important;
    // ---------------------------------- 演出亮点
    /**
     * 演出亮点标题
     */
    public String highlightTitle;
    public ProjectHighLight highlight;
    // ---------------------------------- 演出详情
    public String introduceTitle;
    public String introduce;
    // ---------------------------------- 横幅
    /**
     * 横幅地址
     */
    public String bannerPicUrl;
    public String bannerRedirectUrl;

    public String getHighlightTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // TextUtils.isEmpty is true for both null and "", so either falls back to the default; a
        // title made of a single space is kept as is.
        if (TextUtils.isEmpty(highlightTitle)) {
            return "演出亮点";
        }
        return highlightTitle;
    }

    public String getImportantTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (TextUtils.isEmpty(importantTitle)) {
            return "重要通知";
        }
        return importantTitle;
    }

    public String getIntroduceTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        if (TextUtils.isEmpty(introduceTitle)) {
            return "演出详情";
        }
        return introduceTitle;
    }
}
