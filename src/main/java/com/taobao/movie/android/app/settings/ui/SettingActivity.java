/*
 * Builds a settings screen as a RecyclerView whose rows come from a list of integer type codes:
 * updateTypeList rebuilds that list from login state, notification permission, a remote config
 * flag, a shared verification holder and a debug flag, and SettingAdapter maps each code to a row
 * layout and binder. The list is rebuilt in onCreate, on every onResume, when the debug view is
 * opened and when a verification lookup returns a target URL. Other events only rebind the
 * existing rows: profile updates, update broadcasts, the end of cache clearing and the background
 * cache-size task. Logout shows a progress dialog and posts a 5-second timeout message that the
 * login broadcast receiver cancels when the logout result arrives.
 */
package com.taobao.movie.android.app.settings.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.mobile.verifyidentity.engine.VerifyIdentityEngine;
import com.taobao.movie.android.app.oscar.biz.mtop.UserAliPayVerifyIdentityRequest;
import com.taobao.movie.android.app.settings.ui.settings.ClearCacheUtil;
import com.taobao.movie.android.app.settings.ui.settings.OnClearCacheEndEvent;
import com.taobao.movie.android.app.settings.ui.settings.SettingBlankItem;
import com.taobao.movie.android.app.settings.ui.settings.SettingNormalItem;
import com.taobao.movie.android.app.settings.ui.settings.SettingNotifyItem;
import com.taobao.movie.android.app.settings.ui.settings.SettingUserItem;
import com.taobao.movie.android.app.settings.ui.settings.SettingsMenu;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.DebugView;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AliPayBiotaVerifyHolder;
import com.taobao.movie.android.common.update.UpdateHelper;
import unnamed.DoloresRequestBuilder;
import unnamed.EventBus2;
import unnamed.ImmersionStatusBar;
import unnamed.Logger4;
import unnamed.PermissionUtils;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import unnamed.UtTracker2;

public class SettingActivity extends BaseToolBarActivity {
    private RecyclerView recyclerView;
    private Button logoutBtn;
    private SettingAdapter adapter;
    private MToolBar toolbar;
    private boolean needDebug = false;
    private static int LOGOUT_TYPE = 1000;
    private CalculateCacheTask caculateCacheTask;
    private ArrayList<Integer> typeList;
    private SettingsMenu provider;
    private View buttonContainer;
    /**
     * Static, holding the activity only through a WeakReference, so a pending timeout message does
     * not keep a destroyed activity alive; messages are ignored once the activity has been
     * collected.
     */
    public static class LogoutHandler extends Handler {
        private WeakReference<SettingActivity> activityRef;
        public LogoutHandler(SettingActivity activity, Looper looper) {
            super(looper);
            this.activityRef = new WeakReference<SettingActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            if(null == activityRef) {
                return;
            }
            BaseActivity activity = activityRef.get();
            if(activity == null) {
                return;
            }
            // Runs only when the 5-second timeout posted by cleanBeforeLogout fires before
            // loginReceiver removes it, so the dialog is dismissed, a failure toast shown and the
            // timeout reported.
            if(msg.what == LOGOUT_TYPE) {
                activity.dismissProgressDialog();
                activity.toast("登出失败，请稍后重试。",Toast.LENGTH_SHORT);
                uploadLogoutTimeOut();
            }
        }
    }

