/*
 * Shows an ArticleResult's longImage as a poster tile and attaches a DailyCheckPosterClickListener
 * built from this item and its holder. The tile is sized once, in the ViewHolder constructor, from
 * the screen width, so binding only sets the URL and the listener. Id "2" guards the layout and id
 * "1" guards binding; the holder's own flag guards fitSize.
 */
package com.taobao.movie.android.common.item.article;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import unnamed.DensityUtil4;

public class DailyCheckPosterItem extends RecyclerExtDataItem<DailyCheckPosterItem.ViewHolder, ArticleResult> {
    private static transient ISurgeon $surgeonFlag;

    public DailyCheckPosterItem(ArticleResult data, OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (int) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.item_daily_mark_poster_list_layout;
    }

    @Override
    public void onBindViewHolder(DailyCheckPosterItem.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }

        // With null data or a null holder nothing is bound, so a reused view keeps its previous
        // image and listener.
        if (data == null || viewHolder == null) {
            return;
        }

        viewHolder.imageView.setUrl(data.longImage);
        // A new listener is made on each bind so that it refers to the item and holder being bound
        // now.
        viewHolder.imageView.setOnClickListener(new DailyCheckPosterClickListener(this, viewHolder));
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private static transient ISurgeon $surgeonFlag;
        public SimpleDraweeView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = (SimpleDraweeView) view.findViewById(R.id.article_image);
            fitSize(imageView);
        }

        private void fitSize(SimpleDraweeView imageView) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, imageView});
                return;
            }
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Without existing params a default is made; its width and height are overwritten
            // below, so only its type matters.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Width is the screen width minus 42dp, halved by integer division. Example: 1080px at
            // density 3 gives (1080 - 126) / 2 = 477px, and the height is (int)(477 * 1.55) =
            // 739px.
            int contentWidth = (DensityUtil4.getScreenWidth() - DensityUtil4.dp2pxInt(42.0f)) / 2;
            layoutParams.width = contentWidth;
            layoutParams.height = (int) (contentWidth * 1.55);
            imageView.setLayoutParams(layoutParams);
        }
    }

}
