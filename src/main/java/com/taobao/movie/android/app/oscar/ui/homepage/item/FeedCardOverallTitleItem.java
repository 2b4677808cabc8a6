/*
 * Feed list item that shows a trending card's overall title, with an optional title image. Tapping
 * it opens the thematic page for the card. Binding fills the ViewHolder from the FeedInfoModel and
 * makes the whole row the click target. The click uses innerId to open the page but uses id for
 * the tracking event.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.home.activity.ThematicPagesActivity;
import com.taobao.movie.android.common.item.feed.FeedBaseItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.BundleUtils;
import unnamed.UtTracker2;

public class FeedCardOverallTitleItem extends RecyclerExtDataItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    public FeedCardOverallTitleItem(FeedInfoModel model, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(model, onItemEventListener);
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        // When the ISurgeon hook supports key "2", the hook supplies the layout id instead.
        if (InstrumentAPI.support(iSurgeon,"2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.oscar_feed_card_overalltitle_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, viewHolder2});
        } else if (this.data != null && viewHolder2 != null) {
            // With no titleImage, the image view is hidden. Otherwise it is shown and its URL is
            // set, so a recycled row never keeps an old image visible.
            if (TextUtils.isEmpty(((FeedInfoModel) this.data).titleImage)) {
                viewHolder2.mOverallTitleEmoji.setVisibility(View.GONE);
            } else {
                viewHolder2.mOverallTitleEmoji.setVisibility(View.VISIBLE);
                viewHolder2.mOverallTitleEmoji.setUrl(((FeedInfoModel) this.data).titleImage);
            }
            viewHolder2.mOverallTitle.setText(((FeedInfoModel) this.data).title);
            // The item itself handles the click. The handler reads the data, not the holder.
            viewHolder2.itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        // A hook for key "3" replaces the whole click, tracking included. Key "4" below replaces
        // only the navigation.
        if (InstrumentAPI.support(iSurgeon,"3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, view});
        } else if (this.data != null && this.boundHolder != null) {
            // Clicks are ignored until the item has data and a bound holder.
            Context context = view.getContext();
            String innerId = ((FeedInfoModel) this.data).innerId;
            ISurgeon iSurgeon2 = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon2,"4")) {
                iSurgeon2.surgeon$dispatch("4", new Object[]{this, context, innerId});
            } else if (context != null) {
                // open the thematic page for this trending card
                Bundle bundle = BundleUtils.createBundle("trendingCardId", innerId);
                Intent intent = new Intent(context, ThematicPagesActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
            // Tracking runs after navigation whether or not a context was available, and it
            // records the model's id.
            UtTracker2.trackControl("TrendingCardTitleClick", "trending_card_id：", ((FeedInfoModel) this.data).id);
        }
    }

    /**
     * Holds the title text view and title image view, looked up once when the holder is created.
     */
    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        public TextView mOverallTitle;
        public MoImageView mOverallTitleEmoji;

        public ViewHolder(View view) {
            super(view);
            this.mOverallTitle = view.findViewById(R.id.feed_card_overall_title);
            this.mOverallTitleEmoji = view.findViewById(R.id.feed_card_overall_title_emoji);
        }
    }
}
