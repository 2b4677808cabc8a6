/*
 * A login prompt bar that inflates its own layout, shows a tip and a login action, and starts
 * login when the action is tapped. Both texts come from optional XML attributes. The action falls
 * back to a string resource when none is set, while the tip keeps the layout's own text. setTip
 * can replace the tip later, but only with non-empty text.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

import unnamed.LoginManagerProxy;
import unnamed.UiUtils;

public class CommonLoginView extends RelativeLayout {
    private static transient ISurgeon $surgeonFlag;

    private String hintLoginText;
    private String hintTip;
    private TextView tvTip;
    private TextView tvLogin;

    public CommonLoginView(Context context) {
        super(context);
        initd(context, null);
    }

    public CommonLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context, attrs);
    }

    public CommonLoginView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initd(context, attrs);
    }


    private void initd(Context context, AttributeSet attrs) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context, attrs});
            return;
        }
        // The layout is attached to this view with attachToRoot true, so its child views exist
        // before the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.common_login_bottom_view, this, true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonLogin);
            hintTip = typedArray.getString(R.styleable.CommonLogin_login_tip);
            hintLoginText = typedArray.getString(R.styleable.CommonLogin_login_text);
            // The TypedArray is recycled right after its two strings are read, as its contract
            // requires.
            typedArray.recycle();
        }

        this.tvTip = findViewById(R.id.tv_desc);
        this.tvLogin = findViewById(R.id.tv_action);
        if (!TextUtils.isEmpty(hintLoginText)) {
            tvLogin.setText(hintLoginText);
        } else {
            tvLogin.setText(R.string.login_text);
        }
        // The lambda captures the constructor's context, so the liveness check always applies to
        // the context the view was built with.
        tvLogin.setOnClickListener(v -> doLoginIfAlive(context, v));
        if (!TextUtils.isEmpty(hintTip)) {
            tvTip.setText(hintTip);
        }
    }

    private static void doLoginIfAlive(Context context, final View v) {
        // Login starts only when context is itself an Activity that is still alive; with any other
        // kind of context the tap does nothing.
        if (context instanceof Activity && UiUtils.isActivityAlive((Activity) context)) {
            LoginManagerProxy.instance.doLogin(true, null);
        }
    }

    public void setTip(String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, text});
            return;
        }
        // Null or empty text leaves the current tip unchanged.
        if (!TextUtils.isEmpty(text)) {
            tvTip.setText(text);
        }
    }

}
