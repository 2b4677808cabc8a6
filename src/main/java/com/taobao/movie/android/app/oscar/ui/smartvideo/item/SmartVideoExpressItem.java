/*
 * Binds one SmartVideoMo into a tile of the horizontal video strip: cover image, title and an
 * optional duration label. Binding also makes the whole tile clickable with this object as
 * listener, so a tap reports event code 128 through onEvent. It also tags the view for usage
 * tracking with its position and video id.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecycleItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DateUtil;

public class SmartVideoExpressItem extends RecyclerExtDataItem<SmartVideoExpressItem.ViewHolder, SmartVideoMo> implements View.OnClickListener{

    public SmartVideoExpressItem(SmartVideoMo object, OnItemEventListener listener) {
        super(object, listener);
    }

    @Override
    public void a(ViewHolder holder) {
        // Only positive durations are shown, formatted by DateUtil.n, while zero or negative hides
        // the label. Setting both states explicitly keeps a recycled view from showing a stale
        // label.
        if (a.duration > 0){
            holder.duration.setVisibility(View.VISIBLE);
            holder.duration.setText(DateUtil.n(a.duration));
        }else {
            holder.duration.setVisibility(View.GONE);
        }
        holder.articleImage.setUrl(a.coverUrl);
        holder.articleTitle.setText(a.title);
        holder.itemView.setOnClickListener(this);

        // tracking: position and video id
        final int index = d.a((RecycleItem)this) + 1;
        UTFacade.b(holder.itemView, "Preview." + index);
        // Attaches videoId paired with a.id to the same view.
        UTFacade.a(holder.itemView, new String[]{"videoId", a.id});

    }

    @Override
    public int d() {
        return R.layout.oscar_adapter_video_express_item;
    }

    @Override
    public void onClick(View v) {
        onEvent(128);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public TextView articleTitle;
        public TextView duration;
        public SimpleDraweeView articleImage;

        public ViewHolder(View itemView) {
            super(itemView);
            articleTitle = (TextView) itemView.findViewById(R.id.oscar_film_express_item_title);
            duration = (TextView) itemView.findViewById(R.id.duration);
            articleImage = (SimpleDraweeView) itemView.findViewById(R.id.oscar_film_express_item_image);
        }
    }
}
