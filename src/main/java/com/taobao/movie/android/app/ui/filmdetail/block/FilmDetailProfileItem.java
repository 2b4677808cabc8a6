/*
 * Builds a two-column grid of show-profile entries inside a film detail block. When the ShowMo has
 * changed, OscarBizUtil.buildShowProfiles turns the show into ShowProfileMo items. Each item is
 * wrapped in an inner FilmProfileItem and added to a new CustomRecyclerAdapter, which replaces the
 * grid's adapter. The outer item keeps the show id in showId. The inner items read it when they
 * log exposure, and when a tap dispatches event 45057 through the outer item with the profile as
 * payload.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowProfileMo;
import com.taobao.movie.android.utils.DataUtil;

import java.util.List;

public class FilmDetailProfileItem extends FilmDetailDataItem<FilmDetailProfileItem.ViewHolder, ShowMo> {
    private static transient IpChange $ipChange;
    /**
     * Recreated on each changed bind that yields profiles; the previous adapter is replaced rather
     * than cleared.
     */
    CustomRecyclerAdapter adapter;
    /**
     * Written only after a successful rebuild, so it stays null until the first non-empty profile
     * list is bound. Inner items read it at bind and click time.
     */
    String showId;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_film_detail_bg_block_list);
            // A span count of 2 lays the profile items out two per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getContext(), 2);
            this.recyclerView.setLayoutManager(gridLayoutManager);
        }
    }

    public FilmDetailProfileItem(ShowMo showMo) {
        super(showMo);
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1663210649") ? ((Number) ipChange.ipc$dispatch("-1663210649", new Object[]{this})).intValue() : R.layout.oscar_film_detail_profile_block;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "864264004")) {
            ipChange.ipc$dispatch("864264004", new Object[]{this, viewHolder});
        } else if (isDataChanged((ShowMo) this.data)) {
            super.onBindViewHolder(viewHolder);
            List<ShowProfileMo> buildShowProfiles = OscarBizUtil.buildShowProfiles(this.data);
            // When the built list is empty, the rebuild is skipped, so the grid keeps any adapter
            // from an earlier show and showId keeps its earlier value.
            if (!DataUtil.isListEmpty(buildShowProfiles)) {
                this.adapter = new CustomRecyclerAdapter(viewHolder.itemView.getContext());
                for (ShowProfileMo showProfileMo : buildShowProfiles) {
                    // Items are added one per profile, in list order, before the adapter is
                    // attached; the notifyDataSetChanged below follows the whole batch.
                    this.adapter.addItemSilently(new FilmProfileItem(showProfileMo));
                }
                viewHolder.recyclerView.setAdapter(this.adapter);
                this.adapter.notifyDataSetChanged();
                this.showId = ((ShowMo) this.data).id;
            }
        }
    }

    @Override
    public int getOrder() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1907191850") ? ((Number) ipChange.ipc$dispatch("-1907191850", new Object[]{this})).intValue() : BlockOrder.footerOrder;
    }

    /**
     * This is an inner, non-static class, so it can reach the outer showId and dispatchEvent. Each
     * instance wraps one ShowProfileMo as its data.
     */
    public class FilmProfileItem extends RecyclerDataItem implements View.OnClickListener {
        private static transient IpChange $ipChange;

        public FilmProfileItem(ShowProfileMo showProfileMo) {
            super(showProfileMo);
        }

        @Override
        public int getLayoutId() {
            IpChange ipChange = $ipChange;
            return AndroidInstantRuntime.support(ipChange, "319923827") ? ((Number) ipChange.ipc$dispatch("319923827", new Object[]{this})).intValue() : R.layout.oscar_film_detail_profile_item;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
            // The cast happens before the dispatch check, so a dispatched call receives the
            // CustomRecyclerViewHolder rather than the plain holder.
            CustomRecyclerViewHolder customRecyclerViewHolder = (CustomRecyclerViewHolder) viewHolder;
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-30789719")) {
                ipChange.ipc$dispatch("-30789719", new Object[]{this, customRecyclerViewHolder});
                return;
            }
            TextView textView = (TextView) customRecyclerViewHolder.findViewById(R.id.tv_film_profile_item_main_title);
            MoImageView moImageView = (MoImageView) customRecyclerViewHolder.findViewById(R.id.iv_film_profile_item_main_icon);
            TextView textView2 = (TextView) customRecyclerViewHolder.findViewById(R.id.tv_film_profile_item_sub_title);
            // Each view is null-checked, so a layout that lacks any of these ids still binds the
            // others.
            if (textView != null) {
                textView.setText(((ShowProfileMo) this.data).name);
            }
            if (textView2 != null) {
                ShowProfileMo profileMo = (ShowProfileMo) this.data;
                // Profiles of type 5 show a fixed label in place of their title; every other type
                // shows the title.
                if (profileMo.type == 5) {
                    textView2.setText("查看详情");
                } else {
                    textView2.setText(profileMo.title);
                }
            }
            if (moImageView != null) {
                // An empty iconUrl hides the icon (8 is View.GONE); otherwise the icon is shown (0
                // is View.VISIBLE) and loaded. Setting visibility both ways keeps a recycled view
                // from carrying over a stale state.
                if (TextUtils.isEmpty(((ShowProfileMo) this.data).iconUrl)) {
                    moImageView.setVisibility(8);
                } else {
                    moImageView.setVisibility(0);
                    moImageView.setUrl(((ShowProfileMo) this.data).iconUrl);
                }
            }
            // Exposure is logged with the outer showId as it stands at bind time.
            FilmDetailUTHelper.exposeProfile(customRecyclerViewHolder.itemView, (ShowProfileMo) this.data, FilmDetailProfileItem.this.showId);
            customRecyclerViewHolder.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1022112672")) {
                ipChange.ipc$dispatch("-1022112672", new Object[]{this, view});
            } else {
                // The tap goes through the outer item's dispatchEvent as event 45057, with the
                // profile as payload and showId as the extra argument.
                FilmDetailProfileItem.this.dispatchEvent(45057, this.data, FilmDetailProfileItem.this.showId);
            }
        }
    }
}
