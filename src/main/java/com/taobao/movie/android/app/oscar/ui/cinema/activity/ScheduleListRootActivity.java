/*
 * Hosts a single SchedulePageFragment and builds its arguments from the launch extras.
 * constructFragParams maps cinema and schedule links into the fragment's argument keys, and
 * onCreate either reuses the fragment restored into R.id.content or adds a new one. Back presses
 * are first reported as a click event with the fragment's show id, then offered to the fragment,
 * and they reach the activity only if the fragment does not consume them. As in the other
 * activities, each method can be routed through surgeon$dispatch when InstrumentAPI.support
 * accepts its ID.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.schedule.fragment.SchedulePageFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.trade.R;

import unnamed.ExtraStrings;
import unnamed.ImmersionStatusBar;
import unnamed.Logger4;
import unnamed.UiUtils;
import unnamed.UtClickHelper;
import unnamed.UtTracker;

public class ScheduleListRootActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG = "ScheduleListRootActivity";
    /**
     * Either the fragment restored by the fragment manager or the one created in onCreate.
     */
    private Fragment fragment;
    /**
     * True after onKeyDown saw KEYCODE_BACK; onBackPressed uses it to choose between
     * "Back_Gesture" and "Back_Button".
     */
    private boolean fromGesture;

    /**
     * Unlike the cinema list version, this returns null for null extras and on a mapping failure,
     * so the fragment may get null arguments.
     */
    public static Bundle constructFragParams(Bundle bundle) {
        String str;
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            if (bundle == null) {
                return null;
            }
            String string = bundle.getString("action");
            // Extras with a missing or empty action are returned unchanged.
            if (!TextUtils.isEmpty(string)) {
                try {
                    Bundle bundle2 = new Bundle();
                    // Only these two actions get key mapping. For any other action, bundle2
                    // receives only the putAll copy below, which makes it a plain copy of the
                    // extras.
                    if ("selectschedule".equals(string) || "cinemadetail".equals(string)) {
                        bundle2.putString("KEY_CINEMA_ID", ExtraStrings.getFirstNonEmptyString(bundle, "cinemaid", "cinemaId"));
                        bundle2.putString("cinemaname", ExtraStrings.getFirstNonEmptyString(bundle, "cinemaname", "cinemaName"));
                        // The activity id defaults to "0", giving 0L. A non-numeric value is
                        // logged and KEY_ACTIVITY_ID is left out, while mapping goes on.
                        String stringOrDefault = ExtraStrings.getStringOrDefault(bundle, new String[]{"activityid", "activityId"}, "0");
                        if (stringOrDefault != null) {
                            try {
                                bundle2.putLong("KEY_ACTIVITY_ID", Long.parseLong(stringOrDefault));
                            } catch (Exception e) {
                                Logger4.e(TAG, e.toString());
                            }
                        }
                        String firstNonEmptyString = ExtraStrings.getFirstNonEmptyString(bundle, "activityType", "activitytype");
                        if (!TextUtils.isEmpty(firstNonEmptyString)) {
                            bundle2.putString("KEY_ACTIVITY_TYPE", firstNonEmptyString);
                        }
                        bundle2.putString("showname", ExtraStrings.getFirstNonEmptyString(bundle, "showname", "showName"));
                        // The food flag is set only when scroll is exactly "sale"; otherwise the
                        // key is absent.
                        if ("sale".equals(bundle.getString("scroll"))) {
                            bundle2.putBoolean("KEY_GOTO_FOOD", true);
                        }
                        bundle2.putString("KEY_OSCAR_OUT_MOVIE_ID", bundle.getString("filterShowId", ""));
                        bundle2.putString("KEY_OSCAR_OUT_SCHEDULE_ID", ExtraStrings.getFirstNonEmptyString(bundle, "scheduleid", "scheduleId"));
                        // The date defaults to an empty string before decoding, so the stored
                        // value is never null.
                        bundle2.putString("KEY_OSCAR_OUT_DATE", Uri.decode(bundle.getString("date", "")));
                        bundle2.putString("KEY_OSCAR_OUT_PRE_FOCUSS_SCHEDULE_ID", bundle.getString("prefocusscheduleid"));
                        bundle2.putString("KEY_OSCAR_OUT_PRE_SELECTED_SHOW_ID", bundle.getString("preselectedshowid"));
                        bundle2.putString("KEY_OSCAR_CINEMA_OUT_SCHEDULE_VERSION", ExtraStrings.getFirstNonEmptyString(bundle, "scheduleversion", "scheduleVersion"));
                        bundle2.putString("KEY_OSCAR_CINEMA_OUT_SCHEDULE_VERSION_TYPE", bundle.getString("scheduleversiontype"));
                        bundle2.putString("KEY_OSCAR_CINEMA_OUT_SCHEDULE_HALL", ExtraStrings.getFirstNonEmptyString(bundle, "schedulehall", "scheduleHall"));
                        // The hall support value falls back to hallTypeCode only when both
                        // spellings of hallsupport are missing or empty.
                        String firstNonEmptyString2 = ExtraStrings.getFirstNonEmptyString(bundle, "hallsupport", "hallSupport");
                        if (TextUtils.isEmpty(firstNonEmptyString2)) {
                            str = bundle.getString("hallTypeCode");
                        } else {
                            str = firstNonEmptyString2;
                        }
                        bundle2.putString("KEY_HALL_SUPPORT", str);
                        // hallsupportshowid is listed before showid, so it is passed first
                        // whenever both are supplied.
                        bundle2.putString("KEY_MOVIE_ID", ExtraStrings.getFirstNonEmptyString(bundle, "hallsupportshowid", "showid", "showId"));
                        bundle2.putString("endorseOrderId", bundle.getString("endorseOrderId"));
                        bundle2.putString("KEY_VERSIONCODE", bundle.getString("filterVersionCode"));
                        bundle2.putString("presalecode", ExtraStrings.getFirstNonEmptyString(bundle, "presalecode", "presaleCode", "fCode"));
                    }
                    // Unconditional here: originals sharing a name with a mapped key, such as
                    // showname, cinemaname or presalecode, replace the mapped value.
                    bundle2.putAll(bundle);
                    bundle = bundle2;
                } catch (Exception e2) {
                    Logger4.w(TAG, "跳转参数异常：" + e2.getMessage());
                    return null;
                }
            }
            return bundle;
        }
        return (Bundle) surgeon.surgeon$dispatch("3", new Object[]{bundle});
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            // The click event is sent before the fragment is asked, so it fires even when the
            // fragment consumes the back press.
            ClickCat clickCat = UtClickHelper.buildClickCat(UtTracker.tracker, this.fromGesture ? "Back_Gesture" : "Back_Button", "toparea.dback");
            String[] strArr = new String[2];
            strArr[0] = "show_id";
            // The show id is null when no fragment exists yet.
            strArr[1] = this.fragment != null ? ((SchedulePageFragment) this.fragment).getShowId() : null;
            clickCat.setArgs(strArr).send();
            // The activity handles back only if the fragment is not attached, is not a
            // SchedulePageFragment, or returns false from its own onBackPressed.
            if (!UiUtils.isFragmentAttached(this.fragment) || !(this.fragment instanceof SchedulePageFragment) || !((SchedulePageFragment) this.fragment).onBackPressed()) {
                super.onBackPressed();
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("4", new Object[]{this});
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            ImmersionStatusBar.setTransparentStatusBar(getWindow());
            super.onCreate(bundle);
            setUTPageName("Page_MVScheduleList");
            setContentView(R.layout.schedule_root_container);
            startExpoTrack(this);
            // On recreation the restored fragment is reused, which keeps a second copy from being
            // added to R.id.content.
            this.fragment = bundle != null ? getSupportFragmentManager().findFragmentById(R.id.content) : null;
            if (this.fragment != null) {
                return;
            }
            this.fragment = new SchedulePageFragment();
            // Without an intent the new fragment gets no arguments at all.
            if (getIntent() != null) {
                this.fragment.setArguments(constructFragParams(getIntent().getExtras()));
            }
            getSupportFragmentManager().beginTransaction().add(R.id.content, this.fragment).commit();
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            // Only the back key sets this flag; any other key clears it.
            this.fromGesture = i == KeyEvent.KEYCODE_BACK;
            return super.onKeyDown(i, keyEvent);
        }
        return ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(i), keyEvent})).booleanValue();
    }

    @Override // android.app.Activity
    protected void onSaveInstanceState(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            super.onSaveInstanceState(bundle);
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this, bundle});
        }
    }
}
