/*
 * Full-width popup tip whose layout comes from an ITipsBindAdapter. The constructor inflates that
 * layout with the top activity, or with the application context when no activity is available. It
 * gives the adapter's content view a 6dp rounded colour background and hands a TipsViewHolder to
 * the adapter's onBind. setTipsContent can later replace the text when that content view is a
 * TextView. show places the popup below an anchor immediately, while showInstant waits for the
 * anchor's next global layout. Both shift x left by 27dp.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.taobao.movie.android.trade.R;

import unnamed.AppEntry;
import unnamed.UiUtils;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.StringBuilderUtil2;
import unnamed.Logger4;
import unnamed.ErrorLogger5;

public class BaseTipWindow extends PopupWindow{

    protected View parentView;
    private ITipsBindAdapter bindAdapter;
    public static class TipsViewHolder {
        View contentView;
        TipsViewHolder(View contentView) {
            this.contentView = contentView;
        }
    }

    public BaseTipWindow(ITipsBindAdapter bindAdapter) {
        // Any exception during setup is only logged, which can leave parentView or bindAdapter
        // null. bindAdapter is assigned only after the content view is set, and setTipsContent
        // checks both fields for this reason.
        try{
            Context activity = AppEntry.getDispatcher().getTopActivity();
            if(activity==null){
                activity = AppEntry.INSTANCE.getApplication().getApplicationContext();
            }
            parentView = LayoutInflater.from(activity).inflate(bindAdapter.getLayoutId(), null);
            TipsViewHolder viewHolder = new TipsViewHolder(parentView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setContentView(parentView);
            setOutsideTouchable(true);
            setFocusable(true);
            this.bindAdapter = bindAdapter;
            View contentView = parentView.findViewById(bindAdapter.contentViewId());
            ShapeBuilder.create().corner(DensityUtil4.dpToPx(6)).solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_80_black)).apply(contentView);
            // A transparent window background means only the rounded shape on the content view is
            // drawn.
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            bindAdapter.onBind(viewHolder);
        }catch (Exception e){
            Logger4.error("BaseTipWindow","context is null");
        }
    }

    public void setTipsContent(String tips){
        if (parentView!=null&&bindAdapter!=null){
            View contentView = parentView.findViewById(bindAdapter.contentViewId());
            if (contentView instanceof TextView){
                ((TextView) contentView).setText(tips);
            }
        }
    }

    @Override
    public void dismiss() {
        try {
            // Exceptions from the platform dismiss are logged here instead of reaching the caller.
            super.dismiss();
        } catch (Exception e) {
            Logger4.log(e);
        }
    }

    public void show(View parent,int x, int y) {
        // For example, with x = 100 and dpToPxInt(27) = 81 on a 3x screen, the horizontal offset
        // is 19. Gravity START aligns the popup's start edge with the anchor's start edge.
        PopupWindowCompat.showAsDropDown(this, parent, x - DensityUtil4.dpToPxInt(27),y, Gravity.START);
    }

    public interface ITipsBindAdapter {

        public int getLayoutId();

        public int contentViewId();

        public void onBind(TipsViewHolder viewHolder);
    }

    public void showInstant(final View anchor, final int x, final int y) {
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the popup is shown at most once even if
                // showing triggers further layout passes.
                anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A dropdown needs the anchor's window. This check skips showing when the context
                // is gone or the anchor is detached, and the try below logs any remaining failure.
                if (UiUtils.isContextAlive(anchor.getContext()) && anchor.isAttachedToWindow()) {
                    try {
                        BaseTipWindow.this.showAsDropDown(anchor, x - DensityUtil4.dpToPxInt(27),y);
                    } catch (Exception e) {
                        ErrorLogger5.logException(e, StringBuilderUtil2.createBuilder("showAsDropDown exception: "), "BaseTipWindow");
                    }
                }
            }
        });
    }
}
