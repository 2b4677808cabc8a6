/*
 * Builds a motion-driven ad overlay (flip, shake or twist, per the interact type) and reports the
 * user's first click or completed gesture as an ad click. attachTo picks a layout and must run
 * before the others. In immersive mode it adds the immersive panel and binds click areas, with no
 * icon view. Otherwise it places the icon view, in the bottom panel's icon container when
 * possible, and starts motion tracking. Click and gesture handlers share one atomic flag, so only
 * the first of either reports. show() tears the views down, dismiss() pauses the icon and
 * drawable, and release() resumes them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youku.ad.motion.MotionCallback;
import com.youku.ad.motion.icon.InteractiveIconView;
import com.youku.ad.motion.protocol.SensitivityProfile;
import com.youku.ad.motion.sensor.InteractType;
import com.youku.ad.motion.view.ImmersiveBottomView;
import com.youku.ad.motion.view.InteractiveBottomView;
import com.youku.oneadsdkbase.AdInteractionListenerV2;
import com.youku.oneadsdkbase.INativeAd;
import com.youku.oneadsdkbase.entity.UnifyAdInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 翻一翻 / 摇一摇 / 扭一扭 互动广告模板。
 *
 * <p>根据 {@link InteractType}：
 * <ul>
 *   <li>FLIP — 体感互动直接上报 reportInteracted(iconView)</li>
 *   <li>其他类型 — 互动状态 1 仅回调底部面板的 onInteractionStateChanged，
 *       其余状态上报 reportInteracted(iconView)</li>
 * </ul>
 *
 * <p>点击区域被点击时上报点击；点击与互动只上报首次。
 * 沉浸式模式下使用沉浸式面板，否则使用底部面板。
 */
public class FlipInteractTpl extends BaseAdView {

    /**
     * Stays null in immersive mode and after show(); every use checks for null first.
     */
    @Nullable private InteractiveIconView iconView;
    private final InteractType interactType;

    // ------------------------------------------------------------------
    // 点击区域
    // ------------------------------------------------------------------

    private boolean clickAreaEnabled = true;
    /**
     * The caller's list, if set, is added to in place, so it must be modifiable; all areas share
     * one click listener bound in attachTo.
     */
    @Nullable private List<View> clickAreas;

    // ------------------------------------------------------------------
    // 互动状态
    // ------------------------------------------------------------------

    private final AtomicBoolean clicked = new AtomicBoolean(false);

    // ------------------------------------------------------------------
    // 构造
    // ------------------------------------------------------------------

    public FlipInteractTpl(
            @NonNull Context context,
            @NonNull StatusInfo statusInfo,
            @NonNull INativeAd.AdInteractionListener listener,
            @NonNull INativeAd nativeAd,
            @NonNull InteractType interactType) {
        super(context, statusInfo, listener, nativeAd);
        this.interactType = interactType;
    }

    // ------------------------------------------------------------------
    // 核心安装
    // ------------------------------------------------------------------

