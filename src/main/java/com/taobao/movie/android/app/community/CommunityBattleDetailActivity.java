/*
 * Hosts a battle detail fragment under a toolbar and reports page analytics for it. onCreate logs
 * page entry, registers with EventBus and adds the fragment once with the intent extras; onDestroy
 * unregisters. getProperties builds the page properties from the serialized "battlemodel" extra:
 * type, a selection status, the show id and the content id. onEventMainThread rebuilds those
 * properties when a CommunityBattleHolder event arrives and pushes them to the page.
 */
package com.taobao.movie.android.app.community;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.pictures.bricks.bean.MovieCardMo;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.CommunityBattleModuleMo;

import de.greenrobot.event.EventBus;

import java.util.Properties;

import unnamed.CollectionUtils6;
import unnamed.CommunityBattleHolder;
import unnamed.ResourceUtils;
import unnamed.UtTracker3;

public class CommunityBattleDetailActivity extends BaseToolBarActivity {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Used both as the logged page-enter name and as the UT page name; the second constant is the
     * spm passed with page entry.
     */
    public static final String PageBattleDetail = "Page_InteractionCard";
    public static final String PageBattleDetailSPM = "13170440";

    /**
     * Set only on a first creation; after a recreation it stays null, so finish skips hiding the
     * keyboard.
     */
    CommunityBattleDetailFragment communityBattleDetailFragment;
    private MToolBar mToolBar;
    private CommunityBattleModuleMo communityBattleModuleMo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }

        // Page entry is logged before super.onCreate runs.
        UtTracker3.tracker.trackPageEnter(PageBattleDetail, PageBattleDetailSPM);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.battle_detail_activity);

        setUTPageName(PageBattleDetail);
        startExpoTrack(this);
        EventBus.getDefault().register(this);
        initToolbar();
        // On a recreation the fragment manager restores the existing fragment, so a new one is
        // added only when there is no saved state.
        if (savedInstanceState == null) {
            communityBattleDetailFragment = new CommunityBattleDetailFragment();
            communityBattleDetailFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.discuss_content, communityBattleDetailFragment)
                    .commitAllowingStateLoss();
        }
    }


    @Override
    public void finish() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.finish();
        if (communityBattleDetailFragment != null) {
            communityBattleDetailFragment.showOrHideSoftKeyboard(false);
        }
    }

    @Override
    public Properties getProperties() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Properties) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        // Returns null when the intent has no extras; otherwise it re-reads "battlemodel" on every
        // call and overwrites the field.
        if (getIntent().getExtras() != null) {
            Properties prop = new Properties();
            communityBattleModuleMo = (CommunityBattleModuleMo)getIntent().getExtras().getSerializable("battlemodel");
            prop.put("type", "1");
            prop.put("status", "0");
            if (communityBattleModuleMo != null) {
                MovieCardMo show = communityBattleModuleMo.show;
                // show_id is taken from show.id, then from referShowId, and is empty when neither
                // is available.
                prop.put("show_id", show == null ? (TextUtils.isEmpty(communityBattleModuleMo.referShowId) ? "" : communityBattleModuleMo.referShowId)
                        :show.id);
            }
            // Status becomes "1" when either of the first two battle entries is user-selected;
            // lists with fewer than two entries keep "0".
            if (communityBattleModuleMo != null && !CollectionUtils6.isEmpty(communityBattleModuleMo.battleList)
               && communityBattleModuleMo.battleList.size()>1) {
                if (communityBattleModuleMo.battleList.get(0).userSelected || communityBattleModuleMo.battleList.get(1).userSelected) {
                    prop.put("status", "1");
                } else {
                    prop.put("status", "0");
                }
            }
            if (communityBattleModuleMo != null) {
                prop.put("content_id", communityBattleModuleMo.id);
            }
            return prop;
        }
        return null;

    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, mTitleBar});
            return;
        }
        mTitleBar.setTitle("观点详情");
        mTitleBar.setLeftButtonTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
        mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLineVisable(true);
        // A click anywhere on the title bar closes the page.
        mTitleBar.setOnClickListener(v -> {
            finish();
        });
        mTitleBar.setBackgroundColor(ResourceUtils.getColor(R.color.white));
    }

    protected void initToolbar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
    }

    /**
     * EventBus delivers this on the main thread, as set by the method name; events with no
     * battleModule are ignored.
     */
    public void onEventMainThread(final CommunityBattleHolder communityBattleHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, communityBattleHolder});
            return;
        }
        if (communityBattleHolder.battleModule != null) {
            Properties properties = getProperties();
            if (properties != null) {
                // Any non-empty battle list in the event forces status to "1", whatever the
                // extra's selection state.
                if (!CollectionUtils6.isEmpty(communityBattleHolder.battleModule.battleList)) {
                    properties.put("status", "1");
                }
                updateUTPageProperties(properties);
            }
        }
    }

    @Override
    protected void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Unregisters to balance the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
