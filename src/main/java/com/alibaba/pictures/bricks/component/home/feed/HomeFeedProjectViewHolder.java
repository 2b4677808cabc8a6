/*
 * Binds one feed project card from an IFeedProjectBean: title, date, rank row, poster, price block
 * and small tags. Each of these is reset on every bind because the same holder is reused for
 * different items. The title is formatted by formatProjectName. When the bean carries an
 * atmosphere image URL, that image is loaded asynchronously and showTitleWithAtmospheric puts it
 * in front of the title. Poster size is computed once in the constructor from the screen width.
 * Every method first checks whether the static surgeon handles its key and, if so, forwards its
 * arguments there instead of running its body.
 */
package com.alibaba.pictures.bricks.component.home.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixtanix.commonbusiness.search.bean.MarketTabBase;
import cn.ixtanix.commonbusiness.search.bean.MarketTagBean;
import cn.ixtanix.uikit.tag.DMCommonTagView;
import cn.ixtanix.uikit.view.LiveRoomView;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.bean.IFeedProjectBean;
import com.alibaba.pictures.bricks.bean.TagBean;
import com.alibaba.pictures.bricks.bean.WaterFlowRecommendItem;
import com.alibaba.pictures.bricks.component.project.bean.ProjectItemBean;
import com.alibaba.pictures.bricks.util.ExtensionsKt;
import com.alibaba.pictures.bricks.view.DMPosterView;
import com.alibaba.pictures.bricks.view.RoundImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;
import com.velnotor.oneservice.image.FailEvent;
import com.velnotor.oneservice.image.ImageLoaderProviderProxy;
import com.velnotor.oneservice.image.SuccessEvent;

import java.util.List;

import unnamed.ColorResolver;
import unnamed.DensityUtil;
import unnamed.ImageBlurUtil;

public class HomeFeedProjectViewHolder<T> extends BaseViewHolderV2<IFeedProjectBean<T>> {
    private static transient ISurgeon $surgeonFlag;
    private Context mContext;
    private OnItemBindListener<IFeedProjectBean<T>> mListener;
    /**
     * Poster pixel size, computed once in the constructor and passed to every poster image
     * request.
     */
    private int mPostHeight;
    private int mPostWidth;
    private DMPosterView mPosterView;
    private TextView mPricePendingUi;
    private TextView mPricePostfix;
    private TextView mPricePrefix;
    private TextView mPriceTv;
    private TextView mPriceCustomTv;
    private TextView mDateTv;
    private TextView rankTv;
    private TextView mTitleTv;
    private TextView mWannaSeeTag;
    private View rankLl;
    private ViewGroup tagsParent;
    /**
     * Identity marker of the latest bind; image callbacks compare their captured token with it, so
     * results that arrive after the holder was rebound are dropped.
     */
    private Object mTitleToken;

