/*
 * Handles a long press on an image in the web page by offering to save that image to the device
 * gallery. interceptEvent takes the image address from the event and shows a pull-up dialog when a
 * top activity exists, or saves straight away when none does. saveImage loads the bitmap through
 * Fresco, writes it to the media store and asks the media scanner to index it. The URL and the
 * result flag are fields set by interceptEvent and read later by the asynchronous load callbacks,
 * so a newer long press replaces them before an earlier load finishes.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.taobao.movie.android.commonui.utils.WaterMarkUtil;
import com.taobao.movie.android.commonui.widget.PullUpDialogDefault;
import com.taobao.movie.android.sdk.infrastructure.utils.FrescoUtil;
import com.taobao.movie.android.sdk.infrastructure.utils.MediaUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.CDNHelper;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.appinfo.util.ToastUtil;

import java.io.File;

public class H5LongClickOptionPlugin extends H5SimplePlugin {
    /**
     * Set from the event's "cusHandleResult"; when true, failure paths report an error code back
     * through the bridge.
     */
    boolean customHandleResult;
    private String imageUrl;
    boolean canSave = true;

    @Override
    public boolean interceptEvent(H5Event h5Event, final H5BridgeContext context) {
        boolean b = false;
        String action = h5Event.getAction();
        LogUtil.info("h5PageLongClick", action);
        if ("h5PageLongClick".equals(action)) {
            if (h5Event.getParam() != null) {
                customHandleResult = h5Event.getParam().getBooleanValue("cusHandleResult");
                // "src" wins, and "imgUrl" is only a fallback when src is empty; for example
                // {"imgUrl":"a.jpg"} yields a.jpg.
                imageUrl = h5Event.getParam().getString("src");

                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = h5Event.getParam().getString("imgUrl");
                }

                // The CDN conversion runs before the emptiness check, so the check below looks at
                // the converted address.
                imageUrl = CDNHelper.convertUrl(H5Environment.getContext(), imageUrl, false);

                if (TextUtils.isEmpty(imageUrl)) {
                    if (customHandleResult) {
                        context.sendBridgeResult("error", 2);
                    }
                } else {
                    // Returning true consumes the event; an empty URL or missing params leaves it
                    // to other handlers.
                    b = true;
                    Activity actitivy = MovieAppInfo.getInstance().getTopActivity();
                    if (actitivy != null) {
                        new PullUpDialogDefault(MovieAppInfo.getInstance().getTopActivity(), null, "保存图片", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                saveImage(context);
                            }

                        }, null, null).show();
                    } else {
                        // Without a foreground activity there is nowhere to show the dialog, so
                        // the save starts at once.
                        saveImage(context);
                    }
                }
            }
        }
        return b;
    }

    final void saveImage(final H5BridgeContext context) {
        FrescoUtil.loadImage(H5Environment.getContext(), imageUrl, new FrescoUtil.LoadImageListener() {
            @Override
            public void onLoadSuccess(String url, final Bitmap bitmap) {
                Activity context1 = MovieAppInfo.getInstance().getTopActivity();
                // The top activity is looked up again here because the load is asynchronous and
                // the earlier screen may have finished by now.
                if (canSave && context1 != null && !context1.isFinishing()) {
                    String path = WaterMarkUtil.insertImage(context1.getContentResolver(),
                            bitmap, "示例应用图片", "示例应用图片");
                    if (!TextUtils.isEmpty(path)) {
                        // The scanner broadcast needs a file, so the content URI string returned
                        // by insertImage is turned back into a path.
                        context1.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(new File(MediaUtil.getPathFromUri(context1, path)))));
                        ToastUtil.showToast("已保存到图库");
                    } else {
                        ToastUtil.showToast("照片保存失败");
                    }
                }
            }

            @Override
            public void onLoadFailed() {
                // A failed load shows a toast and, when requested, sends error 17; a successful
                // save sends no bridge result at all.
                if (canSave) {
                    ToastUtil.showToast("照片保存失败");
                    if (customHandleResult) {
                        context.sendBridgeResult("error", 17);
                    }
                }
            }
        });
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("h5PageLongClick");
    }
}
