/*
 * Hosts one of three cinema-list fragments, chosen in onCreate from the launch extras after
 * constructFragParams rewrites them into the fragments' argument keys. Each method first passes
 * its numeric ID to InstrumentAPI.support with the static $surgeonFlag; when that check passes,
 * the arguments go to surgeon$dispatch and the local body is skipped. The chosen fragment is kept
 * in a field that onActivityResult and onBackPressed read later: results are forwarded to two of
 * the fragment types, and back presses are reported as click events. onKeyDown records the last
 * key so that onBackPressed can name that event.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.cinema.fragment.SuitableCinemaListFragment;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaListWithFilmFragment;
import com.taobao.movie.android.app.ui.cinema.fragment.MemberSupportCinemasFragment2;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.trade.R;

import unnamed.AppEntry;
import unnamed.ExtraStrings;
import unnamed.ImmersionStatusBar;
import unnamed.Logger4;
import unnamed.PerfTimer;
import unnamed.UtClickHelper;
import unnamed.UtTracker;

public class CinemaMainActivity extends BaseActivity {
    /**
     * Read at the start of every method here; while InstrumentAPI.support reports a method's ID as
     * supported, that method runs through surgeon$dispatch instead of its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    public static final int REQUEST_START_REGION_LIST = 1;
    private static final String TAG = "CinemaMainActivity";
    /**
     * Null until onCreate picks a fragment; onActivityResult and onBackPressed read it afterwards.
     */
    private Fragment fragment;
    /**
     * Read only by onBackPressed, to pick the click event name.
     */
    private boolean fromGesture;

    /**
     * On the local path this never returns null. Null extras give an empty Bundle, extras without
     * an action come back unchanged, and extras with an action are mapped key by key into a new
     * Bundle, where each ExtraStrings call gets the accepted spellings of a key and a default.
     */
    public static Bundle constructFragParams(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            // The method is static, so the dispatch array carries only the bundle and no receiver.
            return (Bundle) surgeon.surgeon$dispatch("4", new Object[]{bundle});
        } else if (bundle == null) {
            Logger4.w(TAG, "跳转参数异常");
            return new Bundle();
        } else {
            // With a missing or empty action none of the mapped keys are written, and the fragment
            // receives the raw extras as they are.
            String string = bundle.getString("action");
            if (!TextUtils.isEmpty(string)) {
                try {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("KEY_MOVIE_ID", ExtraStrings.getStringOrDefault(bundle, new String[]{"showid", "showId"}, "0"));
                    bundle2.putString("KEY_ACTIVITY_ID", ExtraStrings.getStringOrDefault(bundle, new String[]{"activityid", "activityId"}, "0"));
                    bundle2.putString("presalecode", ExtraStrings.getStringOrDefault(bundle, new String[]{"presalecode", "presaleCode", "fCode"}, ""));
                    bundle2.putString("couponid", ExtraStrings.getStringOrDefault(bundle, new String[]{"couponid", "couponId"}, ""));
                    bundle2.putString("KEY_ACTIVITY_TYPE", bundle.getString("activityType", ""));
                    // The show name is URI-decoded, so a value such as "a%20b" becomes "a b".
                    bundle2.putString("showname", Uri.decode(ExtraStrings.getStringOrDefault(bundle, new String[]{"showname", "showName"}, "影院")));
                    // The cinema id has no default here, unlike the movie and activity ids, which
                    // fall back to "0".
                    bundle2.putString("KEY_OSCAR_OUT_CINEMA_ID", ExtraStrings.getFirstNonEmptyString(bundle, "cinemaid", "cinemaId"));
                    try {
                        // The item id defaults to "0" and is stored as a long. A non-numeric value
                        // such as "abc" makes parseLong throw; that is logged here so the
                        // remaining keys are still copied, and KEY_OSCAR_ITEM_ID is left out.
                        String stringOrDefault = ExtraStrings.getStringOrDefault(bundle, new String[]{"itemid", "itemID"}, "0");
                        if (stringOrDefault != null) {
                            bundle2.putLong("KEY_OSCAR_ITEM_ID", Long.parseLong(stringOrDefault));
                        }
                    } catch (Exception e) {
                        Logger4.e(TAG, e.toString());
                    }
                    // Date, sort type, order id and order id type are copied with no default, so
                    // they stay null when absent. The filter keys and title below default to an
                    // empty string.
                    bundle2.putString("KEY_OSCAR_OUT_DATE", bundle.getString("date"));
                    bundle2.putString("KEY_OSCAR_OUT_SORT_TYPE", bundle.getString("filterSortType"));
                    bundle2.putString("filterRegion", bundle.getString("filterRegion", ""));
                    bundle2.putString("filterTime", bundle.getString("filterTime", ""));
                    bundle2.putString("filterFeature", bundle.getString("filterFeature", ""));
                    bundle2.putString("filterFeatureName", bundle.getString("filterFeatureName", ""));
                    bundle2.putString("filterArea", bundle.getString("filterArea", ""));
                    bundle2.putString("filterMall", bundle.getString("filterMall", ""));
                    bundle2.putString("filterSubway", bundle.getString("filterSubway", ""));
                    bundle2.putString("filterStation", bundle.getString("filterStation", ""));
                    bundle2.putString("filterMemberSupport", bundle.getString("filterMemberSupport", ""));
                    bundle2.putString("mode", bundle.getString("mode", ""));
                    bundle2.putString("filterMemberSupportName", bundle.getString("filterMemberSupportName", ""));
                    bundle2.putString("title", bundle.getString("title", ""));
                    bundle2.putString("filterBrand", bundle.getString("filterBrand", ""));
                    bundle2.putString("filterExternalSupport", bundle.getString("filterExternalSupport", ""));
                    bundle2.putString("filterVersion", bundle.getString("filterVersion", ""));
                    bundle2.putString("orderId", bundle.getString("orderId"));
                    bundle2.putString("orderIdType", bundle.getString("orderIdType"));
                    // When this remote switch check passes, every original extra is copied over
                    // the mapped values. Keys present under the same name on both sides therefore
                    // end up raw: a showname of "a%20b" replaces the decoded "a b".
                    if (AppEntry.getNotifyGroups().isExpected("cinema_main_page_arg_fix", "true", true)) {
                        bundle2.putAll(bundle);
                    }
                    bundle = bundle2;
                } catch (Exception e2) {
                    Logger4.w(TAG, "跳转参数异常：" + e2.getMessage());
                    return new Bundle();
                }
            }
            return bundle;
        }
    }

    /**
     * Results are forwarded only to the member-support and suitable-cinema fragments; a
     * CinemaListWithFilmFragment gets none from here.
     */
    @Override // android.app.Activity
    protected void onActivityResult(int i, int i2, @Nullable Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            super.onActivityResult(i, i2, intent);
            Fragment fragment2 = this.fragment;
            if ((fragment2 instanceof MemberSupportCinemasFragment2) || (fragment2 instanceof SuitableCinemaListFragment)) {
                fragment2.onActivityResult(i, i2, intent);
            }
        } else {
            surgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), intent});
        }
    }

    /**
     * The activity handles back first. Then, only while the hosted fragment is a
     * CinemaListWithFilmFragment, a toparea.dback click event carrying its show id is sent. The
     * event is named "Back_Gesture" when the last onKeyDown saw KEYCODE_BACK, and "Back_Button"
     * otherwise.
     */
    @Override // android.app.Activity
    public void onBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            super.onBackPressed();
            Fragment fragment2 = this.fragment;
            // The instanceof test already fails on null, so only a list-with-film fragment reaches
            // the cast below.
            if (fragment2 != null && (fragment2 instanceof CinemaListWithFilmFragment)) {
                UtClickHelper.buildClickCat(UtTracker.tracker, this.fromGesture ? "Back_Gesture" : "Back_Button", "toparea.dback").property("show_id", ((CinemaListWithFilmFragment) this.fragment).getShowId()).send();
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("6", new Object[]{this});
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            // Status bar styling is applied to the window before super.onCreate and before the
            // layout is set.
            ImmersionStatusBar.setTransparentStatusBar(getWindow());
            ImmersionStatusBar.setStatusBarDark(this, true);
            super.onCreate(bundle);
            PerfTimer.printer.log("影院列表Activity onCreate");
            setUTPageEnable(false);
            setContentView(R.layout.cinema_main_container);
            startExpoTrack(this);
            // The local path of constructFragParams never returns null, so the getters below need
            // no null check. getLong returns 0 when the key is missing or holds a value that is
            // not a long.
            Bundle constructFragParams = constructFragParams(getIntent().getExtras());
            long j = constructFragParams.getLong("KEY_OSCAR_ACTIVITY_ID", 0);
            long j2 = constructFragParams.getLong("KEY_OSCAR_ITEM_ID", 0);
            String string = constructFragParams.getString("filterMemberSupport");
            String string2 = constructFragParams.getString("mode");
            // The mode check wins over the ids. For example, mode "memberSupport" with itemid
            // "123" still gives MemberSupportCinemasFragment2, while itemid "123" alone gives j2 =
            // 123 and so SuitableCinemaListFragment.
            if (TextUtils.equals(string2, "memberSupport")) {
                this.fragment = new MemberSupportCinemasFragment2();
            } else if (j > 0 || j2 > 0) {
                this.fragment = new SuitableCinemaListFragment();
            } else {
                this.fragment = new CinemaListWithFilmFragment();
                // Only the fallback list fragment gets this marker in its arguments.
                constructFragParams.putBoolean("KEY_OSCAR_FROM_LIST_WITH_FILM", true);
            }
            this.fragment.setArguments(constructFragParams);
            // The container R.id.content comes from cinema_main_container, so setContentView must
            // run before this transaction.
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
    protected void onStop() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            super.onStop();
        } else {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        }
    }

    // super is deliberately not called here
    @SuppressLint({"MissingSuperCall"})
    @Override // android.app.Activity
    protected void onSaveInstanceState(Bundle bundle) {
        // The local path writes nothing to the outgoing Bundle; only the dispatch path does any
        // work.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bundle});
        }
    }
}
