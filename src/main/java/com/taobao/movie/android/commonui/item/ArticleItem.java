/*
 * Binds a standard article row. It reuses the base binding for the header, image, counters and
 * button listeners, then fills a title, a line joining media and category, a summary and a video
 * marker from the same ArticleResult. It hides the share, refer and fill views, and the detail
 * listener is attached to the whole row.
 */
package com.taobao.movie.android.commonui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

public class ArticleItem extends ArticleBaseItem<ArticleItem.ViewHolder> {

    public ArticleItem(ArticleResult data, EventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_item;
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        // Must run first, because the base sets the shared views and listeners and the lines below
        // override some of them, such as the visibility of articleShareBtn.
        super.bindViewHolder(holder);
        holder.articleImage.setUrl(data.specialImage);
        holder.title.setVisibility(TextUtils.isEmpty(data.title)? View.GONE: View.VISIBLE);
        holder.title.setText(data.title);

        holder.articleShareBtn.setVisibility(View.GONE);
        holder.referDetailBtn.setVisibility(View.GONE);
        holder.fillView.setVisibility(View.GONE);
        String mediaName = "";
        // When both are present, joins media and category with a middle dot: media "A" and
        // category "B" give "A · B". Otherwise it uses whichever one is present, or an empty
        // string if neither is.
        if(!TextUtils.isEmpty(data.media) && !TextUtils.isEmpty(data.category)){
            mediaName = data.media+" · "+data.category;
        } else if(!TextUtils.isEmpty(data.media)){
            mediaName = data.media;
        } else if(!TextUtils.isEmpty(data.category)){
            mediaName = data.category;
        }
        holder.mediaName.setText(mediaName);
        if(TextUtils.isEmpty(data.summary)){
            holder.summary.setVisibility(View.GONE);
        } else {
            holder.summary.setVisibility(View.VISIBLE);
            // The summary gets two lines when the title's layout exists and has fewer than three
            // lines, and one line otherwise. getLayout() is null before the title's first layout
            // pass, so a newly built row gets one line even when the title is short.
            if(holder.title.getLayout() != null && holder.title.getLayout().getLineCount() < 3) {
                holder.summary.setMaxLines(2);
            } else {
                holder.summary.setMaxLines(1);
            }
            holder.summary.setText(data.summary);
        }
        // Only a hasVideo of "1", compared ignoring case, shows the marker. INVISIBLE keeps its
        // space reserved.
        holder.videoIndicate.setVisibility("1".equalsIgnoreCase(data.hasVideo)? View.VISIBLE: View.INVISIBLE);
        holder.item.setOnClickListener(itemClickListener);
    }

    /**
     * Adds the views of this layout on top of the base lookups.
     */
    static public class ViewHolder extends ArticleBaseItem.ViewHolder {
        public TextView title;
        public TextView mediaName;
        public TextView summary;
        public View fillView;
        public ImageView videoIndicate;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.article_title);
            mediaName = (TextView) view.findViewById(R.id.media_name);
            summary = (TextView) view.findViewById(R.id.article_summary);
            fillView = view.findViewById(R.id.article_menu_fill_view);
            videoIndicate = (ImageView) view.findViewById(R.id.article_video_indicate);
        }
    }

}
