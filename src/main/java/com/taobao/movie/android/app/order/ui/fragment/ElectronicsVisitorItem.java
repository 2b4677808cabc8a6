/*
 * A list item that shows one VisitorCardVO in a single ElectronicVisitorView that it creates
 * itself instead of inflating a layout resource. createView2 builds and caches that view on its
 * first call and returns the same instance afterwards. onBindViewHolder then pushes the data into
 * the cached view, tagged with a fixed source string, and sets 9 dp side margins. Binding depends
 * on createView2 having run first, because it does nothing while the cached view is null.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.order.ui.widget.ElectronicVisitorView;
import com.taobao.movie.android.integration.product.model.VisitorCardVO;
import com.taobao.movie.android.utils.DisplayUtil;

public class ElectronicsVisitorItem extends RecyclerExtDataItem {
    // Hot-patch dispatch hook
    private static transient ISurgeon $surgeonFlag;

    /**
     * Cached per item, so a repeat createView2 call returns this same view, whatever parent is
     * passed.
     */
    private ElectronicVisitorView visitorView;
    /**
     * 9 dp converted to pixels once, when the item is built, and used for both the left and right
     * margins.
     */
    private int horizontalMargin = DisplayUtil.dip2px(9f);

    public ElectronicsVisitorItem(VisitorCardVO data) {
        super(data);
    }

    @Override
    public View createView2(ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, parent});
        }
        if (visitorView == null) {
            visitorView = new ElectronicVisitorView(parent.getContext());
        }
        return visitorView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        if (visitorView != null) {
            visitorView.setData((VisitorCardVO) getData(), "type_from_buy_ticket_success");
            // If the view already has layout params, their margins are changed in place. Otherwise
            // new match-width, wrap-height params are created to carry the same margins.
            if (visitorView.getLayoutParams() != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) (visitorView.getLayoutParams());
                layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
            } else {
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
                visitorView.setLayoutParams(layoutParams);
            }
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
