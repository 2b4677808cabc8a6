/*
 * Card bean that extends ProjectBean with a cover URL, detail URL, theme type, summary, title and
 * card type. Every accessor first asks AndroidInstantRuntime whether its own key string is
 * supported on the shared static $ipChange. If it is, the call, with this and any argument, goes
 * to ipc$dispatch, and a getter returns that result while a setter returns without touching the
 * field. Otherwise the getter reads the field or the setter writes it. The cover and detail URL
 * accessors override ProjectBean's and use the fields declared in this class.
 */
package com.taobao.movie.damai.tetris.component.tpp.bean;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class BaseCardVo extends ProjectBean {
    /**
     * One hook for the whole class, checked by every accessor before it reads or writes a field.
     */
    private transient static IpChange $ipChange;

    /**
     * These three values are the 31, 32 and 33 entries in QueryHomeTabDmRequest's feedCardType
     * list.
     */
    public static final int TPP_CARD_SUBTYPE_THEME = 31;
    public static final int TPP_CARD_SUBTYPE_CONTENT = 32;
    public static final int TPP_CARD_SUBTYPE_PIC = 33;


    /**
     * Private, unlike the other fields, so it is reached only through getCoverUrl and setCoverUrl.
     */
    private String coverUrl;

    public String detailUrl;

    public String themeType;


    /**
     * Reads cardTitle, which is declared further down; field order does not matter for instance
     * fields.
     */
    public String getCardTitle() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2044761834")) {
            return (String) ipChange.ipc$dispatch("-2044761834", new Object[]{this});
        } else {
            return cardTitle;
        }
    }

    public void setCardTitle(String cardTitle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-928312288")) {
            ipChange.ipc$dispatch("-928312288", new Object[]{this, cardTitle});
            // Returning here leaves cardTitle as it was once dispatch has handled the call.
            return;
        }
        this.cardTitle = cardTitle;
    }

    /**
     * 摘要内容
     */
    public String desc;

    /**
     * Stays -1 until set; -1 is also the first entry in QueryHomeTabDmRequest's feedCardType list.
     */
    public int cardType = -1;

    public int getCardType() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1022344799")) {
            // The dispatch result is cast to Integer and unboxed, so a null result throws
            // NullPointerException instead of returning a number.
            return ((Integer) ipChange.ipc$dispatch("-1022344799", new Object[]{this})).intValue();
        } else {
            return cardType;
        }
    }

    public void setCardType(int cardType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-717135327")) {
            // The int is boxed with Integer.valueOf because ipc$dispatch takes an Object array.
            ipChange.ipc$dispatch("-717135327", new Object[]{this, Integer.valueOf(cardType)});
            return;
        }
        this.cardType = cardType;
    }

    /**
     * 卡片标题
     */
    public String cardTitle;


    public String getThemeType() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1446106863")) {
            return (String) ipChange.ipc$dispatch("-1446106863", new Object[]{this});
        } else {
            return themeType;
        }
    }

    public void setThemeType(String themeType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "450122629")) {
            ipChange.ipc$dispatch("450122629", new Object[]{this, themeType});
            return;
        }
        this.themeType = themeType;
    }

    public String getDesc() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "293190105")) {
            return (String) ipChange.ipc$dispatch("293190105", new Object[]{this});
        }
        return desc;
    }

    public void setDesc(String desc) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "206201893")) {
            ipChange.ipc$dispatch("206201893", new Object[]{this, desc});
            return;
        }
        this.desc = desc;
    }


    /**
     * Returns this class's private coverUrl, so the override answers from the value set through
     * setCoverUrl here.
     */
    @Override
    public String getCoverUrl() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-634428032")) {
            return (String) ipChange.ipc$dispatch("-634428032", new Object[]{this});
        } else {
            return coverUrl;
        }
    }

    @Override
    public void setCoverUrl(String coverUrl) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1925239646")) {
            ipChange.ipc$dispatch("1925239646", new Object[]{this, coverUrl});
            return;
        }
        this.coverUrl = coverUrl;
    }


    /**
     * Returns the public detailUrl field, which callers can also read or assign directly without
     * going through dispatch.
     */
    @Override
    public String getDetailUrl() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "789846092")) {
            return (String) ipChange.ipc$dispatch("789846092", new Object[]{this});
        } else {
            return detailUrl;
        }
    }

    @Override
    public void setDetailUrl(String detailUrl) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1045187498")) {
            ipChange.ipc$dispatch("1045187498", new Object[]{this, detailUrl});
            return;
        }
        this.detailUrl = detailUrl;
    }
}
