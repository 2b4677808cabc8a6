/*
 * Shows a share sheet over a screenshot passed in through intent extras, then sends the chosen
 * channel either to ShareService or, for image-only WeChat shares, straight to WeChat activities.
 * onCreate decodes the screenshot, and for film marks a foreground image, makes the screenshot the
 * window background and picks a JPEG preview path in the external cache. initViews reads the share
 * text and url extras, may stack a background image above the screenshot or crop off the status
 * bar, and writes the preview file, whose Uri in shareImageUri is what the WeChat intents later
 * send. onClick routes each button and then calls finish, which plays a close animation except in
 * film-mark mode; onDestroy recycles the bitmaps held in fields.
 */
package com.taobao.movie.android.share;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.framework.service.ShareService;
import com.renterix.mobile.framework.service.impl.ShareServiceImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

/**
 * 分享到微信(朋友圈、聊天)、微博，或复制链接
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Panel of share buttons; onResume and finish animate it, and outside film-mark mode finish
     * waits for its close animation to end before the activity really finishes.
     */
    View buttonContainer;
    private View shareRoot;

    private ImageView markShareImage;
    private View sinaWeiboButton;
    private View copyLinkButton;
    private View weixinTimelineButton;
    private View weixinButton;
    private Button cancelButton;

    private MIconfontTextView sinaWeiboIcon;
    private MIconfontTextView copyLinkIcon;
    private MIconfontTextView weixinTimelineIcon;
    private MIconfontTextView weixinIcon;

    /**
     * Encoded screenshot from "extra_screen_byte"; it is decoded in onCreate and also sent
     * unchanged in shareToApp's screenshot mode, so that share carries the original image rather
     * than the merged or cropped one.
     */
    byte[] screenByteArray;
    /**
     * Encoded foreground image from "img_foreground"; decoded into markBitmap only when filmMark
     * is set, and sent as the film-mark share image.
     */
    byte[] imgByteArray;
    private Bitmap screenBitmap;
    private Bitmap markBitmap;
    private Bitmap backgroundBitmap;
    private Bitmap movieIconBitmap;

    private int screenHeight;
    private int screenWidth;

    /**
     * Mode flags read from intent extras; shareToApp tests quizResult before filmMark, so if both
     * are set the quiz content wins.
     */
    private boolean filmMark;
    private boolean quizResult;
    private boolean classicLine;
    /**
     * Set only in quiz mode: the merged background plus screenshot, encoded as JPEG at quality 80;
     * it stays null otherwise.
     */
    byte[] screenByteArrayAfterMix;
    public String commentJumpUrl;
    public String commentShowName;
    /**
     * Set by saveBitmap to the preview file; it stays null when no preview is written (no external
     * storage, or film mark with no markBitmap), and shareToWeChat then takes its toast branch.
     */
    private Uri shareImageUri;

    /**
     * Both stay null when external storage is not mounted, which makes initViews skip writing the
     * preview.
     */
    private File cacheDir = null;
    private File previewFile = null;

    /**
     * Evaluated once when the instance is constructed, before onCreate runs.
     */
    boolean sdCardExist = Environment.getExternalStorageState().equals(
            android.os.Environment.MEDIA_MOUNTED);
    private String shareTitle;
    private String shareDesc;
    private String shareImageUrl;
    private String shareUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        // Hides the action bar only when the theme supplies one.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Without mounted external storage only a toast is shown; the activity still opens, but
        // previewFile stays null.
        if (!sdCardExist) {
            Toast.makeText(this, "请插入外部SD存储卡，否则无法进行微信分享", Toast.LENGTH_SHORT)
                    .show();
        } else {
            cacheDir = getApplicationContext().getExternalCacheDir();
            // The preview always goes to the same path, so each launch replaces the previous file
            // (saveBitmap deletes it first).
            File file = new File(cacheDir + "/previewBitmap");
            if (!file.exists()) {
                file.mkdirs();
            }
            previewFile = new File(file + "/previewBitmap.jpeg");
        }

        Intent intent = getIntent();
        quizResult = intent.getBooleanExtra(
                "walkthrough_film_quiz_result", false);
        classicLine = intent.getBooleanExtra(
                "walkthrough_film_classic_line", false);
        commentJumpUrl = intent.getStringExtra("film_mark_url");
        commentShowName = intent
                .getStringExtra("film_mark_name");
        filmMark = intent.getBooleanExtra("film_mark", false);

        screenByteArray = intent
                .getByteArrayExtra("extra_screen_byte");
        imgByteArray = intent
                .getByteArrayExtra("img_foreground");

        // The screenshot extra is a precondition: its length is read directly, and its size is
        // taken before any merge or crop in initViews changes screenBitmap.
        screenBitmap = BitmapFactory.decodeByteArray(screenByteArray, 0,
                screenByteArray.length);

        screenWidth = screenBitmap.getWidth();
        screenHeight = screenBitmap.getHeight();

        // Uses the screenshot as the window background so the sheet appears over the captured
        // screen.
        if (screenBitmap != null) {
            WidgetHelper.setViewBackground(getWindow()
                    .getDecorView(), new BitmapDrawable(getResources(),
                    screenBitmap));
        }

        // markBitmap is decoded only for a film mark that carries an image; otherwise it stays
        // null.
        if (filmMark && imgByteArray != null) {
            markBitmap = BitmapFactory.decodeByteArray(imgByteArray, 0,
                    imgByteArray.length);
        }

        // Must run after the extras and bitmaps above are loaded, because initViews reads the mode
        // flags, markBitmap and screenBitmap.
        initViews();
    }

    private void initViews() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        setContentView(R.layout.share_main_activity);
        buttonContainer = findViewById(R.id.button_container);
        shareRoot = findViewById(R.id.share_root);
        // A transparent root lets the screenshot on the decor view show through.
        shareRoot.setBackgroundColor(getResources().getColor(
                android.R.color.transparent));
        markShareImage = findViewById(R.id.mark_share_img);
        sinaWeiboButton = findViewById(R.id.xinlangweibo);
        copyLinkButton = findViewById(R.id.copylink);
        weixinTimelineButton = findViewById(R.id.weixin_timeline);
        weixinButton = findViewById(R.id.weixin);
        cancelButton = findViewById(R.id.cancle_btn);
        sinaWeiboButton.setOnClickListener(this);
        copyLinkButton.setOnClickListener(this);
        weixinTimelineButton.setOnClickListener(this);
        weixinButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        sinaWeiboIcon = findViewById(R.id.xinlangweibo_iconf);
        sinaWeiboIcon.setText(getResources().getString(R.string.iconf_weibo));

        copyLinkIcon = findViewById(R.id.copylink_iconf);
        copyLinkIcon.setText(getResources().getString(R.string.iconf_copylink));

        weixinTimelineIcon = findViewById(R.id.weixin_timeline_iconf);
        weixinTimelineIcon.setText(getResources().getString(R.string.iconf_weixin_timeline));

        weixinIcon = findViewById(R.id.weixin_iconf);
        weixinIcon.setText(getResources().getString(R.string.iconf_weixin));
        // Reads the link-share extras; a non-null "url" switches onClick and shareToApp to the
        // link-share path.
        Intent intent = this.getIntent();
        if(intent!=null){
            shareTitle = intent.getStringExtra("title");
            shareDesc = intent.getStringExtra("desc");
            shareImageUrl = intent.getStringExtra("imageUrl");
            shareUrl = intent.getStringExtra("url");
        }

        // Copy-link is offered only when a url extra exists.
        if (this.shareUrl!=null){
            copyLinkButton.setVisibility(View.VISIBLE);
        }else{
            copyLinkButton.setVisibility(View.GONE);
        }

        // Film-mark mode shows the foreground image in the layout over a semi-transparent colour.
        if (filmMark) {
            markShareImage.setBackgroundColor(getResources().getColor(
                    R.color.color_alpha_60));
            markShareImage.setImageBitmap(markBitmap);
        }

        // Quiz mode stacks the background drawable above the screenshot; the result replaces
        // screenBitmap and is JPEG-encoded into screenByteArrayAfterMix for shareToApp.
        if (quizResult) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.background);
            screenBitmap = mergeBitmaps(backgroundBitmap, screenBitmap);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            screenBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            screenByteArrayAfterMix = baos.toByteArray();
        }

        // Runs after the quiz merge, so with both flags set the merged image is the one cropped.
        if (classicLine) {
            screenBitmap = cropStatusBar(screenBitmap);
        }

        // The preview is markBitmap in film-mark mode and the possibly merged or cropped
        // screenBitmap otherwise; saveBitmap also records shareImageUri.
        if (previewFile != null) {
            if (filmMark) {
                if (markBitmap != null) {
                    saveBitmap(previewFile, markBitmap);
                }
            } else {
                saveBitmap(previewFile, screenBitmap);
            }
        }
    }

    /**
     * Returns a bitmap sized to the file's own dimensions, e.g. a 1080x1920 file yields 1080x1920,
     * or null when the file cannot be decoded.
     */
    public Bitmap convertToBitmap(String path, int w, int h) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(path, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        float scaleWidth = 0.f;
        float scaleHeight = 0.f;
        opts.inJustDecodeBounds = false;
        // Both scale values are 0, so inSampleSize is 0, which BitmapFactory treats as 1: a
        // full-resolution decode.
        opts.inSampleSize = (int) Math.max(scaleWidth, scaleHeight);
        Bitmap decoded = BitmapFactory.decodeFile(path, opts);
        if (decoded == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(decoded, width, height, true);
    }


    /**
     * Stacks bitmap1 above bitmap2 at the narrower of the two widths and returns null when bitmap1
     * is null.
     */
    private Bitmap mergeBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Bitmap newBitmap = null;
        if (bitmap1 == null) {
            return newBitmap;
        } else {
            int width1 = bitmap1.getWidth();
            int height1 = bitmap1.getHeight();
            int width2 = bitmap2.getWidth();
            int height2 = bitmap2.getHeight();
            // The wider image is scaled and centre-cropped by extractThumbnail to the narrower
            // width, keeping its own height. Example: bitmap1 1242x600 over bitmap2 1080x1920
            // gives bitmap1 1080x600 and an output of 1080x2520, with bitmap2 drawn from y=600.
            if (width1 > width2) {
                bitmap1 = ThumbnailUtils.extractThumbnail(bitmap1, width2,
                        height1);
                newBitmap = Bitmap.createBitmap(width2, height1 + height2,
                        Bitmap.Config.ARGB_8888);
            } else if (width1 < width2) {
                bitmap2 = ThumbnailUtils.extractThumbnail(bitmap2, width1,
                        height2);
                newBitmap = Bitmap.createBitmap(width1, height1 + height2,
                        Bitmap.Config.ARGB_8888);
            } else {
                newBitmap = Bitmap.createBitmap(width1, height1 + height2,
                        Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap1, 0, 0, null);
            canvas.drawBitmap(bitmap2, 0, height1, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
            return newBitmap;
        }
    }

    /**
     * Drops the top status-bar rows by drawing the source shifted up. Example: 1080x1920 with a 72
     * px bar gives 1080x1848 holding source rows 72 to 1919; a bar height of 0 gives a same-size
     * copy, and null input returns null.
     */
    private Bitmap cropStatusBar(Bitmap bitmap) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Bitmap newBitmap = null;
        if (bitmap != null) {
            newBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight() - getStatusBarHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap, 0, -getStatusBarHeight(), null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        }
        return newBitmap;
    }

    /**
     * Looks up the status_bar_height resource id in the platform's internal dimen class by
     * reflection and converts it to pixels; any failure is logged and 0 is returned, so
     * cropStatusBar then removes nothing.
     */
    public int getStatusBarHeight() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        int result = 0;
        try {
            Class<?> classType = Class.forName("com.android.internal.R$dimen");
            Object object = classType.newInstance();
            Field field = classType.getField("status_bar_height");
            String temp = field.get(object).toString();
            int i = Integer.parseInt(temp);
            result = getResources().getDimensionPixelSize(i);
        } catch (Exception e) {
            LogCatLog.e("ShareActivity", e.toString());
        }
        return result;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, replacing any existing file. I/O errors are only
     * logged, and shareImageUri is set to the file's Uri even if writing failed.
     */
    private void saveBitmap(File file, Bitmap bitmap) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            LogCatLog.e("ShareActivity", e.toString());
        }

        FileOutputStream fileoutputstream = null;
        try {
            fileoutputstream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            LogCatLog.e("ShareActivity", e.toString());
        }

        if (fileoutputstream != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
        }

        try {
            if (fileoutputstream != null) {
                fileoutputstream.flush();
                fileoutputstream.close();
            }
        } catch (IOException e) {
            LogCatLog.e("ShareActivity", e.toString());
        }
        shareImageUri = Uri.fromFile(file);
    }

    @Override
    protected void onResume() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onResume();
        // Plays the opening animation only outside film-mark mode, matching the close animation in
        // finish.
        if (!filmMark) {
            buttonContainer.startAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.activity_open));
        }
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // With a url extra every button goes through ShareService; without one the WeChat buttons
        // send the local preview image directly. Each channel passed to shareToApp belongs
        // to one button.
        if (v.getId() == R.id.weixin) {
            if (this.shareUrl!=null)
            {
                shareToApp(ShareChannel.WEIXIN);
                finish();
            }else{
                shareFriends(shareImageUri, null);
                finish();
            }
        } else if (v.getId() == R.id.weixin_timeline) {
            if (this.shareUrl!=null)
            {
                shareToApp(ShareChannel.WEIXIN_FRIEND);
                finish();
            }else{
                shareTimeline(shareImageUri, null);
                finish();
            }
        } else if (v.getId() == R.id.xinlangweibo) {
            // Weibo requires its client, checked by package name; without it a toast is shown and
            // the sheet closes.
            if (!isPackageInstalled("com.sina.weibo")) {
                Toast.makeText(this, "分享失败，请安装微博客户端", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                shareToApp(ShareChannel.WEIBO);
                finish();
            }
        } else if (v.getId() == R.id.copylink) {
            shareToApp(ShareChannel.COPYLINK);
            finish();
        } else if (v.getId() == R.id.cancle_btn) {
            // finish then starts its own close animation on the same view outside film-mark mode,
            // replacing this one.
            buttonContainer.startAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.activity_close));
            finish();
        }
    }
    /**
     * Builds ShareContent for the given channel and hands it to ShareService's silentShare; the
     * caller finishes regardless of the outcome.
     */
    private void shareToApp(ShareChannel platform) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The app icon is decoded on every call and encoded as PNG; it is used only as the
        // fallback image on the link path. The field keeps the last decode so onDestroy can
        // recycle it.
        movieIconBitmap = BitmapFactory.decodeResource(
                getResources(), R.drawable.movie_icon);
        movieIconBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();

        ShareContent shareContent = new ShareContent();
        // Link path: uses title and desc from the extras, with a fixed promotional text when desc
        // is null or empty. The imageUrl string is always added, and the icon bitmap is added as
        // well when it is null or empty.
        if (shareUrl!=null){
            shareContent.setTitle(shareTitle);
            shareContent.setContent(shareDesc);
            if (shareDesc == null || shareDesc.length() <= 0){
                shareContent.setContent("星河影城值回票价，精彩活动惊喜不断");
            }
            shareContent.addImage(shareImageUrl);
            if (shareImageUrl == null || shareImageUrl.length() <= 0){
                shareContent.addImage(toBitmap(bytes));
            }
            shareContent.setUrl(shareUrl);
        }else {
            // Image path: quiz result, then film mark, then plain screenshot; quiz and screenshot
            // modes use a fixed landing url.
            if (quizResult) {
                // 答题结果
                shareContent.addImage(toBitmap(screenByteArrayAfterMix));
                shareContent.setUrl("http://www.movie.example/market/movie/jumpmovie.php");
            } else if (filmMark) {
                // 影评
                shareContent.addImage(toBitmap(imgByteArray));
                if (!TextUtils.isEmpty(commentJumpUrl)) {
                    shareContent.setUrl(commentJumpUrl);
                }
                if (!TextUtils.isEmpty(commentShowName)) {
                    // Example: a show name "X" gives "我对#X#这么评。 @星河影城 "; with an empty name no
                    // content text is set.
                    shareContent.setContent("我对#" + commentShowName + "#这么评。 @星河影城 ");
                }
            } else {
                // 截屏
                shareContent.addImage(toBitmap(screenByteArray));
                shareContent.setUrl("http://www.movie.example/market/movie/jumpmovie.php");
            }
        }

        ShareService ss = ShareServiceImpl.getInstance();
        // When no service instance is returned nothing is shared.
        if (ss != null) {
            ss.silentShare(this, shareContent, platform, "biz");
        }
    }

    /**
     * Null-tolerant decode; null bytes give a null image.
     */
    private static Bitmap toBitmap(byte[] bytes) {
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public boolean shareFriends(Uri path, String title) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // friends=true targets WeChat's chat image screen.
        return shareToWeChat(path, title, true);
    }

    public boolean shareTimeline(Uri path, String title) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // friends=false targets the WeChat timeline screen, the only one that receives a
        // description.
        return shareToWeChat(path, title, false);
    }

    private boolean shareToWeChat(Uri path, String title, boolean friends) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        boolean result = false;
        boolean hasWeChat = isPackageInstalled("com.tencent.mm");
        if (this != null && path != null && hasWeChat) {
            Intent wechatIntent = new Intent();
            if (friends) {
                wechatIntent.setComponent(new ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareImgUI"));
            } else {
                wechatIntent.setComponent(new ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                if (!TextUtils.isEmpty(title)) {
                    wechatIntent.putExtra("Kdescription", title);
                }
            }
            wechatIntent.setAction(Intent.ACTION_SEND);
            wechatIntent.setType("image/*");
            // NEW_TASK launches WeChat in its own task.
            wechatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            wechatIntent.putExtra(Intent.EXTRA_STREAM, path);
            try {
                startActivity(wechatIntent);
                result = true;
            } catch (Exception e) {
            }
        } else {
            Toast.makeText(this, "分享失败，请安装微信客户端", Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Linear scan of the installed-package list for an exact package name; an empty name or a null
     * list gives false.
     */
    private boolean isPackageInstalled(String packagename) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        boolean result = false;
        if (!TextUtils.isEmpty(packagename)) {
            List<PackageInfo> pinfo = getPackageManager().getInstalledPackages(
                    0);
            if (pinfo == null) {
                return result;
            }
            for (int i = 0; i < pinfo.size(); i++) {
                if (packagename.equals(pinfo.get(i).packageName)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onSupportActionModeFinished(mode);
    }

    /**
     * Film-mark mode finishes at once with no transition. Otherwise the close animation runs
     * first, and the real finish happens in onAnimationEnd, so the activity stays alive until it
     * ends; another call meanwhile restarts the animation.
     */
    @Override
    public void finish() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (filmMark) {
            super.finish();
            overridePendingTransition(0, 0);
        } else {
            Animation animation = AnimationUtils.loadAnimation(this,
                    R.anim.activity_close);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                    buttonContainer.setVisibility(View.INVISIBLE);
                    // Calls the superclass finish directly, since calling finish here would
                    // re-enter this override and start the animation again.
                    ShareActivity.super.finish();
                    ShareActivity.this.overridePendingTransition(0, 0);
                }
            });
            buttonContainer.startAnimation(animation);
        }
    }

    @Override
    public void onDestroy() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onDestroy();
        // Recycles only the bitmaps currently held in fields, each checked for null and prior
        // recycling; they must not be drawn after this.
        if (screenBitmap != null && !screenBitmap.isRecycled()) {
            screenBitmap.recycle();
        }

        if (markBitmap != null && !markBitmap.isRecycled()) {
            markBitmap.recycle();
        }

        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
        }

        if (movieIconBitmap != null && !movieIconBitmap.isRecycled()) {
            movieIconBitmap.recycle();
        }
    }
}
