/*
 * Builds a share page in code: a FrameLayout root holds the subclass layout and, at the bottom, a
 * panel with a ChannelRowMenu and a cancel text. The row calls back into shareStart, getShareInfo,
 * shareComplete and shareException. Because the menu callback answers true to shareStart, the row
 * itself runs the share with the content from getShareInfo. The result handlers close the page,
 * and shareStart starts a 2 s timer that closes it too; each checks first that the activity is
 * still alive.
 */
package com.alibaba.pictures.share.common.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.share.ShareManager;
import com.alibaba.pictures.share.ShareOrangeConfig;
import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.alibaba.pictures.share.common.share.ShareException;
import com.alibaba.pictures.share.common.ui.widget.ChannelRowMenu;
import com.alibaba.pictures.share.common.ui.widget.ShareMenu;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.utils.CDNHelper;

/**
 * Base of the share pages: the page's own layout (layoutId(), 0 for none) with the share panel
 * (channel row and cancel entry) at the bottom. A tap outside the panel or on cancel closes the
 * page; after a share starts the page closes (see {@link #autoClose(int)}).
 */
public abstract class BaseShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Target size in pixels, used both for the CDN image URL and for the download in
     * downLoadImage.
     */
    public int defaultWidth = 480;
    public int defaultHeight = 800;
    public ShareMenu shareMenu;
    /**
     * Set by downLoadImage when a non-null bitmap arrives; this class does not read it otherwise.
     */
    public Bitmap shareImage;
    public View buttonContainer;
    public TextView cancelBtn;

    public abstract ShareContent getShareInfo(int channelId);

    public int layoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // 0 means no page layout, so the root then holds only the panel.
        if (layoutId() != 0) {
            LayoutInflater.from(this).inflate(layoutId(), root, true);
        }
        // A tap on the root that the panel does not consume closes the page through onClick.
        root.setOnClickListener(this);

        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(0xFFFFFFFF);
        // Clickable so that taps on the panel's empty space stop here and do not reach the root's
        // close listener.
        container.setClickable(true);
        ChannelRowMenu row = new ChannelRowMenu(this);
        container.addView(row);
        cancelBtn = new TextView(this);
        cancelBtn.setText("取消");
        cancelBtn.setGravity(Gravity.CENTER);
        cancelBtn.setPadding(0, dp(14), 0, dp(14));
        cancelBtn.setOnClickListener(this);
        container.addView(cancelBtn);
        root.addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        // Both fields are set only after setContentView. resetShareChannels and shareStart read
        // them, so they must not run before onCreate gets here.
        buttonContainer = container;
        shareMenu = row;
        shareMenu.setMenuCallback(new ShareMenu.MenuCallback() {
            @Override
            public boolean shareStart(int channelValue) {
                BaseShareActivity.this.shareStart(channelValue);
                // Returning true lets ChannelRowMenu fetch the content and share it itself.
                return true;
            }

            @Override
            public ShareContent getShareInfo(int channelValue) {
                return BaseShareActivity.this.getShareInfo(channelValue);
            }

            @Override
            public void shareComplete(int channelValue) {
                BaseShareActivity.this.shareComplete(channelValue);
            }

            @Override
            public void shareException(int channelValue, ShareException exception) {
                BaseShareActivity.this.shareException(channelValue, exception);
            }
        });
        // Runs last, once shareMenu is set, because resetShareChannels and its overrides read it.
        resetShareChannels();
    }

    /** Sets the channels of the panel; by default the configured ones. */
    public void resetShareChannels() {
        shareMenu.setChannels(getConfigShareChannels());
    }

    public Pair<String, Object>[] getShareExtra(int channelId) {
        return null;
    }

    public String getConfigShareChannels() {
        ShareOrangeConfig config = ShareManager.getInstance().getOrangeConfig();
        // Returns null when there is no remote config, which leaves the channel row empty.
        return config != null ? config.getShareChannelConfig() : null;
    }

    @Override
    public void onClick(View v) {
        // Shared by the root and the cancel text, so either tap closes the page.
        finish();
    }

    public void shareComplete(int channelId) {
        // Skips a page that is no longer alive; otherwise it clears any progress dialog shown by
        // shareStart and closes the page.
        if (ActivityUtils.isActivityAlive(this)) {
            dismissProgressDialog();
            finish();
        }
    }

    public void shareException(int channelId, ShareException exception) {
        if (ActivityUtils.isActivityAlive(this)) {
            dismissProgressDialog();
            finish();
        }
    }

    /** REPORT keeps the page open; every other channel closes it. */
    public boolean autoClose(int channelId) {
        return channelId != ShareChannel.REPORT.value;
    }

    /** Called when a channel is tapped, before its share runs; the page closes 2 s later. */
    public void shareStart(int channelId) {
        if (!autoClose(channelId)) {
            return;
        }
        if (ActivityUtils.isActivityAlive(this) && buttonContainer != null) {
            showProgressDialog("");
            // Posted on a view so the close runs on the main thread after 2000 ms. The alive check
            // is repeated because a share result may already have finished the page by then.
            buttonContainer.postDelayed(() -> {
                if (ActivityUtils.isActivityAlive(BaseShareActivity.this)) {
                    dismissProgressDialog();
                    finish();
                }
            }, 2000);
        }
    }

    /**
     * Loads picUrl at defaultWidth x defaultHeight into shareImage; an empty URL only dismisses
     * the progress dialog. A result after finishing is ignored, and a null bitmap keeps the old one.
     */
    public void downLoadImage(String picUrl, boolean needLoading) {
        if (TextUtils.isEmpty(picUrl)) {
            dismissProgressDialog();
            return;
        }
        // CDNHelper first sizes the URL for defaultWidth by defaultHeight, and the same size is
        // passed to the download.
        WidgetHelper.download(CDNHelper.getInstance().getImageUrl(this, defaultWidth, defaultHeight, picUrl),
                defaultWidth, defaultHeight, bitmap -> {
                    if (!isFinishing()) {
                        dismissProgressDialog();
                        if (bitmap != null) {
                            shareImage = bitmap;
                        }
                    }
                });
    }

    private int dp(int value) {
        // Converts dp to px with this screen's density, truncating. Example: 14 dp at density 3.0
        // gives 42 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
