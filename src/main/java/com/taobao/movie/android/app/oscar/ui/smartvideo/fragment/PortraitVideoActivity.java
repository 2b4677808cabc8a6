/*
 * Hosts the vertical video list screen. It reads the launch extras into a VerticalVideoMo, then
 * creates or reuses the list fragment in the container and lets that fragment intercept back
 * presses. onCreate chooses between a quick-video launch and a normal launch. A quick-video launch
 * takes its first video from the cold-start manager. A normal launch reads ids, scene data and
 * playback progress from the intent. While alive, the activity listens on the default EventBus for
 * film info clicks and opens the show detail page for them.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.event.FilmInfoClickEvent;
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.VerticalVideoMo;
import com.taobao.movie.android.app.presenter.video.VideoColdStartManager;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import de.greenrobot.event.EventBus;

import unnamed.BooleanUtil;
import unnamed.ImmersionStatusBar;
import unnamed.SqmKeeper;

public class PortraitVideoActivity extends BaseActivity {
    /**
     * Checked at the top of each method: when it supports the method's numbered key, the call is
     * handed to its dispatch and the body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    public VerticalVideoMo verticalVideoMo;
    /**
     * Left null when initParam fails, because onCreate returns before assigning it.
     */
    private VideoListVerticalFragment mFragment;

    private boolean initParam(boolean isFromFast) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isFromFast)})).booleanValue();
        }

        Intent intent = getIntent();
        // Returning false makes onCreate stop before registering for events or adding the
        // fragment.
        if (intent == null) {
            return false;
        }
        verticalVideoMo = new VerticalVideoMo();
        if (isFromFast) {
            // Quick-video launches ignore the intent extras and take the video from the cold-start
            // manager.
            verticalVideoMo.pageFrom = 8;
            verticalVideoMo.smartVideoMo = VideoColdStartManager.Companion.getInstance().getSmartVideoMo();
        } else {

            // Defaults to 7 when the extra is absent; the value decides which extras are read
            // below.
            verticalVideoMo.pageFrom = intent.getIntExtra("key_page_from", 7);

            // Only the exact string "1" turns on first-video autoplay on mobile data; any other
            // value, or a missing extra, leaves it off.
            if ("1".equals(intent.getStringExtra("key_auto_play_4g_first"))) {
                verticalVideoMo.isAutoPlayFirstVideoWhenMobile = true;
            } else {
                verticalVideoMo.isAutoPlayFirstVideoWhenMobile = false;
            }
            if (verticalVideoMo.pageFrom == 10) {
                // Source 10 reads only the serialized video; anything that is not a SmartVideoMo,
                // including null, is ignored.
                if (intent.getSerializableExtra("key_smart_video_data") instanceof SmartVideoMo) {
                    verticalVideoMo.smartVideoMo =
                            (SmartVideoMo) intent.getSerializableExtra("key_smart_video_data");
                }
            } else {
                verticalVideoMo.videoId = intent.getStringExtra("videoid");
                verticalVideoMo.commentId = intent.getStringExtra("commentId");
                verticalVideoMo.topId = intent.getStringExtra("topcommentid");
                verticalVideoMo.mFromFeedPage = intent.getIntExtra("fromFeed", 0);
                verticalVideoMo.showId = intent.getStringExtra("showid");
                verticalVideoMo.tbVideoId = intent.getStringExtra("tbvideoid");
                verticalVideoMo.bottomReplyId = intent.getStringExtra("bottomreplycommentid");
                if (intent.hasExtra("sceneid")) {
                    // The scene id may arrive as a Long or as a numeric String; for example,
                    // "12345" parses to 12345L. Other types leave the field unset.
                    Object obj = intent.getExtras().get("sceneid");
                    if (obj instanceof Long) {
                        verticalVideoMo.sceneId = (Long) obj;
                    } else if (obj instanceof String) {
                        try {
                            verticalVideoMo.sceneId = Long.parseLong((String) obj);
                        } catch (NumberFormatException e) {
                            // a non-numeric scene id leaves the field unset
                        }
                    }
                }
                verticalVideoMo.sceneCode = intent.getStringExtra("scenecode");
                verticalVideoMo.progress = intent.getIntExtra("playProgress", 0);
                verticalVideoMo.totalTime = intent.getIntExtra("totalTime", 0);
                intent.getStringExtra("localTagType");
                // The tag type and index are read from the extras bundle, with 0 as the fallback.
                verticalVideoMo.tagType = BooleanUtil.getInt(intent.getExtras(), "localTagType", 0);
                verticalVideoMo.tagIndex = BooleanUtil.getInt(intent.getExtras(), "localTagIndex", 0);
                if (intent.getSerializableExtra("smartVideoMo") instanceof SmartVideoMo) {
                    verticalVideoMo.smartVideoMo =
                            (SmartVideoMo) intent.getSerializableExtra("smartVideoMo");
                }
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }

        // The fragment gets the first chance to consume the back press; the activity closes only
        // when the fragment declines it.
        if (!mFragment.interceptBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean hasActivityTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_portrait_video);
        // A quick-video launch is marked by the action extra "quickvideo", which also selects the
        // tracking page name.
        boolean isFromFast = getIntent() != null && "quickvideo".equals(getIntent().getStringExtra("action"));
        if (isFromFast) {
            setUTPageName("Page_MVFastVideo");
        } else {
            setUTPageName("Page_SubPageFastVideo");
        }
        startExpoTrack(this);
        ImmersionStatusBar.setTransparentStatusBar(getWindow());

        if (!initParam(isFromFast)) {
            return;
        }
        EventBus.getDefault().register(this);
        // After recreation the system restores the fragment in the container, so that fragment is
        // reused instead of a second one being added on top.
        Object restored = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        boolean isRestored = restored instanceof VideoListVerticalFragment;
        mFragment = isRestored ? (VideoListVerticalFragment) restored : VideoListVerticalFragment.newInstance(verticalVideoMo);
        // Visibility and the feed flag are set on both new and restored fragments.
        mFragment.setUserVisibleHint(true);
        mFragment.setFromFeedPage(verticalVideoMo.mFromFeedPage);
        if (!isRestored) {
            // commitAllowingStateLoss lets the add go through even if the activity state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }

        super.onDestroy();
        // Unregisters what onCreate registered; the fragment is then marked as not visible.
        EventBus.getDefault().unregister(this);
        if (mFragment != null) {
            mFragment.setUserVisibleHint(false);
        }
    }

    /**
     * Called by EventBus on the main thread, following its method-name convention, while the
     * activity is registered.
     */
    public void onEventMainThread(FilmInfoClickEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, event});
            return;
        }

        // Tracking is registered only when the launch intent carried the "sqm" extra.
        if (getIntent().hasExtra("sqm") && event != null) {
            String spm = SqmKeeper.getInstance().buildSpm("cnt_content_type", "video", "cnt_content_id", event.videoId);
            SqmKeeper.getInstance().registerSqm(hashCode(), spm, false);
        }
        Bundle bundle = new Bundle();
        // A full show object takes priority over a show id; with neither, the bundle stays empty
        // and no navigation happens.
        if (event.showMo != null) {
            bundle.putSerializable("KEY_SHOW_MO", event.showMo);
        } else if (!TextUtils.isEmpty(event.showId)) {
            bundle.putString("showid", event.showId);
        }
        if (!bundle.isEmpty()) {
            MovieNavigator.gotoActionAuto(this, "showdetail", bundle);
        }
    }
}
