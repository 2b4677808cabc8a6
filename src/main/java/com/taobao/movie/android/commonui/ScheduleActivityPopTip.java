/*
 * Popup tip holding one rule text item, shown just above an anchor view at a fixed 21dp from the
 * left of the screen. The constructor builds the whole tip once from the application context: it
 * inflates getLayoutId(), sizes the popup to its content, and gives the text a rounded 10dp
 * colored background. It also makes the popup focusable and dismissable by an outside touch. show
 * measures the tip and places it so its bottom overlaps the anchor's top edge.
 */
package com.taobao.movie.android.commonui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

import unnamed.AppEntry;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;

public class ScheduleActivityPopTip extends PopupWindow {

    private static transient /* synthetic */ ISurgeon $surgeonFlag;
    protected LayoutInflater inflater;
    protected Activity context;
    protected View parentView;

    private TextView tvRuleContent;

    /**
     * getLayoutId runs inside this constructor, so an override runs before the subclass's own
     * fields are set. The returned layout must contain tv_rule_item.
     */
    public ScheduleActivityPopTip() {
        inflater = LayoutInflater.from(AppEntry.INSTANCE.getApplication());
        parentView = inflater.inflate(getLayoutId(), null);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(parentView);
        setOutsideTouchable(true);
        setFocusable(true);
        tvRuleContent = parentView.findViewById(R.id.tv_rule_item);
        ShapeBuilder.create().setRadius(DensityUtil4.dpToPxF(10F)).setColor(ResourceUtils.getColor(R.color.color_tpp_primary_88_black)).applyTo(tvRuleContent);
        // A non-null transparent background lets outside touches dismiss the popup while the
        // rounded shape stays visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected int getLayoutId(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (int)surgeon.surgeon$dispatch("2", new Object[]{this});
        }

        return R.layout.shedule_activity_view_tip;
    }

    public void show(View view){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }

        Context context = view.getContext();
        // A destroyed activity has no usable window for the popup, so the tip is simply not shown.
        if (context instanceof Activity && ((Activity)context).isDestroyed()) {
            return;
        }

        // measure(0, 0) passes UNSPECIFIED specs, which gives the tip's natural height before it
        // has ever been laid out.
        parentView.measure(0, 0);
        int measuredHeight = parentView.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int beginX = DensityUtil4.dpToPx(21);
        // Example: with the anchor's top at 800px, a tip 120px tall and density 3, y is 800 - 120
        // + 30 = 710 and x is 63, so the bottom 30px of the tip overlap the anchor.
        int beginY = location[1] - measuredHeight;
        int endX = beginX;
        int endY = beginY;
        showAtLocation(view, Gravity.NO_GRAVITY,endX, DensityUtil4.dpToPx(10.f)+endY);
    }

}
