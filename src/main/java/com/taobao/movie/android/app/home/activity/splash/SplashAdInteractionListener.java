/*
 * Relays callbacks from the ad SDK to a SplashInteractiveAdRender and reaches the render's state
 * through static accessors on that class. A pre-click callback stops the splash countdown and
 * pauses the render. The three click-style callbacks all end in the same click handling. A show
 * callback sends a YouKuAdExpose tracking event for Page_Splash. Each callback first offers its
 * arguments to the static $surgeonFlag hook, and if the hook takes the key it returns without
 * running its own body.
 */
package com.taobao.movie.android.app.home.activity.splash;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.oneadsdkbase.AdInteractionListenerV2;
import com.youku.oneadsdkbase.INativeAd;

import org.jetbrains.annotations.Nullable;

import unnamed.UtTracker;

public final class SplashAdInteractionListener implements AdInteractionListenerV2 {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The render that every callback acts on; it is fixed at construction.
     */
    final SplashInteractiveAdRender interactiveAdRender;

    SplashAdInteractionListener(SplashInteractiveAdRender splashInteractiveAdRender) {
        this.interactiveAdRender = splashInteractiveAdRender;
    }

    @Override
    public void onAdClickBefore(@Nullable View view, @Nullable INativeAd inativeAd) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view, inativeAd});
            return;
        }
        // Only stops the countdown and pauses the render; the click itself is handled by the other
        // callbacks.
        SplashInteractiveAdRender.stopCountDown(this.interactiveAdRender);
        this.interactiveAdRender.onPause();
    }

    @Override
    public void onAdClicked(@Nullable View view, @Nullable INativeAd inativeAd) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view, inativeAd});
            return;
        }
        SplashInteractiveAdRender.handleClick(this.interactiveAdRender);
    }

    @Override
    public void onAdCreativeClick(@Nullable View view, @Nullable INativeAd inativeAd) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view, inativeAd});
            return;
        }
        // A creative click is treated the same as a plain click; the view and ad arguments are not
        // used.
        SplashInteractiveAdRender.handleClick(this.interactiveAdRender);
    }

    @Override
    public void onAdInteracted(@Nullable View view, @Nullable INativeAd inativeAd, int interactionType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, view, inativeAd, interactionType});
            return;
        }
        // Every interaction type, whatever its value, ends in the same click handling.
        SplashInteractiveAdRender.handleClick(this.interactiveAdRender);
    }

    @Override
    public void onAdShow(@Nullable INativeAd inativeAd) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, inativeAd});
            return;
        }
        // Once the render is released no exposure is recorded, so a late show callback sends no
        // event.
        if (SplashInteractiveAdRender.isReleased(this.interactiveAdRender)) {
            return;
        }
        // The event arguments come from the render: adm, plus the id, title and resource key of
        // the banner data, each read afresh through getData.
        UtTracker.Companion.newEvent().setEventName("YouKuAdExpose").setPageName("Page_Splash").addArg("adm", SplashInteractiveAdRender.getAdm(this.interactiveAdRender)).addArg("bannerId", SplashInteractiveAdRender.getData(this.interactiveAdRender).getId()).addArg("bannerTitle", SplashInteractiveAdRender.getData(this.interactiveAdRender).getTitle()).addArg("resourceKey", SplashInteractiveAdRender.getData(this.interactiveAdRender).getResourceKey()).send();
    }
}
