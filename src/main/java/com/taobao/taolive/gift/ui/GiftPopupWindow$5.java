/*
 * Handles the reply to a remote call that creates a reward task for the enclosing GiftPopupWindow.
 * Every callback first makes the view returned by access$1400 clickable again, if there is one. On
 * success the returned point string is parsed into a long. That long is stored through access$1702
 * and shown in the access$1200 text view. The listener from access$1500 is told whether the task
 * succeeded, and the access$1100 adapter is refreshed. On failure the activity id comes from
 * customObj, so the caller must pass the RewardTaskBusiness that made the request.
 */
package com.taobao.taolive.gift.ui;

import android.text.TextUtils;
import android.util.Log;

import com.pnf.dex2jar;
import com.taobao.taolive.business.IRemoteBaseListener;
import com.taobao.taolive.gift.business.RewardTaskBusiness;
import com.taobao.taolive.gift.business.RewardTaskResponse;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import com.taobao.taolive.gift.ui.GiftPopupWindow;

public class GiftPopupWindow$5 implements IRemoteBaseListener {
    final GiftPopupWindow this$0;

    public GiftPopupWindow$5(GiftPopupWindow this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSystemError(int id, MtopResponse mtopResponse, Object customObj) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // Re-enabled before anything else, so the view can be clicked again whether the call
        // succeeds or fails.
        if (GiftPopupWindow.access$1400(this.this$0) != null) {
            GiftPopupWindow.access$1400(this.this$0).setClickable(true);
        }
        if (GiftPopupWindow.access$1500(this.this$0) != null) {
            GiftPopupWindow.access$1500(this.this$0).onTaskFailed(((RewardTaskBusiness) customObj).getActivityId());
        }
    }

    @Override
    public void onSuccess(int id, MtopResponse mtopResponse, BaseOutDo response, Object customObj) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (GiftPopupWindow.access$1400(this.this$0) != null) {
            GiftPopupWindow.access$1400(this.this$0).setClickable(true);
        }
        if (response instanceof RewardTaskResponse) {
            if (((RewardTaskResponse) response).getData() != null) {
                RewardTaskResponse.RewardResult result = ((RewardTaskResponse.RewardResultObject) ((RewardTaskResponse) response).getData()).result;
                // An empty or null point string skips parsing, so the stored point count and its
                // text stay unchanged, but success is still reported below.
                if (!TextUtils.isEmpty(result.point)) {
                    try {
                        // For point "120" the stored value becomes 120 and the text reads "120".
                        // For "12a" the parse throws, the error is logged, and both stay
                        // unchanged.
                        GiftPopupWindow.access$1702(this.this$0, Long.parseLong(result.point));
                        GiftPopupWindow.access$1200(this.this$0).setText("" + GiftPopupWindow.access$1700(this.this$0));
                    } catch (Exception e) {
                        Log.e("GiftPopupWindow", "createRewardTask parse point error", e);
                    }
                }
                // Success is reported with the activity id from the server result, while the
                // failure paths use the id taken from the request object.
                if (GiftPopupWindow.access$1500(this.this$0) != null) {
                    GiftPopupWindow.access$1500(this.this$0).onTaskSuccess(result.activityId);
                }
            } else if (GiftPopupWindow.access$1500(this.this$0) != null) {
                GiftPopupWindow.access$1500(this.this$0).onTaskFailed(((RewardTaskBusiness) customObj).getActivityId());
            }
            // Runs for every RewardTaskResponse, with or without data, but not for a response of
            // another type.
            GiftPopupWindow.access$1100(this.this$0).notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int id, MtopResponse mtopResponse, Object customObj) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (GiftPopupWindow.access$1400(this.this$0) != null) {
            GiftPopupWindow.access$1400(this.this$0).setClickable(true);
        }
        if (GiftPopupWindow.access$1500(this.this$0) != null) {
            GiftPopupWindow.access$1500(this.this$0).onTaskFailed(((RewardTaskBusiness) customObj).getActivityId());
        }
    }
}
