/*
 * Plays a one-off Lottie favor animation as an overlay on a host FrameLayout. The overlay is
 * picked by a show id, and the file paths come from FavorSkinManager. The view adds itself,
 * hidden, to the host when constructed. show() looks up the skin, opens its animation file, builds
 * a fresh LottieAnimationView and plays it. dismiss() hides the overlay and removes its children,
 * either when the animation ends or when any step before playback fails, so each show() starts
 * from an empty view. Every method first checks $surgeonFlag and skips its own body when the call
 * is dispatched through it.
 */
package com.taobao.movie.android.app.ui.filmcomment.favor;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.sdk.infrastructure.tms.model.CommentFavorSkinMo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import unnamed.FavorSkinManager;
import unnamed.SimpleAnimatorListener;
import unnamed.UtTracker2;

/**
 * 点赞皮肤
 */
public class DiverseFavorView extends LinearLayout {
    /**
     * Checked at the start of every method; when InstrumentAPI.support accepts it for that
     * method's index, the arguments go to surgeon$dispatch and the local body does not run.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Replaced with a new instance on each successful show(); dismiss() removes it from this
     * layout.
     */
    private LottieAnimationView lottieAnimationView;

    /**
     * Host that this view attaches itself to in init(); it must be non-null before the constructor
     * calls init().
     */
    private FrameLayout rootLayout;

    public DiverseFavorView(Context context, FrameLayout rootView) {
        super(context);
        this.rootLayout = rootView;
        init(context);

    }

    /**
     * Hides the overlay and drops the animation view, returning to the idle state that show()
     * expects.
     */
    private void dismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        setVisibility(GONE);
        this.removeAllViews();
    }

    /**
     * Fills the host at full size, centered, and starts GONE; setClickable(false) keeps the
     * overlay from taking taps meant for views beneath it.
     */
    protected void init(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, context});
            return;
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        setGravity(Gravity.CENTER);
        setClickable(false);
        setVisibility(GONE);

        rootLayout.addView(this, params);
    }

    /**
     * Starts one skin animation for showId, or leaves the view dismissed if no playable skin is
     * found.
     */
    public void show(String showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, showId});
            return;
        }
        // Ignores calls while an animation is showing, so repeated taps don't stack a second
        // animation on the first.
        if (getVisibility() == VISIBLE) {
            return;
        }
        if (TextUtils.isEmpty(showId)) {
            dismiss();
            return;
        }
        CommentFavorSkinMo mo = FavorSkinManager.getInstance().findFavorSkin(showId);
        if (mo == null) {
            dismiss();
            return;
        }
        // Made visible before the file is opened; if opening fails, the dismiss() below sets it
        // back to GONE.
        setVisibility(VISIBLE);
        File f = new File(mo.animationName);
        // A null folderName means the animation has no image folder, and the image delegate below
        // is skipped.
        File imgFolder = mo.folderName == null ? null : new File(mo.folderName);
        FileInputStream in = null;
        if (f.exists()) {
            try {
                in = new FileInputStream(f);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Covers both a missing file and a FileNotFoundException; either way nothing plays.
        if (in == null) {
            dismiss();
            return;
        }
        lottieAnimationView = new LottieAnimationView(this.getContext());
        // Dismisses the overlay once playback ends, which clears the visibility guard so the next
        // show() can run.
        lottieAnimationView.addAnimatorListener(new SimpleAnimatorListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationEnd(Animator animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                    return;
                }
                super.onAnimationEnd(animation);
                dismiss();
            }
        });

        // Image assets are served from disk only when the skin's folder exists.
        if (imgFolder != null && imgFolder.exists()) {
            final String folderPath = imgFolder.getAbsolutePath();
            lottieAnimationView.setImageAssetDelegate(new ImageAssetDelegate() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public Bitmap fetchBitmap(LottieImageAsset bitmapInfo) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        return (Bitmap) surgeon.surgeon$dispatch("1", new Object[]{this, bitmapInfo});
                    }
                    // Decodes each image as DisplayMetrics.DENSITY_DEFAULT density with scaling
                    // enabled.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = true;
                    options.inDensity = DisplayMetrics.DENSITY_DEFAULT;

                    // Prefers a subfolder named by the asset's dirName: with dirName "images" and
                    // fileName "img_0.png" it reads <folder>/images/img_0.png, and if that
                    // directory is absent it reads <folder>/img_0.png.
                    File parent = new File(folderPath + File.separator + bitmapInfo.getDirName());
                    if (parent.exists() && parent.isDirectory()) {
                        return BitmapFactory.decodeFile(folderPath + File.separator + bitmapInfo.getDirName() + File.separator + bitmapInfo.getFileName(), options);
                    } else {
                        return BitmapFactory.decodeFile(folderPath + File.separator + bitmapInfo.getFileName(), options);
                    }
                }
            });
        }

        // The composition is parsed from the opened stream and set on the view in the callback;
        // playAnimation() is called just after this request is made.
        LottieComposition.Factory.fromInputStream(in, new OnCompositionLoadedListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onCompositionLoaded(LottieComposition composition) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, composition});
                    return;
                }
                lottieAnimationView.setComposition(composition);
            }
        });

        lottieAnimationView.playAnimation();
        // Records a "CoolThumbEffect" control event with the skin id and show id; only reached
        // once the animation file was opened.
        UtTracker2.trackControl("CoolThumbEffect", "themeId", mo.skinId, "showId", showId);
        this.addView(lottieAnimationView);
    }
}
