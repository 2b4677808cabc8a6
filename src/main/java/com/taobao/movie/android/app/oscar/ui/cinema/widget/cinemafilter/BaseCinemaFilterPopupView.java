/*
 * Base for filter panels that are added as children of the activity's content view, not shown in a
 * separate window, and placed with margins computed from a y coordinate. Subclasses draw the
 * filter in updateView, and updateData stores the type and data before calling it and ignores null
 * data. show adds the panel or reuses it, and updatePosition moves a panel that is already
 * attached. Both subtract the content view's top from dy and keep the result in currentDy.
 * Dismissing only hides the panel, so it stays attached, and then tells the dismiss listener.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;
import com.taobao.movie.android.integration.oscar.model.CinemasPageFilter;

import java.util.List;

public abstract class BaseCinemaFilterPopupView extends RelativeLayout {
    protected onFilterItemClick clickListener;
    protected Context mContext;
    protected CinemaFilterMo.FilterType type;
    protected OnDismissListener onDismissListener;
    public static final String TAG = "CinemaFilterPopView";
    protected CinemasPageFilter filterInfo;
    //上次设置margRginTop
    private int currentDy = 0;

    public BaseCinemaFilterPopupView(Context context) {
        super(context);
        mContext = context;
    }

    public abstract void updateView(CinemaFilterMo.FilterType type, CinemasPageFilter filterInfo);

    public interface onFilterItemClick {
        void onItemClick(CinemaFilterMo mo);

        void onItemClick(List<CinemaFilterMo> list);
    }

    public void setOnItemClick(onFilterItemClick listener) {
        clickListener = listener;
    }

    /**
     * Shared click handler that subclasses attach to item views. It reports the tag when the tag
     * is a CinemaFilterMo, and any click dismisses the panel, even when there is no tag or no
     * listener.
     */
    protected View.OnClickListener selecteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickListener != null && v.getTag() != null
                    && v.getTag() instanceof CinemaFilterMo) {
                clickListener.onItemClick((CinemaFilterMo) v.getTag());
            }
            dismiss();
        }
    };

    /**
     * The panel stays in the content view, so a later show can reuse it.
     */
    public void dismiss() {
        setVisibility(View.GONE);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public CinemaFilterMo.FilterType getType() {
        return type;
    }

    public boolean isShowing(){
        return (getVisibility() == View.VISIBLE);
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        onDismissListener = dismissListener;
    }

    public void setType(CinemaFilterMo.FilterType filterType) {
        type = filterType;
    }

    /**
     * mContext must be an Activity, because the cast fails for any other context.
     */
    public boolean show(int x,int dy) {
        ViewGroup content = (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        // If the panel is a child at an index above zero and dy equals the stored currentDy, it is
        // only made visible again. Otherwise it is removed and added again with a new margin.
        if (content.indexOfChild(this) > 0) {
            if(currentDy == dy){
                setVisibility(View.VISIBLE);
                return true;
            }
            ((ViewGroup) content).removeView(this);
        }
        int[] contentPosition = new int[2];
        content.getLocationInWindow(contentPosition);

        ((ViewGroup) content).addView(this);
        this.setVisibility(View.VISIBLE);
        // addView without params gives the panel the content view's default layout params. The
        // cast needs these to be margin params, which they are when the content view is a
        // FrameLayout.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // Example: dy 400 with the content view's top at 75 in the window gives a top margin of
        // 325.
        currentDy = dy - contentPosition[1];
        marginParams.setMargins(x, currentDy, 0, 0);
        this.setLayoutParams(marginParams);
        return true;
    }

    /**
     * Null data is ignored, so the panel keeps its previous type, data and view.
     */
    public void updateData(CinemaFilterMo.FilterType type, CinemasPageFilter data) {
        if (data == null) {
            return;
        }
        filterInfo = data;
        setType(type);
        updateView(type, data);
    }
    /**
     * Returns false and leaves the panel untouched when it is not a child of the content view.
     * Visibility is never changed here.
     */
    public boolean updatePosition(int x,int dy) {
        ViewGroup content = (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        if (content.indexOfChild(this) >= 0) {
            int[] contentPosition = new int[2];
            content.getLocationInWindow(contentPosition);
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            currentDy = dy - contentPosition[1];
            marginParams.setMargins(x, currentDy, 0, 0);
            this.setLayoutParams(marginParams);
            return true;
        }
        return false;
    }


    public interface OnDismissListener {
        void onDismiss();
    }
}
