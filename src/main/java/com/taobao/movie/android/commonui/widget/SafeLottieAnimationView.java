/*
 * Wraps Lottie's animation view so that failures while loading, drawing or playing are logged and
 * counted instead of crashing, and so that callers get their own success and failure callbacks.
 * Before each setAnimation or setAnimationFromUrl load, hackDefaultListener installs three hooks,
 * once per view: a replacement failure listener, a composition-loaded listener, and this view as
 * animator listener. Outside code can reach the private onCompositionLoaded and onLoadFailed only
 * through the two static forward methods. Each stage builds a LottieMonitorPoint tagged with the
 * statistic scene and a numeric code. Most methods first ask the static surgeon whether it
 * supports their key; if it does, they hand the call to it and skip their own body.
 */
package com.taobao.movie.android.commonui.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.sdk.infrastructure.hack.ReflectHelper;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.LottieMonitorPoint;

import java.lang.reflect.Field;

import unnamed.BooleanUtil;
import unnamed.LottieCompositionListener;
import unnamed.LottieFailHandler;
import unnamed.Logger4;

public class SafeLottieAnimationView extends LottieAnimationView implements Animator.AnimatorListener {
    /**
     * Shared by all instances. When InstrumentAPI.support reports true for a method's key, that
     * method passes this and its arguments to surgeon$dispatch and does none of its own work.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Becomes true after the first hackDefaultListener run, so the listeners are added only once
     * per view. It stays true even if the reflective replacement of the failure listener failed,
     * so that step is never retried.
     */
    private boolean isHacked = false;
    public static final String TAG = "SafeLottieAnimationView";
    /**
     * Holds the last URL given to setAnimationFromUrl and is never cleared. A later raw-resource
     * or asset load on the same view therefore still emits code 11 in onCompositionLoaded.
     */
    private String mLottieNetWorkUrl;

    /**
     * Every monitor point carries this scene label. setLottieStatisticScene also passes it on as
     * the image assets folder.
     */
    private String lottieStatisticScene;
    /**
     * When true, onVisibilityChanged stops before the Lottie base class, so the base class never
     * handles visibility changes.
     */
    private boolean disablePauseOnViewInvisible = false;
    /**
     * Optional caller callback, called after the composition has been applied. Null means nobody
     * is notified.
     */
    private LottieListener<LottieComposition> onLottieSuccessListener;
    /**
     * Receives both load failures from onLoadFailed and exceptions caught in onDraw.
     */
    private LottieListener<Throwable> onLottieFailListener;

    public SafeLottieAnimationView(Context context) {
        super(context);
    }

    /**
     * Static entry point into the private onLoadFailed. The view must be non-null, and th must be
     * non-null because onLoadFailed calls getMessage on it.
     */
    public static void forwardFailToListener(SafeLottieAnimationView safeLottieAnimationView, Throwable th) {
        safeLottieAnimationView.onLoadFailed(th);
    }

    /**
     * Static entry point into the private onCompositionLoaded for a non-null view.
     */
    public static void forwardSuccessToListener(SafeLottieAnimationView safeLottieAnimationView, LottieComposition composition) {
        safeLottieAnimationView.onCompositionLoaded(composition);
    }

    /**
     * Emits code 11 only when a network URL has been set, then applies the composition, then emits
     * code 13, then calls the success listener. Because of this order, the listener runs with the
     * view already holding the composition.
     */
    private void onCompositionLoaded(LottieComposition composition) {
        Logger4.log("SafeLottieAnimationView", "downLoad-success id" + getId() + " httpurl=" + getLottieNetWorkUrl() + " local=" + getImageAssetsFolder());
        if (!TextUtils.isEmpty(this.mLottieNetWorkUrl)) {
            statistic(11);
        }
        setComposition(composition);
        statistic(13);
        LottieListener<LottieComposition> lottieListener = this.onLottieSuccessListener;
        if (lottieListener != null) {
            lottieListener.onResult(composition);
        }
    }