    @Override
    public void attachTo(@NonNull ViewGroup container) {
        // The immersive branch runs only when the view is expandable and an overlay container
        // exists; otherwise a non-null overlay gets the bottom panel, and with neither the given
        // container hosts the icon directly.
        if (expandable && overlayContainer != null) {
            // 沉浸式模式：将沉浸式面板加入 overlayContainer 底部
            try {
                immersiveBottomView = new ImmersiveBottomView(context);
                float d = context.getResources().getDisplayMetrics().density;
                // Converts dp to px with rounding: at density 3.0, 50 dp gives 150.5, cast to 150
                // px side margins, and the 90 dp bottom margin gives 270 px.
                int hpPx = (int)(50.0f * d + 0.5f);
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp2.bottomMargin = (int)(90.0f * d + 0.5f);
                lp2.leftMargin   = hpPx;
                lp2.rightMargin  = hpPx;
                lp2.gravity      = Gravity.BOTTOM;
                overlayContainer.addView(immersiveBottomView, lp2);
            } catch (Throwable e) {
                Log.e("BaseInteractTpl", "[DBG-IMMERSIVE] attachImmersive FAILED", e);
                immersiveBottomView = null;
            }
            // The immersive panel's click area is added even when clickAreaEnabled is false, and
            // it is bound on the next line whatever that flag says.
            if (immersiveBottomView != null) {
                // 将沉浸式面板的点击区域加入可点击区域
                if (clickAreas == null) clickAreas = new ArrayList<>();
                clickAreas.add(immersiveBottomView.getClickArea());
            }
            bindClickAreas();
            // Returning here means immersive mode never creates an icon view, so no motion
            // callback fires and only taps can report.
            return;
        } else if (overlayContainer != null) {
            // 普通模式：使用底部面板展示图标与文案
            try {
                interactiveBottomView = new InteractiveBottomView(context);
                interactiveBottomView.setCopy(callback);
                interactiveBottomView.applyDefaultCopy();
                interactiveBottomView.setDebugOverlay(flag);
                overlayContainer.addView(interactiveBottomView,
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            } catch (Throwable e) {
                Log.e("BaseInteractTpl", "[DBG-BOTTOM] attachBottom FAILED", e);
                interactiveBottomView = null;
            }

            // If the panel failed to build, the caller's container is used instead, so the icon
            // still shows without the panel.
            if (interactiveBottomView != null) {
                this.container = interactiveBottomView.getIconContainer();
                if (clickAreaEnabled) {
                    if (clickAreas == null) clickAreas = new ArrayList<>();
                    clickAreas.add(interactiveBottomView.getClickArea());
                }
            } else {
                this.container = container;
            }
        } else {
            this.container = container;
        }

        // 创建 iconView
        iconView = InteractiveIconFactory.create(context, interactType, sensitivityProfile);
        // 若有背景图且为 FLIP，设为 iconView 的图片
        if (background != null && interactType == InteractType.FLIP) {
            if (background instanceof Animatable) {
                iconView.setImageDrawable(background);
            } else {
                iconView.setImageDrawable(background);
            }
            // CENTER_INSIDE scales the drawable down to fit the icon view but never scales it up.
            iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // 如果背景图可动画，启动播放
            if (background instanceof Animatable) {
                // Software and hardware layers are turned off before an animated drawable starts,
                // so frames draw straight to the view.
                iconView.setLayerType(android.view.View.LAYER_TYPE_NONE,
                        new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG));
                Animatable animatable = (Animatable) background;
                animatable.start();
            }
        }
        // Completed gestures go to dispatchInteraction; angle changes are forwarded with the
        // callback itself as the source.
        iconView.setMotionCallback(new MotionCallback() {

            @Override
            public void onInteraction(int which) {
                dispatchInteraction(FlipInteractTpl.this, which);
            }

            @Override
            public void onAngleChange(float pitch, float yaw, float roll) {
                MotionEventUtils.dispatch(this, pitch, yaw, roll);
            }
        });

        // 将 iconView 嵌入容器居中
        if (this.container != null) {
            // WRAP_CONTENT with CENTER gravity keeps the icon at its own size, centered in the
            // chosen container.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            this.container.addView(iconView, lp);
        }

        // Sensor tracking starts even if no container took the icon view, so gestures can still
        // report.
        iconView.start(context);

        // 绑定点击区域
        if (clickAreaEnabled) {
            bindClickAreas();
        }

    }

    // ------------------------------------------------------------------
    // show / dismiss / release
    // ------------------------------------------------------------------

    @Override
    public void show() {
        // 解除点击区域的监听
        if (clickAreas != null) {
            // Unbinding listeners first stops taps during teardown from reaching handleClick.
            for (View area : clickAreas) {
                if (area != null) {
                    area.setOnClickListener(null);
                }
            }
        }

        // 销毁 iconView
        if (iconView != null) {
            // The icon is destroyed before it is removed and dropped, so sensor work stops before
            // the view leaves the container.
            iconView.destroy();
            if (container != null) container.removeView(iconView);
            iconView = null;
        }

        // 清理底部面板
        if (interactiveBottomView != null && overlayContainer != null) {
            overlayContainer.removeView(interactiveBottomView);
        }
        interactiveBottomView = null;

        // 释放沉浸式面板引用
        ImmersiveBottomView currentImmersive = immersiveBottomView;
        // The field is cleared before removal, so code reading it during removal sees null.
        immersiveBottomView = null;
        if (currentImmersive != null && overlayContainer != null) {
            overlayContainer.removeView(currentImmersive);
        }

        // Clearing both containers means attachTo's branches take the plain-container path unless
        // the containers are set again.
        overlayContainer = null;

        container = null;

    }

    @Override
    public void dismiss() {
        // Pauses rather than destroys, so release() can resume the same icon view and drawable.
        if (iconView != null) {
            iconView.pause();
        }
        // 停止动画播放
        if (background instanceof Animatable) {
            ((Animatable) background).stop();
        }
    }

