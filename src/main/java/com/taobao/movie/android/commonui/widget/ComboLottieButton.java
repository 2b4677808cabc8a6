/*
 * A horizontal, centered button that pairs a text label with one of three icons: a Lottie
 * animation inside a container, a font-glyph text icon, or an image loaded from a URL. The
 * isLottie flag is set by setIconRes or setIconUrlRes. It decides which icon the show methods
 * reveal. Until one of those setters selects the Lottie kind, the animation, progress and
 * failure-listener methods do nothing. The label text comes from the combobutton_text attribute at
 * construction and can be replaced later with setButtonText.
 */
package com.taobao.movie.android.commonui.widget;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.utils.DisplayUtil;

public class ComboLottieButton extends LinearLayout {
    private View btnIconContainer;
    private LottieAnimationView btnIcon;
    private TextView txtIcon;
    private MoImageView iconImg;
    private TextView btnTxt;

    /**
     * Set by the latest call to setIconRes or setIconUrlRes and false before either runs, so the
     * Lottie-only methods return early until then.
     */
    private boolean isLottie;

    private String buttonTxt;
    /**
     * lottieRes is replayed by showIconAnimation and lottieUrl by showIconUrlAnimation; each stays
     * null until its setter runs with isLottieType true.
     */
    private String lottieRes;
    private String lottieUrl;
    private String iconUrl;

    public ComboLottieButton(Context context) {
        this(context, null);
    }

    public ComboLottieButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComboLottieButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        // Attaching to root adds the layout's children directly to this LinearLayout, which lets
        // afterInflate find them by id on this view.
        LayoutInflater.from(context).inflate(R.layout.common_combo_lottie_button, this, true);
        if (attrs != null) {
            // Attributes are read only when attrs is given; the one-argument constructor leaves
            // buttonTxt null, so the label starts empty.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ComboButton, defStyleAttr, 0);
            buttonTxt = a.getString(R.styleable.ComboButton_combobutton_text);
            a.recycle();
        }

