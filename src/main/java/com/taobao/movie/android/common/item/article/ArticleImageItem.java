/*
 * A picture article card built on the base article card, with a square image, an audio marker and
 * click handling. Tapping the image dispatches event 1. Tapping elsewhere on the card dispatches
 * event 2 through a debounced listener. Both events carry the image view found from the clicked
 * view. Binding runs the base bind first, then reloads the image and toggles the refer-detail
 * button and the audio tag by whether referId and audioUrl are set.
 */
package com.taobao.movie.android.common.item.article;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

public class ArticleImageItem extends ArticleBaseItem {
    private static transient ISurgeon $surgeonFlag;
    View.OnClickListener imageClickListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            // The listener is set on articleImage itself, and findViewById checks the view's own
            // id first, so this lookup returns the clicked image.
            ArticleImageItem.this.dispatchEvent(1, view.findViewById(R.id.article_image));
        }
    };
    DebounceClickListener itemClickListener = new DebounceClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override // com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener
        public void onClicked(View view) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            // Here the clicked view is the whole card, so the lookup searches down into it to find
            // the image.
            ArticleImageItem.this.dispatchEvent(2, view.findViewById(R.id.article_image));
        }
    };

    public static class ViewHolder extends ArticleBaseItem.ViewHolder {
        public View audioTag;

        public ViewHolder(View view) throws Throwable {
            super(view);
            // A ratio of 1.0 makes the image square: its side is the screen width minus the two
            // 15dp margins.
            this.articleImage.setLayoutParams(ArticleBaseItem.adjustLayoutParams(this.articleImage, 1.0f));
            this.audioTag = view.findViewById(R.id.original_sound);
        }
    }

    public ArticleImageItem(ArticleResult articleResult, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(articleResult, onItemEventListener);
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "2") ? ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.oscar_article_image_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        // The cast selects the base class's typed bind overload instead of calling this method
        // again.
        onBindViewHolder((ArticleBaseItem.ViewHolder) viewHolder2);
        viewHolder2.articleImage.setUrl(((ArticleResult) this.data).specialImage);
        viewHolder2.articleImage.getHierarchy().setActualImageScaleType(MoImageView.GScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(((ArticleResult) this.data).referId)) {
            viewHolder2.referDetailBtn.setVisibility(View.VISIBLE);
        } else {
            viewHolder2.referDetailBtn.setVisibility(View.GONE);
        }
        // The detail listener is attached even when the button is hidden, so showing the button
        // later needs no rewiring.
        viewHolder2.referDetailBtn.setOnClickListener(this.detailClickListener);
        viewHolder2.articleImage.setOnClickListener(this.imageClickListener);
        viewHolder2.itemView.setOnClickListener(this.itemClickListener);
        // Picture cards always show the share menu.
        viewHolder2.shareMenu.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(((ArticleResult) this.data).audioUrl)) {
            viewHolder2.audioTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder2.audioTag.setVisibility(View.GONE);
        }
    }
}
