/*
 * Sends a click event and an exposure event for the greeting card view each time its bound data
 * changes. Both events carry the same parameters, taken from a tip message item plus the user's
 * city. viewId tells the base delegate which view the tracking attaches to. onDataChanged gathers
 * the values, leaving each one null when its source is missing, and then configures and sends both
 * events.
 */
package com.taobao.movie.android.app.home.ut;

import unnamed.ServiceLocator;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.arch.BaseViewTrackDelegate;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;

public class GreetingViewTrackDelegate extends BaseViewTrackDelegate {
    /**
     * Instant-patch hook: when AndroidInstantRuntime.support reports a method id as patched, that
     * method forwards its arguments to ipc$dispatch and returns that result instead of running its
     * own body.
     */
    private static transient IpChange $ipChange;

    @Override
    public int viewId() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "531986778") ? ((Integer) ipChange.ipc$dispatch("531986778", new Object[]{this})).intValue() : R.id.card_greeting;
    }

    @Override
    public void onDataChanged(@NonNull View view, Object obj) {
        // The cast runs before the patch check, so an obj of another type throws
        // ClassCastException even when patched; a null obj passes and leaves every item parameter
        // null.
        TipMessageItemVo tipMessageItemVo = (TipMessageItemVo) obj;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-287327299")) {
            ipChange.ipc$dispatch("-287327299", new Object[]{this, view, tipMessageItemVo});
            return;
        }
        RegionExtService regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        // With no RegionExtService registered the city parameter is sent as null rather than
        // failing.
        String cityCode = regionExtService != null ? regionExtService.getUserRegion().cityCode : null;
        String typeId = null;
        String bizId = null;
        String level = null;
        String points = null;
        if (tipMessageItemVo != null) {
            typeId = tipMessageItemVo.greetingType;
            bizId = tipMessageItemVo.bizId;
            level = tipMessageItemVo.level;
            Integer coin = tipMessageItemVo.coin;
            // Coin is boxed, so a missing value stays null instead of becoming "0"; for example,
            // 120 becomes "120".
            if (coin != null) {
                points = String.valueOf(coin);
            }
        }
        ClickCat clickCat = DogCat.INSTANCE.clickView(view);
        clickCat.setEventName("SayHiPopClick");
        // Parameters go in as alternating key and value arguments; the exposure below repeats the
        // same five pairs so both events can be joined on them.
        clickCat.setParams("type_id", typeId, "tips_id", bizId, "vip_level", level, "points", points, "city", cityCode);
        clickCat.send();
        ExposureDog exposureDog = DogCat.INSTANCE.exposeView(view);
        exposureDog.setEventName("SayHiPopExpose");
        exposureDog.setParams("type_id", typeId, "tips_id", bizId, "vip_level", level, "points", points, "city", cityCode);
        // Marks this exposure to be reported once rather than on every data change that reaches
        // this method.
        exposureDog.setExposeOnce();
        exposureDog.send();
    }
}
