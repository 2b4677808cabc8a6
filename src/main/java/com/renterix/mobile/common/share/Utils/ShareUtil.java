/*
 * Turns share content and on-screen views into bitmaps sized for sharing, and also produces a QR
 * code, icon bytes and a cached image file. The thumbnail methods share one pipeline: get a source
 * image, centre-crop it to a square, cap its side, then shrink its dimensions with
 * compressImageBySize and lower its JPEG quality with compressImageByQuality until the encoded
 * size fits the KB limit passed as duanchang. getBitmapByView measures a ScrollView's whole
 * content with getScrollViewHeight, asks getBitmapScaleSize for an area factor and draws the
 * content into one scaled bitmap. Every method is static and the class holds no state.
 */
package com.renterix.mobile.common.share.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.taobao.movie.android.share.R;
import com.taobao.movie.android.utils.QrUtil;
import com.taobao.movie.android.utils.ResourceUtil;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.android.utils.DensityUtils;
import com.taobao.movie.android.utils.BitmapUtils;
import com.taobao.xcode.szxing.WriterException;
import com.renterix.mobile.common.share.ShareContent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import unnamed.ToastHelper;

public class ShareUtil
{
    /**
     * Callbacks that getBitmapByView invokes just before measuring and just after drawing, letting
     * a caller adjust the view around the capture.
     */
    public interface BitmapPrepareListener
    {
        public void before();
        public void after();
    }

