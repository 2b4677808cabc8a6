/*
 * A popup item that fills the inherited textView with an HTML snippet, rendered through
 * Html.fromHtml, as soon as any of its three constructors finishes, and that supplies its own
 * background drawable. Each method first asks AndroidInstantRuntime whether $ipChange handles its
 * string key. If it does, the arguments array goes to ipc$dispatch and that result replaces the
 * local body.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.business.R;

public class NewUserPopupItem extends PopupSingleItem {
    private static transient IpChange $ipChange;

    public NewUserPopupItem(Context context) {
        super(context);
        setText();
    }

    /**
     * Each constructor calls this after super(...) returns, because it reads the inherited
     * textView field. Html.fromHtml turns the font tags into colored spans instead of showing them
     * as literal text.
     */
    private void setText() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1291421199")) {
            ipChange.ipc$dispatch("-1291421199", args);
            return;
        }
        TextView label = this.textView;
        String value = getNewUserValue();
        label.setText(Html.fromHtml(value));
    }

    /**
     * Supplies R.drawable.user_tanchuang as this item's background resource unless a dispatched
     * replacement returns a different Integer.
     */
    @Override
    protected int getBackGround() {
        Object[] args = {this};
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1124557585")) {
            return R.drawable.user_tanchuang;
        }
        return ((Integer) ipChange.ipc$dispatch("-1124557585", args)).intValue();
    }

    /**
     * Static, so callers can read it without an instance. Both font spans use the same near-white
     * color, and the entity in the first span is passed unchanged to Html.fromHtml.
     */
    public static String getNewUserValue() {
        Object[] args = new Object[0];
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1509761468")) {
            return "<font color=\"#FFFFFE\">&#xe699;</font><font color=\"#FFFFFE\"> 新人红包</font>";
        }
        return (String) ipChange.ipc$dispatch("1509761468", args);
    }

    /**
     * Same two-span layout as getNewUserValue, but in a grey color with a longer text. Nothing in
     * this file calls it.
     */
    public static String getNewUserValueProfile() {
        Object[] args = new Object[0];
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "2001036227")) {
            return "<font color=\"#63636D\">&#xe699;</font><font color=\"#63636D\"> 示例应用新用户登录享新人红包</font>";
        }
        return (String) ipChange.ipc$dispatch("2001036227", args);
    }

    public NewUserPopupItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setText();
    }

    public NewUserPopupItem(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setText();
    }
}
