/*
 * List row that shows a sender's avatar and nick, the gift's animation image, a two-colour "action
 * gift" line, and an optional combo count. bindData fills the row from a GiftShowingModel and
 * hides the row when there is no gift. show and hide set the flag that isShowing reports and play
 * a slide-in or a fade-out. Attaching to and detaching from a window play the same two animations.
 * showCombo needs a model bound first, because it reads model.combo.
 */
package com.taobao.taolive.gift.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pnf.dex2jar;
import com.taobao.taolive.R;
import com.taobao.taolive.gift.viewmodel.GiftShowingModel;
import com.taobao.uikit.feature.view.TImageView;

import unnamed.GiftShowingAnimationListener;
import com.taobao.taolive.thirdparty.IImageStrategy;
import unnamed.LiveSdkContext;

public class GiftShowingItemView extends RelativeLayout {
    private LinearLayout comboLayout;
    private TextView comboView;
    private ScaleAnimation comboViewAnimation;
    private TextView descView;
    private AlphaAnimation goneAnimation;
    private TImageView headImageView;
    public GiftShowingModel model;
    private TextView nickView;
    private boolean showing;
    private TImageView showingAnimationView;
    private TranslateAnimation showingAnimationViewAnimation;

    public GiftShowingItemView(Context context) {
        super(context);
        initViews();
    }

    public GiftShowingItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initViews();
    }

    private void initViews() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        inflate(getContext(), R.layout.taolive_gift_showing_item, this);
        this.headImageView = findViewById(R.id.img_user_head);
        this.nickView = findViewById(R.id.tv_nick);
        this.showingAnimationView = findViewById(R.id.vs_gift);
        this.descView = findViewById(R.id.tv_des);
        this.comboLayout = findViewById(R.id.ll_combo);
        this.comboView = findViewById(R.id.tv_combo);
        // Type 2 is RELATIVE_TO_PARENT and type 1 is RELATIVE_TO_SELF. The row starts one parent
        // width to the left and slides horizontally into place over 300 ms.
        this.showingAnimationViewAnimation = new TranslateAnimation(2, -1.0f, 1, 0.0f, 1, 0.0f, 1, 0.0f);
        this.showingAnimationViewAnimation.setDuration(300L);
        this.showingAnimationViewAnimation.setAnimationListener(new GiftShowingAnimationListener(this));
        this.goneAnimation = new AlphaAnimation(1.0f, 0.0f);
        this.goneAnimation.setDuration(300L);
        // The combo badge shrinks from 2.2 times its width and 2 times its height to normal size,
        // around a point 30% across and halfway down the badge.
        this.comboViewAnimation = new ScaleAnimation(2.2f, 1.0f, 2.0f, 1.0f, 1, 0.3f, 1, 0.5f);
        this.comboViewAnimation.setDuration(300L);
        this.comboViewAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void bindData(GiftShowingModel model) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        this.model = model;
        // The model is kept even when the row is hidden, so a later showCombo still has a model to
        // read.
        if (model.gift == null) {
            setVisibility(View.GONE);
            return;
        }
        IImageStrategy liveConfig = LiveSdkContext.getInstance().getLiveConfig();
        if (liveConfig != null) {
            liveConfig.loadImage(this.headImageView, model.headUrl);
            liveConfig.loadImage(this.showingAnimationView, model.gift.animationImg);
        }
        this.nickView.setText(model.nick);
        String action = model.gift.action;
        // An empty or null gift action falls back to the fixed default text, so setDescription
        // always gets a non-empty action from here.
        String str = TextUtils.isEmpty(model.gift.action) ? "送了" : action;
        setDescription(str, model.gift.name);
    }

    private void setDescription(String action, String giftName) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // For action "abc" and name "Rose", the text is "abc Rose". Characters 0 to 3 get
        // colorDark and 3 to 8 get colorRed, including the space.
        String text = action + " " + giftName;
        SpannableString ss = new SpannableString(text);
        // Concatenating with "" turns a null action into "null", so the length is 0 only for an
        // empty string.
        int len = ("" + action).length();
        if (len > 0) {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of a span does
            // not take its colour.
            ss.setSpan(new ForegroundColorSpan(ViewConstant.colorDark), 0, len, 33);
            ss.setSpan(new ForegroundColorSpan(ViewConstant.colorRed), len, ss.length(), 33);
            this.descView.setText(ss);
            return;
        }
        this.descView.setText(text);
    }

    public void showCombo(int count) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (this.comboView != null) {
            // The argument only decides whether the badge shows. The number displayed comes from
            // model.combo, and a count of 1 or less hides the badge.
            if (count > 1) {
                this.comboLayout.setVisibility(View.VISIBLE);
                this.comboView.setText("" + this.model.combo);
                this.comboLayout.startAnimation(this.comboViewAnimation);
                return;
            }
            this.comboLayout.setVisibility(View.GONE);
        }
    }

    public void hide() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // The flag is cleared before the fade starts, so isShowing reports false even while the
        // fade is still playing.
        this.showing = false;
        setVisibility(View.GONE);
        startAnimation(this.goneAnimation);
        this.comboLayout.setVisibility(View.GONE);
    }

    public void show() {
        this.showing = true;
        setVisibility(View.VISIBLE);
        startAnimation(this.showingAnimationViewAnimation);
    }

    public boolean isShowing() {
        return this.showing;
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void onAttachedToWindow() {
        startAnimation(this.showingAnimationViewAnimation);
        super.onAttachedToWindow();
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void onDetachedFromWindow() {
        startAnimation(this.goneAnimation);
        super.onDetachedFromWindow();
    }
}
