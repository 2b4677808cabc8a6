/*
 * Connects BadgeView widgets to the BadgeManager instance obtained from the app context. Binding
 * sets a view's widget id and registers it, unbinding unregisters it, and ackAllBadges
 * acknowledges a widget's messages through an AckMtopTransfer. Three style methods each install a
 * StyleDelegate on a view. All three use white text at 8 dp and differ only in their background
 * and dot drawables. The remaining public methods are one-line aliases that forward to these. Each
 * non-alias method first hands off to the $surgeonFlag hook when it supports that method's key.
 */
package com.taobao.movie.android.common.redpoint.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.redpoint.listener.AckMtopTransfer;
import com.taobao.movie.appinfo.MovieAppInfo;

public class RedPointUtil {
    /**
     * Class-level hook checked at the start of each non-alias method.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Acknowledges only when the manager knows the widget id and it has at least one message, so
     * an empty or unknown widget causes no ack call.
     */
    public static void ackAllBadges(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{str});
            return;
        }
        BadgeManager instance = BadgeManager.getInstance(MovieAppInfo.getInstance().getContext());
        WidgetInfo widgetInfoByWidgetId = instance.getWidgetInfoByWidgetId(str);
        if (widgetInfoByWidgetId != null && widgetInfoByWidgetId.getMsgCount() > 0) {
            // The ack transfer is installed on the manager just before ackAll, so the
            // acknowledgement goes through AckMtopTransfer.
            instance.setBadgeDataTransfer(new AckMtopTransfer());
            instance.ackAll(str);
        }
    }

    /**
     * Member style: a count below 100 gets red_point_with_white, otherwise white_point_more_msg;
     * the plain dot is member_redpoint. A null view, or a view with no context, is left unchanged.
     */
    public static void applyMemberRedPointStyle(BadgeView badgeView) {
        final Context context;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{badgeView});
            return;
        }
        // The view's context is captured in a final local so the anonymous delegate can load
        // drawables from it later.
        if (badgeView != null && (context = badgeView.getContext()) != null) {
            badgeView.setStyleDelegate(new BadgeView.StyleDelegate() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public Drawable getBgDrawable(String str, int i) {
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(innerSurgeon, "1")) {
                        // Example: a count of 99 gives red_point_with_white, while 100 or more
                        // gives white_point_more_msg.
                        return i < 100 ? context.getResources().getDrawable(R.drawable.red_point_with_white) : context.getResources().getDrawable(R.drawable.white_point_more_msg);
                    }
                    return (Drawable) innerSurgeon.surgeon$dispatch("1", new Object[]{this, str, Integer.valueOf(i)});
                }

                @Override
                public Drawable getRedPointDrawable() {
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(innerSurgeon, "2")) {
                        return context.getResources().getDrawable(R.drawable.member_redpoint);
                    }
                    return (Drawable) innerSurgeon.surgeon$dispatch("2", new Object[]{this});
                }

                @Override
                public int getTextColor() {
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(innerSurgeon, "4")) {
                        // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
                        return -1;
                    }
                    return ((Number) innerSurgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
                }

                @Override
                public int getTextDpSize() {
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(innerSurgeon, "3")) {
                        // Badge text size in dp; the same value is used in all three styles.
                        return 8;
                    }
                    return ((Number) innerSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
                }
            });
        }
    }

    /**
     * "New" style: the same movie_badge_new drawable serves as both the background and the dot,
     * whatever the count.
     */
    public static void applyNewBadgeStyle(BadgeView badgeView) {
        final Context context;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{badgeView});
            return;
        }
        if (badgeView != null && (context = badgeView.getContext()) != null) {
            badgeView.setStyleDelegate(new BadgeView.StyleDelegate() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public Drawable getBgDrawable(String str, int i) {
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(innerSurgeon, "1")) {
                        return context.getResources().getDrawable(R.drawable.movie_badge_new);
                    }
                    return (Drawable) innerSurgeon.surgeon$dispatch("1", new Object[]{this, str, Integer.valueOf(i)});
                }

                @Override
                public Drawable getRedPointDrawable() {
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(innerSurgeon, "2")) {
                        return context.getResources().getDrawable(R.drawable.movie_badge_new);
                    }
                    return (Drawable) innerSurgeon.surgeon$dispatch("2", new Object[]{this});
                }

                @Override
                public int getTextColor() {
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(innerSurgeon, "4")) {
                        return -1;
                    }
                    return ((Number) innerSurgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
                }

                @Override
                public int getTextDpSize() {
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(innerSurgeon, "3")) {
                        return 8;
                    }
                    return ((Number) innerSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
                }
            });
        }
    }

    /**
     * Default style: red_point_bg for counts under 100, white_point_more_msg from 100 up, and
     * redpoint for the plain dot. Null view or context does nothing.
     */
    public static void applyRedPointStyle(BadgeView badgeView) {
        final Context context;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{badgeView});
            return;
        }
        if (badgeView != null && (context = badgeView.getContext()) != null) {
            badgeView.setStyleDelegate(new BadgeView.StyleDelegate() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public Drawable getBgDrawable(String str, int i) {
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(innerSurgeon, "1")) {
                        // Example: a count of 5 gets red_point_bg; a count of 120 gets
                        // white_point_more_msg.
                        return i < 100 ? context.getResources().getDrawable(R.drawable.red_point_bg) : context.getResources().getDrawable(R.drawable.white_point_more_msg);
                    }
                    return (Drawable) innerSurgeon.surgeon$dispatch("1", new Object[]{this, str, Integer.valueOf(i)});
                }

                @Override
                public Drawable getRedPointDrawable() {
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(innerSurgeon, "2")) {
                        return context.getResources().getDrawable(R.drawable.redpoint);
                    }
                    return (Drawable) innerSurgeon.surgeon$dispatch("2", new Object[]{this});
                }

                @Override
                public int getTextColor() {
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(innerSurgeon, "4")) {
                        return -1;
                    }
                    return ((Number) innerSurgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
                }

                @Override
                public int getTextDpSize() {
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(innerSurgeon, "3")) {
                        return 8;
                    }
                    return ((Number) innerSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
                }
            });
        }
    }

    /**
     * Sets the widget id before registering so the manager holds the view under that id. A null
     * view or an empty id skips both steps.
     */
    public static void bindBadgeView(BadgeView badgeView, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{badgeView, str});
        } else if (badgeView != null && !TextUtils.isEmpty(str)) {
            badgeView.setWidgetId(str);
            BadgeManager.getInstance(MovieAppInfo.getInstance().getContext()).registerBadgeView(badgeView);
        }
    }

    /** The name the profile pages use for bindBadgeView. */
    public static void registerBadgeView2(BadgeView badgeView, String str) {
        // Aliases do no hook check of their own; the hook key of the method they forward to still
        // applies.
        bindBadgeView(badgeView, str);
    }

    /**
     * Alias that forwards to ackAllBadges.
     */
    public static void ackBadges(String str) {
        ackAllBadges(str);
    }

    /**
     * Alias that forwards to applyRedPointStyle.
     */
    public static void setRedPointStyle(BadgeView badgeView) {
        applyRedPointStyle(badgeView);
    }

    /** The name the profile and film-list pages use for ackAllBadges. */
    public static void ackWidget(String str) {
        ackAllBadges(str);
    }

    /** The name the profile pages use for applyRedPointStyle. */
    public static void applyDefaultStyle(BadgeView badgeView) {
        applyRedPointStyle(badgeView);
    }

    /** The name the profile header uses for applyMemberRedPointStyle (the white-edged point). */
    public static void applyWhitePointStyle(BadgeView badgeView) {
        applyMemberRedPointStyle(badgeView);
    }

    /** The name the profile service items use for bindBadgeView. */
    public static void bindBadge(BadgeView badgeView, String str) {
        bindBadgeView(badgeView, str);
    }

    /** The name the profile service items use for unbindBadgeView. */
    public static void clearBadge(BadgeView badgeView) {
        unbindBadgeView(badgeView);
    }

    /**
     * Unregisters from the shared manager. Only a null view is skipped; no widget id is checked
     * here.
     */
    public static void unbindBadgeView(BadgeView badgeView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{badgeView});
        } else if (badgeView != null) {
            BadgeManager.getInstance(MovieAppInfo.getInstance().getContext()).unRegisterBadgeView(badgeView);
        }
    }
}
