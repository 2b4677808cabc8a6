/*
 * Hosts a pop-up dialog fragment in its own activity, guarded by a shared FeatureToggle so that an
 * instance started while the toggle is on finishes at once. onCreate reads the dialog id, url and
 * type from the intent, switches the toggle on, adds a MasterPopFragment with the same extras and
 * routes its exposure, confirm and close callbacks to tracking. It then stores the dialog id in a
 * persisted list of shown dialogs and sends a shown event. onDestroy turns the toggle off only
 * when this instance turned it on, unregisters from EventBus and notifies MasterMemberHelper.
 */
package com.taobao.movie.android.app.popdialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cn.ixtanix.picpopup.UTHelperCallback;

import com.alibaba.fastjson.TypeReference;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.popup.util.MasterMemberHelper;
import com.taobao.movie.android.common.minuscampaign.PopupBaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.MovieCacheSet;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import unnamed.FeatureToggle;
import unnamed.PopDialogEvent;
import unnamed.JsonUtils2;
import unnamed.CollectionUtils6;
import unnamed.UtTracker;
import unnamed.TrackEventBuilder;

public class PopDialogActivity extends PopupBaseActivity {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Dialog ids read from, and written back to, the cache key dont_alert_dialog_list as a JSON
     * array.
     */
    private ArrayList<String> dontAlertDialogIds;
    private String dialogId;
    private MovieCacheSet movieCacheSet;
    private String type;
    private String url;
    /**
     * Records that this instance switched FeatureToggle on, so onDestroy clears it only in that
     * case; an instance that finished early leaves another instance's toggle alone.
     */
    private boolean toggleEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_dialog_container);
        FrameLayout dialogContainer = findViewById(R.id.dialog_content);
        this.movieCacheSet = MovieCacheSet.getDefault();
        // Registered before the early-finish check; onDestroy unregisters in every case, so
        // registration stays balanced.
        EventBus.getDefault().register(this);
        this.dialogId = getIntent().getStringExtra("alert_dialog_id");
        this.url = getIntent().getStringExtra("url");
        this.type = getIntent().getStringExtra("alert_notice_type");
        // A missing url, or a toggle that is already on, ends the activity before any fragment is
        // added or any id is recorded.
        if (TextUtils.isEmpty(this.url) || FeatureToggle.isEnabled()) {
            finish();
            return;
        }
        setUTPageName("Page_MVHomePage");
        startExpoTrack(this);
        // Set before the fragment is added, so any instance started while this one is alive
        // finishes at the check above.
        FeatureToggle.enable();
        toggleEnabled = true;
        MasterPopFragment master = new MasterPopFragment();
        // The fragment receives all the intent extras, including url and type, as its arguments.
        master.setArguments(getIntent().getExtras());
        master.setUtHelper(new UTHelperCallback() {
            private static transient ISurgeon $surgeonFlag;

            @Override // cn.ixtanix.picpopup.UTHelperCallback
            public void exposureUt(long milliSeconds) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, Long.valueOf(milliSeconds)});
                    return;
                }
                // Exposure is reported against the dialog container; the elapsed milliseconds are
                // not passed on.
                PopDialogActivity.this.itemPopupUt(dialogContainer, null, true);
            }

            @Override // cn.ixtanix.picpopup.UTHelperCallback
            public void confirmUt(@NonNull String info) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, info});
                    return;
                }
                PopDialogActivity.this.confirmBtnUt(null, true);
            }

            @Override // cn.ixtanix.picpopup.UTHelperCallback
            public void closeUt() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this});
                    return;
                }
                PopDialogActivity.this.closeBtnUt(null, false);
            }
        });
        // Added into the dialog_content frame of pop_dialog_container.
        getSupportFragmentManager().beginTransaction().add(R.id.dialog_content, master).commit();
        // The id is recorded when the dialog is shown, not when it is confirmed or closed.
        setDialogHasShow(this.dialogId);
        TrackEventBuilder.create(UtTracker.current, "Page_MVHomePage", "WeexDialogShown").withArgs("url", this.url, "type", this.type).send();
    }

    @Override
    protected void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onDestroy();
        if (toggleEnabled) {
            FeatureToggle.disable();
            toggleEnabled = false;
        }
        EventBus.getDefault().unregister(this);
        // Runs on every destroy, including after the early finish in onCreate.
        MasterMemberHelper.Companion.getInstance().popupNotify(Boolean.TRUE);
    }

    /**
     * Merges the id into the stored list without duplicates: with a stored ["a"] and id "b" the
     * key becomes ["a","b"], and showing "a" again leaves it unchanged. An empty stored value, or
     * one that parses to an empty list, starts a fresh list.
     */
    public void setDialogHasShow(String alertDialogId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, alertDialogId});
            return;
        }
        String showedDialog = this.movieCacheSet.getString("dont_alert_dialog_list");
        if (!TextUtils.isEmpty(showedDialog)) {
            this.dontAlertDialogIds = JsonUtils2.parseTypeReference(showedDialog, new TypeReference<ArrayList<String>>() {
            });
        }
        if (CollectionUtils6.isEmpty(this.dontAlertDialogIds)) {
            this.dontAlertDialogIds = new ArrayList<>();
        }
        if (!this.dontAlertDialogIds.contains(alertDialogId)) {
            this.dontAlertDialogIds.add(alertDialogId);
        }
        if (!CollectionUtils6.isEmpty(this.dontAlertDialogIds)) {
            this.movieCacheSet.putString("dont_alert_dialog_list", JsonUtils2.toJsonStringSafe(this.dontAlertDialogIds));
        } else {
            this.movieCacheSet.putString("dont_alert_dialog_list", "");
        }
    }

    public void onEventMainThread(PopDialogEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, event});
        }
    }
}
