/*
 * Downloads a venue image for one option. It formats the option's URL, appends a quality
 * parameter, and starts a MoImageDownloader download. The downloader's callback then reports
 * either ImageData built from the original URL and the bitmap, or a failure message, to the
 * listener. A Monitor is started before the download and committed when it succeeds.
 */
package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.request;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.ImageData;
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.listener.RequestListener;
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.option.ImageExtra;
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.option.Option;
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.support.ut.Monitor;

import com.alibaba.pictures.bricks.util.ImageUrlFormat;
import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;

import unnamed.TextJoiner;

/**
 * 解析图片请求
 */

public class JPGRequest extends IRequest<ImageData, ImageExtra> {
    /**
     * Timing starts in loadData and is committed only in onDownloaded, so a failed download
     * records nothing.
     */
    private Monitor monitor = new Monitor();

    public JPGRequest(Option<ImageExtra> option) {
        super(option);
    }

    @Override
    public void loadData(@NonNull RequestListener<ImageData, ImageExtra> listener) {
        monitor.start();
        // The unmodified URL is kept for ImageData, so results carry the option's URL rather than
        // the rewritten one.
        final String url = option.getUrl();
        String realUrl = ImageUrlFormat.format(url);
        // The URL is formatted first and the quality parameter is appended afterwards; with an
        // existing query such as a.jpg?w=1, the new parameter follows it after an ampersand.
        realUrl = changeQulity(realUrl);
        MoImageDownloader.getInstance().load(realUrl).download(new DownloadImgListener() {
            @Override
            public void onDownloaded(@Nullable String targetPath, Object o) {
                Bitmap bitmap = (Bitmap) o;
                // An exception thrown by onSuccess itself is also caught, so the listener then
                // receives onFail after onSuccess.
                try {
                    monitor.commit("jpg_download", 0);
                    ImageData data = new ImageData(url, bitmap);
                    listener.onSuccess(option, data);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFail(option, e.getMessage(), "场馆图加载失败");
                }
            }

            @Override
            public void onFail(@NonNull MoImageLoadException exception, @Nullable String targetPath) {
                // The failure text is the fixed prefix, then resultCode=, then the downloader
                // exception's message, joined by TextJoiner.
                String exceptionStr = TextJoiner.concat("ImageLoader_download_fail", "resultCode=")
                        .append(exception.getMessage())
                        .toString();
                listener.onFail(option, exceptionStr, "场馆图加载失败");
            }
        });
    }

    /**
     * Appends x-oss-process with the value image/quality,q_50 as a query parameter, which
     * Uri.Builder encodes.
     */
    private String changeQulity(String imageUrl) {
        try {
            return Uri.parse(imageUrl).buildUpon()
                    .appendQueryParameter("x-oss-process", "image/quality,q_50")
                    .build()
                    .toString();
        } catch (Exception e) {
            // If parsing or building fails, the URL is returned unchanged, so the download still
            // goes ahead without the quality parameter.
            return imageUrl;
        }
    }
}
