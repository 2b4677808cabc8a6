/*
 * Detects screenshots by watching the MediaStore image tables for changes, then checking the
 * newest image's timestamp, dimensions and path text. After create and start register two
 * observers, each media change runs checkLatestImage. That method queries the newest image and
 * passes its path, date taken and size to onImageAdded. A match is recorded in recentPaths and
 * posted to a main-looper handler, which waits until the file decodes before calling the listener.
 * create, start and stop must run on the main thread, and stop unregisters what start registered.
 * The screen size is measured once and shared by every instance.
 */
package com.taobao.movie.android.sdk.infrastructure.screenshot;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.alibaba.wireless.security.aopsdk.replace.android.view.Display;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppEntry;
import unnamed.BundleBuilder;
import unnamed.ImageUtils;

/**
 * 截屏监听类，监听media库的变化，然后根据日期、尺寸和关键词去判断是否截屏操作
 * 请在创建后调用start方法启动监听，并且在界面停止时调用stop方法结束监听
 */
public class ScreenShotDetector {

    // 筛选图片
    private static final String[] projection = {
       MediaStore.Images.ImageColumns.DATA,
       MediaStore.Images.ImageColumns.DATE_TAKEN,
       MediaStore.Images.ImageColumns.WIDTH,
       MediaStore.Images.ImageColumns.HEIGHT
    };
    // 截屏关键字
    private static final String[] screenshotKeywords = new String[] {
       "shot", "cap"
    };

    /**
     * Non-static so onChange can pass its outer detector to checkLatestImage along with the table
     * it watches; being built with the main-looper handler, its onChange runs on the main thread,
     * which keeps recentPaths single-threaded.
     */
    public class MediaStoreObserver extends ContentObserver{
        private Uri uri;
        MediaStoreObserver(Uri uri, Handler handler) {
            super(handler);
            this.uri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            checkLatestImage(ScreenShotDetector.this, this.uri);
        }
    }

    /**
     * Static, so it holds no detector reference, only the listener copied in by
     * ScreenShotDetector.setListener.
     */
    public static class ScreenShotHandler extends Handler {
        private OnScreenShotListener listener;

        ScreenShotHandler(Looper looper) {
            super(looper);
        }

