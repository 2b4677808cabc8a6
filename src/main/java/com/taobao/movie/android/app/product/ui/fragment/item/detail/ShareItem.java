/*
 * Shows a ticket detail's share menu as one full-width row of a RecyclerView list. onCreateView
 * always builds a new TicketShareMenu and ignores reuseView, then onBindViewHolder passes this
 * item's TicketDetailMo to that menu through the holder's itemView, so the cast there depends on
 * the view made here.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar2;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.product.ui.widget.TicketShareMenu;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public class ShareItem extends RecyclerDataItem<ShareItem.ViewHolder, TicketDetailMo> {

    public ShareItem(TicketDetailMo ticketDetailMo) {
        super(ticketDetailMo);
    }

    @Override
    public View onCreateView(View reuseView, ViewGroup parentView) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        TicketShareMenu menu = new TicketShareMenu(parentView.getContext(), null);
        // RecyclerView.LayoutParams suits a direct child of the list: width fills the list, height
        // wraps the menu.
        menu.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return menu;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        ((TicketShareMenu) holder.itemView).setTicketDetailMo(data);
    }

    /**
     * Adds nothing of its own; itemView is the TicketShareMenu from onCreateView.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
