/*
 * Adapter for a home-page banner pager that builds each page from a layout and shows either a
 * static image or a muted looping video. The choice depends on whether a cached video path exists
 * for the banner's URL. When a page becomes primary, the single tracked video player moves to that
 * page: the old one is paused, rewound and stopped a second later, and the new one is configured
 * and started. Callers report banner and page visibility, and a video runs only while both are
 * true. When a config switch is on and there are at least three items, the primary page's left
 * offset is checked and the BannerView is refreshed on mismatch.
 */
package com.taobao.movie.android.commonui.widget.banner;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.pictures.videobase.player.VideoAspectRatio;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView;
import com.taobao.movie.android.app.oscar.ui.util.PreloadAdervertiseUtil;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType;

import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.INewYoukuPlayer;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.JsonUtils;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.UtTracker;

public class HomeBannerAdapter extends SimpleAdapter {
    /**
     * Starts false, so updatePlayback pauses a playing video until onBannerVisibleChange(true) has
     * been called.
     */
    private boolean bannerVisible;

    /**
     * Player on the current primary page, or null when that page has no video. The listeners below
     * read this field, so they act on whichever player is current when they fire.
     */
    private YoukuVideoPlayerView videoView;
    private View currentView;

    private boolean pageVisible = true;

    private BannerView bannerView;

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts at -1 so the first setPrimaryItem call never matches and always runs.
     */
    private int currentPosition = -1;
    /**
     * Read once at construction, and only the exact string "true" enables it. setPrimaryItem may
     * turn it off for good.
     */
    private boolean errorFixEnabled = ConfigUtil.getConfigCenterString("banner_error_fix","false").equals("true");
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        View convertView = inflater.inflate(R.layout.banner_image_home, parent, false);

