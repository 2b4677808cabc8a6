/*
 * Turns click, exposure and custom-event calls into analytics hits: view and page events go
 * through the UtTracker builders, and custom events go through the UTAnalytics default tracker.
 * Every method first reads the static $surgeonFlag hook. If InstrumentAPI reports that the hook
 * supports the method's string key, the method passes this and its arguments to the hook and
 * returns without tracking anything. The overloads without isSlide call their isSlide forms with
 * false.
 */
package com.velnotor.oneservice.provider.impl.ut;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.ut.TrackInfo;
import com.velnotor.oneservice.ut.UserTrackProvider;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.util.Map;

import unnamed.UtTracker;

public final class UserTrackProviderImpl implements UserTrackProvider {
    // Hot-patch hook; when set, calls are redirected through it
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void click(View viewObj, TrackInfo trackInfo) {
        ISurgeon surgeon = $surgeonFlag;
        // Each method checks its own key, from "1" to "9", so a key must stay unique to one method
        // for the hook to tell the calls apart.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewObj, trackInfo});
            return;
        }
        // Delegating through the three-argument overload means that overload's own hook check,
        // under key "2", also runs.
        click(viewObj, trackInfo, false);
    }

    @Override
    public void expose(@NonNull View viewObj, TrackInfo trackInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, viewObj, trackInfo});
            return;
        }
        // The unique id joins the view's id with the spmc and spmd values, so the same view can
        // report separate exposures under different spm positions.
        UtTracker.Companion.viewExposure(viewObj).setUniqueId(viewObj.getId() + trackInfo.getSpmc() + trackInfo.getSpmd())
                .setEventName(trackInfo.getExposeEventName()).setSpm(trackInfo.getSpm()).setArgs(trackInfo.getArgs()).send();
    }

    @Override
    public void reportCustom(Map<String, String> args, String pageName, String eventName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, args, pageName, eventName});
            return;
        }
        UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(eventName);
        // The page name gets a "page_" prefix, so "home" is sent as "page_home".
        builder.setEventPage("page_" + pageName);
        builder.setProperties(args);
        // Any exception from building or sending is printed and swallowed, so a failed send never
        // reaches the caller.
        try {
            UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportOriginalCustomEvent(String pageName, String pageUrl, String eventName,
                                          String arg1, String arg2, Map<String, String> args) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, pageName, pageUrl, eventName, arg1, arg2, args});
            return;
        }
        try {
            // pageName must parse as a decimal integer, such as "2101". Otherwise parseInt throws
            // NumberFormatException, the catch prints it, and no hit is sent.
            UTHitBuilders.UTHitBuilder builder = new UTOriginalCustomHitBuilder(pageUrl, Integer.parseInt(pageName),
                    eventName, arg1, arg2, args);
            UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void click(View viewObj, TrackInfo trackInfo, boolean isSlide) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, viewObj, trackInfo, isSlide});
            return;
        }
        // isSlide is passed straight to the builder, so a swipe and a tap on the same view differ
        // only in that flag.
        UtTracker.Companion.viewClick(viewObj).setEventName(trackInfo.getClickEventName()).setSpm(trackInfo.getSpm())
                .setArgs(trackInfo.getArgs()).setSlide(isSlide).send();
    }

    @Override
    public void expose(String currentPage, TrackInfo trackInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, currentPage, trackInfo});
            return;
        }
        // Page exposure takes no view, and currentPage serves as its unique id.
        UtTracker.Companion.pageExposure().setUniqueId(currentPage).setEventName(trackInfo.getExposeEventName()).setSpm(trackInfo.getSpm())
                .setArgs(trackInfo.getArgs()).send();
    }

    @Override
    public void click(TrackInfo trackInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, trackInfo});
            return;
        }
        // The isSlide overload runs its own hook check under key "4" before any hit is built.
        click(trackInfo, false);
    }

    @Override
    public void click(TrackInfo trackInfo, boolean isSlide) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, trackInfo, isSlide});
            return;
        }
        // pageClick builds a click that is not tied to any view, and otherwise sets the same
        // fields as the view click.
        UtTracker.Companion.pageClick().setEventName(trackInfo.getClickEventName()).setSpm(trackInfo.getSpm())
                .setArgs(trackInfo.getArgs()).setSlide(isSlide).send();
    }

    @Override
    public void expose(View viewObj, String currentPage, TrackInfo trackInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, viewObj, currentPage, trackInfo});
            return;
        }
        // Unlike the view-only expose, the unique id here is currentPage alone, so every view
        // exposed with the same page gets the same id.
        UtTracker.Companion.viewExposure(viewObj).setUniqueId(currentPage).setEventName(trackInfo.getExposeEventName())
                .setSpm(trackInfo.getSpm()).setArgs(trackInfo.getArgs()).send();
    }
}
