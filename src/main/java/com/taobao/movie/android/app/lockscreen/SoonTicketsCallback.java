/*
 * Network result listener for the soon-tickets query. Cached and fresh results take the same path.
 * Orders the user marked as not to be reminded of are removed, and the remaining list goes to the
 * refresh listener. A null result or a request failure is reported as a refresh failure.
 */
package com.taobao.movie.android.app.lockscreen;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.model.SoonTicket;
import com.taobao.movie.android.integration.product.model.SoonTickets;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;

class SoonTicketsCallback implements MtopResultListener {
    final TicketHelper helper;
    final TicketHelper.RefreshListener listener;


    SoonTicketsCallback(TicketHelper helper, TicketHelper.RefreshListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void hitCache(boolean isCache, Object result) {
        handleCachedTickets(isCache, (SoonTickets) result);
    }

    @Override
    public void onSuccess(Object result) {
        handleTickets((SoonTickets) result);
    }

    @Override
    public void onPreExecute() {

    }

    /**
     * Cache callbacks only deliver when the result really came from cache.
     */
    public void handleCachedTickets(boolean isCache, SoonTickets soonTickets) {
        if (isCache) {
            filterAndDeliver(soonTickets);
        }
    }

    public void handleTickets(SoonTickets soonTickets) {
        LogUtil.d("lst", "ticket querySuccess");
        filterAndDeliver(soonTickets);
    }

    @Override
    public void onFail(int pageIsId, int errorCode, String errorMessage) {
        LogUtil.d("lst", "ticket queryFailed");
        listener.onRefreshFailed();
    }

    private void filterAndDeliver(SoonTickets soonTickets) {
        // A null payload counts as a failure rather than an empty list.
        if (soonTickets == null) {
            listener.onRefreshFailed();
        } else {
            ArrayList<String> dontRemindList = null;
            // The exclusion list is stored as a JSON array of order ids under this preference key.
            // An empty value skips parsing.
            String dontRemindStr = helper.preferences.getString("dont_remind_list", "");
            if (!TextUtils.isEmpty(dontRemindStr)) {
                dontRemindList = JSON.parseObject(dontRemindStr, new ListTypeReference(this));
            }
            // drop tickets the user asked not to be reminded of
            if (!DataUtil.isEmpty(dontRemindList) && !DataUtil.isEmpty(soonTickets.soonTickets)) {
                Iterator<SoonTicket> tm = soonTickets.soonTickets.iterator();
                while (tm.hasNext()) {
                    // Matching is by tbOrderId. Removal edits the received list in place, so the
                    // listener sees the filtered list.
                    if (dontRemindList.contains(tm.next().tbOrderId)) {
                        tm.remove();
                    }
                }
            }
            listener.onRefreshSucceeded(soonTickets);
        }
    }
}
