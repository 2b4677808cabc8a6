/*
 * Binds one banner cell inside the horizontal banner strip. It loads a picture, shows the ad flag
 * when the banner has a tag, and acts as its own click handler. A tap reports event 17 with the
 * whole banner list given at construction, not only this cell's banner.
 */
package com.taobao.movie.android.commonui.item.article;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.List;

import unnamed.BaseListItem;

public class ContentBannerCellItem extends BaseListItem implements View.OnClickListener {

    private List<BannerMo> bannerList;

    public ContentBannerCellItem(BannerMo mo, List<BannerMo> bannerList, ItemEventListener listener) {
        super(mo, listener);
        this.bannerList = bannerList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.content_banner_cell_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        bindBanner(vh);
    }

    public void bindBanner(ViewHolder vh) {
        String url = ((BannerMo) data).smallPicUrl2;
        // smallPicUrl2 is preferred. When it is null or empty, smallPicUrl is used instead, even
        // if that one is empty too.
        if (TextUtils.isEmpty(url)) {
            url = ((BannerMo) data).smallPicUrl;
        }
        vh.image.setUrl(url);
        vh.adFlag.setVisibility(((BannerMo) data).hasBannerTag ? View.VISIBLE : View.GONE);
        // The item itself is the listener, so onClick below runs for a tap anywhere on the cell.
        vh.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        onEvent(17, bannerList);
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
