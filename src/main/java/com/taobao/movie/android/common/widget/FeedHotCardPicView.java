/*
 * Shows a square feed card thumbnail over two rounded background layers. initView inflates the
 * layout and paints both backgrounds once, at construction. setData then stores the feed and the
 * listener, sizes the view to imgSize and loads the first image URL. When there is nothing to
 * show, setData clears the image instead. onClick adds no click behaviour of its own.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.FeedDataModel;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;

public class FeedHotCardPicView extends FrameLayout implements View.OnClickListener {

    /**
     * Each method checks this hook first; when InstrumentAPI.support reports that it handles the
     * method's key, the call and its arguments go to the hook and the body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    private View mBg1;
    private View mBg2;
    private MoImageView mFeedHotImg;

    private FeedDataModel mFeedDataModel;
    private RecyclerExtDataItem.OnItemEventListener mItemEventListener;


    public FeedHotCardPicView(Context context) {
        super(context);
        initView();
    }

    public FeedHotCardPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FeedHotCardPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // Passing this with attachToRoot true makes the inflated children direct children of this
        // FrameLayout, so the findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.feed_hot_card_pic_layout, this, true);

        mBg1 = findViewById(R.id.feed_hot_card_bg_1);
        mBg2 = findViewById(R.id.feed_hot_card_bg_2);
        // The two layers differ in colour and in corner radius (4dp against 5dp), and each radius
        // is converted to pixels for the current screen density.
        ShapeBuilder.create()
                .solid(ResourceUtils.getColor(R.color.color_tpp_primary_bg))
                .radius(DensityUtil.dpToPx(4.0F))
                .into(mBg1);
        ShapeBuilder.create()
                .solid(ResourceUtils.getColor(R.color.common_color_1075))
                .radius(DensityUtil.dpToPx(5.0F))
                .into(mBg2);

        mFeedHotImg = findViewById(R.id.feed_hot_card_img);
        // CENTER_CROP fills the box and crops whatever overflows, so images that are not square
        // keep their aspect ratio.
        mFeedHotImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setData(FeedDataModel feedDataModel, RecyclerExtDataItem.OnItemEventListener itemEventListener, int imgSize) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, feedDataModel, itemEventListener, imgSize});
            return;
        }
        this.mFeedDataModel = feedDataModel;
        this.mItemEventListener = itemEventListener;
        this.mFeedDataModel = feedDataModel;

        // A null model, a size of zero or less, or an empty image list each clear the image and
        // return before the layout size is touched.
        if (mFeedDataModel == null || imgSize <= 0 || CollectionUtils.isEmpty(mFeedDataModel.imageList)) {
            mFeedHotImg.setUrl((String) null);
            return;
        }

        // Without layout params the method returns before any URL is loaded, so the image keeps
        // whatever it showed before.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) return;
        // Both sides get imgSize, so 200 gives a 200x200 box; the existing params object is
        // changed in place.
        layoutParams.width = imgSize;
        layoutParams.height = imgSize;

        // Only the first entry of imageList is displayed.
        mFeedHotImg.setUrl(mFeedDataModel.imageList.get(0));
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, v});
        }
        // Clicks are not handled by this view itself.
    }
}
