/*
 * Binds a Fandom record into a film-detail list row that can show one of two lazily inflated
 * layouts, chosen by useBPlan. onBindViewHolder first inflates the chosen ViewStub on its first
 * use and hides the other layout. Only when isDataChanged reports new data does it fill the icon,
 * title, button and description, report exposure with the show id, set padding and install a click
 * listener. onClick forwards a click as event 0, and setFandom swaps the data and plan for the
 * next bind. The ViewHolder owns both stubs and caches each plan's views once that plan is
 * inflated.
 */
package com.taobao.movie.android.app.ui.filmdetail;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailDataItem;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.Fandom;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.MovieTextUtils;
import com.taobao.movie.android.utils.ResHelper;

import unnamed.ActivityClickListener;

public class FilmFandomItem extends FilmDetailDataItem<FilmFandomItem.ViewHolder, Fandom> implements View.OnClickListener {
    private static transient IpChange $ipChange;
    /**
     * Its id is passed to the exposure report on every data-changed bind, so it must be non-null
     * by then.
     */
    private ShowMo showMo;
    /**
     * Read on every bind; changing it without a rebind leaves the previously chosen layout on
     * screen.
     */
    public boolean useBPlan;

    public FilmFandomItem(Fandom fandom, ShowMo showMo2, RecyclerExtDataItem.OnItemEventListener listener, boolean useBPlan2) {
        super(fandom, listener);
        this.showMo = showMo2;
        this.useBPlan = useBPlan2;
    }