    /**
     * Each setAnimation variant and setAnimationFromUrl calls this before its super call, so the
     * hooks are in place even for a result delivered during that call.
     */
    private void hackDefaultListener() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        if (this.isHacked) {
            return;
        }
        replaceFailureListener(this, new LottieFailHandler(this));
        addLottieOnCompositionLoadedListener(new LottieCompositionListener(this));
        // Registering this view as animator listener is what makes onAnimationStart emit code 14.
        addAnimatorListener(this);
        this.isHacked = true;
    }

    /**
     * Builds one monitor point from the scene and the code as a decimal string (4021 becomes
     * "4021") and calls release on it. An empty or null scene becomes "UnKnowScene" and is written
     * back to the field, so later calls reuse it. Codes emitted here: 10 when a URL load is
     * requested, 11 when a URL composition arrives, 13 when a composition is applied, 14 when
     * playback starts, 4021 when loading fails, 4031 when drawing fails.
     */
    private void statistic(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        if (TextUtils.isEmpty(this.lottieStatisticScene)) {
            this.lottieStatisticScene = "UnKnowScene";
        }
        LottieMonitorPoint lottieMonitorPoint = new LottieMonitorPoint();
        lottieMonitorPoint.setBizScene(this.lottieStatisticScene);
        lottieMonitorPoint.setBizCode(Integer.toString(i));
        lottieMonitorPoint.release();
    }

    /**
     * Only sets the flag. It neither pauses nor resumes anything and takes effect at the next
     * visibility change.
     */
    public void disablePauseOnViewInvisible(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, Boolean.valueOf(z)});
        } else {
            this.disablePauseOnViewInvisible = z;
        }
    }

    public String getLottieNetWorkUrl() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "7") ? (String) surgeon.surgeon$dispatch("7", new Object[]{this}) : this.mLottieNetWorkUrl;
    }

    /**
     * Cancel, end and repeat do nothing locally. They exist only to complete AnimatorListener and
     * to give the surgeon hook an entry point.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, animator});
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, animator});
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, animator});
        }
    }

    /**
     * Each start is counted as a successful play with code 14.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, animator});
            return;
        }
        Logger4.log("SafeLottieAnimationView", "success-play ");
        statistic(14);
    }

    @Override
    protected void onAttachedToWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
        } else {
            super.onAttachedToWindow();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, canvas});
            return;
        }
        // A broken composition must not crash the drawing pass; report it instead
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            getId();
            Logger4.printStackTrace(e);
            // The animation is cancelled, code 4031 emitted and the fail listener called only when
            // the drawable is a LottieDrawable. Cancelling stops the animator from driving more
            // frames into the same failure. For any other drawable the stack trace is printed and
            // the frame is simply lost.
            if (getDrawable() instanceof LottieDrawable) {
                ((LottieDrawable) getDrawable()).cancelAnimation();
                Logger4.log("SafeLottieAnimationView", "onDraw:-error ");
                statistic(4031);
                LottieListener<Throwable> lottieListener = this.onLottieFailListener;
                if (lottieListener != null) {
                    lottieListener.onResult(e);
                }
            }
        }
    }

    /**
     * While disablePauseOnViewInvisible is set, the call ends here and the base class never sees
     * the visibility change.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View view, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, view, Integer.valueOf(i)});
        } else if (this.disablePauseOnViewInvisible) {
        } else {
            super.onVisibilityChanged(view, i);
        }
    }

    /**
     * Raw-resource load. Unlike setAnimationFromUrl, it emits no request code and leaves
     * mLottieNetWorkUrl unchanged.
     */
    @Override
    public void setAnimation(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        Logger4.log("SafeLottieAnimationView", "setAnimation rawRes=" + i + " id=" + getId());
        hackDefaultListener();
        super.setAnimation(i);
    }

    /**
     * The URL is stored and code 10 emitted before super starts loading, so the logs for success
     * or failure already include the URL.
     */
    @Override
    public void setAnimationFromUrl(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, str});
            return;
        }
        getId();
        hackDefaultListener();
        this.mLottieNetWorkUrl = str;
        statistic(10);
        super.setAnimationFromUrl(str);
    }

    /**
     * Takes the same nullability as getComposition, so Kotlin callers can assign the composition
     * property.
     */
    @Override
    public void setComposition(@Nullable LottieComposition composition) {
        super.setComposition(composition);
    }

    /**
     * One string serves as both the statistic scene and the image assets folder. Null or empty is
     * stored as given and replaced only at the next statistic call.
     */
    public void setLottieStatisticScene(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, str});
            return;
        }
        this.lottieStatisticScene = str;
        setImageAssetsFolder(str);
    }

    /**
     * There is a single slot: a new listener replaces the old one, and null stops notifications.
     */
    public void setOnLottieFailListener(LottieListener<Throwable> lottieListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, lottieListener});
        } else {
            this.onLottieFailListener = lottieListener;
        }
    }

    /**
     * There is a single slot: a new listener replaces the old one, and null stops notifications.
     */
    public void setOnLottieSuccessListener(LottieListener<LottieComposition> lottieListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, lottieListener});
        } else {
            this.onLottieSuccessListener = lottieListener;
        }
    }

    /**
     * Logs the message and the URL and asset sources, emits code 4021, then calls the fail
     * listener if one is set.
     */
    private void onLoadFailed(Throwable th) {
        Logger4.log("SafeLottieAnimationView", "fail-play " + th.getMessage());
        Logger4.log("SafeLottieAnimationView", "fail-play  id=" + getId() + " httpurl=" + getLottieNetWorkUrl() + " local=" + getImageAssetsFolder());
        statistic(4021);
        LottieListener<Throwable> lottieListener = this.onLottieFailListener;
        if (lottieListener != null) {
            lottieListener.onResult(th);
        }
    }

    public SafeLottieAnimationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Asset-name version of setAnimation(int), with the same listener setup before loading.
     */
    @Override
    public void setAnimation(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, str});
            return;
        }
        Logger4.log("SafeLottieAnimationView", "setAnimation assetName=" + str + " id=" + getId());
        hackDefaultListener();
        super.setAnimation(str);
    }

    public SafeLottieAnimationView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    // Replaces Lottie's private default failure listener through reflection
    private static void replaceFailureListener(LottieAnimationView lottieAnimationView, LottieListener<Throwable> lottieListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{lottieAnimationView, lottieListener});
        } else if (lottieAnimationView != null && lottieListener != null) {
            // Nothing happens when either argument is null. A reflection failure goes to
            // BooleanUtil.handleException and leaves Lottie's own failure listener in place.
            try {
                Field field = ReflectHelper.ofDeclaredField(LottieAnimationView.class, "failureListener").cast(LottieListener.class).getField();
                field.setAccessible(true);
                field.set(lottieAnimationView, lottieListener);
            } catch (Throwable th) {
                BooleanUtil.handleException(th);
            }
        }
    }
}
