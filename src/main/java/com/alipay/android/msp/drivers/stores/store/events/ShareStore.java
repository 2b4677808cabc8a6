/*
 * Builds share parameters from a positional string array and passes them to the jump service's
 * share on the UI thread, using the current presenter's activity. Fewer than three entries means
 * nothing is shared and null is returned.
 */
package com.alipay.android.msp.drivers.stores.store.events;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.drivers.actions.EventAction;
import com.alipay.android.msp.drivers.stores.store.LocalEventStore;
import com.alipay.android.msp.framework.taskscheduler.TaskHelper;
import com.alipay.android.msp.plugin.manager.PhoneCashierMspEngine;

public class ShareStore extends LocalEventStore {
    public ShareStore(int bizId) {
        super(bizId);
    }

    @Override
    @Nullable
    public String onMspAction(EventAction eventAction, EventAction.MspEvent mspEvent) {
        String result = null;
        String[] params = mspEvent.getActionParamsArray();
        if (params != null && params.length >= 3) {
            final JSONObject shareParams = new JSONObject();

            // params[0] is not read. The url comes from params[1] and the optional title from
            // params[3], each added only when non-empty; content is always added, even if empty.
            String shareUrl = params[1];
            if (!TextUtils.isEmpty(shareUrl)) {
                shareParams.put("url", shareUrl);
            }

            shareParams.put("content", params[2]);

            if (params.length >= 4) {
                String shareTitle = params[3];
                if (!TextUtils.isEmpty(shareTitle)) {
                    shareParams.put("title", shareTitle);
                }
            }

            if (mMspUIClient != null && mMspUIClient.getCurrentPresenter() != null) {
                final Activity activity = mMspUIClient.getCurrentPresenter().getActivity();
                if (activity != null) {
                    // The activity is captured now and used later on the UI thread. Without a UI
                    // client, presenter or activity the share is skipped, yet the result is still
                    // an empty string.
                    TaskHelper.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            PhoneCashierMspEngine.getMspJump().share(activity, shareParams);
                        }
                    });
                }
            }

            result = "";
        }

        return result;
    }
}
