/*
 * A FrameLayout for a video card that inflates video_tag_view into itself and keeps direct
 * references to its cover image, play icon, duration, title, tag texts and background image.
 * Callers fill it through the setters, which hide a text when its value is empty.
 * changeToVerticalVideoStyle switches the cover to a narrow centred width for portrait video, and
 * restoreStyle switches it back to full width. It also serves as its own IAniViewContainer and
 * load listener, handing out the same cover view from getAniView and getVideoImage. Each method
 * first checks the static surgeon hook and, if the hook accepts the call, forwards it instead of
 * running its body.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.TppAnimImageView;
import com.taobao.movie.android.commonui.widget.aniview.IAniViewContainer;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import unnamed.ImageSpec;

public class VideoTagView extends FrameLayout implements IAniViewContainer.IAniViewLoadListener, IAniViewContainer {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Filled by afterInflate from the inflated layout; the setters below dereference them without
     * null checks.
     */
    public TppAnimImageView videoImage;
    public View playTag;
    public TextView videoDuration;
    public TextView videoTitle;
    public TextView videoTagView;
    public TextView payTag;
    public SimpleDraweeView videoTagBg;

    public VideoTagView(Context context) {
        super(context);
        // Inflating with attachToRoot true adds the layout's views as children of this
        // FrameLayout, which afterInflate needs because findViewById searches them.
        LayoutInflater.from(context).inflate(R.layout.video_tag_view, this, true);
        afterInflate();
    }

    public VideoTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.video_tag_view, this, true);
        afterInflate();
    }

    public VideoTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.video_tag_view, this, true);
        afterInflate();
    }

    /**
     * Must run after inflation in each constructor; if the hook takes key 1, none of these fields
     * is assigned here.
     */
    private void afterInflate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        videoImage = findViewById(R.id.video_image);
        // Registers this view as the load listener; its load callbacks do nothing beyond the hook
        // check.
        videoImage.setloadListener(this);
        playTag = findViewById(R.id.play_tag);
        videoDuration = findViewById(R.id.video_duration);
        videoTitle = findViewById(R.id.video_title);
        payTag = findViewById(R.id.pay_tag);
        videoTagView = findViewById(R.id.video_tag);
        videoTagBg = findViewById(R.id.video_tag_bg);
    }

    /**
     * 针对竖版视频：图片宽度缩为给定宽度的 64%，并水平居中。
     */
    public void changeToVerticalVideoStyle(int screenWidth) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(screenWidth)});
            return;
        }
        // The cast requires the cover's layout params to be FrameLayout.LayoutParams, otherwise it
        // throws ClassCastException. Only gravity and width change; height is left as is.
        LayoutParams layoutParams = (LayoutParams) videoImage.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Truncates toward zero: a screenWidth of 1080 gives 691.2, so the width is 691.
        layoutParams.width = (int) (screenWidth * 0.64);
        videoImage.setLayoutParams(layoutParams);
    }

    public void setBackgroundImage(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, url});
            return;
        }
        videoTagBg.setUrl(url);
    }

    public void setImageUrl(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, url});
            return;
        }
        videoImage.setUrl(url);
    }

    public void setImageUrl(ImageSpec imageSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, imageSpec});
            return;
        }
        videoImage.setUrl(imageSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 恢复样式，即水平视频的尺寸
     */
    public void restoreStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        LayoutParams layoutParams = (LayoutParams) videoImage.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Undoes changeToVerticalVideoStyle by restoring the full parent width; gravity stays
        // centred so both styles share the same alignment.
        layoutParams.width = LayoutParams.MATCH_PARENT;
        videoImage.setLayoutParams(layoutParams);
    }

    public void setPlayTagViewVisible(boolean visible) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, Boolean.valueOf(visible)});
            return;
        }
        // INVISIBLE rather than GONE, so the play icon keeps its place in the layout when hidden.
        if (visible) {
            playTag.setVisibility(VISIBLE);
        } else {
            playTag.setVisibility(INVISIBLE);
        }
    }

    public TppAnimImageView getVideoImage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (TppAnimImageView) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        return videoImage;
    }

    public View getPlayTagView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (View) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return playTag;
    }

    public void setVideoDuration(String duration) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, duration});
            return;
        }
        // A null or empty duration removes the label with GONE, so it takes no space, while an
        // empty title below only turns INVISIBLE and keeps its space.
        if (TextUtils.isEmpty(duration)) {
            videoDuration.setVisibility(GONE);
        } else {
            videoDuration.setText(duration);
            videoDuration.setVisibility(VISIBLE);
        }
    }

    public void setVideoTitle(String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, title});
            return;
        }
        if (TextUtils.isEmpty(title)) {
            videoTitle.setVisibility(INVISIBLE);
        } else {
            videoTitle.setText(title);
            videoTitle.setVisibility(VISIBLE);
        }
    }

    public void setVideoTagStyle(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, smartVideoMo});
            return;
        }

        // The paid tag wins: when the video needs payment and tagDesc is not empty, payTag shows
        // tagDesc and the detail tag is GONE. Otherwise payTag is GONE and the detail tag shows
        // showDetailTag, or turns INVISIBLE when that is empty. smartVideoMo must not be null.
        if (smartVideoMo.isShouldPayLongVideo() && !TextUtils.isEmpty(smartVideoMo.tagDesc)) {
            payTag.setVisibility(VISIBLE);
            payTag.setText(smartVideoMo.tagDesc);
            videoTagView.setVisibility(GONE);
        } else {
            payTag.setVisibility(GONE);
            String tagShow = smartVideoMo.showDetailTag;
            if (TextUtils.isEmpty(tagShow)) {
                videoTagView.setVisibility(INVISIBLE);
            } else {
                videoTagView.setText(tagShow);
                videoTagView.setVisibility(VISIBLE);
            }
        }
    }

    public void setOnLoadSuccessLister(MoImageView.SimpleRequestListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, listener});
            return;
        }
        // The listener goes straight to the cover image's setRequestListener.
        videoImage.setRequestListener(listener);
    }

    @Override
    public void onAniViewLoadedSucess(String url, IAniViewContainer aniViewContainer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, url, aniViewContainer});
        }
    }

    @Override
    public void onAniViewLoadFail(String url, IAniViewContainer aniViewContainer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, url, aniViewContainer});
        }
    }

    @Override
    public TppAnimImageView getAniView() {
        // Returns the same cover view as getVideoImage, so the container and the card share one
        // image view.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (TppAnimImageView) surgeon.surgeon$dispatch("18", new Object[]{this});
        }
        return videoImage;
    }
}
