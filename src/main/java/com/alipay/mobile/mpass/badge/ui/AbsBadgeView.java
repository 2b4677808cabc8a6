/*
 * Base for badge views that hold a widget id, the last accepted WidgetInfo and an optional
 * controller, which must be a BadgeManager or null. Setting a new id asks the controller to push
 * fresh info. The controller then calls updateWidgetInfo, which lets the subclass decide through
 * onWidgetInfoUpdate whether to redraw. Only when that returns true is the info kept for the next
 * comparison.
 */
package com.alipay.mobile.mpass.badge.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.IBadgeController;
import com.alipay.mobile.mpass.badge.util.CommonUtil;

/**
 * 对UI组件的抽象，包括不同的UI,不同的解析，不同的记录；但是对外都一样
 * 
 */
public abstract class AbsBadgeView extends FrameLayout {
    protected static String TAG = "BadgeView";
    private String widgetId;
    private WidgetInfo widgetInfo;

    private IBadgeController badgeController;

    public AbsBadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AbsBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsBadgeView(Context context) {
        this(context, null);
    }

    public IBadgeController getBadgeController() {
        return badgeController;
    }

    public String getWidgetId() {
        return widgetId;
    }

    public WidgetInfo getWidgetInfo() {
        return widgetInfo;
    }

    /**
     * Subclass hook: render from nextWidgetInfo and return true when it did, so that
     * updateWidgetInfo records the info; getWidgetInfo still returns the previous info during this
     * call.
     */
    protected abstract boolean onWidgetInfoUpdate(WidgetInfo nextWidgetInfo);

    public void setBadgeController(IBadgeController badgeController) {
        if (null != badgeController && !(badgeController instanceof BadgeManager)) {
            throw new IllegalArgumentException("badgeController must be the BadgeManager");
        }
        this.badgeController = badgeController;
    }

    public void setWidgetId(String widgetId) {
        // Only a changed id triggers a refresh request, and nothing is requested while no
        // controller is set.
        if (!CommonUtil.compareString(this.widgetId, widgetId)) {
            this.widgetId = widgetId;
            IBadgeController currentBadgeController = this.badgeController;
            if (currentBadgeController != null) {
                currentBadgeController.requestWidgetInfoUpdate(this);
            }
        }
    }

    @Override
    public String toString() {

        return this.widgetInfo + "@" + this.widgetId;
    }

    public void updateWidgetInfo(WidgetInfo nextWidgetInfo) {
        if (this.onWidgetInfoUpdate(nextWidgetInfo)) {
            this.widgetInfo = nextWidgetInfo;
        }
    }
}
