/*
 * Turns the result of an API call, which maps tip codes to tip messages, into a HomeTipEvent
 * posted on the default EventBus. A success that has a tip under key 1, the BOGO_TIP_COD value
 * declared in HomePageTipBiz, puts that tip into the event. Any other success and every failure
 * post an event with no tip, so subscribers hear back after each call.
 */
package com.taobao.movie.android.app.common.biz;

import androidx.annotation.NonNull;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.coupon.HomeTipEvent;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.net.mtop.rx.ApiException;
import com.taobao.movie.android.net.mtop.rx.ShawShankApiObserver;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class HomePageTipObserver extends ShawShankApiObserver.ApiConsumer<Map<Integer, TipMessageItemVo>> {
    private static transient IpChange $ipChange;
    final HomePageTipBiz biz;

    HomePageTipObserver(HomePageTipBiz homePageTipBiz) {
        this.biz = homePageTipBiz;
    }

    @Override
    public void onFail(@NonNull ApiException apiException) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11022")) {
            ipChange.ipc$dispatch("11022", new Object[]{this, apiException});
            return;
        }
        // The failure itself is not passed on; subscribers only get an event with no tip assigned.
        EventBus.getDefault().post(new HomeTipEvent());
    }

    @Override
    public void onSuccess(@NonNull Map<Integer, TipMessageItemVo> map) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "11023")) {
            ipChange.ipc$dispatch("11023", new Object[]{this, map});
        } else if (map != null && map.containsKey(Integer.valueOf(1))) {
            HomeTipEvent homeTipEvent = new HomeTipEvent();
            homeTipEvent.tipMessageItemVo = map.get(Integer.valueOf(1));
            EventBus eventBus = EventBus.getDefault();
            eventBus.post(homeTipEvent);
        } else {
            EventBus eventBus2 = EventBus.getDefault();
            HomeTipEvent homeTipEvent2 = new HomeTipEvent();
            eventBus2.post(homeTipEvent2);
        }
    }
}
