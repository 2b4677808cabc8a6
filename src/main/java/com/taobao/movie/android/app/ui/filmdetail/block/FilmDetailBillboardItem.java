/*
 * Film detail row that links to a ranking list. Binding shows the list icon and title from a
 * FilmDetailBillboardMo, tags the row for exposure tracking with its rank type, and attaches a
 * click listener to the root layout. A click records a click event and then opens either an H5 URL
 * or a native rank-list page, chosen by a config-center switch. getLayoutId and bindItem defer to
 * the $ipChange hook when it is set.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.LayoutRecycleItem;
import com.taobao.movie.android.common.scheme.SchemeRouter;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.FilmDetailBillboardMo;

import unnamed.ExposureTracker;

public class FilmDetailBillboardItem extends LayoutRecycleItem {
    public static transient volatile IpChange $ipChange;

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        // The layout resource is returned only when no hook is set; otherwise the hook's boxed
        // Number result is unwrapped.
        return (ipChange == null || !(ipChange instanceof IpChange)) ? R.layout.film_detail_billboard_item_layout : ((Number) ipChange.ipc$dispatch("getLayoutId.()I", new Object[]{this})).intValue();
    }

    public FilmDetailBillboardItem(FilmDetailBillboardMo filmDetailBillboardMo) {
        super(filmDetailBillboardMo);
    }

    public void bindItem(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // With null data the row is left untouched, so a recycled view keeps whatever the
            // previous item bound.
            if (this.data != null) {
                viewHolder.billboardLogo.setUrl(((FilmDetailBillboardMo) this.data).rankListIconUrl);
                viewHolder.billboardName.setText(((FilmDetailBillboardMo) this.data).title);
                viewHolder.billboardRootLayout.setOnClickListener(new BillboardClickListener(this, viewHolder));
                // The tag joins a fixed prefix with rankType, so for example rankType 3 yields
                // rankEntryExposure.3.
                ExposureTracker.setExposureTag(viewHolder.itemView, "rankEntryExposure." + ((FilmDetailBillboardMo) this.data).rankType);
                // Tracking starts after the tag is set, so the exposure is recorded under this
                // item's tag.
                ExposureTracker.trackExposure(viewHolder.itemView, new String[0]);
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/app/ui/filmdetail/block/FilmDetailBillboardItem$ViewHolder;)V", new Object[]{this, viewHolder});
    }

    /**
     * Unlike bindItem, this reads this.data without a null check, so it assumes the data is
     * non-null.
     */
    public final void onRankClick(ViewHolder viewHolder, View view) {
        ExposureTracker.trackClick("rankEntryClick", new String[0]);
        // The config key defaults to h5, so only an explicit other value from the config center
        // selects the native page. In H5 mode an empty URL means the click does nothing beyond the
        // tracked event.
        if (TextUtils.equals("h5", ConfigUtil.getConfigCenterString("filmdetail_billboard_entry_type", "h5"))) {
            if (!TextUtils.isEmpty(((FilmDetailBillboardMo) this.data).rankListH5Url)) {
                SchemeRouter.openUrl(viewHolder.itemView.getContext(), ((FilmDetailBillboardMo) this.data).rankListH5Url);
            }
        } else {
            Bundle bundle = new Bundle();
            // rankType is concatenated with an empty string to pass it as text under the ranktype
            // key, so for example 3 becomes "3".
            bundle.putString("ranktype", ((FilmDetailBillboardMo) this.data).rankType + "");
            SchemeRouter.openPage(viewHolder.itemView.getContext(), "ranklistdetail", bundle);
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public static transient volatile IpChange $ipChange;
        public SimpleDraweeView billboardLogo;
        public TextView billboardName;
        public ConstraintLayout billboardRootLayout;

        public ViewHolder(View view) {
            super(view);
            this.billboardLogo = (SimpleDraweeView) view.findViewById(R.id.billboard_logo);
            this.billboardName = (TextView) view.findViewById(R.id.billboard_name_txt);
            this.billboardRootLayout = (ConstraintLayout) view.findViewById(R.id.film_detail_billboard_root_layout);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindItem((ViewHolder) viewHolder);
    }
}
