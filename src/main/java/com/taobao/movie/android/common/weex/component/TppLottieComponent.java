/*
 * Weex component whose host view is a LottieAnimationView playing one bundled animation, with its
 * images taken from the "lottie" assets folder. Playback runs once without looping. It starts on
 * creation and on each autoPlay update whenever isAutoPlay is true. A false value only skips
 * starting and does not stop an animation already running.
 */
package com.taobao.movie.android.common.weex.component;

import android.content.Context;
import android.support.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.WXUtils;

public class TppLottieComponent extends WXComponent<LottieAnimationView> {
    public static final String TYPE = "tppLottie";
    public TppLottieComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public TppLottieComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    @Override
    public LottieAnimationView initComponentHostView(@NonNull Context context) {
        LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
        lottieAnimationView.setImageAssetsFolder("lottie");
        lottieAnimationView.setAnimation("lottie/master_dialog_lottie.json");
        lottieAnimationView.loop(false);
        if (isAutoPlay()) {
            lottieAnimationView.playAnimation();
        }
        return lottieAnimationView;
    }

    @WXComponentProp(name = "autoPlay")
    public void setAutoPlay() {
        if (isAutoPlay()) {
            // This goes through getHostView, so it relies on initComponentHostView having already
            // created the view.
            getHostView().playAnimation();
        }
    }

    private boolean isAutoPlay() {
        // A missing autoPlay attribute counts as true, so playback starts unless the page turns it
        // off.
        return WXUtils.getBoolean(getAttrs().get("autoPlay"), true);
    }

    @WXComponentProp(name = "lottieName")
    public void setLottieName(){
    }

    @WXComponentProp(name = "lottieBundle")
    public void setLottinPath(){
    }

}
