/*
 * Interactive bottom bar that inflates a layout with an icon container, a title and a subtitle,
 * then adds its own click-area frame on top. Text comes from an optional BannerCallback copy, with
 * built-in defaults for any field it leaves null. applyDefaultCopy shows the initial text and
 * onInteractionStateChanged swaps in the post-interaction title. onLayout sizes the click area
 * from the view's width, and dispatchDraw can paint translucent boxes over the icon and click
 * regions when debug drawing is switched on in code or by a system property.
 */
package com.youku.ad.motion.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youku.ad.motion.R;

import unnamed.BannerCallback;
import unnamed.StringBuilderUtil2;

/**
 * 底栏 交互式.
 */
public class InteractiveBottomView extends FrameLayout {
    private static final String DEFAULT_TITLE = "点击或互动查看详情";
    private static final String DEFAULT_SUBTITLE = "互动跳转详情页面或第三方应用";
    /**
     * Shown as the title once onInteractionStateChanged receives state 1, unless the copy supplies
     * interactedTitle.
     */
    private static final String DEFAULT_INTERACTED_TITLE = "摆正手机进行跳转";
    private static final String DEFAULT_INTERACTED_SUBTITLE = "互动跳转详情页面或第三方应用";

    private ViewGroup mIconContainer;
    private TextView mTitleTv;
    private TextView mSubtitleTv;
    private FrameLayout mClickArea;

    /**
     * Source of title, subtitle and interactedTitle; it is read only when applyDefaultCopy or
     * onInteractionStateChanged runs, so it must be set before those calls.
     */
    @Nullable
    private BannerCallback mCopy;

    /**
     * Overlay switch set through setDebugOverlay; either this flag or the system property turns
     * debug drawing on.
     */
    private boolean mDebugOverlay = false;

    /** ADB 命令缓存: 避免每帧查 System Properties. */
    private boolean mAdbOverlayChecked = false;
    /**
     * Meaningful only once mAdbOverlayChecked is true; the property is read at most once per view
     * instance.
     */
    private boolean mAdbOverlayEnabled = false;
    private Paint mDebugPaintIcon;
    private Paint mDebugPaintClick;
    private Paint mDebugPaintText;

    public InteractiveBottomView(@NonNull Context context) {
        this(context, null);
    }

