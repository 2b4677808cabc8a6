/*
 * Popup item with a member-specific background and text drawn in a fixed colour. setText wraps the
 * caller's string in a font tag through getText and renders it as HTML into the textView inherited
 * from PopupSingleItem. getBackGround supplies the drawable resource.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;

public class MemberPopupItem extends PopupSingleItem{

    private static transient ISurgeon $surgeonFlag;

    public MemberPopupItem(Context context) {
        super(context);
    }

    public MemberPopupItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemberPopupItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private String getText(String str){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this, str});
        }
        // The input is inserted as it is, so "Hi" becomes <font color="#FFFFFE">Hi</font>, and any
        // markup already in str is parsed by Html.fromHtml as well.
        return new StringBuffer().append("<font color=\"#FFFFFE\">").append(str).append("</font>").toString();
    }

    @Override
    protected int getBackGround(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // The parent class asks for this resource id through getBackGround.
        return R.drawable.member_tanchuang;
    }

    public void setText(String text){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, text});
            return;
        }
        textView.setText(Html.fromHtml(getText(text)));
    }

}
