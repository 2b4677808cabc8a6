/*
 * Implements the page tracking operations for an activity or a fragment by forwarding each call to
 * a MovieShowUTHelper created in the constructor. Each method first asks InstrumentAPI whether the
 * static ISurgeon hook supports that method's string id. If it does, the call and its arguments go
 * to the hook, and the helper is skipped. The helper and the host activity are protected fields,
 * so subclasses can reach them.
 */
package com.taobao.movie.android.commonui.wrapper;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.pictures.ut.MovieShowUTHelper;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Properties;

public class MovieFragmentUTDelegate implements MovieFragmentResponsible {
    /**
     * Static, so every instance shares it. A method hands its call to this hook only when
     * InstrumentAPI.support accepts both the hook and that method's id.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Created once in each constructor. Every method falls back to this helper when the hook does
     * not handle the call.
     */
    protected MovieShowUTHelper movieShowUTHelper;
    protected Activity activity;

    public MovieFragmentUTDelegate(Activity activity) {
        movieShowUTHelper = new MovieShowUTHelper(activity);
        // Page tracking starts enabled for an activity host and disabled for a fragment host.
        // Callers can change this later through setUTPageEnable.
        movieShowUTHelper.setUTPageEnable(true);
        this.activity = activity;
    }

    public MovieFragmentUTDelegate(Fragment fragment) {
        movieShowUTHelper = new MovieShowUTHelper(fragment);
        movieShowUTHelper.setUTPageEnable(false);
        // getActivity() returns null when the fragment is not attached yet, so this field can be
        // null for a fragment-backed delegate.
        this.activity = fragment.getActivity();
    }

    @Override
    public String getPageSPM() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            // The hook gets this as the first array element. The result is cast to String, so the
            // hook must return a String or null.
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return movieShowUTHelper.getPageSPM();
    }

    @Override
    public String getUTPageName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return movieShowUTHelper.getUTPageName();
    }

    @Override
    public void onUTButtonClick(String buttonName, String... arg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, buttonName, arg});
            // Returning right after the dispatch means the helper never sees this call.
            return;
        }
        movieShowUTHelper.onUTButtonClick(buttonName, arg);
    }

    @Nullable
    @Override
    public String querySavedPageProperty(@Nullable String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            // A null key is passed to the hook or the helper unchanged, and either one may return
            // null.
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this, key});
        }
        return movieShowUTHelper.querySavedPageProperty(key);
    }

    @Override
    public void setUTPageEnable(boolean enable) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, enable});
            return;
        }
        movieShowUTHelper.setUTPageEnable(enable);
    }

    @Override
    public void setUTPageName(String pageName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, pageName});
            return;
        }
        movieShowUTHelper.setUTPageName(pageName);
    }

    @Override
    public void startExpoTrack(Activity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, activity});
            return;
        }
        // Uses the activity passed as an argument, which hides the field of the same name.
        movieShowUTHelper.startExpoTrack(activity);
    }

    @Override
    public void updateSPM(String spmVersion) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, spmVersion});
            return;
        }
        movieShowUTHelper.updateSPM(spmVersion);
    }

    @Override
    public void updateUTPageProperties(Properties properties) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, properties});
            return;
        }
        movieShowUTHelper.updateUTPageProperties(properties);
    }
}
