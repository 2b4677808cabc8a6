/*
 * Base list item for article cards. It binds the header image, derives a type code for exposure
 * tracking and sizes images to the screen width. onBindViewHolder extends the share-item bind: it
 * shows the image only when specialImage is non-empty, loads it center-cropped and fires event 20.
 * When the item is attached to an adapter, it also records an exposure with the position, type
 * code, id and title. Subclass view holders call adjustLayoutParams to give their image a fixed
 * height-to-width ratio.
 */
package com.taobao.movie.android.common.item.article;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.item.theme.BaseShareItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import unnamed.DensityUtil;
import unnamed.UtTracker;

public class ArticleBaseItem<T extends ArticleBaseItem.ViewHolder, D extends ArticleResult> extends BaseShareItem<T, D> {
    private static transient ISurgeon $surgeonFlag;

    public static class ViewHolder extends BaseShareItem.ViewHolder {
        @Deprecated
        public View articleHeader;
        public SimpleDraweeView articleImage;
        @Deprecated
        public View bottomLine;

        public ViewHolder(View view) {
            super(view);
            this.articleHeader = view.findViewById(R.id.article_head);
            this.articleImage = view.findViewById(R.id.article_image);
            this.bottomLine = view.findViewById(R.id.item_bottom_line);
        }
    }

    public ArticleBaseItem(D d, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(d, onItemEventListener);
    }

    /**
     * A recommendation wins over the type: recommend == 1 gives "4" whatever the type is. ARTICLE
     * maps to "1", TOPIC to "2", PICTURE to "3" and COMMENT to "5". TINY_VIDEO gives "7" when its
     * video has videoSourceCode 1, and "6" otherwise, including when video is null. Any other type
     * string is returned unchanged.
     */
    public static String getArticleTypeCode(ArticleResult articleResult) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{articleResult});
        }
        Integer num = articleResult.recommend;
        if (num != null && num.intValue() == 1) {
            return "4";
        }
        if (TextUtils.equals(articleResult.type, "PICTURE")) {
            return "3";
        }
        if (TextUtils.equals(articleResult.type, "TOPIC")) {
            return "2";
        }
        if (TextUtils.equals(articleResult.type, "COMMENT")) {
            return "5";
        }
        if (TextUtils.equals(articleResult.type, "ARTICLE")) {
            return "1";
        }
        if (!TextUtils.equals(articleResult.type, "TINY_VIDEO")) {
            return articleResult.type;
        }
        SmartVideoMo videoDto = articleResult.video;
        return (videoDto == null || videoDto.videoSourceCode != 1) ? "6" : "7";
    }

    /**
     * Width is the screen width minus a 15dp margin on each side, and height is width × f.
     * Example: on a 1080px screen at density 3, width is 1080 − 90 = 990, and f = 1.0 gives height
     * 990. The view's own params object is changed and returned, so the view must already have
     * layout params.
     */
    protected static ViewGroup.LayoutParams adjustLayoutParams(View view, float f) throws Throwable {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (ViewGroup.LayoutParams) iSurgeon.surgeon$dispatch("3", new Object[]{view, f});
        }
        DisplayMetrics displayMetrics = DensityUtil.getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(displayMetrics)
                - (DensityUtil.dp2px(15.0f) * 2);
        layoutParams.height = (int) (((float) layoutParams.width) * f);
        return layoutParams;
    }

    public String getSpecialImage() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return ((ArticleResult) this.data).specialImage;
    }

    @Override
    public void onBindViewHolder(T t) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, t});
            return;
        }
        super.onBindViewHolder(t);
        // 8 is View.GONE and 0 is View.VISIBLE, so a card without a special image shows no image
        // area.
        t.articleImage.setVisibility(TextUtils.isEmpty(getSpecialImage()) ? 8 : 0);
        t.articleImage.getHierarchy().setActualImageScaleType(MoImageView.GScaleType.CENTER_CROP);
        t.articleImage.setUrl(getSpecialImage());
        onEvent(20);
        // Exposure is tracked only once the item has an adapter. The control name carries the
        // position, for example "article.3" at position 3.
        if (this.adapter != null) {
            UtTracker dog = UtTracker.INSTANCE.exposeView(t.itemView).setArea("article").setControlName("article." + getPosition());
            dog.setArgs(new String[]{"index", "" + getPosition(), "type", "" + getArticleTypeCode((ArticleResult) this.data), "articleId", ((ArticleResult) this.data).id, "name", ((ArticleResult) this.data).title}).commit();
        }
    }

    @Deprecated
    public void setHideBottomLine(T t, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, t, z});
            return;
        }
        ((ArticleResult) this.data).hideBottomLine = !z;
        t.bottomLine.setVisibility(z ? 0 : 8);
    }
}
