/*
 * Builds a video cover card: an animated image with overlays for a play icon, duration, title, a
 * paid-content tag or a detail tag, and a background image. Every constructor inflates the same
 * layout into this frame and binds the child views into public fields. The image sends its GIF
 * callbacks to this view, which ignores them, and is returned as the WebP container.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.utils.ImgUrlWithType;

public class VideoTagView extends FrameLayout implements IFrameAnim.GifListener, IFrameAnim.WebpContainer {

    public TppAnimImageView videoImage;
    public View playTag;
    public TextView videoDuration, videoTitle;
    public TextView payTag;
    public TextView videoTagView;
    public SimpleDraweeView videoTagBg;

    public VideoTagView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.video_tag_view, this, true);
        bindViews();
    }

    public VideoTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.video_tag_view, this, true);
        bindViews();
    }

    public VideoTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.video_tag_view, this, true);
        bindViews();
    }

    private void bindViews() {
        videoImage = (TppAnimImageView) findViewById(R.id.video_image);
        // Registers this view so onGifLoader receives the image's callbacks.
        videoImage.setGifListener(this);
        playTag = findViewById(R.id.play_tag);
        videoDuration = (TextView) findViewById(R.id.video_duration);
        videoTitle = (TextView) findViewById(R.id.video_title);
        payTag = (TextView) findViewById(R.id.pay_tag);
        videoTagView = (TextView) findViewById(R.id.video_tag);
        videoTagBg = (SimpleDraweeView) findViewById(R.id.video_tag_bg);
    }

    public void setBackgroundImage(String urlImg){
        videoTagBg.setUrl(urlImg);
    }

    public void setImageUrl(String url) {
        this.videoImage.setUrl(url);
    }

    public void setImageUrl(ImgUrlWithType url) {
        this.videoImage.setUrl(url);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Narrows the image to 64% of the given width and centers it; a width of 1000 px gives 640 px.
     * The cast needs the image's layout params to be FrameLayout ones, and restoreStyle undoes the
     * change.
     */
    public void changeToVerticalVideoStyle(int width) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoImage.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.width = (int) (width * 0.64);
        videoImage.setLayoutParams(layoutParams);
    }

    public void restoreStyle() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoImage.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Back to full width; the centered gravity from the vertical style is kept.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoImage.setLayoutParams(layoutParams);
    }

    public void setPlayTagViewVisible(boolean visible) {
        if (visible) {
            playTag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the play icon's space, so the layout does not change.
            playTag.setVisibility(View.INVISIBLE);
        }
    }

    public TppAnimImageView getVideoImage() {
        return this.videoImage;
    }

    public View getPlayTagView() {
        return this.playTag;
    }

    public void setVideoDuration(String videoDurationStr) {
        if (TextUtils.isEmpty(videoDurationStr)) {
            // An empty duration is removed from layout with GONE, while an empty title below only
            // goes INVISIBLE and keeps its space.
            videoDuration.setVisibility(View.GONE);
        } else {
            videoDuration.setText(videoDurationStr);
            videoDuration.setVisibility(View.VISIBLE);
        }
    }

    public void setVideoTitle(String videoTitleStr) {
        if (TextUtils.isEmpty(videoTitleStr)) {
            videoTitle.setVisibility(View.INVISIBLE);
        } else {
            videoTitle.setText(videoTitleStr);
            videoTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The paid tag wins only when the video must be paid for and has a tagDesc; otherwise the
     * detail tag shows showDetailTag, or goes INVISIBLE when that is empty. Only one of the two
     * tags is visible at a time, and videoMo must be non-null.
     */
    public void setVideoTagStyle(SmartVideoMo videoMo) {
        if (videoMo.isShouldPayLongVideo() && !TextUtils.isEmpty(videoMo.tagDesc)) {
            this.payTag.setVisibility(View.VISIBLE);
            this.payTag.setText(videoMo.tagDesc);
            this.videoTagView.setVisibility(View.GONE);
        } else {
            this.payTag.setVisibility(View.GONE);
            String str = videoMo.showDetailTag;
            if (TextUtils.isEmpty(str)) {
                this.videoTagView.setVisibility(View.INVISIBLE);
            } else {
                this.videoTagView.setText(str);
                this.videoTagView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOnLoadSuccessLister(MovieUrlImageViewFuture.LoadSuccessListener myLoadSuccessListener) {
        this.videoImage.setLoadSuccessListener(myLoadSuccessListener);
    }

    @Override
    public void onGifLoader(boolean isGif, String coverUrl) {

    }

    @Override
    public TppAnimImageView getWebpView() {
        return videoImage;
    }
}
