/*
 * Picks one film-profile page from a numeric type and shows it as a fragment. onCreate reads the
 * type from the ShowProfileMo extra if there is one, otherwise from the "type" string extra, and
 * passes it to goToFilmProfileFragment, which stores the chosen fragment in a field. onCreate then
 * adds that fragment only if one was set. A config-center switch decides between the composable
 * and the classic version of each page.
 */
package com.taobao.movie.android.app.ui.filmdetail;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.filmdetail.fragment.FilmProfileDialogFragment;
import com.taobao.movie.android.app.ui.filmdetail.fragment.FilmProfileGuideFragment;
import com.taobao.movie.android.app.ui.filmdetail.fragment.FilmProfileHighlightFragment;
import com.taobao.movie.android.app.ui.filmdetail.fragment.FilmProfilePublisherFragment;
import com.taobao.movie.android.app.ui.filmdetail.fragment.composable.ComposableFilmProfileDialogFragment;
import com.taobao.movie.android.app.ui.filmdetail.fragment.composable.ComposableFilmProfileGuideFragment;
import com.taobao.movie.android.app.ui.filmdetail.fragment.composable.ComposableFilmProfileHighlightFragment;
import com.taobao.movie.android.app.ui.filmdetail.fragment.composable.ComposableFilmProfilePublisherFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.ShowProfileMo;

import unnamed.LogUtil;

public class FilmDetailProfileActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;
    private BaseFragment fragment = null;
    /**
     * Stays 0 when the "type" extra is missing or not a number, and goToFilmProfileFragment treats
     * 0 as unknown and closes the activity.
     */
    private int filmDetailProfileFragmentType = 0;
    private String TAG = "FilmDetailProfileActivity";

    private void goToFilmProfileFragment(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        // The switch defaults to "true", so the composable fragments are used unless the config
        // center returns a different string; any value other than exactly "true" selects the
        // classic ones.
        boolean equals = TextUtils.equals(ConfigUtil.getConfigCenterString("config_jetpack_compose_on", "true"), "true");
        // type 1 creates no fragment and leaves the activity open
        if (i == 1) {
            return;
        }
        // Types 2 to 5 map to the highlight, dialog, guide and publisher pages; for example, type
        // 3 with the switch on yields ComposableFilmProfileDialogFragment. Any other type, such as
        // 0 or 6, calls finish() and leaves fragment null. Each branch copies the intent extras
        // into the fragment's arguments.
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        finish();
                    } else if (equals) {
                        this.fragment = new ComposableFilmProfilePublisherFragment();
                        this.fragment.setArguments(getIntent().getExtras());
                    } else {
                        this.fragment = new FilmProfilePublisherFragment();
                        this.fragment.setArguments(getIntent().getExtras());
                    }
                } else if (equals) {
                    this.fragment = new ComposableFilmProfileGuideFragment();
                    this.fragment.setArguments(getIntent().getExtras());
                } else {
                    this.fragment = new FilmProfileGuideFragment();
                    this.fragment.setArguments(getIntent().getExtras());
                }
            } else if (equals) {
                this.fragment = new ComposableFilmProfileDialogFragment();
                this.fragment.setArguments(getIntent().getExtras());
            } else {
                this.fragment = new FilmProfileDialogFragment();
                this.fragment.setArguments(getIntent().getExtras());
            }
        } else if (equals) {
            this.fragment = new ComposableFilmProfileHighlightFragment();
            this.fragment.setArguments(getIntent().getExtras());
        } else {
            this.fragment = new FilmProfileHighlightFragment();
            this.fragment.setArguments(getIntent().getExtras());
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        setUTPageEnable(false);
        setContentView(R.layout.common_container);
        ShowProfileMo showProfileMo = null;
        if (getIntent() != null) {
            showProfileMo = (ShowProfileMo) getIntent().getSerializableExtra("KEY_PROFILE_ITEM");
            try {
                // getStringExtra returns null when the key is absent, and Integer.parseInt(null)
                // also throws NumberFormatException, so a missing value and a malformed one are
                // both only logged.
                this.filmDetailProfileFragmentType = Integer.parseInt(getIntent().getStringExtra("type"));
            } catch (NumberFormatException e) {
                LogUtil.d(this.TAG, e);
            }
        }
        // A ShowProfileMo extra takes precedence, and the parsed "type" value is used only when
        // that extra is absent.
        if (showProfileMo != null) {
            goToFilmProfileFragment(showProfileMo.type);
        } else {
            goToFilmProfileFragment(this.filmDetailProfileFragmentType);
        }
        if (this.fragment != null) {
            // commitAllowingStateLoss does not throw if the activity's state has already been
            // saved; the fragment is added into the container rather than replacing what is there.
            getSupportFragmentManager().beginTransaction().add(R.id.content, this.fragment).commitAllowingStateLoss();
        }
    }
}
