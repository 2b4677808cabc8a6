/*
 * Renders one search-result information card into child views looked up once in the constructor.
 * Most render methods show or hide a child depending on whether its value is empty or zero.
 * renderInformationPublishTime restores the media name's width and, after the next layout pass,
 * narrows it if the date text was truncated. Each method can be taken over by the ISurgeon
 * dispatcher.
 */
package com.taobao.movie.android.app.search.v2.component.information;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsView;
import com.taobao.movie.android.app.search.v2.SearchConstant;
import com.taobao.movie.android.commonui.widget.FilmImagePlay;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.OSSCDNHelper;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

import unnamed.CinemaBackgroundRenderer;
import unnamed.CountFormatter;
import unnamed.DensityUtil4;
import com.alibaba.pictures.moimage.MoImageViewState;
import unnamed.OssImageUrlBuilder;
import unnamed.UiUtils;

public class InformationView extends AbsView<GenericItem<ItemValue>,
        InformationModel, InformationPresent> implements InformationContract.View{

    private static transient ISurgeon $surgeonFlag;
    private final View itemView;
    private final FilmImagePlay icon;
    private final TextView title;
    private final TextView mediaName;
    private final TextView time;
    private final TextView watchCount;
    private final TextView videoDuration;
    private final IconFontTextView eyeIcon;
    private final View dividerView;
    /**
     * The layout's original max width in ems, kept so each bind can restore it. Without it,
     * narrowing on a recycled view would accumulate.
     */
    private final int mediaNameMaxEms;


    public InformationView(android.view.View view) {
        super(view);
        this.itemView = view;
        this.icon = view.findViewById(R.id.topic_image);
        this.title = view.findViewById(R.id.title);
        this.mediaName = view.findViewById(R.id.media_name);
        this.time = view.findViewById(R.id.time);
        this.watchCount = view.findViewById(R.id.comment_num);
        this.videoDuration = view.findViewById(R.id.video_duration);
        this.eyeIcon = view.findViewById(R.id.eye_icon);
        this.dividerView = view.findViewById(R.id.divider_line);
        this.mediaNameMaxEms = this.mediaName.getMaxEms();
    }

    @Override
    public void renderInformationVideoUrl(boolean hasNext, int index, String tabTitle,
                                          int innerType, boolean isVerticalVideo,
                                          String ossImg, String titleImg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, hasNext, index, tabTitle, innerType, isVerticalVideo, ossImg, titleImg});
            return;
        }

        // FilmImagePlay exposes its foreground and blurred background image views directly.
        SimpleDraweeView filmImage = icon.filmImage;
        MoImageView filmBgImage = icon.filmBgImage;
        // innerType 4, 6 and 8 show the play icon and duration label, and other types hide both.
        // renderInformationDuration runs afterwards and sets the label's visibility again from the
        // duration alone.
        if (innerType == 4 || innerType == 6 || innerType == 8) {
            icon.setIconVisible(true);
            videoDuration.setVisibility(View.VISIBLE);
        } else {
            videoDuration.setVisibility(View.GONE);
            icon.setIconVisible(false);
        }
        // Reset to full size on each bind so a narrowed vertical cover from a recycled view does
        // not persist.
        ViewGroup.LayoutParams layoutParams = filmImage.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (isVerticalVideo) {
            Context context = filmImage.getContext();

            // 如果是竖版视频 但是oss图片为空，展示老的竖版图片
            if (TextUtils.isEmpty(ossImg) && !TextUtils.isEmpty(titleImg)) {
                icon.setImageUrl(titleImg);
            } else {
                // Otherwise the OSS image, possibly empty when both URLs are empty, is shown 57dp
                // wide and centered, over a blurred copy of itself.
                String resolvedImageUrl = OSSCDNHelper.resolveViewImageUrl(filmImage, ossImg);
                String blurUrl = OssImageUrlBuilder.addBlurProcessing(OSSCDNHelper.resolveImageUrl(context, ossImg));
                layoutParams.width = DensityUtil4.dp2px(57.0F);
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
                }
                filmImage.setUrl(resolvedImageUrl);
                filmBgImage.setUrl(blurUrl);
            }
        } else {
            // A horizontal cover with no title image keeps whatever image the view already had.
            if (!TextUtils.isEmpty(titleImg)) {
                icon.setImageUrl(titleImg);
            }
        }
        filmImage.setBackgroundResource(R.drawable.common_corner_4_information_searc_card_bg);
        // The size changes made above only take effect once the params are set back on the view.
        filmImage.setLayoutParams(layoutParams);
        filmImage.setRoundingParams(MoImageViewState.RoundingParams.fromCornersRadius(DensityUtil4.dp2px(4.0F)));

    }

    @Override
    public void renderBackground(SearchConstant.ResultItemType type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, type});
            return;
        }
        CinemaBackgroundRenderer.renderBackground(getRenderView(), type);
    }

    @Override
    public void renderInformationTitle(SpannableString title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, title});
            return;
        }
        this.title.setText(title);
    }

    @Override
    public void renderInformationMediaName(String mediaName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, mediaName});
            return;
        }
        // A null or empty name hides the label instead of showing blank space.
        if (!TextUtils.isEmpty(mediaName)) {
            this.mediaName.setText(mediaName);
            UiUtils.setVisibilityAll(View.VISIBLE , this.mediaName);
        } else {
            UiUtils.setVisibilityAll(View.GONE , this.mediaName);
        }

    }

    @Override
    public void renderInformationPlayCount(int playCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, playCount});
            return;
        }
        // Zero hides both the count and its eye icon. Any other value, negatives included, is
        // shown through formatWan.
        if (playCount == 0) {
            watchCount.setVisibility(View.GONE);
            eyeIcon.setVisibility(View.GONE);
        } else {
            eyeIcon.setVisibility(View.VISIBLE);
            watchCount.setVisibility(View.VISIBLE);
            watchCount.setText(CountFormatter.formatWan(playCount));
        }

    }

    @Override
    public void renderInformationDuration(int duration) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, duration});
            return;
        }
        if (duration == 0) {
            videoDuration.setVisibility(View.GONE);
        } else {
            videoDuration.setVisibility(View.VISIBLE);
            videoDuration.setText(DateUtils.formatSecondsDuration(duration));
        }
    }

    @Override
    public void renderInformationPublishTime(long publishTime) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, publishTime});
            return;
        }
        // Restored on every bind, before any narrowing, so a shrink from an earlier item does not
        // carry over.
        mediaName.setMaxEms(mediaNameMaxEms);
        if (publishTime == 0) {
            time.setVisibility(View.GONE);
        } else {
            time.setVisibility(View.VISIBLE);
            // Divided by 1000 before formatting, so for example 86,400,000 is passed on as 86,400.
            time.setText(DateUtils.formatSmartDateNoTime(publishTime / 1000));
            toEllipseMediaNameIfTimeEllipse(time);
        }
    }


    /**
     * Waits for the next global layout of the date label, then shrinks the media name's max ems by
     * about half the number of truncated date characters, plus one.
     */
    private void toEllipseMediaNameIfTimeEllipse(TextView view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, view});
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onGlobalLayout() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // Removed first so the listener runs once per bind; otherwise every later layout
                // would shrink the media name again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (view.getLayout() != null) {
                    // Counts characters ellipsized on the label's line at index 1; zero means
                    // nothing was cut.
                    int line = view.getLayout().getEllipsisCount(1);
                    if (line > 0) {
                        // Rounds up by half. For example, 3 hidden characters give (3+1)/2 = 2,
                        // and an original max of 10 ems drops to 10-1-2 = 7.
                        int lineLength = (line + 1) / 2;
                        mediaName.setMaxEms(mediaNameMaxEms - 1 - lineLength);
                    }
                }
            }
        });
    }

    /**
     * call this method if you want to show divider line
     */
    @Override
    public void showDividerLine() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        dividerView.setVisibility(View.VISIBLE);
    }

    /**
     * call this method if you want to hide divider line
     */
    @Override
    public void hideDividerLine(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        // GONE rather than INVISIBLE, so the divider takes no space when hidden.
        dividerView.setVisibility(View.GONE);
    }
}
