package com.ali.user.mobile.login.ui.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.utils.ImageUtil;
import com.ali.user.mobile.utils.MD5Util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Background task that fetches one avatar bitmap for an ImageView. It tries the memory cache
 * first, keyed by the MD5 of the URL. It then tries a file of that MD5 name under the app cache's
 * HeadImages folder, and finally downloads into that file. A decoded bitmap is added to the memory
 * cache, so later tasks for the same URL hit memory. onPostExecute sets the image on the UI thread
 * only for a non-null result.
 */
public class LoadImageTask extends AsyncTask<Integer, Void, Bitmap> {
    public final static String TAG = "login.LoadImageTask";

    private String mAvatarUrl;


    private ImageView mImageView;

    public LoadImageTask(ImageView imageView, String avatarUrl) {
        mImageView = imageView;
        mAvatarUrl = avatarUrl;
    }

    /**
     * The Integer params are ignored. An empty or null URL returns null, which leaves the view
     * unchanged.
     */
    @Override
    protected Bitmap doInBackground(Integer... params) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(mAvatarUrl)){
            // 如果内存中能获取到，就直接返回，否则就加载图片
            bitmap = ImageUtil.getBitmapFromMemoryCache(MD5Util.getMD5(mAvatarUrl));
            if ( bitmap == null) {
                bitmap = loadImage(mAvatarUrl);
            }
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null && mImageView != null) {
            mImageView.setImageBitmap(bitmap);
        }
    }

    // 如果磁盘上有就用磁盘上的，否则就下载
    private Bitmap loadImage(String url) {
        // getImagePath also creates the HeadImages folder if needed. When the download fails, no
        // file is left behind, so the decode below has nothing to read.
        File imageFile = new File(getImagePath(url));
        if (!imageFile.exists()) {
            downloadImage(url);
        }
        if (url != null){
            Bitmap bitmap = ImageUtil.decodeSampledBitmapFromResource(imageFile.getPath(),160);
            if (bitmap != null) {
                ImageUtil.addBitmapToMemoryCache(MD5Util.getMD5(url), bitmap);
                return bitmap;
            }
        }
        return null;
    }

    // 提供读取网络图片的功能
    private void downloadImage(String url) {

        HttpURLConnection urlConnection = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        File headImagesFile = null;
        // The external storage state is only logged. The file is always written under the app's
        // internal cache folder.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.e(TAG, "monted sdcard");
        } else {
            Log.e(TAG, "has no sdcard");
        }
        try {
            final URL mURL = new URL(url);
            // 打开连接
            urlConnection = (HttpURLConnection) mURL.openConnection();

            // 5 s to connect and 15 s between reads. A timeout lands in the catch below, which
            // prints it and removes any partial file.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(15000);

            urlConnection.setDoInput(true);
            // The connection is read-only: nothing is sent in the request body.
            urlConnection.setDoOutput(false);
            // 获得流
            in = new BufferedInputStream(urlConnection.getInputStream());

            headImagesFile = new File(getImagePath(url));

            FileOutputStream fileOutputStream = new FileOutputStream(headImagesFile);
            out = new BufferedOutputStream(fileOutputStream);

            // 写入流
            byte[] bt = new byte[1024];
            int len = -1;
            // Data is copied in 1024-byte chunks, and each chunk is flushed to the file as it
            // arrives.
            while ((len = in.read(bt)) != -1) {
                out.write(bt, 0, len);
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (headImagesFile != null) {
                headImagesFile.delete();
                headImagesFile = null;
            }
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        if (headImagesFile != null){
            Bitmap bitmap = ImageUtil.decodeSampledBitmapFromResource(headImagesFile.getPath(),160);
            if (bitmap != null) {
                ImageUtil.addBitmapToMemoryCache(MD5Util.getMD5(url), bitmap);
            }

        }
    }

    /**
     * Builds the path as the cache folder plus "/HeadImages/" plus the MD5 of the URL. The same
     * URL therefore always maps to the same file, so a second request finds it on disk and skips
     * the download.
     */
    private String getImagePath(String url) {
        Context context = DataProviderFactory.getApplicationContext();
        String dir = context.getCacheDir().getPath() + "/HeadImages/";
        File topDirFile = new File(dir);

        if (!topDirFile.exists()) {

            topDirFile.mkdirs();
        }

        return dir + MD5Util.getMD5(url);
    }

}
