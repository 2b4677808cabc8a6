/*
 * Binds a feed card that shows a single poster image on top of the shared FeedBaseItem binding.
 * onBindViewHolder casts the holder to this class's ViewHolder and calls bindShareButtons. That
 * method runs the base binding first, then sets the image, the visibility of the detail button and
 * audio tag, a fixed title text and three click listeners. Each listener reports its own event
 * code through onEvent, and the card and image listeners also pass the article image view.
 */
package com.taobao.movie.android.commonui.item.feed;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.BaseListItem;
import unnamed.ClickListener;

public class FeedDialoguePosterItem extends FeedBaseItem {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast requires a holder built as this class's ViewHolder for the layout from
        // getLayoutId; any other holder type throws ClassCastException.
        bindShareButtons((ViewHolder) holder);
    }

    ClickListener itemClick = new ClickListener() {
        @Override
        public void onClicked(View v) {
            // Here v is the whole card, so findViewById searches its children for the article
            // image and hands that view to the event.
            onEvent(2, v.findViewById(R.id.article_image));
        }
    };

    View.OnClickListener articleImageClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Here v is the image itself, and View.findViewById returns the view when its own id
            // matches, so the same image view is passed on.
            onEvent(1, v.findViewById(R.id.article_image));
        }
    };

    public FeedDialoguePosterItem(FeedInfoModel data, BaseListItem.ItemEventListener listener) {
        super(data, listener);
    }

    public void bindShareButtons(ViewHolder holder) {
        super.bindShareButtons(holder);

        holder.articleImage.setUrl(data.fetchFirstTitleImage());

        // The detail button shows when showId or artisteId is non-empty; with both null or empty
        // it is hidden.
        if (TextUtils.isEmpty(data.showId) && TextUtils.isEmpty(data.artisteId)) {
            holder.referDetailBtn.setVisibility(View.GONE);
        } else {
            holder.referDetailBtn.setVisibility(View.VISIBLE);
        }
        holder.referDetailBtn.setOnClickListener(detailClickListener);
        holder.articleImage.setOnClickListener(articleImageClick);
        holder.itemView.setOnClickListener(itemClick);
        holder.shareMenu.setVisibility(View.VISIBLE);
        // The audio tag is shown only when playUrl exists and contains an "audio" key; a null map
        // or a missing key hides it.
        if(data.playUrl == null||!data.playUrl.containsKey("audio")){
            holder.audioTag.setVisibility(View.GONE);
        }else{
            holder.audioTag.setVisibility(View.VISIBLE);
        }
        holder.tv_title.setText("票票日签");
        holder.titleZone.setOnClickListener(titleZoneClick);
    }

    private View.OnClickListener titleZoneClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEvent(137);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_image_item;
    }

    public static class ViewHolder extends FeedBaseItem.ViewHolder {

        public View audioTag;
        public TextView tv_title;
        public View titleZone;

        public ViewHolder(View itemView) {
            super(itemView);
            // The image's layout size comes from the base class helper, given a ratio argument of
            // 1f.
            articleImage.setLayoutParams(applyAspectLayoutParams(articleImage, 1f));
            audioTag = itemView.findViewById(R.id.original_sound);
            tv_title = (TextView) itemView.findViewById(R.id.tv_article_more_magic_tip);
            titleZone = itemView.findViewById(R.id.title_zone);
        }
    }
}
