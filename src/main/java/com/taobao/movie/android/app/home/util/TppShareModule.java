/*
 * Exposes a share action to Weex JavaScript: the page passes a JSON object whose targetType picks
 * a dialog and whose data payload is converted to the matching model. A topic list payload becomes
 * a DiscussionSummary shown in ShareTopicListDialog, and a single topic becomes a DiscussionMo
 * shown in ShareTopicItemDialog.
 */
package com.taobao.movie.android.app.home.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.share.view.ShareTopicItemDialog;
import com.taobao.movie.android.app.share.view.ShareTopicListDialog;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionSummary;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

public class TppShareModule extends WXModule {
    public static transient volatile IpChange $ipChange;

    /**
     * Runs on the UI thread because it builds and shows dialogs.
     */
    @JSMethod(uiThread = true)
    public void share(JSONObject detail) {
        IpChange ipChange2 = $ipChange;
        if (ipChange2 == null || !(ipChange2 instanceof IpChange)) {
            // Without a data key nothing is shown, whatever the target type is.
            if (detail.containsKey("data")) {
                String targetType = detail.getString("targetType");
                // Lowercasing makes the match case-insensitive, so "SnsTopicList" and
                // "snstopiclist" both select the list dialog; a missing type stays null and
                // matches neither branch.
                if (!TextUtils.isEmpty(targetType)) {
                    targetType = targetType.toLowerCase();
                }
                if (TextUtils.equals(targetType, "snstopiclist")) {
                    DiscussionSummary discussOutput = detail.getJSONObject("data").toJavaObject(DiscussionSummary.class);
                    ShareTopicListDialog dialog = new ShareTopicListDialog(this.mWXSDKInstance.E());
                    dialog.setDiscussionSummary(discussOutput);
                    dialog.show();
                } else if (TextUtils.equals(targetType, "snstopicitem")) {
                    DiscussionMo topicItem = detail.getJSONObject("data").toJavaObject(DiscussionMo.class);
                    ShareTopicItemDialog dialog2 = new ShareTopicItemDialog(this.mWXSDKInstance.E());
                    dialog2.setDiscussion(topicItem);
                    dialog2.show();
                }
            }
        } else {
            ipChange2.ipc$dispatch("share.(Lcom/alibaba/fastjson/JSONObject;)V", new Object[]{this, detail});
        }
    }
}
