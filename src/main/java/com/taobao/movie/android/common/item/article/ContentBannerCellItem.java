/*
 * Renders one BannerMo as a cell of a horizontal banner strip. It shows smallPicUrl2, or
 * smallPicUrl when that is empty, and shows the ad tag when hasBannerTag is set. On click it
 * dispatches event 17 with the whole banner list it was given, not just its own banner. The list
 * is stored by reference, so listeners receive the same list object the parent strip passed in.
 */
package com.taobao.movie.android.common.item.article;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.List;

public class ContentBannerCellItem extends RecyclerExtDataItem<ContentBannerCellItem.ViewHolder, BannerMo>
        implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    private List<BannerMo> bannerList;

    public ContentBannerCellItem(BannerMo data, List<BannerMo> list, OnItemEventListener listener) {
        super(data, listener);
        this.bannerList = list;
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (int) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.content_banner_cell_item;
    }

    @Override
    public void onBindViewHolder(ContentBannerCellItem.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, viewHolder});
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so either value falls back to smallPicUrl;
        // if both are empty, that empty value is passed to setUrl.
        String limitUrl = data.smallPicUrl2;
        if (TextUtils.isEmpty(limitUrl)) {
            limitUrl = data.smallPicUrl;
        }
        viewHolder.image.setUrl(limitUrl);

        viewHolder.adFlag.setVisibility(data.hasBannerTag ? View.VISIBLE : View.GONE);
        // The item itself is the click listener, so a rebound holder always reports for the item
        // bound last.
        viewHolder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, v});
            return;
        }
        // Event 17 carries the full bannerList; this call does not pass the position of the
        // clicked cell.
        dispatchEvent(17, bannerList);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public SimpleDraweeView image;
        public View adFlag;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            adFlag = view.findViewById(R.id.banner_item_ad_flag);
        }
    }
}
