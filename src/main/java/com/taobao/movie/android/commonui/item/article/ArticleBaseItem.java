/*
 * Base list item for article cards that adds the article image and exposure tracking on top of the
 * share-button binding from BaseShareItem. onBindViewHolder casts the holder and passes it to
 * bindShareButtons. Subclasses override bindShareButtons and call super first, so this image and
 * tracking setup runs before their own view setup. getArticleType turns an article into the code
 * string sent with the tracking arguments. adjustLayoutParams sizes an image to the screen width
 * minus side margins.
 */
package com.taobao.movie.android.commonui.item.article;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.commonui.item.theme.BaseShareItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import unnamed.BaseListItem;
import com.taobao.movie.android.utils.DensityUtils;
import unnamed.ScaleTypes;
import unnamed.TrackUtil;

public class ArticleBaseItem<T extends ArticleBaseItem.ViewHolder,D extends ArticleResult> extends BaseShareItem {

    public ArticleBaseItem(D data, BaseListItem.ItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The unchecked cast erases to ArticleBaseItem.ViewHolder, so a holder of any other class
        // fails here with ClassCastException.
        bindShareButtons((T) holder);
    }


    public String getSpecialImage(){return ((D)data).specialImage;}

    public void bindShareButtons(T holder) {
        super.bindShareButtons(holder);

        // TextUtils.isEmpty treats null and "" alike, so the image is GONE for a missing URL as
        // well as a blank one.
        holder.articleImage.setVisibility(TextUtils.isEmpty(getSpecialImage()) ? View.GONE : View.VISIBLE);
        holder.articleImage.getHierarchy().setScaleType(ScaleTypes.Type.ARTICLE_IMAGE);
        holder.articleImage.setUrl(getSpecialImage());
        // Fires event 20 on every bind, so the listener gets it again each time a recycled holder
        // is rebound.
        onEvent(20);
        // Tracking tags are written only when the item has an adapter; otherwise the view keeps
        // whatever tags it had.
        if (adapter != null) {
            TrackUtil.setExposureTag(holder.itemView, "article." + getIndexOfType());
            // The arguments are flat key/value pairs: index, type, articleId, name.
            TrackUtil.setExposureArgs(holder.itemView, new String[]{"index", "" + getIndexOfType(),
                    "type", "" + getArticleType((D)data), "articleId", ((D)data).id,
                    "name", ((D)data).title});
        }
    }

    protected static ViewGroup.LayoutParams adjustLayoutParams(View imageView, float factor) {
        DisplayMetrics dm = DensityUtils.getDisplayMetrics();
        ViewGroup.LayoutParams detailLayoutParams = imageView.getLayoutParams();
        // Edits the view's existing LayoutParams in place and returns that same object. For
        // example, 1080 px wide at density 3 gives 1080 − 2·45 = 990 px, and a factor of 1 gives a
        // height of 990.
        detailLayoutParams.width = dm.widthPixels - 2 * DensityUtils.dpToPxInt(15);
        detailLayoutParams.height = (int) (detailLayoutParams.width * factor);
        return detailLayoutParams;
    }

    @Deprecated
    public void setBottomLineVisible(T holder, boolean visible) {
        ((D)data).hideBottomLine = !visible;
        if(holder != null) {
            holder.bottomLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // Maps the article to the type code reported with the tracking arguments.
    public static String getArticleType(ArticleResult articleResult) {
        // Checks run in order and the first match wins. recommend == 1 gives "4" whatever the
        // type. PICTURE gives "3", TOPIC "2", COMMENT "5" and ARTICLE "1". TINY_VIDEO gives "7"
        // when video.videoSourceCode is 1 and "6" otherwise, including when video is null. Any
        // other type string is returned unchanged, and a null type returns null.
        return articleResult.recommend != null && articleResult.recommend ==1? "4" : TextUtils.equals("PICTURE", articleResult.type) ? "3" :
                TextUtils.equals("TOPIC", articleResult.type) ? "2" :
                        TextUtils.equals("COMMENT", articleResult.type)?"5":
                                TextUtils.equals("ARTICLE", articleResult.type) ? "1"
                                        : TextUtils.equals("TINY_VIDEO",articleResult.type) ? articleResult.video!=null&&articleResult.video.videoSourceCode==1?"7":"6":articleResult.type;
    }

    public static class ViewHolder extends BaseShareItem.ViewHolder {
        public SimpleDraweeView articleImage;

        @Deprecated
        public View articleHeader;
        @Deprecated
        public View bottomLine;

        /**
         * Looks each view up once per holder; a layout without one of these ids leaves that field
         * null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            articleHeader = itemView.findViewById(R.id.article_head);
            articleImage = (SimpleDraweeView) itemView.findViewById(R.id.article_image);
            bottomLine = itemView.findViewById(R.id.item_bottom_line);
        }
    }
}
