package com.ali.user.mobile.login.ui.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.rpc.login.model.SessionModel;
import com.ali.user.mobile.utils.ImageUtil;
import com.ali.user.mobile.utils.MD5Util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Loads the avatar of one saved session into an ImageView. The index passed to execute picks an
 * entry, and that entry's headPicLink is the URL. Lookup then follows the same chain as
 * LoadImageTask: memory cache by MD5 of the URL, then the HeadImages file, then a download. Both
 * tasks share that folder and naming, so a file saved by either is reused by the other. This task
 * also sends an Accept header, skips downloads for empty URLs and logs failures through Log.e
 * under the same tag.
 */
public class LoadSessionImageTask extends AsyncTask<Integer, Void, Bitmap> {
    public final static String TAG = "login.LoadImageTask";
    private ImageView mImageView;
    private List<SessionModel> listAccounts;
    private String mImageUrl;

    public LoadSessionImageTask(ImageView imageView, List<SessionModel> listAccounts) {
        mImageView = imageView;
        this.listAccounts = listAccounts;
    }

    @Override
    protected Bitmap doInBackground(Integer... params) {
        Bitmap bitmap = null;
        // params[0] must be supplied and must be non-negative. For example, execute(2) with three
        // accounts loads the third account's picture. An index of 3 or more, or a null list,
        // returns null.
        if (listAccounts != null && listAccounts.size() > params[0]) {
            mImageUrl = listAccounts.get(params[0]).headPicLink;
            // 如果内存中能获取到，就直接返回，否则就加载图片
            bitmap = ImageUtil.getBitmapFromMemoryCache(MD5Util.getMD5(mImageUrl));
            if (bitmap == null) {
                bitmap = loadImage(mImageUrl);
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
        File imageFile = new File(getImagePath(url));
        if (!imageFile.exists()) {
            downloadImage(url);
        }
        if (url != null) {
            Bitmap bitmap = ImageUtil.decodeSampledBitmapFromResource(imageFile.getPath(), 160);
            if (bitmap != null) {
                ImageUtil.addBitmapToMemoryCache(MD5Util.getMD5(url), bitmap);
                return bitmap;
            }
        }
        return null;
    }

    // 提供读取网络图片的功能
    private void downloadImage(String url) {

        // An empty URL returns early, so no file exists for loadImage to decode and the result is
        // null.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HttpURLConnection urlConnection = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        File headImagesFile = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.e(TAG, "monted sdcard");
        } else {
            Log.e(TAG, "has no sdcard");
        }
        try {
            final URL mURL = new URL(url);
            // 打开连接
            urlConnection = (HttpURLConnection) mURL.openConnection();

            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(15000);

            // Accepts any content type from the server.
            urlConnection.addRequestProperty("Accept", "*/*");
            // 获得流
            in = new BufferedInputStream(urlConnection.getInputStream());

            headImagesFile = new File(getImagePath(url));

            FileOutputStream fileOutputStream = new FileOutputStream(headImagesFile);
            out = new BufferedOutputStream(fileOutputStream);

            // 写入流
            byte[] bt = new byte[1024];
            int len = -1;
            while ((len = in.read(bt)) != -1) {
                out.write(bt, 0, len);
                out.flush();
            }
        } catch (Exception e) {
            // On failure the error is logged and the partial file is deleted. headImagesFile is
            // cleared so the decode after the finally block is skipped.
            Log.e(TAG, "download image failed", e);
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
        // A successful download is decoded at sample size 160 and added to the memory cache under
        // the URL's MD5 key.
        if (headImagesFile != null) {
            Bitmap bitmap = ImageUtil.decodeSampledBitmapFromResource(headImagesFile.getPath(), 160);
            if (bitmap != null) {
                ImageUtil.addBitmapToMemoryCache(MD5Util.getMD5(url), bitmap);
            }

        }
    }

    /**
     * Same path scheme as in LoadImageTask: cache folder, "/HeadImages/", then the MD5 of the URL,
     * creating the folder if it is missing.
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
