/*
 * A list item that hosts a ChooseTypeViewControl built from a list of play-show filters. Each bind
 * builds a new control and puts its view in the holder's RelativeLayout. getChooseControl shows a
 * placeholder the size of the bound item and returns the control. attachChooseView puts the
 * control's view back only once the container is empty, and hides the placeholder again. Both of
 * those calls and setFilterList work through the shared fields filters and chooseControl. The
 * placeholder and reattach steps only act when the inherited boundHolder is not null.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.widget.ChooseTypeViewControl;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.videos.model.NaughtyVideoVo;

import java.util.List;

public class SmartVideoTypeChooseItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Null until the first onBindViewHolder; replaced on every bind after that.
     */
    private ChooseTypeViewControl chooseControl;

    private List<NaughtyVideoVo.PlayShowFilter> filters;


    /**
     * filters starts as the same list reference that is given to the base class.
     */
    public SmartVideoTypeChooseItem(List<NaughtyVideoVo.PlayShowFilter> playShowFilters, OnItemEventListener listener) {
        super(playShowFilters, listener);
        filters = playShowFilters;

    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return (int) $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
        }
        return R.layout.oscar_adapter_video_tpye_choose_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h) {
        TypeChooseViewHolder holder = (TypeChooseViewHolder) h;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this,holder});
            return;
        }
        // Every bind resets the row to full width and content height, whatever params the item
        // view had before.
        ViewGroup.LayoutParams lps = holder.itemView.getLayoutParams();
        lps.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lps.width = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.itemView.setLayoutParams(lps);

        // Each bind creates a new control from the latest filter list and replaces the one
        // held in chooseControl.
        chooseControl = new ChooseTypeViewControl(holder.itemView.getContext(),(List<NaughtyVideoVo.PlayShowFilter>)filters, eventListener);
        // A container can hold views from an earlier bind when the holder is reused; clearing it
        // first keeps exactly one control view inside.
        holder.mLlTypeChooseView.removeAllViews();
        holder.mLlTypeChooseView.addView(chooseControl.getView(), createLayoutParams());
    }

    /**
     * 显示与条目同尺寸的占位视图，并返回选择控件
     */
    public ChooseTypeViewControl getChooseControl() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (ChooseTypeViewControl) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        } else if (boundHolder != null) {
            // The placeholder copies the item's current pixel size, e.g. a 1080 x 150 item gives a
            // 1080 x 150 placeholder. Before the item has been laid out, both sizes are 0.
            ViewGroup.LayoutParams lps = ((TypeChooseViewHolder) boundHolder).fillView.getLayoutParams();
            lps.height = ((TypeChooseViewHolder) boundHolder).itemView.getHeight();
            lps.width = ((TypeChooseViewHolder) boundHolder).itemView.getWidth();
            ((TypeChooseViewHolder) boundHolder).fillView.setLayoutParams(lps);
            ((TypeChooseViewHolder) boundHolder).fillView.setVisibility(View.VISIBLE);
        }

        // The control is returned even when no holder is bound, and it is null before the first
        // bind.
        return chooseControl;
    }

    public void setFilterList(List<NaughtyVideoVo.PlayShowFilter> filterList) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this,filterList});
            return;
        }
        // filters is updated so a later bind builds its control from the latest list.
        filters = filterList;
        // Before the first bind only filters changes, and the next bind builds the control from
        // it.
        if (chooseControl != null) {
            chooseControl.setFilters(filterList);
        }
    }

    public void attachChooseView() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        if (boundHolder != null) {
            // The view is re-added only when the container has no children, so a call made while
            // the control's view is still inside changes nothing.
            if (((TypeChooseViewHolder) boundHolder).mLlTypeChooseView.getChildCount() == 0) {
                ((TypeChooseViewHolder) boundHolder).mLlTypeChooseView.addView(chooseControl.getView(), createLayoutParams());
                ((TypeChooseViewHolder) boundHolder).fillView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A new params object is built on each call, so each addView gets its own instance.
     */
    private RelativeLayout.LayoutParams createLayoutParams() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (RelativeLayout.LayoutParams) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The 15 margins are raw pixels, not dp.
        lp.topMargin = 15;
        lp.bottomMargin = 15;
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        return lp;
    }

    public static class TypeChooseViewHolder extends CustomRecyclerViewHolder {
        RelativeLayout mLlTypeChooseView;
        View fillView;

        public TypeChooseViewHolder(View itemView) {
            super(itemView);
            mLlTypeChooseView = itemView.findViewById(R.id.ll_film_type_choose);
            fillView = itemView.findViewById(R.id.fill_view);
        }
    }
}
