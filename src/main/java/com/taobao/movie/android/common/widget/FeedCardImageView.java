/*
 * Sizes and loads a feed card's cover in a centre-cropped animated image view. setData first
 * derives the layout height from the given width and the model's cover dimensions. It then loads
 * the animated cover from fetchGifCoverImage if there is one, otherwise the first entry of
 * imageList. With neither, it clears the image and paints a grey background.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.TppAnimImageView;
import com.taobao.movie.android.integration.oscar.model.FeedDataModel;

import unnamed.CollectionUtil;
import unnamed.ImageSpec;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;

public class FeedCardImageView extends TppAnimImageView {

    private static transient ISurgeon $surgeonFlag;

    private FeedDataModel mFeedDataModel;

    public FeedCardImageView(Context context) {
        // Delegates so that the centre-crop scale type is set on both construction paths.
        this(context, null);
    }

    public FeedCardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setData(FeedDataModel feedDataModel, int imageWidth) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1",
                    new java.lang.Object[]{this, feedDataModel, imageWidth});
            return;
        }
        mFeedDataModel = feedDataModel;

        // A null model or a non-positive width clears the image and leaves the layout params as
        // they were.
        if (mFeedDataModel == null || imageWidth <= 0) {
            setUrl((String) null);
            return;
        }

        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Without layout params nothing is sized or loaded, and the previous image stays.
        if (layoutParams == null) {
            return;
        }

        int coverWidth = feedDataModel.coverWidth;
        int coverHeight = feedDataModel.coverHeight;

        // Width is always the given width; unknown or landscape covers give a square, e.g. width
        // 300 with a 1200x800 cover gives 300x300.
        if (coverWidth <= 0 || coverHeight <= 0) {
            layoutParams.width = imageWidth;
            layoutParams.height = imageWidth;
        } else {
            if (coverWidth > coverHeight) {
                layoutParams.width = imageWidth;
                layoutParams.height = imageWidth;
            } else {
                // A square cover reaches this branch with ratio 1 and gets height equal to width.
                // Portraits narrower than 3:4 are capped at 336:448: width 300 with a 600x1000
                // cover gives ratio 0.6 and height 400. Otherwise the cover's own aspect is kept:
                // 800x1000 gives 300*1000/800 = 375, with integer division truncating.
                float ratio = coverWidth * 1.0f / coverHeight;
                if (ratio < 0.75f) {
                    layoutParams.width = imageWidth;
                    layoutParams.height = imageWidth * 448 / 336;
                } else {
                    layoutParams.width = imageWidth;
                    layoutParams.height = imageWidth * coverHeight / coverWidth;
                }
            }
        }

        final String multipleGifUrl = mFeedDataModel.fetchGifCoverImage();
        setAutoPlay(false);
        if (!TextUtils.isEmpty(multipleGifUrl)) {
            // A non-empty animated URL takes priority over the static image list and is loaded as
            // the WEBPANI image type.
            setUrl(new ImageSpec(multipleGifUrl, MoImageView.ImageViewType.WEBPANI));
        } else {
            if (!CollectionUtil.isEmpty(feedDataModel.imageList)) {
                setUrl(feedDataModel.imageList.get(0));
            } else {
                setUrl((String) null);
                ShapeBuilder.create().setColor(ResourceUtils.getColor(R.color.tpp_gray_5)).applyTo(this);
            }
        }

    }

}