    /**
     * Places bm centred on a new bianchang by duanchang bitmap, with offsets of half the size
     * difference, so an image larger than the canvas gets negative offsets and is clipped evenly
     * on both sides. Example: a 200x160 bitmap on a 250x200 canvas is drawn at (25, 20).
     */
    public static Bitmap drawWXMiniBitmap(Bitmap bm, int bianchang, int duanchang){
        Bitmap bitmap = Bitmap.createBitmap(bianchang, duanchang, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(ResourceUtil.getColor(R.color.white));
        canvas.drawRect(0, 0, bianchang, bianchang,  paint);
        int targetWidth = bm.getWidth();
        int targetHeight = bm.getHeight();
        canvas.drawBitmap(bm, (bianchang - targetWidth)/2, (duanchang - targetHeight)/2, paint);
        canvas.save();
        canvas.restore();
        return  bitmap;
    }

    public static Bitmap getThumbBitmapFitWeixin(Bitmap logo, int duanchang) {
        Bitmap toReturn = null;
        // The canvas is five quarters as wide as the logo is tall, so a 200 px tall logo gets a
        // 250x200 canvas before both compression passes.
        Bitmap resiveLogo = drawWXMiniBitmap(logo, logo.getHeight() * 5 / 4, logo.getHeight());
        toReturn = compressImageBySize(resiveLogo, duanchang);
        toReturn = compressImageByQuality(toReturn, duanchang);
        return toReturn;
    }

    public static Bitmap getThumbBitmap(Bitmap logo, int duanchang) {
        // Applies a default cap of 300 px per side to the squared thumbnail.
        return getThumbBitmap(logo, 300, duanchang);
    }

    /**
     * Example: a 400x600 logo is cropped at y offset 100 to 400x400, then with w of 300 scaled to
     * 300x300 before compression to duanchang KB.
     */
    public static Bitmap getThumbBitmap(Bitmap logo, int w, int duanchang) {
        Bitmap toReturn = null;
        int targetHeight = logo.getHeight();
        int targetWidth = logo.getWidth();

        // make it square start
        Bitmap resiveLogo = null;
        // A tall or square image keeps its full width and loses equal strips at top and bottom; a
        // wide one keeps its full height and loses equal strips at left and right.
        if (targetHeight >= targetWidth) {
            resiveLogo = Bitmap.createBitmap(logo, 0, (targetHeight - targetWidth) / 2, targetWidth, targetWidth, null, false);
        } else {
            resiveLogo = Bitmap.createBitmap(logo, (targetWidth - targetHeight) / 2, 0, targetHeight, targetHeight, null, false);
        }
        targetHeight = resiveLogo.getHeight();
        // make it square end

        Bitmap resizeLogo = null;

        // Only a square larger than w is scaled down; a smaller one keeps its side.
        if (targetHeight > w) {
            resizeLogo = Bitmap.createScaledBitmap(resiveLogo, w, w, true);
        }
        else {
            resizeLogo = Bitmap.createScaledBitmap(resiveLogo, targetHeight, targetHeight, true);
        }

        toReturn = compressImageBySize(resizeLogo, duanchang);

        toReturn = compressImageByQuality(toReturn, duanchang);

        return toReturn;

    }

    /**
     * Same pipeline as the overload above with a fixed 300 px cap, but the source comes from
     * getShareBitmap, and when the content has a type icon, that icon is stretched over the square
     * before compression.
     */
    public static Bitmap getThumbBitmap(Context context, ShareContent content, int duanchang) {
        Bitmap logo = null;
        logo = getShareBitmap(context, content);
        int targetHeight = logo.getHeight();
        int targetWidth = logo.getWidth();

        // make it square start
        Bitmap resiveLogo = null;
        if (targetHeight >= targetWidth) {
            resiveLogo = Bitmap.createBitmap(logo, 0, (targetHeight - targetWidth) / 2, targetWidth, targetWidth, null, false);
        } else {
            resiveLogo = Bitmap.createBitmap(logo, (targetWidth - targetHeight) / 2, 0, targetHeight, targetHeight, null, false);
        }
        targetHeight = resiveLogo.getHeight();
        // make it square end

        Bitmap resizeLogo = null;

        if (targetHeight > 300) {
            resizeLogo = Bitmap.createScaledBitmap(resiveLogo, 300, 300, true);
        }
        else {
            resizeLogo = Bitmap.createScaledBitmap(resiveLogo, targetHeight, targetHeight, true);
        }

        // The identity checks keep recyclerBitmap from being handed a bitmap that is still the one
        // in use.
        if (resizeLogo != resiveLogo) {
            recyclerBitmap(resiveLogo);
        }

        if (resizeLogo != logo) {
            recyclerBitmap(logo);
        }

        Bitmap toReturn = resizeLogo;
        // A type icon id of 0 skips the overlay; 0 is never a valid Android resource id.
        if (content.getTypeIconId() != 0) {
            Bitmap overlayImage = BitmapFactory.decodeResource(context.getResources(), content.getTypeIconId());
            toReturn = overlayCenterSquare(resizeLogo, overlayImage);
            recyclerBitmap(resizeLogo);
        }

        toReturn = compressImageBySize(toReturn, duanchang);
        toReturn = compressImageByQuality(toReturn, duanchang);

        return toReturn;
    }

    /**
     * Copies bitmap onto a new bitmap of the same size and config, then stretches the whole
     * overlayImage into the largest centred square. For a 300x300 input that square runs from
     * (0,0) to (300,300).
     */
    private static Bitmap overlayCenterSquare(Bitmap bitmap, Bitmap overlayImage) {
        Bitmap toReturn = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(toReturn);
        canvas.drawBitmap(bitmap, 0, 0, null);

        int wh = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Rect dest = new Rect();
        dest.top = (bitmap.getHeight() - wh) / 2;
        dest.left = (bitmap.getWidth() - wh) / 2;
        dest.right = dest.left + wh;
        dest.bottom = dest.top + wh;
        canvas.drawBitmap(overlayImage, null, dest, null);

        recyclerBitmap(bitmap);
        recyclerBitmap(overlayImage);

        return toReturn;
    }

    public static Bitmap getShareBitmap(Context context, ShareContent content) {
        Bitmap toReturn = null;
        // 1. 获得shareContent.getDefaultImage
        // 2. 获得shareContent.getImgUrls()
        // 3. 使用默认分享图标
        try {
            Bitmap bitmap = content.getDefaultImage();
            // A recycled default image is treated the same as a missing one.
            if (bitmap != null && !bitmap.isRecycled()) {
                toReturn = bitmap;
            } else {
                List<String> imgUrls = content.getImgUrls();
                if (!CollectionUtils.isEmpty(imgUrls)) {
                    // Only the first URL is tried; later entries are ignored.
                    String imgUrl = imgUrls.get(0);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // Any string not starting with "http" is read as a local file path, while
                        // "http" and "https" URLs are fetched on the calling thread. A network
                        // call on the Android main thread throws, and the catch below turns that
                        // into the fallback icon.
                        if (!imgUrl.startsWith("http")) {
                            toReturn = BitmapFactory.decodeFile(imgUrl);
                        } else {
                            InputStream in = new URL(imgUrl).openStream();
                            try {
                                toReturn = BitmapFactory.decodeStream(in);
                            } finally {
                                // Closes the stream even when decoding throws.
                                in.close();
                            }
                        }
                    }
                }
            }

            // The decoders return null for unreadable data, so this check covers failed decodes as
            // well as an empty URL list.
            if (toReturn == null || toReturn.isRecycled()) {
                toReturn = BitmapFactory.decodeResource(context.getResources(), R.drawable.movie_icon_share);
            }

        } catch (Exception e) {
            e.printStackTrace();
            toReturn = BitmapFactory.decodeResource(context.getResources(), R.drawable.movie_icon_share);
        }

        // Caps the result at 1000 KB, measured as a quality-100 JPEG.
        toReturn = compressImageBySize(toReturn, 1000);
        return toReturn;
    }

