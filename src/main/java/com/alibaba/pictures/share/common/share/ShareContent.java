package com.alibaba.pictures.share.common.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.pictures.share.ShareManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.List;
import java.util.UUID;

/**
 * What is shared: title, text, link, images and the data of the mini-program card. Bitmaps are
 * kept in the host app's bitmap cache ({@link ShareManager.IBitmapManager}) under their URL, not in
 * this object, so they are not serialized with it.
 */
public class ShareContent implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final String DEFAULT_IMAGE_KEY = "DEFAULT_IMAGE_KEY";

    public static final int SHARE_TYPE_TEXT = 0;
    public static final int SHARE_TYPE_IMG = 1;
    public static final int SHARE_TYPE_WEB = 2;
    public static final int SHARE_TYPE_VIDEO = 3;

    public String title;
    public String content;
    public String url;
    public String url4UT;
    public ShareContentKind kind;
    public int shareType = SHARE_TYPE_WEB;
    public String miniUrl;
    public String shareMode;
    private Map<String, String> extraInfo;
    private List<String> imgUrls;
    private int typeIconId;
    private String defaultImageKey;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    /** url4UT keeps the link as set, for tracking. */
    public void setUrl(String url) {
        this.url = url;
        this.url4UT = url;
    }

    public String getUrl4UT() {
        return url4UT;
    }

    public void setUrl4UT(String url4UT) {
        this.url4UT = url4UT;
    }

    public ShareContentKind getKind() {
        return kind;
    }

    public void setKind(ShareContentKind kind) {
        this.kind = kind;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getMiniUrl() {
        return miniUrl;
    }

    public void setMiniUrl(String miniUrl) {
        this.miniUrl = miniUrl;
    }

    public String getShareMode() {
        return shareMode;
    }

    public void setShareMode(String shareMode) {
        this.shareMode = shareMode;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getTypeIconId() {
        return typeIconId;
    }

    public ShareContent setTypeIconId(int iconId) {
        this.typeIconId = iconId;
        return this;
    }

    public void addImage(String imgUrl) {
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();
        }
        imgUrls.add(imgUrl);
    }

    /** The URL goes to the image list and the bitmap to the cache under that URL. */
    public void addImage(String imgUrl, Bitmap bitmap) {
        addImage(imgUrl);
        ShareManager.IBitmapManager bitmapManager = ShareManager.getInstance().getConfig().getBitmapManager();
        if (bitmapManager != null) {
            bitmapManager.saveBitmap(imgUrl, bitmap);
        }
    }

    /** The one bitmap of this share; each ShareContent uses its own cache key for it. */
    public void addImage(Bitmap bitmap) {
        ShareManager.IBitmapManager bitmapManager = ShareManager.getInstance().getConfig().getBitmapManager();
        if (bitmapManager != null) {
            if (defaultImageKey == null) {
                defaultImageKey = DEFAULT_IMAGE_KEY + "_" + UUID.randomUUID();
            }
            bitmapManager.saveBitmap(defaultImageKey, bitmap);
        }
    }

    /** The bitmap of addImage(Bitmap), else the cached bitmap of the first image URL, else null. */
    public Bitmap getDefaultImage() {
        ShareManager.IBitmapManager bitmapManager = ShareManager.getInstance().getConfig().getBitmapManager();
        if (bitmapManager == null) {
            return null;
        }
        Bitmap image = defaultImageKey == null ? null : bitmapManager.getBitmap(defaultImageKey);
        if (image == null && imgUrls != null && !imgUrls.isEmpty() && !TextUtils.isEmpty(imgUrls.get(0))) {
            image = bitmapManager.getBitmap(imgUrls.get(0));
        }
        return image;
    }

    /** A copy of the image URLs. */
    public List<String> getImgUrls() {
        return imgUrls == null ? new ArrayList<>(0) : new ArrayList<>(imgUrls);
    }

    @Override
    public String toString() {
        return "content=" + content + ",url=" + url + ",title=" + title;
    }

    /** Kind of the shared thing, for tracking: a value and a name. */
    public static class ShareContentKind implements Serializable {
        private static final long serialVersionUID = 1L;

        public int value;
        public String name;
    }
}
