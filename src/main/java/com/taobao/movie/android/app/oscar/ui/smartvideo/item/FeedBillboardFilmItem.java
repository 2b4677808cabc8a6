/*
 * One poster in the film-list card's horizontal row. It holds its ShowMo plus the parent list's id
 * and detail URL passed in at construction. Binding loads the poster and makes the whole item
 * clickable. A click opens the parent list's detail page and tracks "collectionDetailClick" with
 * the list id, just like a click on the container card's body. Each method first lets the shared
 * $surgeonFlag dispatcher take the call when InstrumentAPI supports its key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import unnamed.UtTracker2;

public class FeedBillboardFilmItem extends RecyclerExtDataItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The parent list's id, sent as the tracking ID on clicks.
     */
    String billboardId;
    private String detailUrl;

    public FeedBillboardFilmItem(ShowMo showMo, String billboardId, String detailUrl, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(showMo, onItemEventListener);
        this.billboardId = billboardId;
        this.detailUrl = detailUrl;
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            return R.layout.feed_billboard_film_layout;
        }
        return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // Only the poster image and the click listener are set on bind; the holder's favor and
            // name views are not filled here.
            holder.filmPoster.setUrl(((ShowMo) this.data).poster);
            holder.itemView.setOnClickListener(this);
            return;
        }
        iSurgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public IconFontTextView favorTxt;
        public TextView filmNameTxt;
        public SimpleDraweeView filmPoster;

        public ViewHolder(View view) {
            super(view);
            this.filmPoster = view.findViewById(R.id.film_poster_image);
            this.favorTxt = view.findViewById(R.id.favor_txt);
            this.filmNameTxt = view.findViewById(R.id.film_name_txt);
        }
    }

    @Override
    public void onClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            // With a null or empty detail URL, a click does nothing, not even tracking. The
            // navigation context comes from the currently bound holder's item view.
            if (!TextUtils.isEmpty(this.detailUrl)) {
                MovieNavigator.canOpenUrl(((ViewHolder) getBoundHolder()).itemView.getContext(), this.detailUrl);
                UtTracker2.trackControl("collectionDetailClick", "ID", this.billboardId);
            }
        } else {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, view});
        }
    }
}