    /**
     * Stores the drawable for attachTo, dismiss() and release(), and applies it now to an existing
     * FLIP icon view.
     */
    @Override
    public void setBackgroundImage(@NonNull android.graphics.drawable.Drawable drawable) {
        background = drawable;
        if (iconView != null && interactType == InteractType.FLIP) {
            iconView.setImageDrawable(drawable);
            iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (drawable instanceof Animatable) {
                iconView.setLayerType(android.view.View.LAYER_TYPE_NONE,
                        new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG));
                ((Animatable) drawable).start();
            }
        }
    }

    @Override
    public void release() {
        // Mirrors dismiss(): resumes the icon and restarts an animated background.
        if (iconView != null) {
            iconView.resume();
        }
        // 重新启动动画
        if (background instanceof Animatable) {
            ((Animatable) background).start();
        }
    }

    // ------------------------------------------------------------------
    // 点击区域 & 上报
    // ------------------------------------------------------------------

    public void setClickAreaEnabled(boolean enabled) {
        this.clickAreaEnabled = enabled;
    }

    /**
     * Takes effect only when set before attachTo, which binds the listed views and appends the
     * panel's click area.
     */
    public void setClickAreas(@Nullable List<View> areas) {
        this.clickAreas = areas;
    }

    private void bindClickAreas() {
        // A null or empty list leaves nothing bound, so only gestures can report.
        if (clickAreas == null || clickAreas.isEmpty()) return;
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(FlipInteractTpl.this, v);
            }
        };
        for (View area : clickAreas) {
            if (area != null) {
                area.setOnClickListener(clickListener);
            }
        }
    }

    /** 分发体感互动回调。 */
    private static void dispatchInteraction(FlipInteractTpl tpl, int which) {
        // FLIP reports each gesture state at once; other types treat state 1 as an intermediate
        // step.
        if (tpl.interactType == InteractType.FLIP) {
            tpl.reportInteracted(tpl.iconView, which);
        } else {
            // State 1 only refreshes the bottom panel's display, and not when the profile is an
            // initialized MotionSensitivityProfile; it never reports a click.
            if (which == 1) {
                SensitivityProfile profile = tpl.sensitivityProfile;
                boolean signalDetected = (profile instanceof MotionSensitivityProfile)
                        && ((MotionSensitivityProfile) profile).initialized;
                if (!signalDetected && tpl.interactiveBottomView != null)
                    tpl.interactiveBottomView.onInteractionStateChanged(which);
            } else {
                tpl.reportInteracted(tpl.iconView, which);
            }
        }
    }

    private static void handleClick(FlipInteractTpl tpl, View clickView) {
        // compareAndSet lets only the first tap or gesture through; later ones, from any area or
        // source, are ignored.
        if (tpl.clicked.compareAndSet(false, true)) {
            // Interact type "1" marks a tap; reportInteracted uses "3" for a gesture.
            if (tpl.nativeAd instanceof com.youku.oneadsdkbase.entity.UnifyAdInfo)
                ((com.youku.oneadsdkbase.entity.UnifyAdInfo) tpl.nativeAd).setLastInteractType("1");
            tpl.reportClick(clickView);
            try {
                tpl.adListener.onAdClicked(clickView, tpl.nativeAd);
            } catch (Throwable e) {
                Log.e("FlipInteractTpl", "onAdClicked callback threw", e);
            }
            // After a tap the icon pauses, so no gesture report follows.
            if (tpl.iconView != null) tpl.iconView.pause();
        }
    }

    /** 互动上报：上报点击并触发 onAdInteracted 回调（仅首次有效）。 */
    private void reportInteracted(@Nullable View sourceView, int which) {
        // Shares the clicked flag with handleClick, so a gesture after a tap, or a second gesture,
        // is dropped.
        if (!clicked.compareAndSet(false, true)) {
            return;
        }
        // "3" marks a gesture, as opposed to the tap's "1".
        if (nativeAd instanceof com.youku.oneadsdkbase.entity.UnifyAdInfo)
            ((com.youku.oneadsdkbase.entity.UnifyAdInfo) nativeAd)
                    .setLastInteractType("3");
        reportClick(sourceView);
        try {
            // Only V2 listeners get the gesture state; others still get the click report above.
            if (adListener instanceof AdInteractionListenerV2)
                ((AdInteractionListenerV2) adListener)
                        .onAdInteracted(sourceView, nativeAd, which);
        } catch (Throwable e) {
            Log.e("FlipInteractTpl", "onAdInteracted callback threw", e);
        }
        if (iconView != null)
            iconView.pause();
    }

    /**
     * The pre-click callback, the click handling and the click monitor each sit in their own try
     * block, so one that throws does not skip the rest.
     */
    private void reportClick(@Nullable View sourceView) {
        try {
            adListener.onAdClickBefore(sourceView, nativeAd);
        } catch (Throwable e) {
            Log.e("FlipInteractTpl", "onAdClickBefore callback threw", e);
        }
        try {
            if (nativeAd instanceof com.youku.oneadsdkbase.entity.UnifyAdInfo)
                ((com.youku.oneadsdkbase.entity.UnifyAdInfo) nativeAd).processAdvClick();
        } catch (Throwable e) {
            Log.e("FlipInteractTpl", "processAdvClick threw", e);
        }
        try {
            if (nativeAd instanceof com.youku.oneadsdkbase.entity.UnifyAdInfo)
                ((com.youku.oneadsdkbase.entity.UnifyAdInfo) nativeAd)
                        .sendMonitor("click");
        } catch (Throwable e) {
            Log.e("FlipInteractTpl", "sendMonitor(CLICK) threw", e);
        }
    }
}