    /**
     * Maps live status onto the poster: 1 shows the live-room badge in its default style, 2 shows
     * it in its live style, and any other value hides it.
     */
    private void setUpLiveStatus(int liveStatus) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(liveStatus)});
        } else if (liveStatus == 1) {
            this.mPosterView.setLiveRoom(true, LiveRoomView.DMLiveRoomType.TAG_TYPE_DEFAULT);
        } else if (liveStatus == 2) {
            this.mPosterView.setLiveRoom(true, LiveRoomView.DMLiveRoomType.TAG_TYPE_LIVE);
        } else {
            this.mPosterView.setLiveRoom(false, LiveRoomView.DMLiveRoomType.TAG_TYPE_DEFAULT);
        }
    }

    private void setUpTagLayout(List<TagBean> tagList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, tagList});
        }
    }

    public HomeFeedProjectViewHolder(ViewGroup parent, View itemView) throws Throwable {
        super(itemView);
        this.mContext = itemView.getContext();
        this.mPosterView = (DMPosterView) itemView.findViewById(R.id.dfp_poster);
        this.mTitleTv = (TextView) itemView.findViewById(R.id.dfp_title);
        this.mDateTv = (TextView) itemView.findViewById(R.id.dfp_date);
        this.rankTv = (TextView) itemView.findViewById(R.id.dfp_rank_tag);
        this.rankLl = itemView.findViewById(R.id.dfp_rank_tag_ll);
        this.mPriceTv = (TextView) itemView.findViewById(R.id.dfp_price);
        this.mPriceCustomTv = (TextView) itemView.findViewById(R.id.dfp_price_custom);
        this.tagsParent = (ViewGroup) itemView.findViewById(R.id.market_tag_container);
        this.mPricePrefix = (TextView) itemView.findViewById(R.id.dfp_price_prefix);
        this.mPricePostfix = (TextView) itemView.findViewById(R.id.dfp_price_postfix);
        this.mPricePendingUi = (TextView) itemView.findViewById(R.id.dfp_price_pending);
        this.mWannaSeeTag = (TextView) itemView.findViewById(R.id.dfp_wanna_see_tag);
        // Screen width minus a 21dp margin on each side and a 12dp gap, then halved; e.g. 1080px
        // at density 3 gives (1080 - 126 - 36) / 2 = 459px.
        this.mPostWidth = ((DisplayMetrics.getwidthPixels(DensityUtil.INSTANCE.getDisplayMetrics(this.mContext)) - (DensityUtil.INSTANCE.dpToPxInt(this.mContext, 21) * 2)) - DensityUtil.INSTANCE.dpToPxInt(this.mContext, 12)) / 2;
        // Keeps a 168:224 (3:4) width-to-height ratio, so 459px wide becomes 612px high; the cast
        // truncates toward zero.
        this.mPostHeight = (int) ((((float) this.mPostWidth) * 224.0f) / 168.0f);
        ExtensionsKt.refreshTextSpans(this.mTitleTv);
    }

    public HomeFeedProjectViewHolder(ViewGroup parent) throws Throwable {
        // Inflates the card layout without attaching it, then delegates view lookup and sizing to
        // the other constructor.
        this(parent, LayoutInflater.from(parent.getContext()).inflate(R.layout.bricks_item_discover_feed_project_home_shell, parent, false));
    }

    @Override
    public void bindViewV2(IFeedProjectBean<T> bean, int pos) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bean, Integer.valueOf(pos)});
        } else if (bean != null) {
            // Read once per bind; it chooses black over the colour resources for every price text
            // below.
            boolean isPioneerOpen = ExtensionsKt.isPioneerOpen();
            final String atmospheric = bean.getAtmospheric();
            final CharSequence title = formatProjectName(bean.getProjectName());
            // A fresh token per bind invalidates callbacks from earlier loads on this holder.
            final Object token = new Object();
            this.mTitleToken = token;
            if (TextUtils.isEmpty(atmospheric)) {
                this.mTitleTv.setText(title);
            } else {
                // Prefix the title with the atmosphere image once loaded; plain title otherwise
                ImageLoaderProviderProxy.getProxy().load(atmospheric, (SuccessEvent event) -> {
                    // The result belongs to an earlier bind; applying it would show another item's
                    // title here.
                    if (this.mTitleToken != token) {
                        return;
                    }
                    Bitmap bitmap = event.bitmap;
                    // A success without a bitmap falls back to the formatted title without the
                    // image.
                    if (bitmap == null) {
                        this.mTitleTv.setText(title);
                    } else {
                        showTitleWithAtmospheric(title, bitmap);
                    }
                }, (FailEvent event) -> {
                    if (this.mTitleToken == token) {
                        this.mTitleTv.setText(title);
                    }
                });
            }
            // The placeholder date text 时间待定 ("time to be determined") is shown as an empty date.
            if ("时间待定".equals(bean.getProjectDate())) {
                this.mDateTv.setText("");
            } else {
                this.mDateTv.setText(bean.getProjectDate());
            }
            String rankText = bean.getRankText();
            if (TextUtils.isEmpty(rankText)) {
                // 8 is View.GONE and 0 is View.VISIBLE, here and below; an empty rank text hides
                // the whole rank row, including its icon.
                this.rankLl.setVisibility(8);
            } else {
                this.rankLl.setVisibility(0);
                this.rankTv.setText(rankText);
                ((ImageView) this.rankLl.findViewById(R.id.dfp_rank_tag_icon)).setImageResource(R.drawable.bricks_home_card_note_tipicon);
            }
            setUpTagLayout(bean.getTagList());
            setUpLiveStatus(bean.getLiveStatus());
            // Removes the poster border, the corner radius and the image margins so the image
            // fills the poster frame; the margin params are changed in place, hence the explicit
            // requestLayout.
            this.mPosterView.setBorderRadius(0);
            this.mPosterView.setBorderVisibility(8);
            RoundImageView imageView = this.mPosterView.getImageView();
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            imageView.setBorder(0, 0);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) lp;
                margin.topMargin = 0;
                margin.leftMargin = 0;
                margin.bottomMargin = 0;
                margin.rightMargin = 0;
                imageView.requestLayout();
            }
            this.mPosterView.setVideoIconVisibility(bean.isShowVideoIcon() ? 0 : 8);
            // Category text comes from the raw item only for these two raw types; anything else,
            // including null, gets an empty category.
            if (bean.getRaw() instanceof WaterFlowRecommendItem) {
                this.mPosterView.setScoreAndCate(bean.getScoreStar(), ((WaterFlowRecommendItem) bean.getRaw()).getCategoryNameCompat());
            } else if (bean.getRaw() instanceof ProjectItemBean) {
                this.mPosterView.setScoreAndCate(bean.getScoreStar(), ((ProjectItemBean) bean.getRaw()).getCategoryNameCompat());
            } else {
                this.mPosterView.setScoreAndCate(bean.getScoreStar(), "");
            }
            this.mPosterView.setImageUrlForWebp(bean.getPostPic(), this.mPostWidth, this.mPostHeight);
            // Tags are cleared and hidden on each bind. Only the regular-price branch shows them
            // again, and only when the raw item is a WaterFlowRecommendItem whose top tag has a
            // non-empty short text.
            this.tagsParent.removeAllViews();
            this.tagsParent.setVisibility(8);
            // Three exclusive price modes in priority order: a non-empty custom price string, then
            // the pending-price label, then the numeric price with prefix and postfix. Each branch
            // sets the visibility of all five price views, so no visibility carries over from a
            // recycled bind.
            if (!TextUtils.isEmpty(bean.getPriceCustom())) {
                this.mPriceTv.setVisibility(8);
                this.mPricePrefix.setVisibility(8);
                this.mPricePostfix.setVisibility(8);
                this.mPricePendingUi.setVisibility(8);
                this.mPriceCustomTv.setVisibility(0);
                this.mPriceCustomTv.setText(bean.getPriceCustom());
                if (isPioneerOpen) {
                    this.mPriceCustomTv.setTextColor(ColorResolver.INSTANCE.getColor(R.color.black));
                } else {
                    this.mPriceCustomTv.setTextColor(ColorResolver.INSTANCE.getColor(R.color.color_FF2869));
                }
            } else {
                this.mPriceCustomTv.setVisibility(8);
                if (bean.isPendingPrice()) {
                    this.mPriceTv.setVisibility(8);
                    this.mPricePrefix.setVisibility(8);
                    this.mPricePostfix.setVisibility(8);
                    this.mPricePendingUi.setVisibility(0);
                    if (isPioneerOpen) {
                        this.mPricePendingUi.setTextColor(ColorResolver.INSTANCE.getColor(R.color.black));
                    } else {
                        this.mPricePendingUi.setTextColor(ColorResolver.INSTANCE.getColor(R.color.color_FF2869));
                    }
                } else {
                    this.mPriceTv.setVisibility(0);
                    this.mPricePrefix.setVisibility(0);
                    this.mPricePostfix.setVisibility(0);
                    this.mPricePendingUi.setVisibility(8);
                    this.mPriceTv.setText(bean.getShowPrice());
                    if (isPioneerOpen) {
                        this.mPriceTv.setTextColor(ColorResolver.INSTANCE.getColor(R.color.black));
                        this.mPricePrefix.setTextColor(ColorResolver.INSTANCE.getColor(R.color.black));
                        this.mPricePostfix.setTextColor(ColorResolver.INSTANCE.getColor(R.color.black));
                    } else {
                        this.mPriceTv.setTextColor(ColorResolver.INSTANCE.getColor(R.color.color_FF2869));
                        this.mPricePrefix.setTextColor(ColorResolver.INSTANCE.getColor(R.color.color_FF2869));
                        // The postfix uses its own colour resource rather than the price colour.
                        this.mPricePostfix.setTextColor(ColorResolver.INSTANCE.getColor(R.color.color_9c9ca5));
                    }
                    if (bean.getRaw() != null && (bean.getRaw() instanceof WaterFlowRecommendItem)) {
                        MarketTabBase tabBase = (MarketTabBase) bean.getRaw();
                        if (tabBase != null) {
                            // gotTopTag is called with true; the tag view built from the result is
                            // added into tagsParent.
                            MarketTagBean topTag = tabBase.gotTopTag(true);
                            if (topTag != null && !TextUtils.isEmpty(topTag.shortTag)) {
                                this.tagsParent.setVisibility(0);
                                DMCommonTagView addMarketTagView = topTag.addMarketTagView(this.tagsParent, true);
                                if (addMarketTagView.getTagView() != null) {
                                    // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the tag text is
                                    // 8sp, and the tag height is forced to 12dp.
                                    addMarketTagView.getTagView().setTextSize(1, 8.0f);
                                    addMarketTagView.getTagView().getLayoutParams().height = DensityUtil.INSTANCE.dpToPxInt(this.tagsParent.getContext(), 12);
                                }
                            }
                        }
                    }
                }
            }
            this.mWannaSeeTag.setVisibility(bean.isShowWannaSeeTag() ? 0 : 8);
        }
    }

    /**
     * Replaces the first 【 and the first 】 with drawable ImageSpans aligned to the baseline (1 is
     * ALIGN_BASELINE), each covering just that one character; flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
     * For 【杭州】Live the spans sit at indexes 0 and 3, and any later brackets stay as text. A null
     * or empty name, or any exception, returns the input unchanged.
     */
    private CharSequence formatProjectName(String projectName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (CharSequence) surgeon.surgeon$dispatch("3", new Object[]{this, projectName});
        }
        try {
            if (!TextUtils.isEmpty(projectName)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(projectName);
                if (projectName.contains("【")) {
                    int leftPosition = projectName.indexOf("【");
                    ssb.setSpan(new ImageSpan(this.mContext, R.drawable.bricks_homepage_city_name_left_v2, 1), leftPosition, leftPosition + 1, 18);
                }
                if (projectName.contains("】")) {
                    int rightPosition = projectName.indexOf("】");
                    ssb.setSpan(new ImageSpan(this.mContext, R.drawable.bricks_homepage_city_name_right_v2, 1), rightPosition, rightPosition + 1, 18);
                }
                return ssb;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return projectName;
    }

    /**
     * Puts three placeholder characters in front of the title and covers them with one ImageSpan
     * of the bitmap; a space separates them from a non-empty title, and an empty title yields the
     * image alone. The bitmap is scaled to 16dp high, keeping its aspect ratio: 120x40 at density
     * 3 becomes 144x48. Any exception, such as a zero-height bitmap dividing by zero, is printed
     * and no text is set.
     */
    private void showTitleWithAtmospheric(CharSequence title, Bitmap atmospheric) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, title, atmospheric});
            return;
        }
        try {
            SpannableStringBuilder ssb = TextUtils.isEmpty(title) ? new SpannableStringBuilder("") : new SpannableStringBuilder(" ").append(title);
            ssb.insert(0, "123");
            int originHeight = atmospheric.getHeight();
            int targetHeight = DensityUtil.INSTANCE.dpToPxInt(this.mContext, 16);
            ssb.setSpan(new ImageSpan(this.mContext, ImageBlurUtil.resizeBitmap(atmospheric, (atmospheric.getWidth() * targetHeight) / originHeight, targetHeight), 1), 0, 3, 18);
            this.mTitleTv.setText(ssb);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