    @Override
    public int getLayoutResId() {
        IpChange ipChange = $ipChange;
        // When a patch is registered for this method id, the call is routed through ipc$dispatch
        // and the local body is skipped; the same guard opens every method below.
        if (AndroidInstantRuntime.support(ipChange, "322498048")) {
            return ((Integer) ipChange.ipc$dispatch("322498048", new Object[]{this})).intValue();
        }
        return R.layout.oscar_film_detail_fandom_item;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1106041139")) {
            ipChange.ipc$dispatch("1106041139", new Object[]{this, v});
        } else {
            // Reports a click on the row as event code 0 through the inherited onEvent.
            onEvent(0);
        }
    }

    @Override
    public int getOrder() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "184204253")) {
            return ((Integer) ipChange.ipc$dispatch("184204253", new Object[]{this})).intValue();
        }
        // Uses the same order value as the rating block, so this row is placed by
        // BlockOrder.ratingOrder among the other detail blocks.
        return BlockOrder.ratingOrder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1276339956")) {
            ipChange.ipc$dispatch("1276339956", new Object[]{this, holder});
            return;
        }
        if (this.useBPlan) {
            // Inflate the B-plan layout lazily and hide the A-plan one
            IpChange ipChange2 = $ipChange;
            if (AndroidInstantRuntime.support(ipChange2, "-1779008564")) {
                ipChange2.ipc$dispatch("-1779008564", new Object[]{this, holder});
            } else if (holder.llBPlan == null) {
                holder.llBPlan = holder.bStub.inflate();
                holder.iconBPlan = (SimpleDraweeView) holder.itemView.findViewById(R.id.icon_b);
                holder.titleBPlan = (TextView) holder.itemView.findViewById(R.id.title_b);
                holder.descBPlan = (TextView) holder.itemView.findViewById(R.id.desc_b);
                holder.btnBPlan = (TextView) holder.itemView.findViewById(R.id.jion_btn_b);
            }
            if (holder.llBPlan != null) {
                holder.llBPlan.setVisibility(0);
            }
            // The A layout exists only if an earlier bind used the A plan, for example on a
            // recycled holder or after setFandom switched plans, so it is hidden only when
            // present.
            View view = holder.llAPlan;
            if (view != null) {
                view.setVisibility(8);
            }
        } else {
            // Inflate the A-plan layout lazily and hide the B-plan one
            IpChange ipChange3 = $ipChange;
            if (AndroidInstantRuntime.support(ipChange3, "2096441901")) {
                ipChange3.ipc$dispatch("2096441901", new Object[]{this, holder});
            } else {
                if (holder.llAPlan == null) {
                    holder.llAPlan = holder.aStub.inflate();
                    holder.icon = (SimpleDraweeView) holder.itemView.findViewById(R.id.icon);
                    holder.title = (TextView) holder.itemView.findViewById(R.id.title);
                    holder.desc = (TextView) holder.itemView.findViewById(R.id.desc);
                    holder.btn = (TextView) holder.itemView.findViewById(R.id.jion_btn);
                }
                holder.llAPlan.setVisibility(0);
            }
            View view2 = holder.llBPlan;
            if (view2 != null) {
                view2.setVisibility(8);
            }
        }
        // Visibility switching above runs on every bind, but content, exposure, padding and
        // listener are refreshed only when the data differs from what was last bound.
        if (!isDataChanged((Fandom) this.data)) {
            return;
        }
        super.onBindViewHolder(holder);
        // The B views are non-null here because the B branch above inflated them earlier in this
        // same bind.
        if (this.useBPlan) {
            holder.iconBPlan.setUrl(((Fandom) this.data).icon);
            holder.titleBPlan.setText(((Fandom) this.data).activityName);
            holder.btnBPlan.setText(((Fandom) this.data).buttonName);
        }
        View view3 = holder.divider;
        if (view3 != null) {
            view3.setVisibility(8);
        }
        View view4 = holder.llAPlan;
        // A visibility of 0 (VISIBLE) means the A plan is active; in B mode the A views may exist
        // but are GONE, so they are left untouched.
        if (view4 != null && view4.getVisibility() == 0) {
            holder.icon.setUrl(((Fandom) this.data).icon);
            holder.title.setText(((Fandom) this.data).activityName);
            holder.btn.setText(((Fandom) this.data).buttonName);
        }
        FilmDetailUTHelper.exposeFandom(holder.itemView, this.showMo.id, this.data, false);
        // In B mode the row gets an extra 10dp bottom padding, and the B layout gets 10dp side
        // insets on a dark background, which is why its description uses white instead of black.
        int padding = (int) ResHelper.getDimension2(R.dimen.film_detail_page_hor_padding);
        if (this.useBPlan) {
            holder.itemView.setPadding(padding, 0, padding, DisplayUtil.dpToPx(10.0f));
            holder.llBPlan.setPadding(DisplayUtil.dpToPx(10.0f), 0, DisplayUtil.dpToPx(10.0f), 0);
            holder.llBPlan.setBackgroundResource(R.drawable.koubei_item_dark_bg);
            MovieTextUtils.a(((Fandom) this.data).activityDescription, holder.descBPlan, "#ffffff");
        } else {
            holder.itemView.setPadding(padding, 0, padding, 0);
            MovieTextUtils.a(((Fandom) this.data).activityDescription, holder.desc, "#000000");
        }
        // A new listener is created on each data-changed bind and replaces the previous one.
        holder.itemView.setOnClickListener(new ActivityClickListener(this));
    }

    public void setFandom(Fandom fandom, boolean useBPlan2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1411367485")) {
            ipChange.ipc$dispatch("-1411367485", new Object[]{this, fandom, Boolean.valueOf(useBPlan2)});
            return;
        }
        // Both the new data and the plan flag take effect only on the next onBindViewHolder.
        this.setData(fandom);
        this.useBPlan = useBPlan2;
    }

    /**
     * The constructor finds only the two stubs and the divider; each plan's views stay null until
     * onBindViewHolder inflates that plan's stub.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView btn;
        TextView btnBPlan;
        TextView desc;
        TextView descBPlan;
        SimpleDraweeView icon;
        SimpleDraweeView iconBPlan;
        View llAPlan;
        View llBPlan;
        TextView title;
        TextView titleBPlan;
        ViewStub aStub;
        ViewStub bStub;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            this.aStub = (ViewStub) itemView.findViewById(R.id.layout_a_plan);
            this.bStub = (ViewStub) itemView.findViewById(R.id.layout_b_plan);
            this.divider = itemView.findViewById(R.id.film_detail_intro_divider);
        }
    }
}