    /**
     * 通过压缩图片内存大小，在合适的范围内压缩质量
     *
     * @param origImg
     * @param maxLimitSize
     *            单位KB
     * @return
     */
    public static Bitmap compressImageByQuality(Bitmap origImg, int maxLimitSize) {
        int quality = 80;
        Bitmap resultImg = null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 质量压缩方法，从80开始逐次降低质量，把压缩后的数据存放到baos中
        do {
            baos.reset();
            origImg.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Example: with a 32 KB limit, an image that encodes to 40 KB at 80 and 30 KB at 70
            // stops after the second pass. The do-while encodes at least once, so even a small
            // image comes back re-encoded at 80.
            quality -= 10;
        }
        while (baos.toByteArray().length > maxLimitSize * 1024);

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // Because the result is decoded from the JPEG bytes, it is a new bitmap and never origImg
        // itself.
        resultImg = BitmapFactory.decodeStream(isBm, null, null);

        if (resultImg != origImg && !origImg.isRecycled()) {
            recyclerBitmap(origImg);
        }

        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return resultImg;

    }

    /**
     * Returns resultImg unchanged when its quality-100 JPEG is already under maxLimitSize KB.
     * Otherwise it scales both sides by limit over current size and re-encodes until the image
     * fits. Example: a 32 KB limit and a 64 KB encoding give a ratio of 0.5, so 600x600 becomes
     * 300x300.
     */
    public static Bitmap compressImageBySize(Bitmap resultImg, int maxLimitSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        resultImg.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        if (baos.toByteArray().length < maxLimitSize * 1024) {
            return resultImg;
        }

        // The ratio is below 1 whenever this condition holds, so each pass shrinks the image. Both
        // sides take the same ratio, so the pixel count falls by its square.
        while (baos.toByteArray().length > maxLimitSize * 1024) {
            float ratio = maxLimitSize * 1024.0F / baos.toByteArray().length;
            float dstWidth = ratio * resultImg.getWidth();
            float dstHeight = ratio * resultImg.getHeight();
            // With filter set to false the scaling picks nearest pixels without smoothing.
            resultImg = Bitmap.createScaledBitmap(resultImg, (int) dstWidth, (int) dstHeight, false);
            baos.reset();
            resultImg.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        }

        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return resultImg;
    }

    /**
     * 获得scrollView的高度
     */
    public static int getScrollViewHeight(ScrollView scrollView) {
        // Expects the ScrollView's first child to be a ViewGroup holding the content. Any other
        // type throws ClassCastException, and having no child gives a NullPointerException below.
        // Heights come from the last layout pass, so before layout the sum is only margins and
        // padding.
        ViewGroup viewGroup = (ViewGroup) scrollView.getChildAt(0);
        int height = 0;

        int childCount = viewGroup.getChildCount();

        //统计所有子视图的总高度
        for (int i = 0; i < childCount; i++)
        {
            //获取对应索引出的字视图
            View childView = viewGroup.getChildAt(i);
            //获取子视图的高度
            height += childView.getHeight();

            ViewGroup.LayoutParams params = childView.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams)
            {
                //统计子视图上下Margin值的总和
                height += ((ViewGroup.MarginLayoutParams) params).topMargin + ((ViewGroup.MarginLayoutParams) params).bottomMargin;
            }
        }

        //加上ScrollView内层容器的上下Padding值
        height += viewGroup.getPaddingTop() + viewGroup.getPaddingBottom();

