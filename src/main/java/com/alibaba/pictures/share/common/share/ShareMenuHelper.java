/*
 * Routes one share by channel code. share resolves the code to a ShareChannel, then copies the URL
 * to the clipboard, saves an image to the gallery, or reports an error. Results go through
 * onShareComplete and onShareException, which subclasses override to learn the outcome. When the
 * host app configured a share monitor, both hooks also report to it, with status 1 for success and
 * 2 for failure.
 */
package com.alibaba.pictures.share.common.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Pair;

import com.alibaba.pictures.share.ShareManager;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import unnamed.ToastUtil;

/**
 * Hands share content to the path of one channel. Copy-link and save-to-phone are done here; the
 * social apps (WeChat, Weibo, QQ, DingTalk, Alipay) are not part of this build, so a share to
 * them ends as "app not installed".
 */
public class ShareMenuHelper {

    private final Context context;

    public ShareMenuHelper(Context context) {
        this.context = context;
    }

    public void b(int channelValue, @Nullable ShareContent content, @Nullable String token) {
        share(channelValue, content, token);
    }

    /** Shares on the one channel given; the tracking pairs are not used here. */
    public void show(int channelValue, @Nullable ShareContent content, @Nullable Pair<String, Object>[] trackInfos) {
        share(channelValue, content, null);
    }

    public void share(int channelValue, @Nullable ShareContent content, @Nullable String token) {
        // A code that matches no channel stays NONE; with content present it falls to the last
        // branch and reports APP_UNINSTALL. The loop does not stop at a match, so if two channels
        // shared a value the last one would win.
        ShareChannel channel = ShareChannel.NONE;
        for (ShareChannel c : ShareChannel.values()) {
            if (c.value == channelValue) {
                channel = c;
            }
        }
        // Checked after the lookup so the failure is reported against the resolved channel, not
        // NONE.
        if (content == null) {
            onShareException(channel, new ShareException(ShareException.UNKNOWN_ERROR));
            return;
        }
        if (channel == ShareChannel.COPYLINK) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("share", content.getUrl()));
            ToastUtil.showToast("链接已复制");
            onShareComplete(channel);
        } else if (channel == ShareChannel.SAVELOCAL) {
            // Order of sources: a ready bitmap is saved at once. Otherwise the first image URL
            // goes to the host app's downloader, with SaveImageListener handling the result. With
            // neither, the save fails with UNKNOWN_ERROR.
            Bitmap bitmap = content.getDefaultImage();
            List<String> urls = content.getImgUrls();
            ShareManager.IDownloadImage downloader = ShareManager.getInstance().getConfig().getDownloadImage();
            if (bitmap != null) {
                saveBitmap(bitmap);
            } else if (urls != null && !urls.isEmpty() && downloader != null) {
                downloader.download(urls.get(0), new SaveImageListener(this));
            } else {
                onShareException(channel, new ShareException(ShareException.UNKNOWN_ERROR));
            }
        } else {
            onShareException(channel, new ShareException(ShareException.APP_UNINSTALL));
        }
    }

    public void saveBitmap(Bitmap bitmap) {
        // insertImage returns null when the gallery insert fails, and that becomes an
        // UNKNOWN_ERROR result. The title carries the current time in milliseconds.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "share_" + System.currentTimeMillis(), null);
        if (uri != null) {
            ToastUtil.showToast("图片已保存到相册");
            onShareComplete(ShareChannel.SAVELOCAL);
        } else {
            onShareException(ShareChannel.SAVELOCAL, new ShareException(ShareException.UNKNOWN_ERROR));
        }
    }

    public void onShareComplete(@Nullable ShareChannel channel) {
        ShareManager.IShareMonitor monitor = ShareManager.getInstance().getConfig().getShareMonitor();
        if (channel != null && monitor != null) {
            monitor.shareResult(channel, 1, "Success");
        }
    }

    public void onShareException(@Nullable ShareChannel channel, @Nullable ShareException exception) {
        // A null exception counts as UNKNOWN_ERROR. APP_UNINSTALL gets its own toast and every
        // other code except USER_CANCEL gets the failure toast. USER_CANCEL shows nothing but is
        // still reported to the monitor.
        int code = exception != null ? exception.getStatusCode() : ShareException.UNKNOWN_ERROR;
        if (code == ShareException.APP_UNINSTALL) {
            ToastUtil.showToast("未安装该应用");
        } else if (code != ShareException.USER_CANCEL) {
            ToastUtil.showToast("分享失败");
        }
        ShareManager.IShareMonitor monitor = ShareManager.getInstance().getConfig().getShareMonitor();
        if (channel != null && monitor != null) {
            monitor.shareResult(channel, 2, exception != null ? exception.getMessage() : null);
        }
    }
}
