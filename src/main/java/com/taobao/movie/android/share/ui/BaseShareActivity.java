/*
 * Base screen for a share sheet that subclasses fill with content. onCreate inflates the layout,
 * wires the menu and close clicks to this activity, applies the subclass hooks for two-line
 * layout, channels and title, then registers with ShareDispatcher. When the menu reports a
 * channel, shareStart passes the subclass's content and extras to the dispatcher. For most
 * channels it then shows a progress dialog and closes after two seconds, and the dispatcher's
 * completion or error callbacks also close it. finish plays a close animation first, and onDestroy
 * drops the callbacks set up in onCreate.
 */
package com.taobao.movie.android.share.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.taobao.movie.android.Helper.ShareDispatcher;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.share.R;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.renterix.android.shareassist.utils.ShareConfigChannelHelper;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.common.share.ShareException;
import com.renterix.mobile.common.share.widget.IShareMenu;
import com.renterix.mobile.common.share.widget.ShareHelperCallback;

/**
 * BaseShareActivity 抽离可以分享的基类
 */

public abstract class BaseShareActivity extends BaseActivity implements View.OnClickListener, IShareMenu.MenuCallback, ShareHelperCallback {

    /**
     * Pixel size used both to build the CDN image URL and to decode the download in downLoadImage.
     */
    public int defaultWidth = 480;
    public int defaultHeight = 800;
    public IShareMenu shareMenu;
    public View shareTitle;
    public Bitmap shareImage;
    public View buttonContainer;
    public TextView cancelBtn;
    /**
     * Called once per shareStart with the chosen channel, so content can differ per channel.
     */
    public abstract ShareContent getShareInfo(int channelId);

    public int layoutId() {
        return R.layout.h5_share_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(layoutId());
        buttonContainer = findViewById(R.id.button_container);
        shareMenu = (IShareMenu) findViewById(R.id.h5_share_menu);
        shareTitle = findViewById(R.id.share_menu_title);
        shareMenu.setMenuCallback(this);
        cancelBtn = (TextView) findViewById(R.id.cancle_btn);
        // Taps on the root area and the cancel button both reach onClick, which just finishes.
        findViewById(R.id.share_root).setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        shareMenu.separateToTwoLines(enableTwoShareLines());

        resetShareChannels();
        // The title is shown or hidden according to showShareTitle().
        shareTitle.setVisibility(showShareTitle() ? View.VISIBLE : View.GONE);
        // Paired with removeCallback in onDestroy, so the dispatcher only calls back while this
        // activity exists.
        ShareDispatcher.getInstance(this).addCallback(this);
    }

    public boolean enableTwoShareLines() {
        return true;
    }

    /**
     * 是否需要分享标题
     *
     * @return
     */
    public boolean showShareTitle() {
        return true;
    }

    /**
     * 动态设置分享渠道集合
     */
    public void resetShareChannels() {

    }

    /**
     * Extra key/value pairs for the chosen channel; the default null is passed straight to the
     * dispatcher.
     */
    public Pair<String, Object>[] getShareExtra(int channelId) {
        return null;
    }

    public String getConfigShareChannels() {
        return ShareConfigChannelHelper.getShareChannel();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void shareComplete(int channelId) {
        // Results can arrive after the activity is gone, so the dialog and finish are skipped
        // then.
        if (ActivityUtils.isActivityAlive(this)) {
            dismissProgressDialog();
            finish();
        }
    }

    @Override
    public void shareException(int channelId, ShareException exception) {
        if (ActivityUtils.isActivityAlive(this)) {
            dismissProgressDialog();
            finish();
        }
    }

    /**
     * Example: for REPORT this returns false, so shareStart returns right after dispatching and
     * the sheet stays open; every other channel returns true.
     */
    public boolean autoClose(int channelId) {
        if (channelId == ShareChannel.REPORT.value) {
            return false;
        }
        return true;
    }

    @Override
    public void shareStart(final int channelId) {
        // Dispatch happens before the autoClose check, so REPORT is shared too.
        ShareDispatcher.getInstance(this).share(channelId, getShareInfo(channelId), getShareExtra(channelId));
        if (!autoClose(channelId)) {
            return;
        }
        if (ActivityUtils.isActivityAlive(this) && (buttonContainer != null)) {
            showProgressDialog("");
            // Closes after 2000 ms even if no dispatcher callback arrives; the alive check is
            // repeated because the activity may have gone by then.
            buttonContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ActivityUtils.isActivityAlive(BaseShareActivity.this)) {
                        dismissProgressDialog();
                        finish();
                    }
                }
            }, 2000);
        }
    }

    private Animation closeAnimation;

    @Override
    public void finish() {
        // A visible container animates out before the real finish; the animation is loaded once
        // and reused on later calls.
        if (buttonContainer.getVisibility() == View.VISIBLE) {
            if (closeAnimation == null) {
                closeAnimation = AnimationUtils.loadAnimation(this, R.anim.activity_close);
                closeAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Calls the parent finish directly, since calling this override would
                        // start the animation again; the zero transition stops a second exit
                        // animation.
                        BaseShareActivity.super.finish();
                        overridePendingTransition(0, 0);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            buttonContainer.startAnimation(closeAnimation);
        } else {
            // With the container hidden there is nothing to animate, so the activity closes at
            // once.
            super.finish();
        }
    }

    @Override
    protected void onDestroy() {
        ShareDispatcher.getInstance(this).removeCallback(this);
        // Clearing the menu callback and animation listener keeps them from calling into this
        // destroyed activity.
        shareMenu.setMenuCallback(null);
        if (closeAnimation != null) {
            closeAnimation.setAnimationListener(null);
        }
        super.onDestroy();
    }

    public void downLoadImage(String picUrl, boolean need_loading) {
        // An empty URL only dismisses the dialog and leaves shareImage as it was.
        if (TextUtils.isEmpty(picUrl)) {
            dismissProgressDialog();
        } else {
            WidgetHelper.download(CDNHelper.getInstance().getImageUrl(this, defaultWidth, defaultHeight, picUrl), defaultWidth, defaultHeight, new MovieAppInfo.UrlImageViewDownloader.downloadResultListener() {
                @Override
                public void onResult(Bitmap bitmap) {
                    // A finishing activity ignores the result; a null bitmap keeps the previous
                    // shareImage but still dismisses the dialog.
                    if (!isFinishing()) {
                        dismissProgressDialog();
                        if (bitmap != null) {
                            shareImage = bitmap;
                        }
                    }
                }
            });
        }
    }
}