    public InteractiveBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ykadmotion_interactive_bottom, this, true);
        mIconContainer = findViewById(R.id.ykadmotion_icon_container);
        mTitleTv = findViewById(R.id.ykadmotion_txt_title);
        mSubtitleTv = findViewById(R.id.ykadmotion_txt_subtitle);

        StringBuilderUtil2.newBuilder("[DBG-BOTTOM] init: iconContainer=").append(mIconContainer)
                .append(" titleTv=").append(mTitleTv)
                .append(" subtitleTv=").append(mSubtitleTv);

        mIconContainer.post(new Runnable() {
            @Override
            public void run() {
                mIconContainer.getWidth();
                mIconContainer.getHeight();
                mIconContainer.getChildCount();
                if (mIconContainer.getChildCount() > 0) {
                    View child = mIconContainer.getChildAt(0);
                    StringBuilderUtil2.newBuilder(" child0=").append(child.getWidth())
                            .append("x").append(child.getHeight());
                }
            }
        });

        // Created in code and added after the inflated children, so it sits on top of them and
        // receives touches in its bounds first; its bounds are set by hand in onLayout, not by
        // FrameLayout.
        mClickArea = new FrameLayout(context);
        mClickArea.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mClickArea);
    }

    /**
     * Only stores the copy; the visible text does not change until applyDefaultCopy or
     * onInteractionStateChanged runs.
     */
    public void setCopy(@Nullable BannerCallback copy) {
        mCopy = copy;
    }

    public void setTitle(@Nullable String title) {
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    public void setSubtitle(@Nullable String subtitle) {
        if (mSubtitleTv != null) {
            mSubtitleTv.setText(subtitle);
        }
    }

    @NonNull
    public View getClickArea() {
        return mClickArea;
    }

    @NonNull
    public ViewGroup getIconContainer() {
        return mIconContainer;
    }

    /**
     * Each field falls back on its own, so a copy with a title but a null subtitle shows that
     * title with DEFAULT_SUBTITLE.
     */
    public void applyDefaultCopy() {
        if (mTitleTv != null) {
            String title = mCopy != null && mCopy.title != null ? mCopy.title : DEFAULT_TITLE;
            mTitleTv.setText(title);
        }
        if (mSubtitleTv != null) {
            String subtitle = mCopy != null && mCopy.subtitle != null ? mCopy.subtitle : DEFAULT_SUBTITLE;
            mSubtitleTv.setText(subtitle);
        }
    }

    /**
     * Only state 1 changes anything; any other value leaves the text as it is. The subtitle always
     * uses the default and ignores the copy.
     */
    public void onInteractionStateChanged(int state) {
        if (state == 1) {
            if (mTitleTv != null) {
                String title = mCopy != null && mCopy.interactedTitle != null ? mCopy.interactedTitle : DEFAULT_INTERACTED_TITLE;
                mTitleTv.setText(title);
            }
            if (mSubtitleTv != null) {
                mSubtitleTv.setText(DEFAULT_INTERACTED_SUBTITLE);
            }
        }
    }

    /**
     * After the normal FrameLayout pass, the click area is moved to span the full width with a
     * 16:9 height, its top aligned with the icon container. For example, a width of 1080 gives a
     * height of 1080 * 9 / 16 = 607 after integer truncation.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIconContainer != null && mClickArea != null) {
            // The view's own width, used both as the click area's right edge and as the base for
            // its height.
            int iconRight = right - left;
            int iconH = iconRight * 9 / 16;
            int iconTop = mIconContainer.getTop();
            mClickArea.layout(0, iconTop, iconRight, iconTop + iconH);
        }
    }

    /**
     * Paints are built lazily on first enable. invalidate forces dispatchDraw to run again so the
     * overlay appears or disappears right away.
     */
    public void setDebugOverlay(boolean enabled) {
        mDebugOverlay = enabled;
        if (enabled && mDebugPaintIcon == null) {
            initDebugPaints();
        }
        invalidate();
    }

    /**
     * Caches the first result, so a property change made after this view first draws has no effect
     * on it.
     */
    private boolean getAdbOverlayEnabled() {
        if (!mAdbOverlayChecked) {
            mAdbOverlayEnabled = checkAdbProperty();
            mAdbOverlayChecked = true;
        }
        return mAdbOverlayEnabled;
    }

    /**
     * Calls SystemProperties.get(key, default) by reflection with a default of "0". Only "1" or
     * "true" enable the overlay, and any reflection failure yields false.
     */
    private boolean checkAdbProperty() {
        try {
            Class<?> sp = Class.forName("android.os.SystemProperties");
            java.lang.reflect.Method get = sp.getMethod("get", String.class, String.class);
            String val = (String) get.invoke(null, "debug.ad.motion.overlay", "0");
            return "1".equals(val) || "true".equals(val);
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Red and blue fills are mostly transparent (alpha 80 and 60) so the real content shows
     * through. The white label text has a black shadow to stay readable on either fill.
     */
    private void initDebugPaints() {
        mDebugPaintIcon = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDebugPaintIcon.setColor(Color.RED);
        mDebugPaintIcon.setAlpha(80);
        mDebugPaintIcon.setStyle(Paint.Style.FILL);

        mDebugPaintClick = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDebugPaintClick.setColor(Color.BLUE);
        mDebugPaintClick.setAlpha(60);
        mDebugPaintClick.setStyle(Paint.Style.FILL);

        mDebugPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDebugPaintText.setColor(Color.WHITE);
        mDebugPaintText.setTextSize(28f);
        mDebugPaintText.setShadowLayer(3f, 1f, 1f, Color.BLACK);
    }

    /**
     * Drawing after super.dispatchDraw puts the overlay above all children. Paints may still be
     * null here because the property path can enable drawing without setDebugOverlay ever running.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mDebugOverlay && !getAdbOverlayEnabled()) return;
        if (mDebugPaintIcon == null) {
            initDebugPaints();
        }
        // Zero offsets work because child getLeft and getTop are already relative to this view,
        // which is the canvas origin.
        int offsetX = 0, offsetY = 0;
        if (mIconContainer != null && mIconContainer.getVisibility() == VISIBLE) {
            canvas.drawRect(offsetX + mIconContainer.getLeft(), offsetY + mIconContainer.getTop(),
                    offsetX + mIconContainer.getLeft() + mIconContainer.getWidth(),
                    offsetY + mIconContainer.getTop() + mIconContainer.getHeight(), mDebugPaintIcon);
            // Each label is placed 8 px in from the box's left edge with its baseline 30 px below
            // the top, so a 28 px label sits inside the box.
            canvas.drawText("icon", offsetX + mIconContainer.getLeft() + 8,
                    offsetY + mIconContainer.getTop() + 30, mDebugPaintText);
        }
        if (mClickArea != null && mClickArea.getVisibility() == VISIBLE) {
            canvas.drawRect(offsetX + mClickArea.getLeft(), offsetY + mClickArea.getTop(),
                    offsetX + mClickArea.getLeft() + mClickArea.getWidth(),
                    offsetY + mClickArea.getTop() + mClickArea.getHeight(), mDebugPaintClick);
            canvas.drawText("click", offsetX + mClickArea.getLeft() + 8,
                    offsetY + mClickArea.getTop() + 30, mDebugPaintText);
        }
    }
}