        ShapeBuilder.create()
                .cornerRadius(DensityUtil.dipToPx(2.0F))
                .solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_73_black))
                .into(convertView.findViewById(R.id.advert_flag));

        ShapeBuilder.create()
                .cornerRadius(DensityUtil.dipToPx(6.0F))
                .solidColor(ResourceUtils.getColor(com.taobao.movie.android.component.R.color.deliver_not_select))
                .into(convertView.findViewById(R.id.banner_bg));

        ShapeBuilder.create()
                .cornerRadius(DensityUtil.dipToPx(6.0F))
                .solidColor(ResourceUtils.getColor(com.taobao.movie.android.component.R.color.deliver_not_select))
                .into(convertView.findViewById(R.id.image));

        return convertView;
    }

    /**
     * An empty result means no cached video exists, and the page falls back to the image.
     */
    private String getVideoSource(@NonNull BannerView.BannerInfo bannerInfo) {
        return PreloadAdervertiseUtil.getCachedVideoPath(bannerInfo.videoUrl);
    }

    @Override
    protected void bindView(View convertView, int position, int itemType, BannerView.BannerInfo bannerInfo) {
        SimpleDraweeView imageView = convertView.findViewById(R.id.image);

        // Width is the screen width minus 30dp, and height is width times 0.26086956. For example,
        // on a 1080px screen at density 3, w = 1080 - 90 = 990 and h = 258.
        int w = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(30.0F);
        int h = (int) (w * 0.26086956F);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(w, h);
        imageParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(imageParams);

        // With a video path the image is hidden here; setPrimaryItem shows the player once the
        // page becomes primary.
        if (TextUtils.isEmpty(getVideoSource(bannerInfo))) {
            imageView.setVisibility(View.VISIBLE);

            String imageUrl = bannerInfo.url;

            boolean useOriginalUrl = false;
            // The optional "origin" flag in the extensions JSON selects the original image URL.
            // Any exception while reading it is printed, and useOriginalUrl stays false.
            try {
                if (!TextUtils.isEmpty(bannerInfo.extensions)) {
                    useOriginalUrl = JsonUtils.parseJsonObject(bannerInfo.extensions).getBoolean("origin");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            imageView.setUseOriginalUrl(useOriginalUrl);
            imageView.setUrl(imageUrl);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only on a player that is playing (pause) or paused (start), so a player in any other
     * state is left alone.
     */
    private void updatePlayback() {
        if (videoView == null) {
            return;
        }

        if (!bannerVisible || !pageVisible) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        } else {
            if (videoView.isPaused()) {
                videoView.start();
            }
        }
    }

    /**
     * Both visibility setters store their flag first, because updatePlayback reads the two fields
     * together.
     */
    public void onBannerVisibleChange(boolean isVisible) {
        bannerVisible = isVisible;
        updatePlayback();
    }

    public void onPageVisibleChange(boolean isVisible) {
        pageVisible = isVisible;
        updatePlayback();
    }

    public void setBannerView(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Repeated calls for the same position would otherwise tear down and restart the current
        // video.
        if (currentPosition == position) {
            return;
        }
        if (object instanceof View) {
            currentView = (View) object;
            // Pager positions can exceed the item count, so the modulo maps them back into the
            // list.
            int realPosition = position % bannerInfoList.size();

            currentPosition = position;
            if (currentView != null) {
                if (videoView != null) {
                    // The outgoing player is rewound now but only stopped after 1000ms on the main
                    // thread, and only if it is still paused by then. The local copy is needed
                    // because the field is cleared right after.
                    videoView.pause();
                    videoView.seekTo(0);

                    final YoukuVideoPlayerView destroyVideoView = videoView;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != destroyVideoView) {
                                if (destroyVideoView.isPaused()) {
                                    destroyVideoView.stop(true);
                                }
                            }
                        }
                    }, 1000);

                    videoView = null;
                }

                // Guards against the list changing size before the primary page is set.
                if (!CollectionUtils.isEmpty(bannerInfoList) && bannerInfoList.size() > realPosition) {
                    View imageView = currentView.findViewById(R.id.image);
                    ShapeBuilder.create()
                            .cornerRadius(DensityUtil.dipToPx(6.0F))
                            .into(imageView);

                    BannerView.BannerInfo bannerInfo = bannerInfoList.get(realPosition);

                    String videoPath = getVideoSource(bannerInfo);

                    // Without a cached video, the page's player, if present, is hidden and the
                    // image shown.
                    if (TextUtils.isEmpty(videoPath)) {
                        YoukuVideoPlayerView youkuVideoPlayerView = currentView.findViewById(R.id.advertise_video);
                        if (youkuVideoPlayerView != null) {
                            youkuVideoPlayerView.setVisibility(View.GONE);
                        }
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        videoView = currentView.findViewById(R.id.advertise_video);
                        if (videoView != null) {
                            imageView.setVisibility(View.GONE);
                            videoView.setVideoAspectRatio(VideoAspectRatio.DEFAULT);
                            videoView.setVideoSource(videoPath, MVSrcType.TPP_URL);
                            videoView.setMuted(true);

                            // The player is revealed only once a frame is available.
                            videoView.registerOnFirstFrameAvailableListener(new INewMVMediaPlayer.OnFirstFrameAvailableListener() {
                                @Override
                                public void onFirstFrameAvailable(INewMVMediaPlayer mediaPlayer) {
                                    if (null != videoView && videoView.getVisibility() != View.VISIBLE) {
                                        videoView.setVisibility(View.VISIBLE);
                                    }
                                }
                            });

                            videoView.registerOnYoukuPlayerInitListener(new INewYoukuPlayer.OnYoukuPlayerInitListener() {
                                @Override
                                public void onYoukuPlayerInit() {
                                    if (null != videoView) {
                                        videoView.processIntercept();
                                    }
                                }
                            });

                            // Rewinding and restarting on completion makes the banner video loop.
                            videoView.registerOnCompletionListener(new INewMVMediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(INewMVMediaPlayer mp) {
                                    videoView.seekTo(0);
                                    videoView.start();
                                }
                            });

                            // The captured reference lets an error hide the exact player that
                            // failed, even after the field points elsewhere. Returning false
                            // leaves further error handling to the player.
                            final YoukuVideoPlayerView errorVideoView = videoView;
                            videoView.registerOnErrorListener(new INewMVMediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(INewMVMediaPlayer mp, int position) {
                                    errorVideoView.setVisibility(View.GONE);
                                    imageView.setVisibility(View.VISIBLE);
                                    return false;
                                }
                            });
                            videoView.start();
                        }
                    }
                }
            }

            // With fewer than three items the position check is disabled for the rest of this
            // adapter's life.
            if(getCount() <3){
                errorFixEnabled = false;
            }
            //判断bannerView展示的位置是否正确
            if(errorFixEnabled){
                int view2left = currentView.getLeft();
                int windowWidth = DensityUtil.getScreenWidth();
                int windowHeight = DensityUtil.getScreenHeight();
                int pageWidth = 0 ;
                // The smaller screen dimension is used as the page width in either orientation.
                if(windowWidth >windowHeight){
                    pageWidth = windowHeight;
                }else{
                    pageWidth = windowWidth;
                }
                // The expected offset is the distance from the BannerView's start position times
                // the page width. For example, start 500, position 502 and width 1080 give 2160.
                int correctLeft = (position - bannerView.getStartPosition())*pageWidth;
                // A mismatch is logged as a tracking event and triggers a content refresh.
                if(view2left != correctLeft){
                    UtTracker.trackControl("BannerErrorPosRefresh");
                    //再刷一遍内容
                    if(null != bannerView){
                        bannerView.refreshBannerView();
                    }
                }
            }
        }
    }
}
