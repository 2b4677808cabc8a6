/*
 * Shows a Weex-rendered logo over the player. renderWeex loads the URL and params into a
 * DWWXSDKInstance. showLogo adds the resulting view to the instance, centered, shows it and scales
 * it up from zero over one second. With a positive delay, it removes the logo and releases Weex
 * after that many milliseconds. showLogo and the render callback may arrive in either order: the
 * shown flag records an early request, and onViewCreated calls showLogo once the view exists.
 * releaseWeex nulls the Weex instance, so any later showLogo does nothing.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.pnf.dex2jar2;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.component.weex.DWWXSDKInstance;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

public class DWLogoWeexController {

    DWInstance instance;
    View logoView;
    private Context context;
    private String url;
    private String params;

    /**
     * delayMillis is parsed as an int, and a null keeps 0, meaning no automatic removal; a
     * non-numeric string throws NumberFormatException here.
     */
    public DWLogoWeexController(Context mContext, DWInstance dwInstance, String url, String params,String delayMillis) {
        this.instance = dwInstance;
        this.context = mContext;
        this.url = url;
        this.params = params;
        if(delayMillis!=null){
            this.delay = Integer.parseInt(delayMillis);
        }

    }

    private DWWXSDKInstance weexInstance;
   private boolean weexRendered ;
   private int   delay = 0;
   /**
    * Records that showLogo was requested, so onViewCreated can display the view as soon as it
    * arrives.
    */
   private boolean   shown;
    public void renderWeex() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        weexInstance = new DWWXSDKInstance(context, this.instance);
        weexInstance.logoController = this;
        // The prior value is captured so both the success and exception callbacks can restore it.
        final boolean forceVertical = WXEnvironment.SETTING_FORCE_VERTICAL_SCREEN;
        // This is a static Weex setting, so it applies beyond this instance until the render ends.
        WXEnvironment.SETTING_FORCE_VERTICAL_SCREEN = true;
        weexInstance.registerRenderListener(new IWXRenderListener() {
            @Override public void onViewCreated(WXSDKInstance instance, View view) {
                // Set before calling showLogo so its rendered check passes.
                weexRendered = true;
                logoView = view;
                if(shown){
                    showLogo();
                }
            }

            @Override public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
                // Restores the global setting once rendering ends.
                WXEnvironment.SETTING_FORCE_VERTICAL_SCREEN = forceVertical;
            }

            @Override
            public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
            }

            @Override
            public void onException(WXSDKInstance instance, String errCode, String msg) {
                WXEnvironment.SETTING_FORCE_VERTICAL_SCREEN = forceVertical;
            }
        });
        weexInstance.renderByUrl("DW", this.url, null, this.params,
                                 -2, -2, WXRenderStrategy.APPEND_ONCE);
    }

    public void removeLogo(){
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        // logoView is null if rendering never produced a view; Weex is released either way.
        if(logoView!=null)
        instance.removeLogo(logoView);
        releaseWeex();
    }

    public void showLogo() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
          shown = true;
        // Before the view exists, only the shown flag is recorded.
        if (weexRendered && weexInstance != null) {
            weexInstance.notifyLifecycle();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                instance.addLogo(logoView,layoutParams);
                instance.showLogo(logoView);
                playScaleAnimation(logoView);

                // For example, delay 3000 removes the logo 3000 ms after it is shown; the task is
                // posted on the view, so it runs on that view's thread.
                if(delay>0){
                    logoView.postDelayed(new Runnable() {
                        @Override public void run() {
                            dex2jar2.mark(dex2jar2.check() ? 1 : 0);
                            instance.removeLogo(logoView);
                            releaseWeex();
                        }
                    },delay);
                }
        }
    }
    /**
     * Both axes grow from 0 to full size together over 1000 ms.
     */
    private void playScaleAnimation(View target) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", 0, 1f);
        scaleXAnimator.setInterpolator(new AccelerateInterpolator());
        scaleXAnimator.setDuration(1000);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", 0, 1f);
        scaleYAnimator.setInterpolator(new AccelerateInterpolator());
        scaleYAnimator.setDuration(1000);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleXAnimator);
        set.play(scaleYAnimator);
        set.start();
    }
    /**
     * Both removeLogo and the delayed task can call this; later calls find the field null and do
     * nothing.
     */
    final void releaseWeex() {
        if (weexInstance != null) {
            weexInstance.destroyInstance();
        }

        weexInstance = null;

    }
}