    private LogoutHandler logoutHandler;
    /**
     * Positive button of the logout confirmation dialog shown by logoutBtn.
     */
    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            cleanBeforeLogout();
        }
    };
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 1, which is ignored; only the value 3 ends the logout
            // wait, cancelling the pending timeout so LogoutHandler cannot report failure, then
            // closing the screen.
            int operate=intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
            if(operate==3){
                dismissProgressDialog();
                logoutHandler.removeMessages(LOGOUT_TYPE);
                finish();
            }
        }
    };

    private void cleanBeforeLogout() {
        // Order matters: the timeout message must be queued before logout starts so a result that
        // arrives quickly can still remove it.
        showProgressDialog(null);
        logoutHandler.sendEmptyMessageDelayed(LOGOUT_TYPE, 5 * 1000);//5秒超时
        realLogout();
    }

    private void realLogout() {
        // No callback is passed; completion is observed only through loginReceiver.
        LoginHelper.logout(null);
    }

    /**
     * Rebinds all rows when a profile load succeeds, so rows that read the profile, such as the
     * user head row, are refreshed.
     */
    private MtopResultSimpleListener<UserProfile> profileListener = new MtopResultSimpleListener<UserProfile>() {
        @Override
        public void onSuccess(UserProfile resultObj) {
            adapter.notifyDataSetChanged();
        }
    };
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            adapter.notifyDataSetChanged();
        }
    };

    public class SettingAdapter extends RecyclerView.Adapter {
        /**
         * Shares the same ArrayList instance as the activity's typeList, so clearing and refilling
         * it in updateTypeList changes the adapter's data before notifyDataSetChanged is called.
         */
        private ArrayList<Integer> typeList;

        public SettingAdapter(ArrayList<Integer> typeList){
            this.typeList = typeList;
        }

        public void setTypeList(ArrayList<Integer> typeList){
            this.typeList = typeList;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions outside the list map to 7, the blank spacer layout, instead of throwing.
            if (typeList == null || typeList.size() == 0 || position < 0 || position >= typeList.size()) {
                return 7;
            }
            if(typeList.get(position).intValue() == 7){
                return 7;
            }
            return typeList.get(position);
        }

        @Override
        public int getItemCount() {
            return typeList == null ? 0 : typeList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Codes 7 and 8 both use SettingBlankItem with different layouts; every code other
            // than 7, 0, 1 and 8 (for example 2, 3, 14) falls through to a normal row built from
            // SettingsMenu.
            if(7 == viewType){
                View itemView = LayoutInflater.from(SettingActivity.this).inflate(R.layout.setting_item_blank, parent, false);
                return new SettingBlankItem(itemView);
            }else if(0 == viewType){
                View itemView = LayoutInflater.from(SettingActivity.this).inflate(R.layout.setting_item_user_head, parent, false);
                return new SettingUserItem(itemView, SettingActivity.this);
            }else if(1 == viewType){
                View itemView = LayoutInflater.from(SettingActivity.this).inflate(R.layout.setting_item_notify, parent, false);
                return new SettingNotifyItem(itemView,SettingActivity.this);
            }else if(8 == viewType){
                View itemView = LayoutInflater.from(SettingActivity.this).inflate(R.layout.setting_item_debug, parent, false);
                return new SettingBlankItem(itemView);
            }else {
                View itemView = LayoutInflater.from(SettingActivity.this).inflate(R.layout.setting_item_normal, parent, false);
                return new SettingNormalItem(itemView, SettingActivity.this);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            // Spacer and debug rows need no data binding.
            if(type == 7 || type == 8){
                return;
            }else if(0 == type && holder instanceof SettingUserItem){
                ((SettingUserItem) holder).onBind();
            }else if(1 == type && holder instanceof SettingNotifyItem){
                // Reads the activity's list, which is the same object the adapter holds; code 14
                // is present only when the verification holder had a target URL during the last
                // rebuild.
                boolean showAliPayBiotaVerify = SettingActivity.this.typeList.contains(14);
                ((SettingNotifyItem)holder).onBind(showAliPayBiotaVerify);
            }else if(holder instanceof SettingNormalItem){
                ((SettingNormalItem) holder)
                        .onBind(provider.getItem(type));
            }
        }
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        titleBar.setTitle("设置");
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // When DebugView's listener triggers show, the debug flag makes updateTypeList append code
        // 8 as the last row, and the list is scrolled so that row is visible.
        titleBar.getTitleView().setOnClickListener(new DebugView.ShowDebugViewListener(new DebugView.ShowDebugViewListener.ShowListener() {
            @Override
            public void show() {
                needDebug = true;
                updateTypeList();
                recyclerView.scrollToPosition(adapter.getItemCount() -1);
            }
        }));
        titleBar.setLineVisable(true);
    }

    protected void initToolbar() {
        toolbar = this.findViewById(R.id.toolbar);
        toolbar.setType(1);
        this.setSupportActionBar(toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar appearance is set before super.onCreate and before the content view is
        // inflated.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setting_activity);
        setUTPageName("Page_MVSettings");
        initToolbar();
        // initView must run before initData, because updateTypeList uses buttonContainer and
        // initData attaches the adapter to recyclerView.
        initView();
        initData();

        // Resets the shared verification holder. Only getALiPayVerifyInfo sets it again, when its
        // request returns a non-empty target URL.
        AliPayBiotaVerifyHolder.INSTANCE.setVerifyModel(null);
        // Bound to the main looper so the timeout handler can dismiss the dialog and show a toast
        // on the UI thread.
        logoutHandler = new LogoutHandler(this, Looper.getMainLooper());
        UpdateHelper.registerUpdateReceiver(updateReceiver);
        LoginHelper.registerReceiver2(loginReceiver);
        UserProfileManager.getInstance().addProfileListener(profileListener);
        // Needed for onEventMainThread to receive OnClearCacheEndEvent; each of these
        // registrations is undone in onDestroy.
        EventBus.getDefault().register(this);
        caculateCacheTask = new CalculateCacheTask();
        caculateCacheTask.execute();
    }

    private void initData(){
        typeList = new ArrayList<>();
        provider = new SettingsMenu(this);
        adapter = new SettingAdapter(typeList);
        recyclerView.setAdapter(adapter);
        updateTypeList();
        getALiPayVerifyInfo();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Overrides needDraw so rows of type 8, 7, 0, 9, 1, 10, 11 or 4 get no divider; if the
        // lookup throws, for example because the child or adapter is missing, it falls back to the
        // default decision.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this) {
            @Override
            public boolean needDraw(RecyclerView parent, int position) {
                //以下类型的条目不画分割线
                try{
                    View itemView = parent.getChildAt(position);
                    int type = parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(itemView));
                    if(type == 8 || type == 7 || type == 0 || type == 9 || type == 1 || type == 10 || type == 11 || type == 4){
                        return false;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return super.needDraw(parent, position);
            }
        };
        // Divider line padding on the right is set to 0.
        itemDecoration.setLinePaddingRight(0);
        recyclerView.addItemDecoration(itemDecoration);

        buttonContainer = findViewById(R.id.bottom_container);
        logoutBtn = findViewById(R.id.logout_btn);
        logoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert(null, "确定退出？", "确定", positiveListener, "取消", null);
            }
        });
    }

    private void updateTypeList() {
        // Example: logged out with the remark flag off and no debug, the list becomes
        // 7,2,4,7,11,7,12,13,6,9,7,7 (12 rows). Logged in with notifications enabled and no target
        // URL it becomes 7,0,7,1,7,2,3,4,7,11,7,12,13,6,9,7,7 (17 rows).
        typeList.clear();
        //顶部占位
        typeList.add(7);
        // Logged-in state also controls the bottom button container, so the logout button is
        // hidden for guests.
        if(LoginHelper.isLoggedIn()) {
            typeList.add(0);
            buttonContainer.setVisibility(View.VISIBLE);

            typeList.add(7);

            if(AliPayBiotaVerifyHolder.INSTANCE.hasTargetUrl()) {
                typeList.add(14);
            }

            typeList.add(1);
            // The extra spacer after the notify row is added only when notifications are enabled.
            if(PermissionUtils.isNotificationEnabled(this)) {
                typeList.add(7);
            }
        }else {
            buttonContainer.setVisibility(View.GONE);
        }

        typeList.add(2);
        if(LoginHelper.isLoggedIn()) {
            typeList.add(3);
        }
        typeList.add(4);

        typeList.add(7);
        //检查配置是否是开启备注功能
        if("true".equalsIgnoreCase(ConfigUtil.getConfigCenterString("setting_remark", "false"))){
            typeList.add(5);
        }

        typeList.add(11);

        typeList.add(7);
        typeList.add(12);

        typeList.add(13);

        typeList.add(6);
        typeList.add(9);

        typeList.add(7);
        //底部占位
        typeList.add(7);

        // Because the list was just cleared, code 8 is added whenever needDebug is true, always as
        // the final row.
        if(needDebug && !typeList.contains(8)) {
            typeList.add(8);
        }

        adapter.setTypeList(typeList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UpdateHelper.unregisterUpdateReceiver(updateReceiver);
        LoginHelper.unregisterReceiver2(loginReceiver);
        UserProfileManager.getInstance().removeProfileListener(profileListener);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread by EventBus for OnClearCacheEndEvent; it only rebinds rows and
     * does not rebuild the list.
     */
    public void onEventMainThread(OnClearCacheEndEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the list on each return to the screen, picking up changes in login state and
        // notification permission made elsewhere.
        updateTypeList();
    }

    public class CalculateCacheTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            // The size is computed off the UI thread and returned as a display string.
            return ClearCacheUtil.getCacheSize();
        }

        @Override
        protected void onPostExecute(String cacheSize) {
            // Skips the update if the screen is closing, or if the size is null or empty, so the
            // clear-cache subtitle keeps its previous value.
            if (isFinishing() || TextUtils.isEmpty(cacheSize)) {
                return;
            }
            try {
                provider.setClearCacheSubtitle(cacheSize);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                // Any failure while setting the subtitle is logged instead of crashing the UI
                // thread.
                Logger4.d("CalculateCacheTask", e);
            }
        }
    }

    private void getALiPayVerifyInfo() {
        // Skipped for guests, since the verification row is only placed in the logged-in part of
        // the list.
        if (!LoginHelper.isLoggedIn()) {
            return;
        }
        //后台查询核身信息，有跳转地址时刷新列表
        EventBus2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Bundle param = new Bundle();
                // An empty Bundle is passed, and the returned environment data is sent with the
                // request.
                String envData = VerifyIdentityEngine.getInstance(SettingActivity.this).getEnvData(param);

                UserAliPayVerifyIdentityRequest request = new UserAliPayVerifyIdentityRequest();
                request.setEnvData(envData);

                DoloresRequestBuilder.ofBaseRequest(request)
                        .withContext(SettingActivity.this)
                        .executeAsync()
                        .doOnSuccess(verifyModel -> {
                            // A null model or an empty target URL leaves the holder and list
                            // unchanged; otherwise the model is stored and the list is rebuilt so
                            // code 14 appears.
                            if(verifyModel != null && !TextUtils.isEmpty(verifyModel.getTargetUrl())) {
                                AliPayBiotaVerifyHolder.INSTANCE.setVerifyModel(verifyModel);
                                updateTypeList();
                            }
                        });
            }
        });
    }

    /**
     * Static so LogoutHandler can call it without an activity reference.
     */
    private static void uploadLogoutTimeOut(){
        try{
            // Reports the timeout with the current login nick. Any exception, including one from a
            // null login info, is caught and logged instead of propagated.
            UtTracker2.trackControlOnPage("SettingActivity",LoginHelper.getLoginInfo().nick+"__logout","logout超时5秒");
        } catch (Exception e){
            Logger4.e("SettingActivity","logout超时报错");
        }
    }
}