        return height;
    }

    /**
     * 通过视图绘制为一张图片，长按按钮截图和截取整个页面
     * @param scrollView 需要绘制的视图
     * @param useHighLimit 是否调高内存阈值，true为提高，会增加压缩时间;false为采用较低阈值
     * @return 绘制好的bitmap图片
     */
	public static Bitmap getBitmapByView(ScrollView scrollView, boolean useHighLimit, BitmapPrepareListener listener) {
        if (listener != null) {
		    listener.before();
        }

		// Uses the full content height rather than the visible height, so the capture includes
		// parts scrolled out of view.
		int scrollViewHeight = getScrollViewHeight(scrollView);

        // Passes the content area in pixels. Example: an area of 8,388,608 px with the higher
        // limit gives an area factor of 0.5.
        float bitmapSizeScale = getBitmapScaleSize(scrollViewHeight * scrollView.getWidth(), useHighLimit);

        // The square root turns the area factor into a per-side factor, so 0.5 becomes about 0.707
        // and a 1080 px wide view yields a 763 px wide bitmap.
        float proportionScale = (float) Math.sqrt(bitmapSizeScale);

        Bitmap bitmap = Bitmap.createBitmap((int) (scrollView.getWidth() * proportionScale), (int) (scrollViewHeight * proportionScale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = new Matrix();
        matrix.setScale(proportionScale, proportionScale);
        // The canvas matrix scales everything the view draws by the same factor, so the full
        // content fits the smaller bitmap.
        canvas.setMatrix(matrix);
        scrollView.draw(canvas);//需要做内存超限的处理


        if (listener != null) {
		    listener.after();
        }

		return bitmap;
	}

    public static Bitmap getShareDownloadQrCode(String url, int copyrightId) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Bitmap qrCodeBitmap = null;
        try {
            int reqWH = DensityUtils.dpToPx(85.0F);
            qrCodeBitmap = QrUtil.createQrBitmapWithLogo(url, reqWH,
                    copyrightId, Color.BLACK, Color.WHITE, 0xFF000000);

            if (DensityUtils.getScreenWidth() <= 720) {
                int borderWidth = DensityUtils.dpToPx(5.0F);

                // On a small screen a null QR code falls through to the final return and yields
                // null.
                if (qrCodeBitmap != null) {
                    Bitmap bitmap = Bitmap.createBitmap(qrCodeBitmap, borderWidth, borderWidth, reqWH - 2 * borderWidth, reqWH - 2 * borderWidth);
                    recyclerBitmap(qrCodeBitmap);
                    return bitmap;
                }
            } else {
                return qrCodeBitmap;
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return qrCodeBitmap;
    }

    public static Bitmap getShareDownloadQrCode(String url) {
        return getShareDownloadQrCode(url, R.drawable.movie_logo_circle);
    }

    /**
     * Encodes the bundled default share icon as PNG bytes through getBitmapData.
     */
    public static byte[] getDefaultIcon(Context paramContext)
    {
            return getBitmapData(paramContext, BitmapFactory.decodeResource(paramContext.getResources(), R.drawable.def_share_icon));
    }

    public static byte[] getBitmapData(Context paramContext, Bitmap paramBitmap)
    {
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the bytes.
        paramBitmap.compress(Bitmap.CompressFormat.PNG, 100, localByteArrayOutputStream);
        return localByteArrayOutputStream.toByteArray();
    }

    /**
     * Returns null with a toast when external storage is not mounted, and null for a null or
     * recycled bitmap. Otherwise it returns the saved file's path, or an empty string when
     * BitmapUtils.saveBitmap returns null. Every call targets the same share/share.jpeg path under
     * the external cache directory.
     */
    public static String getShareImageAsFile(Context paramContext, Bitmap srcBitmap) {
        // "mounted" is the value of Environment.MEDIA_MOUNTED. The storage check runs before the
        // bitmap check, so an unmounted card shows the toast even for a null bitmap.
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            ToastHelper.showToast("分享失败，请插入SD卡", false);
            return null;
        }
        if (srcBitmap == null || srcBitmap.isRecycled()) {
            return null;
        }
        File externalDir = paramContext.getExternalCacheDir();
        File filePath = new File(externalDir + "/share");
        if (!filePath.exists()) {
            filePath.mkdirs();
        }

        File destFile = new File(filePath + "/share.jpeg");
        File resultFile = BitmapUtils.saveBitmap(destFile, srcBitmap);
        if (resultFile != null) {
        	return destFile.getAbsolutePath();
        }
        return "";
    }

    /**
     * Returns the factor by which a bitmap of size pixels must shrink in area to reach the chosen
     * limit, or 1 when it is already below it. Example: 8,388,608 px with the higher limit gives
     * 4,194,304 / 8,388,608 = 0.5, and 1,000,000 px gives 1 under either limit.
     */
    public static float getBitmapScaleSize(int size, boolean isHigherLimit) {
        float maxSize;

        if (!isHigherLimit) {
            maxSize = 1.3981014E06F;
        } else {
            maxSize = 4.194304E06F;
        }

        if (size < maxSize) {
            return 1;
        }

        return maxSize / size;
    }

    /**
     * 回收bitmap的函数，当前不做任何操作，由系统回收
     */
    public static void recyclerBitmap(Bitmap bm) {
    }
}
