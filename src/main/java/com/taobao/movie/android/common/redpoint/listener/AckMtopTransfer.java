/*
 * Bridges the badge SDK's data transfer hook to the red point server APIs. ack joins the given
 * message ids with commas, sends them through RedPointApi.ackWidgetMsgs under the client id
 * TBMOVIE, and reports success to the SDK callback only when a non-null list comes back, failing
 * otherwise. fetchRedPoints is a separate static entry that queries current red points for the
 * same client id and hands any non-empty result to RedPointBadgeManager; its failures are silently
 * dropped.
 */
package com.taobao.movie.android.common.redpoint.listener;

import android.text.TextUtils;

import com.alipay.mobile.mpass.badge.BadgeDataTransfer;
import com.taobao.movie.android.common.sync.model.RedPointMo;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.Logger4;
import unnamed.RedPointApi;
import unnamed.RedPointBadgeManager;
import unnamed.StringBuilderUtil2;

public class AckMtopTransfer implements BadgeDataTransfer {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void ack(List<String> ids, final Callback callback) {
        // Null or empty input returns without invoking the callback, so neither success nor fail
        // is reported.
        if (ids == null || ids.size() < 1) {
            return;
        }
        StringBuffer ackBuffer = new StringBuffer();
        // Example: ids [a, b, c] become "a,b,c"; the comma is appended only after elements before
        // the last, so there is no trailing separator.
        for (int i = 0; i < ids.size(); i++) {
            ackBuffer.append(ids.get(i));
            if (i < ids.size() - 1) {
                ackBuffer.append(",");
            }
        }
        String acks = ackBuffer.toString();
        Logger4.log("AckMtopTransfer", "ws: " + acks);
        RedPointApi.ackWidgetMsgs(acks, "TBMOVIE", new MtopResultListener<List<RedPointMo>>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onSuccess(List<RedPointMo> response) {
                Logger4.log("AckMtopTransfer", "response:" + response);
                if (response != null) {
                    // Each returned item is only logged; the list is not passed on to the badge
                    // manager here.
                    for (RedPointMo mo : response) {
                        Logger4.log("AckMtopTransfer",
                            StringBuilderUtil2.createBuilder("response: mo.style ")
                                .append(mo.style)
                                .append(" mo.widgetId ")
                                .append(mo.widgetId)
                                .append("mo.persistence")
                                .append(mo.persistence)
                                .append("mo.temporary")
                                .append(mo.temporary)
                                .toString());
                    }
                    // An empty but non-null list still counts as success.
                    callback.success();
                } else {
                    callback.fail();
                }
            }

            @Override
            public void hitCache(boolean fromCache, List<RedPointMo> response) {
            }

            @Override
            public void onFail(int errCode, int errMsgCode, String errMsg) {
                Logger4.log("AckMtopTransfer", "resultCode:" + errCode + " returnMessage:" + errMsg);
                // Any request error is logged with its code and message and then reported as
                // callback.fail.
                callback.fail();
            }
        });

    }

    public static void fetchRedPoints() {
        if (TextUtils.isEmpty("TBMOVIE")) {
            return;
        }
        RedPointApi.requestWidgetMsgs("TBMOVIE", new MtopResultListener<List<RedPointMo>>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onSuccess(List<RedPointMo> response) {
                // Null or empty responses leave the existing badges untouched.
                if (CollectionUtils6.isEmpty(response)) {
                    return;
                }
                RedPointBadgeManager.handleRedPoints(response);
            }

            @Override
            public void hitCache(boolean fromCache, List<RedPointMo> response) {
            }

            @Override
            public void onFail(int errCode, int errMsgCode, String errMsg) {
            }
        });
    }
}
