/*
 * Centred horizontal LinearLayout that inflates an icon area and a label, and shows the icon
 * either as a Lottie animation or as iconfont text. setIconRes picks the mode and stores it in
 * isLottieIcon. showIconAnimation, cancelIconAnimation and setIconLottieProgress act only in
 * Lottie mode, while showIcon and hideIcon switch visibility for either mode. The label starts
 * from the combobutton_text attribute and can be replaced with setButtonText. Every method first
 * forwards to $ipChange when one is installed and then skips its own body.
 */
package com.taobao.movie.android.app.ui.filmdetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.ResourceUtils2;

public class ComboLottieButton extends LinearLayout {
    public static transient volatile IpChange $ipChange;
    private View iconContainer;
    private TextView iconfontText;
    /**
     * Asset name from the last Lottie-mode setIconRes call. showIconAnimation reloads it before
     * each play.
     */
    private String iconAnimation;
    /**
     * Stays false until setIconRes is called. Until then the Lottie-only methods do nothing, and
     * showIcon shows the iconfont text.
     */
    private boolean isLottieIcon;
    private LottieAnimationView lottieIcon;
    private TextView buttonText;
    /**
     * Label read from XML. It is null when the button is built without attributes or the attribute
     * is absent.
     */
    private String text;

    public ComboLottieButton(Context context) {
        this(context, (AttributeSet) null);
    }

    public ComboLottieButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ComboLottieButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // 17 is Gravity.CENTER, which centres children on both axes.
        setGravity(17);
        setOrientation(HORIZONTAL);
        // Attaching to this puts the inflated children inside this layout, so initViews can find
        // them by id. That is why this call must come first.
        LayoutInflater.from(context).inflate(R.layout.common_combo_lottie_bplan_button, this, true);
        if (attributeSet != null) {
            // Passing defStyleAttr i lets a theme style supply the text. The TypedArray is
            // recycled right after the read.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ComboButton, i, 0);
            this.text = obtainStyledAttributes.getString(R.styleable.ComboButton_combobutton_text);
            obtainStyledAttributes.recycle();
        }
        initViews();
    }

    private void initViews() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("a.()V", new Object[]{this});
            return;
        }
        this.iconContainer = findViewById(R.id.btn_icon_container);
        this.lottieIcon = (LottieAnimationView) findViewById(R.id.btn_icon);
        // This cast throws ClassCastException if txt_icon is not an MIconfontTextView.
        this.iconfontText = (MIconfontTextView) findViewById(R.id.txt_icon);
        this.buttonText = (TextView) findViewById(R.id.btn_txt);
        this.buttonText.setText(this.text);
    }

    public void setButtonText(String str) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("setButtonText.(Ljava/lang/String;)V", new Object[]{this, str});
        } else {
            this.buttonText.setText(str);
        }
    }

    public void setButtonColor(int i) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("setButtonColor.(I)V", new Object[]{this, new Integer(i)});
        } else {
            // Takes an already resolved color int and applies it to the label only, not to the
            // icon.
            this.buttonText.setTextColor(i);
        }
    }

    public void setTxtColor(int i) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("setTxtColor.(I)V", new Object[]{this, new Integer(i)});
        } else {
            // Here i is a color resource id, resolved through ResourceUtils2, and it colours the
            // iconfont icon rather than the label.
            this.iconfontText.setTextColor(ResourceUtils2.getColor(i));
        }
    }

    public void setIconRes(String str, boolean z) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("setIconRes.(Ljava/lang/String;Z)V", new Object[]{this, str, new Boolean(z)});
            return;
        }
        // When z is true, str is taken as a Lottie asset name and loaded at once. Otherwise str is
        // shown as white iconfont text. No visibility changes here, so call showIcon afterwards.
        this.isLottieIcon = z;
        if (this.isLottieIcon) {
            this.iconAnimation = str;
            this.lottieIcon.setAnimation(str);
            return;
        }
        this.iconfontText.setText(str);
        this.iconfontText.setTextColor(ResourceUtils2.getColor(R.color.white));
    }

    public void setIconLottieProgress(float f) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("setIconLottieProgress.(F)V", new Object[]{this, new Float(f)});
        } else if (this.isLottieIcon) {
            this.lottieIcon.setProgress(f);
        }
    }

    public void showIconAnimation() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("showIconAnimation.()V", new Object[]{this});
        } else if (this.isLottieIcon) {
            this.iconContainer.setVisibility(VISIBLE);
            this.lottieIcon.setVisibility(VISIBLE);
            this.iconfontText.setVisibility(GONE);
            // Reloading the asset and resetting the progress to 0 makes every call replay from the
            // first frame.
            this.lottieIcon.setAnimation(this.iconAnimation);
            this.lottieIcon.setProgress(0.0f);
            this.lottieIcon.playAnimation();
        }
    }

    public void cancelIconAnimation() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("cancelIconAnimation.()V", new Object[]{this});
        } else if (this.isLottieIcon) {
            this.iconContainer.setVisibility(VISIBLE);
            this.lottieIcon.setVisibility(VISIBLE);
            this.iconfontText.setVisibility(GONE);
            // Stops the animation and rewinds it to frame 0 but keeps the Lottie view visible, so
            // the icon rests at its start pose.
            this.lottieIcon.cancelAnimation();
            this.lottieIcon.setProgress(0.0f);
        }
    }

    public void showIcon() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("showIcon.()V", new Object[]{this});
        } else if (this.isLottieIcon) {
            this.iconfontText.setVisibility(GONE);
            this.iconContainer.setVisibility(VISIBLE);
            this.lottieIcon.setVisibility(VISIBLE);
        } else {
            this.iconfontText.setVisibility(VISIBLE);
            this.iconContainer.setVisibility(GONE);
            this.lottieIcon.setVisibility(GONE);
        }
    }

    public void hideIcon() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("hideIcon.()V", new Object[]{this});
            return;
        }
        // Hides both forms whatever the mode. isLottieIcon is kept, so a later showIcon brings
        // back the same form.
        this.iconfontText.setVisibility(GONE);
        this.iconContainer.setVisibility(GONE);
        this.lottieIcon.setVisibility(GONE);
    }

    public void setTextColor() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("setTextColor.()V", new Object[]{this});
        }
    }
}
