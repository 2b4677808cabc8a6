/*
 * Hosts a live-stream screen that resolves which stream to play from the launching intent and then
 * shows it in a fragment. When the activity is created it either starts a login dialog or, if the
 * session is valid, calls initData. initData chooses one of two detail lookups, and the
 * LiveDetailApi lookup reports back through this activity's onSuccess, onError and onSystemError.
 * A detail with status 0 or 1 reaches setUpTBLive, which adds a TPPLiveFragment or hands the new
 * bundle to the existing one. Failures go to myFinish, which closes the activity only when no
 * fragment is showing.
 */
package com.taobao.movie.android.app.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pnf.dex2jar;
import com.taobao.movie.android.app.ui.live.fragment.TPPLiveFragment;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.live.TBLiveHelper;
import com.taobao.taolive.business.IRemoteBaseListener;
import com.taobao.taolive.business.detail.LiveDetailResponse;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.LiveDetailApi;
import unnamed.LiveDetailResultListener;
import unnamed.LiveLoginResultListener;
import unnamed.LiveMovieClickListener;
import unnamed.LiveSdkContext;
import unnamed.LiveShareListener;
import unnamed.OscarExtServiceImpl;
import unnamed.ToastUtils;

public class LiveActivity extends BaseActivity implements IRemoteBaseListener {

    /**
     * Built with this activity, so its results arrive in the IRemoteBaseListener callbacks below.
     */
    public LiveDetailApi business;
    String liveId;
    View loadingProgress;
    public LoginExtService loginExtService;
    OscarExtService oscarExtService;
    RegionExtService regionExtService;
    public String shareTitle;//直播分享的标题
    public String shareImage;//直播分享的封面图片
    public ArrayList<ShowMo> shows;
    public ArrayList<ArticleResult> articles;
    /**
     * Taken from the intent's "id" extra, and restored from TPPLiveFragment's static copy by
     * myFinish.
     */
    public String tppLiveId;
    String userId;

    @Override
    protected void onCreate(Bundle paramBundle) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_main);
        loadingProgress = findViewById(R.id.live_progress);
        oscarExtService = new OscarExtServiceImpl();
        loginExtService = new LoginExtServiceImpl();
        regionExtService = new RegionExtServiceImpl();
        business = new LiveDetailApi(this);
        if (!loginExtService.checkSessionValid())
            loginExtService.preLoginWithDialog(LiveActivity.this, new LiveLoginResultListener(this));
        else
            initData(getIntent(), false);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData(intent, true);
    }

    /**
     * Called from onCreate when the session is valid, and from onNewIntent with isPush true, so a
     * push never closes a screen that may already be playing.
     */
    public void initData(Intent intent, boolean isPush) {
        try {
            tppLiveId = intent.getStringExtra("id");
            liveId = intent.getStringExtra("liveId");
            userId = intent.getStringExtra("userId");
        } catch (Exception e) {
            finish();
        }
        // Because && binds tighter than ||, this reads (id set and not "null") or (liveId and
        // userId both empty). With no "id", liveId "123" and no userId, both parts are false, so
        // the else branch calls fetchLiveDetail("123", null, session).
        if (!TextUtils.isEmpty(tppLiveId) && !TextUtils.equals(tppLiveId, "null")  || TextUtils.isEmpty(liveId) && TextUtils.isEmpty(userId))
            if (TextUtils.isEmpty(tppLiveId)) {
                if (!isPush) {
                    myFinish();
                }
            } else {
                // The activity's hashCode tags the request so that onDestroy can cancel it.
                oscarExtService.queryLiveDetail(hashCode(), tppLiveId, regionExtService.getUserRegion().cityCode, null, new LiveDetailResultListener(this));
            }
        else
            business.fetchLiveDetail(liveId, userId, loginExtService.getLoginInfo().sessionId);
    }

    @Override
    protected void onDestroy() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        super.onDestroy();
        oscarExtService.cancel(hashCode());
    }

    /**
     * A live value of 0 means "living" and any other value means "replay". onSuccess passes only 0
     * or 1.
     */
    public void setUpTBLive(String userId, String liveId, int live) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        TBLiveHelper.initTaoLogin(this, loginExtService);
        LiveSdkContext.getInstance().setShareConfig(new LiveShareListener(this));
        LiveSdkContext.getInstance().setTrackConfig(new LiveMovieClickListener(this));
        String livetype = "replay";
        if (live == 0)
            livetype = "living";
        Bundle localBundle = getDataBundle(userId, liveId, livetype);
        TPPLiveFragment targetFragment = TPPLiveFragment.newInstatnce(localBundle);
        targetFragment.setRecommentList(shows, articles);
        // This is a static field, so the value is shared with every fragment instance, and
        // myFinish reads it back.
        TPPLiveFragment.tppLiveId = tppLiveId;
        // The first load adds the fragment, while later loads reuse it. commitAllowingStateLoss
        // lets a response that arrives after the state is saved still attach the fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, targetFragment).commitAllowingStateLoss();
        } else {
            TPPLiveFragment tppLiveFragment = (TPPLiveFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            tppLiveFragment.onNewIntent(localBundle);
        }
        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * The bundle's "id" key carries the stream liveId, not the intent's "id" value. For example,
     * ("u1", "l1", "living") gives userId=u1, id=l1, livetype=living, screenOrientation=portrait.
     */
    public static Bundle getDataBundle(String userId, String liveId, String liveType) {
        Bundle localBundle = new Bundle();
        localBundle.putString("userId", userId);
        localBundle.putString("id", liveId);
        localBundle.putString("livetype", liveType);
        localBundle.putString("screenOrientation", "portrait");
        return localBundle;
    }

    @Override
    public void onSystemError(int paramInt, MtopResponse paramMtopResponse, Object paramObject) {
        // The isFinishing check stops a second failure from showing the toast and finishing again.
        if (!isFinishing())
            myFinish();
    }

    @Override
    public void onSuccess(int paramInt, MtopResponse paramMtopResponse, BaseOutDo paramBaseOutDo, Object paramObject) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (!isFinishing() && paramBaseOutDo instanceof LiveDetailResponse) {
            LiveDetailResponse.LiveDetailData data = ((LiveDetailResponse) paramBaseOutDo).getData();
            // Any other status, or missing data, goes through the same failure path as a network
            // error.
            if (data != null && (data.status == 0 || data.status == 1))
                setUpTBLive(data.accountId, data.id, data.status);
            else
                onError(0, null, null);
        }
    }

    @Override
    public void onError(int paramInt, MtopResponse paramMtopResponse, Object paramObject) {
        if (!isFinishing())
            myFinish();
    }

    /**
     * Shows a toast and closes the activity only when no fragment is attached. Otherwise the
     * current stream stays, and tppLiveId is reset to the value the fragment holds.
     */
    public void myFinish() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        ToastUtils.showMessage("主播去拯救地球了");
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            finish();
        } else {
            getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            tppLiveId = TPPLiveFragment.tppLiveId;

        }
    }

}
