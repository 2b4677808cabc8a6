/*
 * Holds what is to be shared as a serializable bean: text, title, URL, image URLs, extras and
 * display kind. Image URLs are kept in a list, while their bitmaps live in the
 * BitmapTransformManager singleton, keyed by URL or by a fixed key for a bitmap added without a
 * URL. getDefaultImage prefers that fixed-key bitmap and falls back to the first URL's bitmap, and
 * getImage() turns the result into PNG bytes. The bitmaps are held outside this object, so
 * serializing it carries only the URLs.
 */
package com.renterix.mobile.common.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.taobao.movie.android.common.util.BitmapTransformManager;
import com.taobao.movie.appinfo.util.DataUtil;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * <pre>
 * 分享内容
 * </pre>
 */
public class ShareContent implements Serializable {

    private static final long         serialVersionUID = 1L;
    /**
     * Key for a bitmap added without a URL; getDefaultImage looks it up before any URL.
     */
    private static final String       DEFAULT_IMGE_SAVE_KEY = "DEFAULT_IMGE_SAVE_KEY";
    private String                    content;
    private String                    contentType;
    private String               extData;
    private String                    url;
    private String          title;
    private List<String>              imgUrls;
    private HashMap<String, Object>   extraInfo;
    public  String                    url4UT;
    public  ShareContentKind          kind;
    /**
     * Takes one of the SHARE_TYPE_* constants below and starts as web.
     */
    public  int                       shareType        = SHARE_TYPE_WEB;
    private int                       typeIconId;

    public static final int SHARE_TYPE_TEXT = 0;
    public static final int SHARE_TYPE_IMG = 1;
    public static final int SHARE_TYPE_WEB = 2;
    public static final int SHARE_TYPE_VIDEO = 3;

    @Override
    public String toString() {
        return "content=" + content + ",url=" + url + ",title=" + title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The "&amp;" replacement is written back into url, so the stored value changes on the first
     * read. url4UT keeps the value passed to setUrl.
     */
    public String getUrl() {
        if (!TextUtils.isEmpty(this.url)) {
            // 解决服务端url参数使用&amp;的情况
            url = this.url.replace("&amp;", "&");
        }
        return url;
    }

    /**
     * url4UT is only set here, so it always holds the URL as set, without the "&amp;" rewrite.
     */
    public void setUrl(String url) {
        this.url = url;
        this.url4UT = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void addImage(String imgUrl) {
        addImage(imgUrl, null);
    }

    public void addImage(String imgUrl, Bitmap bitmap) {
        // The list is created lazily, so it stays null until the first addImage with a URL.
        if (imgUrls ==null) {
            imgUrls = new ArrayList<>();
        }
        // Duplicates and null URLs are appended as given, with no check.
        imgUrls.add(imgUrl);
        // The one-argument overload also reaches this call, with a null bitmap.
        BitmapTransformManager.getInstance().putBitmap(imgUrl,bitmap);
    }

    public void addImage(Bitmap bitmap) {
        // Only the bitmap is stored; imgUrls is unchanged, so getImgUrl and getImgUrls do not see
        // this image.
        BitmapTransformManager.getInstance().putBitmap(DEFAULT_IMGE_SAVE_KEY,bitmap);
    }

    public Bitmap getDefaultImage() {
        Bitmap defaultImge = getImage(DEFAULT_IMGE_SAVE_KEY);
        // Fallback: with no fixed-key bitmap, only the first URL is tried; later URLs are never
        // consulted.
        if (defaultImge == null) {
            if (DataUtil.isEmptyList(imgUrls)) {
                return null;
            }
            String url = imgUrls.get(0);
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            defaultImge = getImage(url);
        }
        return defaultImge;
    }

    public Bitmap getImage(String imgUrl) {
        return BitmapTransformManager.getInstance().getBitmap(imgUrl);
    }

    /** The first image URL, or null when there is none. */
    public String getImgUrl() {
        return DataUtil.isEmptyList(imgUrls) ? null : imgUrls.get(0);
    }

    /** The default image (see getDefaultImage) as PNG bytes, or null when there is none. */
    public byte[] getImage() {
        Bitmap image = getDefaultImage();
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public List<String> getImgUrls() {
        if (DataUtil.isEmptyList(imgUrls)) {
            // A fresh empty list is returned when there are no URLs, so callers get a list rather
            // than null.
            return new ArrayList<>(0);
        }
        // A copy is returned, so changes by the caller do not reach the stored URLs.
        return new ArrayList<>(imgUrls);
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public HashMap<String, Object> getExtraInfo() {
        // The stored map itself is returned, so edits by the caller change this content's extras.
        return extraInfo;
    }

    public void setExtraInfo(HashMap<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**获取需要显示的icon资源id
     */
    public int getTypeIconId() {
        return typeIconId;
    }

    /**设置显示的icon的资源id
     * @param iconId 资源id
     */
    public ShareContent setTypeIconId(int iconId) {
        this.typeIconId = iconId;
        // Returns this, so the call can be chained while building the content.
        return this;
    }

    /**
     * Share content type enumeration.
     */
    public enum ShareContentKind {
        /**
         * Codes run from 1 to 9 in declaration order, each with a display label.
         */
        TRAILER(1, "预告片"), LIVE(2, "直播"), IMAGE(3, "图片"), FILM_COMMENT(
                4, "影评"), FILM_DETAIL(5, "影片详情"), NEW_USER( 6, "新人活动"), ARTICLE_ITEM(
                7, "发现列表的item（台词海报）"), H5( 8, "H5分享"), SCREEN_SHOT(
                9, "截屏分享");

        public int    value;
        public String name;

        ShareContentKind(int value, String name) {
            this.value = value;
            this.name = name;
        }
    }

}