        public void setListener(OnScreenShotListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what 1 are handled; obj carries the image path and arg1 the
            // number of retries still allowed.
            if (msg.what == 1) {
                Object obj = msg.obj;
                int count = msg.arg1;
                if (this.listener != null && obj instanceof String) {
                    String path = (String) obj;
                    boolean hasFile = false;
                    // 确认截屏文件已经可以解码
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // 大图默认读取宽高 太耗时了，所以采用压缩图形象
                    options.inSampleSize = 20;
                    // A coarse decode at one twentieth of full resolution is enough to show the
                    // file is readable; any exception counts as not ready yet.
                    try {
                        if (ImageUtils.decodeBitmap(AppEntry.INSTANCE.getApplication(), path, options) != null) {
                            hasFile = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (hasFile) {
                        this.listener.onShot(path);
                    } else if (count > 0){
                        // 文件尚不可用时延时重试
                        Message again = Message.obtain();
                        // With count starting at 4 from onImageAdded, a file that never decodes is
                        // tried five times, 500 ms apart, then dropped without a callback.
                        again.what = 1;
                        again.obj = obj;
                        again.arg1 = count - 1;
                        sendMessageDelayed(again, 500);
                    }
                }
            }
        }
    }

    /**
     * 截屏事件监听
     */
    public interface OnScreenShotListener {
        /**
         * 当捕获到新的截屏图片路径的时候回调
         * @param path 截屏图片路径
         */
        void onShot(String path);
    }

    // 屏幕真实宽高，用于过滤尺寸超出屏幕的图片
    private static Point screenSize;

    // 记录最近通知过的路径，避免重复通知
    private final List<String> recentPaths = new ArrayList<>();
    // 上下文，用于读取contentProvider
    private Context context;
    // 截屏事件监听
    private OnScreenShotListener listener;
    // 开始监听的时间戳
    private long startTime;
    /**
     * Bound to the main looper; it both delivers observer callbacks and runs the delayed readiness
     * checks.
     */
    private final ScreenShotHandler handler;

    // media库内部存储监听对象
    private MediaStoreObserver internalObserver;
    // media库外部存储监听对象
    private MediaStoreObserver externalObserver;

    /**
     * Keeps only the application context, so the detector can outlive the screen that created it.
     */
    private ScreenShotDetector(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("The context must not be null.");
        }
        this.context = context.getApplicationContext();
        handler = new ScreenShotHandler(Looper.getMainLooper());
        // Static cache: only the first detector measures the display, and later instances reuse
        // that value.
        if (screenSize == null) {
            Point point = null;
            try {
                point = new Point();
                Display.getRealSize(((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(), point);
            } catch (Exception e) {
                e.printStackTrace();
            }
            screenSize = point;
        }
    }

    /**
     * 设置截屏监听，执行后并不能正在开启监听
     * @param listener 截屏监听对象
     */
    public void setListener(OnScreenShotListener listener) {
        // The handler keeps its own reference, so pending retries see the new listener; a null
        // listener here also stops onImageAdded from posting anything.
        this.listener = listener;
        handler.setListener(listener);
    }

    /**
     * 创建截屏监听对象
     * @param context 上下文
     * @return 截屏监听对象
     */
    public static ScreenShotDetector create(Context context) {
        checkMainThread();
        return new ScreenShotDetector(context);
    }

    /**
     * 开始监听
     */
    public void start() {
        checkMainThread();
        // Clearing history and stamping the start time makes any image dated before this call be
        // ignored.
        recentPaths.clear();
        startTime = System.currentTimeMillis();
        internalObserver = new MediaStoreObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler);
        externalObserver = new MediaStoreObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler);
        // notifyForDescendants is true so changes to individual image rows under each table also
        // trigger onChange.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    /**
     * 停止监听，在界面页面stop的时候就可以停止监听了
     */
    public void stop() {
        checkMainThread();
        if (internalObserver != null) {
            try {
                context.getContentResolver().unregisterContentObserver(internalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            internalObserver = null;
        }
        if (externalObserver != null) {
            try {
                context.getContentResolver().unregisterContentObserver(externalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            externalObserver = null;
        }
        // Resetting the timestamp and history leaves the detector ready for another start.
        startTime = 0L;
        recentPaths.clear();
    }

    /**
     * 方法必须在主线程中执行，用于配置和启停监听对象
     */
    private static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The message includes one frame of the current stack to help locate the offending
            // caller.
            StackTraceElement[] stes = Thread.currentThread().getStackTrace();
            String caller = null;
            if (stes != null && stes.length >= 4) {
                caller = stes[3].toString();
            }
            throw new IllegalStateException("Call the method must be in main thread: " + caller);
        }
    }

    /**
     * 从media库中获取最新的截屏资源，然后判断是不是符合截屏条件，符合的话就传出去
     * @param detector 截屏监听器
     * @param uri 监听的资源
     */
    static void checkLatestImage(ScreenShotDetector detector, Uri uri) {
        Cursor cursor = null;
        try {
            // From API 30 the row limit goes through query arguments; older versions append it to
            // the sort order string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                cursor = detector.queryLatestImageApi30(uri);
            } else {
                cursor = detector.queryLatestImage(uri);
            }
            // An empty result leaves nothing to check; any failure is printed and ignored, and the
            // cursor is closed in finally.
            if (cursor != null && cursor.moveToFirst()) {
                int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
                int pathIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int widthIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH);
                int heightIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT);

                String path = cursor.getString(pathIndex);
                long dateTaken = cursor.getLong(dateTakenIndex);
                int width, height;
                // If the provider lacks width or height columns, the size is read from the file
                // header instead.
                if (widthIndex < 0 || heightIndex < 0) {
                    Point size = detector.decodeImageSize(path);
                    width = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.getx(size);
                    height = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.gety(size);
                } else {
                    width = cursor.getInt(widthIndex);
                    height = cursor.getInt(heightIndex);
                }

                detector.onImageAdded(path, dateTaken, width, height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    // API 30 以下的查询方法，在排序参数中带上 limit
    private Cursor queryLatestImage(final Uri uri) {
        // Rows are ordered by DATE_ADDED, newest first, so the single returned row is the image
        // most recently inserted.
        return context.getContentResolver().query(uri, projection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1");
    }

    // API 30 及以上使用 Bundle 传入排序和数量限制
    @RequiresApi(api = Build.VERSION_CODES.R)
    private Cursor queryLatestImageApi30(final Uri uri) {
        // The keys are the content resolver's SQL sort-order and limit arguments, giving the same
        // newest-row query as queryLatestImage.
        Bundle queryArgs = BundleBuilder.of("android:query-arg-sql-sort-order",
           MediaStore.Images.ImageColumns.DATE_ADDED + " DESC",
           "android:query-arg-sql-limit", "1");
        return context.getContentResolver().query(uri, projection, queryArgs, null);
    }

    /**
     * 获取图片描述资料
     * @param path 图片本地路径
     * @return 图片宽高
     */
    // 这里 我们将options.inJustDecodeBounds 设为true. 仅解析图片边缘区域 这样可以有效减少内存的使用
    private Point decodeImageSize(final String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixel memory is allocated; outWidth and outHeight
        // then carry the image size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 实际图片大小
        return new Point(options.outWidth, options.outHeight);
    }

    /**
     * 判断新增的图片是否为截屏，是的话延时通知监听者
     *
     * @param path 本地图片路径
     * @param dateTaken 图片时间戳
     * @param width 图片宽度
     * @param height 图片高度
     */
    private void onImageAdded(String path, long dateTaken, int width, int height) {
        boolean isScreenShot;
        // The image must be taken at or after start and at most 10 s before now; with now = T, a
        // dateTaken of T - 12000 is rejected even if it follows start.
        if (dateTaken < startTime || System.currentTimeMillis() - dateTaken > 10000) {
            isScreenShot = false;
        } else {
            // 横竖两个方向都超出屏幕尺寸的图片不认为是截屏
            if (screenSize != null && ((width > com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.getx(screenSize) || height > com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.gety(screenSize)) && (height > com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.getx(screenSize) || width > com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.gety(screenSize)))) {
                // Reached only when the image fits neither portrait nor landscape: on a 1080x2400
                // screen, 2400x1080 passes through the second test, while 1200x2000 fails both and
                // ends here.
                isScreenShot = false;
            } else {
                if (TextUtils.isEmpty(path)) {
                    isScreenShot = false;
                } else {
                    String lowerPath = path.toLowerCase();
                    // 判断图片路径是否含有指定的关键字之一，如果有，则认为当前截屏了
                    if ((lowerPath.contains("screen") && Arrays.stream(screenshotKeywords).anyMatch(keyword -> lowerPath.contains(keyword))) ||
                       lowerPath.contains("截屏")) {
                        // Matches when the lowercase path contains "screen" together with "shot"
                        // or "cap", such as ".../Screenshots/Screenshot_1.png", or contains the
                        // Chinese word for screenshot.
                        isScreenShot = true;
                    } else {
                        isScreenShot = false;
                    }
                }
            }
        }

        if (isScreenShot && listener != null) {
            boolean post = false;
            // A path already in the recent list came from an earlier change event for the same
            // image, so it is not posted again.
            if (recentPaths.contains(path)) { // 过滤第二次调用
                post = true;
            } else {
                // History is capped: at 20 entries the five oldest are dropped before adding,
                // leaving 16.
                if (recentPaths.size() >= 20) {
                    for (int i = 0; i < 5; i++) {
                        recentPaths.remove(0);
                    }
                }
                // 添加到最近截屏图片数据中
                recentPaths.add(path);
            }
            if (!post) {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = path;
                // Four retries after the first attempt at 500 ms, so the callback can arrive up to
                // about 2.5 s after detection.
                message.arg1 = 4;
                handler.sendMessageDelayed(message, 500);
            }
        }
    }
}
