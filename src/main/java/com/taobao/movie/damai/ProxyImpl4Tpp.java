/*
 * Registers this app's implementations with the tetris proxies. LocalImageLoader handles images,
 * and an anonymous ITrack turns tracking calls into DogCat click or exposure events. initProviders
 * needs to run before tetris code relies on either proxy.
 */
package com.taobao.movie.damai;

import android.view.View;

import cn.ixtanix.tetris.ImageLoaderProxy;
import cn.ixtanix.tetris.core.ut.TrackProxy;
import cn.ixtanix.tetris.core.ut.TrackType;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Map;

public class ProxyImpl4Tpp {

    private static transient IpChange $ipChange;

    public static void initProviders() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1341151234")) {
            ipChange.ipc$dispatch("1341151234", new Object[0]);
            return;
        }
        ImageLoaderProxy.setInstance(new LocalImageLoader());
        TrackProxy.setInstance(new TrackProxy.ITrack() {

            private static transient IpChange $ipChange;

            @Override // cn.ixtanix.tetris.core.ut.TrackProxy.ITrack
            public void userTrack(TrackType trackType, View view, String page, String name, String spm, Map<String, String> map, boolean flag) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "300592267")) {
                    ipChange.ipc$dispatch("300592267", new Object[]{this, trackType, view, page, name, spm, map, Boolean.valueOf(flag)});
                    return;
                }
                if (trackType == TrackType.click) {
                    ClickCat clickCat = DogCat.INSTANCE.newClick();
                    clickCat.setEventName(name);
                    // name serves both as the event name and as the first argument to setSpm.
                    clickCat.setSpm(name, spm);
                    clickCat.setArgs(map);
                    clickCat.send();
                } else if (trackType == TrackType.expose) {
                    // Exposure events are built from the view, while click events are built
                    // without one.
                    ExposureDog exposureDog = DogCat.INSTANCE.newExposure(view);
                    exposureDog.setEventName(name);
                    exposureDog.setSpm(name, spm);
                    exposureDog.setArgs(map);
                    exposureDog.send();
                }
            }
        });
    }
}
