/*
 * Holds the fields of one share request: image, content, title, link, channel code, business id,
 * JSON extras and a share type, each with a plain getter and setter.
 */
package unnamed;

import androidx.annotation.Size;

import org.json.JSONObject;

public class ShareParams {

    private String imageUrl;
    private String shareContent;
    private String shareTitle;
    private String linkUrl;
    private String channelCode;
    /**
     * The 32-character limit is an androidx lint annotation, and setBizId stores any value without
     * checking its length.
     */
    @Size(max = 32)
    private String bizId;
    private JSONObject extras;
    /**
     * Stays 0 until setShareType is called, while the object fields default to null.
     */
    private int shareType;
    

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public JSONObject getExtras() {
        return extras;
    }

    /**
     * Stores the given JSONObject itself, so later edits by the caller show through getExtras.
     */
    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getShareType() {
        return shareType;
    }
}
