/*
 * Serves the H5 container's image requests through the multimedia image service, and serves raw
 * byte requests through H5AppProxyUtil. The three load entry points differ only in the target size
 * and crop flag they pass. Each one funnels into loadImageInternal, which builds display options,
 * a displayer that hands the decoded bitmap to the listener, and a download callback that handles
 * failures. The byte variants turn the returned array into a stream for the caller. No state is
 * kept between calls beyond the log tag.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.h5container.api.H5ImageByteListener;
import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.h5container.api.H5ImageLoader;
import com.alipay.mobile.h5container.api.H5ResInputListen;
import com.alipay.mobile.nebula.provider.H5ImageProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.api.H5AppProxyUtil;

import java.io.ByteArrayInputStream;

/**
 * 这里需要依赖 com.alipay.android.phone.mobilecommon.multimedia 包里的方法，需要
 * 在调用方工程依赖这个包
 */
public class WalletImageProvider implements H5ImageProvider {
    private static final String TAG = "WalletImageProvider";

    @Override
    public void loadImage(String url, String contextId, final H5ImageListener listener) {
        // A fixed 180x180 target with cropping on, for callers that accept a thumbnail-sized
        // result.
        int fixedWidth = 180;
        int fixedHeight = 180;
        loadImageInternal(url, contextId, fixedWidth, fixedHeight, listener, true);
    }

    @Override
    public void loadImageKeepSize(String url, String contextId, final H5ImageListener listener) {
        // These zeros never reach the service: needCrop is false, so loadImageInternal takes the
        // branch that uses Integer.MAX_VALUE bounds instead.
        int fixedWidth = 0;
        int fixedHeight = 0;
        loadImageInternal(url, contextId, fixedWidth, fixedHeight, listener, false);
    }

    @Override
    public void loadImageWithSize(String url, String contextId, int fixedWidth, int fixedHeight, H5ImageListener listener) {
        // The caller's size is passed through with cropping on; nothing here checks it for zero or
        // negative values.
        loadImageInternal(url, contextId, fixedWidth, fixedHeight, listener, true);
    }

    /**
     * Loads the image through the multimedia image service; without needCrop the original size is kept.
     */
    private void loadImageInternal(final String url, final String contextId, final int fixedWidth, final int fixedHeight, final H5ImageListener listener, boolean needCrop) {
        // The service is looked up on every call. If the lookup yields null, the loadImage call at
        // the end throws, and the catch below reports null to the listener.
        final MultimediaImageService imageService = (MultimediaImageService) H5Utils.getExtServiceByInterface(MultimediaImageService.class.getName());
        String bix = "Nebula_Image";
        // The business tag becomes, for example, "Nebula_Image_abc" for contextId "abc", and stays
        // "Nebula_Image" for a null or empty id.
        if (!TextUtils.isEmpty(contextId)) {bix = bix + "_" + contextId;}
        try {
            APDisplayer apDisplayer = new APDisplayer() {
                @Override
                public void display(View view, Drawable drawable, String url) {
                    // A successful load reaches the caller only through this displayer, since
                    // onSucc just logs. A null drawable or any non-bitmap drawable fails
                    // instanceof, so the listener gets null.
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        H5Log.d(TAG, "display");
                        listener.onImage(bitmap);
                    } else {
                        listener.onImage(null);
                    }
                }
            };
            DisplayImageOptions.Builder dioBuilder = new DisplayImageOptions.Builder();
            dioBuilder.displayer(apDisplayer);
            if (needCrop) {
                dioBuilder.width(fixedWidth).height(fixedHeight);
            } else {
                // Unbounded width and height plus CutScaleType.NONE ask the service for the image
                // at its own size, without a crop box.
                dioBuilder.width(Integer.MAX_VALUE).height(Integer.MAX_VALUE);
                dioBuilder.imageScaleType(CutScaleType.NONE);
            }
            APImageDownLoadCallback datasourceCallback = new APImageDownLoadCallback() {

                @Override
                public void onSucc(APImageDownloadRsp arg0) {
                    H5Log.debug(TAG, "onSucc");
                }

                @Override
                public void onProcess(String arg0, int arg1) {
                }

                @Override
                public void onError(APImageDownloadRsp apImageDownloadRsp, Exception arg1) {
                    H5Log.d(TAG, "loadImage onError " + url);
                    // Each link of the response chain is null-checked before the code is compared,
                    // so a bare exception with no response falls through to the null result.
                    if (apImageDownloadRsp != null && apImageDownloadRsp.getRetmsg() != null && apImageDownloadRsp.getRetmsg().getCode() != null
                            && apImageDownloadRsp.getRetmsg().getCode() == APImageRetMsg.RETCODE.SPACE_NOT_ENOUGH) {
                        H5Log.d(TAG, "onError SPACE_NOT_ENOUGH");
                        // When storage is short, the url and listener are handed to an
                        // H5ImageLoader run on the "URGENT" executor. This branch itself does not
                        // call the listener.
                        H5Utils.getExecutor("URGENT").execute(new H5ImageLoader(url, listener));
                    } else {
                        if (listener != null) {
                            listener.onImage(null);
                        }
                    }
                }
            };
            // The business tag goes last, so the service can attribute the load to this container
            // and context.
            imageService.loadImage(url, null, dioBuilder.build(), datasourceCallback, bix);
        } catch (Throwable e) {
            H5Log.e(TAG, "catch exception ", e);
            if (listener != null) {
                listener.onImage(null);
            }
        }
    }

    @Override
    public void getImageWithByte(String url, String bix, final H5ResInputListen listen) {
        // A null byte result is forwarded as a null stream. Otherwise the bytes are wrapped in a
        // ByteArrayInputStream, which needs no closing of its own.
        H5AppProxyUtil.getImageData(url, bix, new H5ImageByteListener() {

            @Override
            public void onImageByte(byte[] result) {
                if (result == null) {
                    listen.onGetInput(null);
                } else {
                    ByteArrayInputStream is = new ByteArrayInputStream(result);
                    listen.onGetInput(is);
                }
            }
        });
    }

    @Override
    public void getImageWithByte(String url, final H5ResInputListen listen) {
        // Delegates with a null business tag.
        getImageWithByte(url, null, listen);
    }
}
