/*
 * Holds one MovieShowUTHelper per page and forwards each of its tracking methods to it: page name,
 * SPM, page properties, button clicks, exposure tracking and saved-property lookup. Each
 * forwarding method first checks the static surgeon hook with its own key. If the hook supports
 * that key, the method hands the receiver and arguments to the hook instead, casting any result to
 * String. The two constructors differ in how the helper is built and in its default: an
 * activity-backed wrapper enables page tracking and a fragment-backed one disables it. Subclasses
 * reach the helper and the activity through the protected fields.
 */
package com.taobao.movie.android.commonui.wrapper;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.pictures.ut.MovieShowUTHelper;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Properties;

public class MovieBaseWrapper implements MovieFragmentResponsible {
    /**
     * Static hook consulted at the start of every method; when it supports a method's key, the
     * whole call goes to it.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Host activity; for the fragment constructor this is whatever getActivity() returned at
     * construction time, and it is not refreshed later.
     */
    protected Activity activity;
    /**
     * Set by both constructors; the forwarding methods use it without a null check.
     */
    protected MovieShowUTHelper movieShowUTHelper;

    /**
     * Activity-backed pages enable tracking at once.
     */
    public MovieBaseWrapper(Activity activity) {
        this.movieShowUTHelper = new MovieShowUTHelper(activity);
        this.movieShowUTHelper.setUTPageEnable(true);
        this.activity = activity;
    }

    @Override // com.taobao.movie.android.commonui.wrapper.MovieFragmentResponsible
    public String getPageSPM() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "7") ? (String) surgeon.surgeon$dispatch("7", new Object[]{this}) : this.movieShowUTHelper.getPageSPM();
    }

    @Override // com.taobao.movie.android.commonui.wrapper.MovieFragmentResponsible
    public String getUTPageName() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? (String) surgeon.surgeon$dispatch("2", new Object[]{this}) : this.movieShowUTHelper.getUTPageName();
    }

    @Override // com.taobao.movie.android.commonui.wrapper.MovieFragmentResponsible
    public void onUTButtonClick(String str, String... strArr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, str, strArr});
        } else {
            this.movieShowUTHelper.onUTButtonClick(str, strArr);
        }
    }

    @Override // com.taobao.movie.android.commonui.wrapper.MovieFragmentResponsible
    @Nullable
    public String querySavedPageProperty(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "9") ? (String) surgeon.surgeon$dispatch("9", new Object[]{this, str}) : this.movieShowUTHelper.querySavedPageProperty(str);
    }

    @Override // com.taobao.movie.android.commonui.wrapper.MovieFragmentResponsible
    public void setUTPageEnable(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            // z is autoboxed into the argument array.
            surgeon.surgeon$dispatch("3", new Object[]{this, z});
        } else {
            this.movieShowUTHelper.setUTPageEnable(z);
        }
    }

    @Override // com.taobao.movie.android.commonui.wrapper.MovieFragmentResponsible
    public void setUTPageName(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, str});
        } else {
            this.movieShowUTHelper.setUTPageName(str);
        }
    }

    @Override // com.taobao.movie.android.commonui.wrapper.MovieFragmentResponsible
    public void startExpoTrack(Activity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, activity});
        } else {
            this.movieShowUTHelper.startExpoTrack(activity);
        }
    }

    @Override // com.taobao.movie.android.commonui.wrapper.MovieFragmentResponsible
    public void updateSPM(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, str});
        } else {
            this.movieShowUTHelper.updateSPM(str);
        }
    }

    @Override // com.taobao.movie.android.commonui.wrapper.MovieFragmentResponsible
    public void updateUTPageProperties(Properties properties) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, properties});
        } else {
            this.movieShowUTHelper.updateUTPageProperties(properties);
        }
    }

    /**
     * Fragment-backed pages start with tracking disabled, unlike the activity constructor;
     * setUTPageEnable can change this later.
     */
    public MovieBaseWrapper(Fragment fragment) {
        this.movieShowUTHelper = new MovieShowUTHelper(fragment);
        this.movieShowUTHelper.setUTPageEnable(false);
        // getActivity() is read once here; if the fragment is detached at this point, activity
        // stays null.
        this.activity = fragment.getActivity();
    }
}
