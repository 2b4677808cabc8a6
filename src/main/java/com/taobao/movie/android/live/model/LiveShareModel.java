/*
 * Builds the share data for a live show. It copies the fields of a ShareModel and lets a non-empty
 * title or cover argument override them. It then assembles a download-page URL whose encoded path
 * parameter points at the show.
 */
package com.taobao.movie.android.live.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.net.URLEncoder;

import com.taobao.movie.android.integration.orange.ConfigUtil;

public class LiveShareModel implements Serializable{

    public String feedId;

    public String accountId;

    public String accountName;

    public String title;

    public String liveType;

    public String coverImage;

    public String url;

    public LiveShareModel(ShareModel shareModel,String liveId,String title,String coverImage){
        this.feedId=shareModel.feedId;
        this.accountId=shareModel.accountId;
        this.accountName=shareModel.accountName;
        this.liveType=shareModel.liveType;
        // An empty or null argument falls back to the ShareModel value.
        this.title=TextUtils.isEmpty(title)?shareModel.title:title;
        this.coverImage=TextUtils.isEmpty(coverImage)?shareModel.coverImage:coverImage;
        String path="liveshow?";
        // Uses the first non-empty value among liveId, feedId and accountId. For example, an empty
        // liveId with feedId "f1" gives "liveshow?liveId=f1". If all three are empty, the path
        // stays "liveshow?".
        if(!TextUtils.isEmpty(liveId)){
            path+="id="+liveId;
        }else if(!TextUtils.isEmpty(feedId)){
            path+="liveId="+feedId;
        }else if(!TextUtils.isEmpty(accountId)){
            path+="userId="+accountId;
        }
        // The path is URL-encoded so its "?" and "=" do not merge into the outer query;
        // "liveshow?id=5" becomes "liveshow%3Fid%3D5".
        path=getConfigLiveURL()+"/markets/TaoBaoMovie/download?sceneid=355444&s=qrlivezb&path="+ URLEncoder.encode(path);
        this.url=path;
    }

    /**
     * Reads the domain from the config center under the key shareDomain, passing the literal URL
     * as the second argument.
     */
    private static String getConfigLiveURL() {
        return ConfigUtil.getConfigCenterString("shareDomain", "http://m.share.example");
    }
}
