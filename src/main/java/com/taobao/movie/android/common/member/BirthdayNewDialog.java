/*
 * Shows an animated birthday benefit popup that opens only after two Lottie animations, an intro
 * and a looping one, have both loaded. bindView fills the texts and avatar, caches the centre,
 * text and animation views in fields, and starts both loads. Each load callback stores its
 * composition and calls checkShow, so the callback that finishes second scales the content in and
 * opens the dialog. The intro plays once and then hands over to the looping view. Closing goes
 * through onClick, which shrinks the content before dismissing. Each method first offers the call
 * to the static $surgeonFlag hook under its own key and skips its body when the hook supports that
 * key.
 */
package com.taobao.movie.android.common.member;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.widget.PopupBaseDialog;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.member.model.BirthDayVO;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;

import unnamed.SimpleAnimatorListener;

public class BirthdayNewDialog extends PopupBaseDialog<MemberChangeResultVO> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Centre container that the enter and exit scale animations act on; it is set in bindView and
     * stays null until then.
     */
    private View contentView;
    private LottieAnimationView firstAnimationView;
    private LottieAnimationView loopAnimationView;
    /**
     * Text block that grows from zero scale only after the content has finished its own entry.
     */
    private View textArea;

    // Shows the dialog once both Lottie animations have been loaded
    private void checkShow() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // A duration above zero is read as a sign that a composition was set, so nothing happens
        // until both views exist and both have one. Example: if the loop file arrives first, its
        // callback sees an intro duration of 0 and returns; the later intro callback then finds
        // both durations above 0.
        LottieAnimationView lottieAnimationView = this.firstAnimationView;
        if (lottieAnimationView != null) {
            if (lottieAnimationView.getDuration() > 0) {
                LottieAnimationView lottieAnimationView2 = this.loopAnimationView;
                if (lottieAnimationView2 == null) {
                } else if (lottieAnimationView2.getDuration() <= 0) {
                } else {
                    // The entry animation is started before show(), which re-checks both durations
                    // before calling the base show. The result of show() is passed to the listener
                    // as true or false, but only when a listener is set.
                    enterAnimator();
                    if (show()) {
                        if (this.listener != null) {
                            this.listener.show(true);
                        }
                    } else if (this.listener != null) {
                        this.listener.show(false);
                    }
                }
            }
        }
    }

    private void enterAnimator() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        // The content grows from half size to full size over 400 ms, with the overshoot
        // interpolator letting the scale pass 1.0 briefly before it settles.
        float[] fArr = new float[2];
        fArr[0] = 0.5f;
        fArr[1] = 1.0f;
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this.contentView, "scaleX", fArr);
        float[] fArr2 = new float[2];
        fArr2[0] = 0.5f;
        fArr2[1] = 1.0f;
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this.contentView, "scaleY", fArr2);
        AnimatorSet as = new AnimatorSet();
        as.setDuration(400);
        as.setInterpolator(new OvershootInterpolator());
        as.play(scaleXAnimator).with(scaleYAnimator);
        as.addListener(new SimpleAnimatorListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationEnd(Animator animation) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, animation});
                    return;
                }
                super.onAnimationEnd(animation);
                // The text area starts its scale-in only after the content scale has ended, so the
                // two steps run one after the other instead of together.
                enterTextAnimator();
            }
        });
        as.start();
    }

    private void enterTextAnimator() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        // Scales the text area from 0 to full size in 150 ms; its end listener does nothing beyond
        // calling through to the base listener.
        float[] fArr = new float[2];
        fArr[0] = 0.0f;
        fArr[1] = 1.0f;
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this.textArea, "scaleX", fArr);
        float[] fArr2 = new float[2];
        fArr2[0] = 0.0f;
        fArr2[1] = 1.0f;
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this.textArea, "scaleY", fArr2);
        AnimatorSet as = new AnimatorSet();
        as.setDuration(150L);
        as.setInterpolator(new AccelerateDecelerateInterpolator());
        as.play(scaleXAnimator).with(scaleYAnimator);
        as.addListener(new SimpleAnimatorListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationEnd(Animator animation) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, animation});
                    return;
                }
                super.onAnimationEnd(animation);
            }
        });
        as.start();
    }

    private void exitAnimator() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        // Shrinks the content from full size to 0 in 160 ms at a constant rate before the dialog
        // goes away.
        float[] fArr = new float[2];
        fArr[0] = 1.0f;
        fArr[1] = 0.0f;
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this.contentView, "scaleX", fArr);
        float[] fArr2 = new float[2];
        fArr2[0] = 1.0f;
        fArr2[1] = 0.0f;
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this.contentView, "scaleY", fArr2);
        AnimatorSet as = new AnimatorSet();
        as.setDuration(160L);
        as.setInterpolator(new LinearInterpolator());
        as.play(scaleXAnimator).with(scaleYAnimator);
        as.addListener(new SimpleAnimatorListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationEnd(Animator animation) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, animation});
                    return;
                }
                super.onAnimationEnd(animation);
                // Dismiss waits until the shrink has ended so the whole animation stays on screen.
                // The onCloseClicked call that follows does nothing in this class beyond the hook
                // check.
                BirthdayNewDialog.this.dismiss();
                BirthdayNewDialog.this.onCloseClicked();
            }
        });
        as.start();
    }

    private void firstCompositionLoaded(LottieComposition composition) {
        // A null composition is ignored and checkShow is not called from this callback, so a
        // failed intro load cannot open the dialog through this path.
        if (composition == null) {
            return;
        }
        this.firstAnimationView.setComposition(composition);
        checkShow();
    }

    private BirthdayNewDialog(Activity context) {
        super(context);
    }

    private void loopCompositionLoaded(LottieComposition composition) {
        // Same rule as the intro callback: with no loop composition, this path never reaches
        // checkShow.
        if (composition == null) {
            return;
        }
        this.loopAnimationView.setComposition(composition);
        checkShow();
    }

    public static BirthdayNewDialog of(Activity activity) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (BirthdayNewDialog) iSurgeon.surgeon$dispatch("1", new Object[]{activity});
        }
        return new BirthdayNewDialog(activity);
    }

    @Override // com.taobao.movie.android.common.widget.PopupBaseDialog
    public int getCloseButtonId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (Integer) iSurgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return R.id.close_arrow;
    }

    @Override // com.taobao.movie.android.common.widget.PopupBaseDialog
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return (Integer) iSurgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return R.layout.birthday_layout_dialog;
    }

    @Override // com.taobao.movie.android.common.widget.PopupBaseDialog
    public void onClick(View v) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, v});
            return;
        }
        // Only the close button reacts here. Any other clicked view is ignored and the base
        // onClick is not called, so a close by this button always runs the shrink animation first.
        int id = v.getId();
        int closeButtonId = getCloseButtonId();
        if (id == closeButtonId) {
            exitAnimator();
        }
    }

    // Defers the real show until both animations have a duration
    @Override // com.taobao.movie.android.common.widget.PopupBaseDialog
    public boolean show() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (Boolean) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // If either animation view is missing or still has no duration, this returns true without
        // calling super.show(). A later checkShow call opens the dialog once both animations are
        // ready.
        LottieAnimationView lottieAnimationView = this.firstAnimationView;
        if (lottieAnimationView != null && lottieAnimationView.getDuration() > 0) {
            LottieAnimationView lottieAnimationView2 = this.loopAnimationView;
            if (lottieAnimationView2 != null && lottieAnimationView2.getDuration() > 0) {
                return super.show();
            }
        }
        return true;
    }

    @Override // com.taobao.movie.android.common.widget.PopupBaseDialog
    public void bindView(@NonNull MemberChangeResultVO item) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, item});
            return;
        }
        // When birthdayVo is null the method returns after super.bindView. The view and animation
        // fields then stay null, so neither checkShow nor show can ever open the dialog.
        super.bindView(item);
        BirthDayVO vo = item.birthdayVo;
        if (vo == null) {
            return;
        }
        this.contentView = this.layoutView.findViewById(R.id.ll_center);
        this.textArea = this.layoutView.findViewById(R.id.text_area);
        MoImageView head_icon = (SimpleDraweeView) this.layoutView.findViewById(R.id.head_icon);
        // With no user icon, a local placeholder drawable is shown instead of loading a remote
        // image.
        if (TextUtils.isEmpty(item.userIcon)) {
            head_icon.setLocalDrawable(R.drawable.header_place_holder);
        } else {
            head_icon.setUrl(item.userIcon);
        }
        TextView vo_name = this.layoutView.findViewById(R.id.vo_name);
        vo_name.setText(vo.name);
        TextView vo_desc = this.layoutView.findViewById(R.id.vo_desc);
        vo_desc.setText(vo.desc);
        TextView vo_ex_desc = this.layoutView.findViewById(R.id.vo_ex_desc);
        if (TextUtils.isEmpty(vo.extDesc)) {
            vo_ex_desc.setVisibility(View.GONE);
        } else {
            vo_ex_desc.setVisibility(View.VISIBLE);
            vo_ex_desc.setText(vo.extDesc);
        }
        // Both animation views are cached in fields before their load listeners are added, because
        // the callbacks and checkShow read these fields.
        this.firstAnimationView = this.layoutView.findViewById(R.id.lottie_first_view);
        this.loopAnimationView = this.layoutView.findViewById(R.id.lottie_loop_view);
        // Only the second view loops; the intro plays once so that its end event can trigger the
        // switch to the loop.
        this.loopAnimationView.loop(true);
        // The intro is loaded from a remote file. Its composition reaches the view only through
        // the listener added next, which then calls checkShow.
        this.firstAnimationView.setAnimationFromUrl("https://g.alicdn.com/eva-assets/95ff3fbfb6a87e0117fe65f628bb3eb6/0.0.1/tmp/3ec5280/3ec5280.json");
        this.firstAnimationView.addLottieOnCompositionLoadedListener(composition -> firstCompositionLoaded(composition));
        this.loopAnimationView.setAnimationFromUrl("https://g.alicdn.com/eva-assets/f67d30b3c05a4958d60c90884996b439/0.0.1/tmp/e979a8d/e979a8d.json");
        this.loopAnimationView.addLottieOnCompositionLoadedListener(composition -> loopCompositionLoaded(composition));
        // After the intro animation, switch to the looping one
        this.firstAnimationView.addAnimatorListener(new SimpleAnimatorListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationEnd(Animator animation) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "2")) {
                    iSurgeon.surgeon$dispatch("2", new Object[]{this, animation});
                    return;
                }
                super.onAnimationEnd(animation);
                // The loop view is made visible and started first, and only then is the finished
                // intro view removed with GONE.
                loopAnimationView.setVisibility(View.VISIBLE);
                loopAnimationView.playAnimation();
                firstAnimationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, animation});
                    return;
                }
                super.onAnimationStart(animation);
            }
        });
        // The intro is started here, right after its load is requested, and not from the load
        // callback.
        this.firstAnimationView.playAnimation();
    }

    @Override // com.taobao.movie.android.common.widget.PopupBaseDialog
    protected void onCloseClicked() {
        // The base close handling is replaced by an empty body apart from the hook check, so the
        // call made by exitAnimator after dismiss does no further work.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this});
        }
    }
}
