/*
 * Opens a live stream from an intent id and then closes itself, acting only as a redirect. After a
 * session check, which may first show a login dialog, initData reads the id and getTppLiveDetail
 * fetches the live detail asynchronously behind a cancellable progress dialog. On success the
 * activity navigates to the H5 URL or a built fallback URL; on failure, cancel or a missing id it
 * simply finishes. Each method first checks $surgeonFlag and, when InstrumentAPI.support reports a
 * handler for its index, passes the call and its arguments to surgeon$dispatch and skips its own
 * body.
 */
package com.taobao.movie.android.app.live.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.live.biz.TppLiveDetailRequest;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.TppLiveDetailMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import com.alibaba.pictures.dolores.response.DoloresResponse;
import unnamed.DoloresRequestBuilder;
import unnamed.LiveUrlBuilder;
import unnamed.ShawshankOscarExtService;

public class LiveActivity extends BaseActivity {

    /**
     * Static and transient; while it is null or reports no support, every method runs its own
     * body.
     */
    private static transient ISurgeon $surgeonFlag;

    OscarExtService oscarExtService;
    LoginExtService loginExtService;
    RegionExtService regionExtService;

    String tppLiveId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_main);
        setUTPageName("Page_MVLivePlayer");
        // The services are created fresh here, so they exist before initData or getTppLiveDetail
        // can run.
        oscarExtService = new ShawshankOscarExtService();
        loginExtService = new LoginExtServiceImpl();
        regionExtService = new RegionExtServiceImpl();
        // Only a valid session goes straight to loading; otherwise the login dialog decides,
        // through onLoginChecked, whether to load or finish.
        if (!loginExtService.checkSessionValid()) {
            loginExtService.preLoginWithDialog(this, this::onLoginChecked);
        } else {
            initData(getIntent(), false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, intent});
            return;
        }
        super.onNewIntent(intent);
        // Unlike the first launch, a new intent skips the session check and reloads with the new
        // id.
        initData(intent, true);
    }

    /**
     * Reads the "id" extra into tppLiveId and starts the fetch; fromNewIntent controls whether a
     * missing id closes the screen.
     */
    public void initData(Intent intent, boolean fromNewIntent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, intent, fromNewIntent});
            return;
        }
        // If reading the extra throws, finish is called but the empty check below still runs with
        // whatever tppLiveId held before.
        try {
            tppLiveId = intent.getStringExtra("id");
        } catch (Exception e) {
            finish();
        }
        if (TextUtils.isEmpty(tppLiveId)) {
            // A new intent without an id is ignored so the screen already open stays; on first
            // launch the activity closes.
            if (fromNewIntent) {
                return;
            }
            finish();
        } else {
            getTppLiveDetail(tppLiveId);
        }
    }

    public void getTppLiveDetail(String liveId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, liveId});
            return;
        }
        // The dialog is cancellable, and cancelling finishes the activity, which the callbacks
        // then detect through isFinishing.
        showProgressDialog("", true, this::onProgressCancelled);

        TppLiveDetailRequest request = new TppLiveDetailRequest();
        // The city code comes from the user's current region; getUserRegion is assumed to return a
        // non-null region here.
        request.citycode = regionExtService.getUserRegion().cityCode;
        request.tppLiveId = liveId;

        // Runs asynchronously with the activity's base view model; exactly one of the two
        // callbacks below handles the outcome.
        DoloresRequestBuilder.ofBaseRequest(request)
                .withViewModel(ViewModelUtil.getBaseViewModel(this))
                .executeAsync()
                .doOnSuccess(this::onDetailLoaded)
                .doOnFail(this::onDetailFailed);

    }

    private void onDetailFailed(DoloresResponse<TppLiveDetailMo> errorResult) {
        // Skips a second finish when the user already cancelled the dialog or the activity is
        // closing.
        if (isFinishing()) {
            return;
        }
        finish();
    }

    private void onProgressCancelled(DialogInterface dialog) {
        finish();
    }

    /**
     * Navigates to the live page once and then always finishes, so the activity never stays on
     * screen after a successful load.
     */
    private void onDetailLoaded(TppLiveDetailMo model){
        if (isFinishing()) {
            return;
        }
        // A non-empty tbH5LiveUrl always wins over the built fallback URL.
        if (!TextUtils.isEmpty(model.tbH5LiveUrl)) {
            MovieNavigator.canOpenUrl(this, model.tbH5LiveUrl);
        } else {
            // no H5 live url: fall back to the live page, keyed by user id or live id
            StringBuffer buffer = LiveUrlBuilder.buildUrl(
                    "http://events.shop.example/act/talent/live.html?");
            // userId takes precedence over liveId; with userId "42" the query becomes "userId=42",
            // and when both are empty no parameter is appended.
            if (!TextUtils.isEmpty(model.userId)) {
                buffer.append("userId=").append(model.userId);
            } else if (!TextUtils.isEmpty(model.liveId)) {
                buffer.append("id=").append(model.liveId);
            }
            MovieNavigator.canOpenUrl(this, buffer.toString());
        }
        finish();
    }

    /**
     * A resultCode of 0 counts as a successful login and loads from the launching intent; any
     * other code, such as 1, closes the activity.
     */
    private void onLoginChecked(int resultCode){
        if(resultCode == 0){
            initData(getIntent(), false);
        } else {
            finish();
        }
    }
}
