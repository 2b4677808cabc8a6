/*
 * Feedback submission request whose fields describe the report and the device, most of them null
 * or fixed defaults. productId and productVersion are read from the MovieAppInfo singleton each
 * time an instance is built.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;
import com.taobao.movie.appinfo.MovieAppInfo;

public class FeedbackRequest extends BaseRequest {
    public String API_NAME = "mtop.taobao.kelude.aps.feedback.save";
    public String VERSION = "1.0";
    public String browserType;
    public String browserVersion;
    public String cfs;
    public String description;
    public Object fileList;
    public long validStatus;
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String subject = null;
    /**
     * Field initializers run before the constructor body, so MovieAppInfo and its config must
     * already exist here; a null from getMovieConfig2 throws NullPointerException during
     * construction.
     */
    public String productId = MovieAppInfo.getInstance().getMovieConfig2().getXianzhiProductId();
    public String productVersion = MovieAppInfo.getInstance().getAppVersion();
    public String tbUserId = "0";
    public String tbNickname = null;
    public String source = "Wireless";
    public String networkType = null;
    public String ip = null;
    public String resolution = null;
    public String osVersion = null;
    public String deviceModel = null;
    public String userAgent = null;
    public boolean isJailbreak = false;
    public long osType = 0;
    public long productType = 0;
    public String refererUrl = null;

    /**
     * Runs after every field initializer. It sets validStatus to 1 and leaves the three browser
     * fields null.
     */
    public FeedbackRequest() {
        this.browserVersion = null;
        this.userAgent = null;
        this.browserType = null;
        this.validStatus = 1;
    }
}
