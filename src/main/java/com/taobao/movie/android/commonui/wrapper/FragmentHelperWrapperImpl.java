/*
 * Links a fragment's lifecycle to page tracking and copies the "sqm" extra into intents launched
 * from it. Each method first offers the call to the static surgeon hook under its own key and runs
 * its own body only when the hook does not support that key. The lifecycle callbacks forward to
 * the movieShowUTHelper inherited from MovieBaseWrapper, whose fragment constructor leaves page
 * tracking disabled.
 */
package com.taobao.movie.android.commonui.wrapper;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Properties;

public class FragmentHelperWrapperImpl extends MovieBaseWrapper implements FragmentHelperWrapper {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The activity is read from the fragment here, so it may be null if the fragment is not yet
     * attached; beforeStartActivity allows for that.
     */
    public FragmentHelperWrapperImpl(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void beforeStartActivity(Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, intent});
        } else if (intent == null) {
        } else {
            // carry the "sqm" extra over from the hosting activity unless the intent already has one
            if (intent.hasExtra("sqm")) {
            } else if (this.activity != null && this.activity.getIntent().hasExtra("sqm")) {
                // An extra already on the intent wins; a null activity or one without the extra
                // leaves the intent unchanged.
                intent.putExtra("sqm", this.activity.getIntent().getStringExtra("sqm"));
            }
        }
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            this.movieShowUTHelper.onPageDestroy();
        }
    }

    @Override
    public void onPause() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            this.movieShowUTHelper.onPagePause();
        }
    }

    @Override
    public void onResume(Properties properties) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, properties});
            // The hook replaces both steps below; returning here keeps them from also running.
            return;
        }
        // Resume is signalled to the helper before the given properties are applied to it.
        this.movieShowUTHelper.onPageResume();
        this.movieShowUTHelper.updateUTPageProperties(properties);
    }
}