        afterInflate();

    }

    private void afterInflate() {
        btnIconContainer = findViewById(R.id.btn_icon_container);
        btnIcon = findViewById(R.id.btn_icon);
        // The cast requires the txt_icon view in the layout to be an MIconfontTextView, otherwise
        // construction throws ClassCastException.
        txtIcon = (MIconfontTextView) findViewById(R.id.txt_icon);
        iconImg = findViewById(R.id.img_icon);
        btnTxt = findViewById(R.id.btn_txt);
        btnTxt.setText(buttonTxt);
    }

    public void addLottieListener(Animator.AnimatorListener listener) {
        btnIcon.addAnimatorListener(listener);
    }

    /**
     * Keeps the Lottie icon visible and the other icons hidden, stops playback and rewinds to the
     * first frame.
     */
    public void cancelIconAnimation() {
        if (!isLottie) {
            return;
        }
        btnIconContainer.setVisibility(VISIBLE);
        btnIcon.setVisibility(VISIBLE);
        txtIcon.setVisibility(GONE);
        iconImg.setVisibility(GONE);
        btnIcon.cancelAnimation();
        btnIcon.setProgress(0);
    }

    /**
     * Hides every icon view and centers the label; showIcon or showImgIcon brings an icon back.
     */
    public void hideIcon() {
        txtIcon.setVisibility(GONE);
        iconImg.setVisibility(GONE);
        btnIcon.setVisibility(GONE);
        btnIconContainer.setVisibility(GONE);
        btnIcon.setVisibility(GONE);
        btnTxt.setGravity(Gravity.CENTER);
    }

    public void setButtonColor(int color) {
        btnTxt.setTextColor(color);
    }

    public void setButtonText(String buttonText) {
        btnTxt.setText(buttonText);
    }

    /**
     * Sizes of zero or less are ignored, and the bold setting is then left unchanged as well.
     */
    public void setButtonTextSize(int textSizeSP, boolean isFakeBold) {
        if (textSizeSP <= 0) {
            return;
        }
        btnTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSP);
        btnTxt.getPaint().setFakeBoldText(isFakeBold);
    }

    /**
     * Passed straight to Lottie, where 0 is the first frame and 1 the last.
     */
    public void setIconLottieProgress(float progress) {
        if (!isLottie) {
            return;
        }
        btnIcon.setProgress(progress);
    }

    /**
     * 设置icon  lottie json res
     *
     * @param isLottieType true lottie  false 字体icon
     */
    public void setIconRes(String lottieRes, boolean isLottieType) {
        // In font-icon mode the string becomes the glyph text and is not stored, so lottieRes
        // keeps any earlier value.
        this.isLottie = isLottieType;
        if (isLottieType) {
            this.lottieRes = lottieRes;
            btnIcon.setAnimation(lottieRes);
        } else {
            txtIcon.setText(lottieRes);
        }
    }

    public void setIconUrlRes(String resUrl, boolean isLottieType) {
        this.isLottie = isLottieType;
        // Both modes remember the URL in separate fields, but only lottieUrl is reused later, by
        // showIconUrlAnimation.
        if (isLottieType) {
            this.lottieUrl = resUrl;
            btnIcon.setAnimationFromUrl(resUrl);
        } else {
            this.iconUrl = resUrl;
            iconImg.setUrl(resUrl);
        }
    }

    public void setImgIconPadding(int paddingLeftByDp) {
        // The value is a left margin in dp, converted to pixels; nothing changes if the icon's
        // layout params are not LinearLayout ones.
        if (paddingLeftByDp <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = iconImg.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            int px = DisplayUtil.dpToPxInt(paddingLeftByDp);
            ((LinearLayout.LayoutParams) params).setMargins(px, 0, 0, 0);
        }
    }

    public void setLottieIconFailListener(LottieListener<Throwable> listener) {
        // Registered only in Lottie mode, so call this after selecting a Lottie icon or the
        // listener is dropped.
        if (isLottie) {
            btnIcon.setFailureListener(listener);
        }
    }

    public void setTextIconColor(int color) {
        // Zero means no color here, so a fully transparent color cannot be set through this
        // method.
        if (color == 0) {
            return;
        }
        txtIcon.setTextColor(color);
    }

    public void setTextIconPadding(int paddingLeftByDp) {
        if (paddingLeftByDp <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = txtIcon.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            int px = DisplayUtil.dpToPxInt(paddingLeftByDp);
            ((LinearLayout.LayoutParams) params).setMargins(px, 0, 0, 0);
        }
    }

    public void showIcon() {
        // Lottie mode shows the animation and leaves the label gravity as it was; font-icon mode
        // shows the glyph and left-aligns the label beside it.
        if (isLottie) {
            txtIcon.setVisibility(GONE);
            iconImg.setVisibility(GONE);
            btnIconContainer.setVisibility(VISIBLE);
            btnIcon.setVisibility(VISIBLE);
        } else {
            txtIcon.setVisibility(VISIBLE);
            iconImg.setVisibility(GONE);
            btnTxt.setGravity(Gravity.LEFT);
            btnIconContainer.setVisibility(GONE);
            btnIcon.setVisibility(GONE);
        }
    }

    public void showIconAnimation() {
        if (!isLottie) {
            return;
        }
        btnIconContainer.setVisibility(VISIBLE);
        btnIcon.setVisibility(VISIBLE);
        txtIcon.setVisibility(GONE);
        iconImg.setVisibility(GONE);
        // The animation is reloaded from lottieRes on every call, rewound and played from the
        // start.
        btnIcon.setAnimation(lottieRes);
        btnIcon.setProgress(0);
        btnIcon.playAnimation();
    }

    public void showIconUrlAnimation() {
        if (!isLottie) {
            return;
        }
        btnIconContainer.setVisibility(VISIBLE);
        btnIcon.setVisibility(VISIBLE);
        txtIcon.setVisibility(GONE);
        iconImg.setVisibility(GONE);

        // The URL-loaded counterpart of showIconAnimation, using lottieUrl.
        btnIcon.setAnimationFromUrl(lottieUrl);
        btnIcon.setProgress(0);
        btnIcon.playAnimation();
    }

    public void showImgIcon() {
        // Same as showIcon, except that non-Lottie mode reveals the image view instead of the
        // glyph.
        if (isLottie) {
            txtIcon.setVisibility(GONE);
            iconImg.setVisibility(GONE);
            btnIconContainer.setVisibility(VISIBLE);
            btnIcon.setVisibility(VISIBLE);
        } else {
            txtIcon.setVisibility(GONE);
            iconImg.setVisibility(VISIBLE);
            btnTxt.setGravity(Gravity.LEFT);
            btnIconContainer.setVisibility(GONE);
            btnIcon.setVisibility(GONE);
        }
    }
}
