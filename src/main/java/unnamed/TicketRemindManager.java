/*
 * Singleton that, for a signed-in user, queries recent tickets and opens a remind page for the
 * earliest suitable one. init runs once: it looks up ProductExtService, opens the "movie_config"
 * preferences, registers a login receiver and calls queryTickets. queryTickets does nothing before
 * init. It reloads the do-not-remind list and starts a query whose TicketQueryListener feeds
 * results into showRemindIfNeeded through access$4100. FlagHolder blocks a second jump while it is
 * set.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.framework.AlipayApplication;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.common.biz.TicketRemindBiz$1;
import com.taobao.movie.android.integration.product.facade.BizTicketInfo;
import com.taobao.movie.android.integration.product.model.BizTicketMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 检查出票状态的工具类
 */
public class TicketRemindManager {
    /**
     * Preferences key for the do-not-remind order ids, stored as a JSON string array and parsed
     * with DontRemindTypeReference.
     */
    private static final String KEY_DONTREMIND_LIST = "dont_remind_list";

    private ProductExtService productService;
    private ArrayList<String> dontRemindList;//不再提醒列表
    private SharedPreferences preferences;
    /**
     * Set by the first init call; guards both init and queryTickets.
     */
    private boolean initialized = false;
    private static TicketRemindManager instance;
    /**
     * Created with the instance and registered with LoginManager in init.
     */
    private BroadcastReceiver receiver = new TicketRemindBiz$1(this);

    public static ProductExtService getProductService(TicketRemindManager manager){
        return manager.productService;
    }

    /**
     * Lets TicketQueryListener reach the private showRemindIfNeeded and its boolean result.
     */
    static boolean access$4100(TicketRemindManager manager, BizTicketInfo info){
        return manager.showRemindIfNeeded(info);
    }

    private TicketRemindManager(){}

    /**
     * Lazily creates the single instance on the first call, without any locking.
     */
    public static TicketRemindManager getInstance(){
        if(instance == null){
            instance = new TicketRemindManager();
        }
        return instance;
    }

    /**
     * Unlike getInstance, returns null when no instance has been created yet.
     */
    public static TicketRemindManager getExistingInstance(){
        return instance;
    }

    /**
     * Repeat calls return at once; later queries must go through queryTickets.
     */
    public void init(){
        if(!initialized){
            initialized = true;
            productService = (ProductExtService) ServiceLocator.getService(ProductExtService.class.getName());
            preferences = MovieSdk.getInstance().getApplication().getSharedPreferences("movie_config", Context.MODE_PRIVATE);
            LoginManager.registerLoginReceiver(receiver);
            queryTickets();
        }
    }

    public void queryTickets(){
        if(initialized){
            LoginManager.getInstance();
            // Queries only with a valid session and the H5 plugin enabled; otherwise nothing is
            // sent and no listener runs.
            if(LoginManager.isSessionValid() && MovieSdk.getInstance().isH5PluginEnabled()){
                String json = preferences.getString(KEY_DONTREMIND_LIST, "");
                // An empty or missing stored value leaves dontRemindList as it was, which is null
                // on first use.
                if(!TextUtils.isEmpty(json)){
                    dontRemindList = JSON.parseObject(json, new DontRemindTypeReference(this));
                }
                // The config value is passed on as a string, with "false" as its default.
                String memberOnlyCinemaParam = RemoteConfigUtil.getConfigOrDefault("mergedGroupbuyEnable", "false");
                LoginManager.getInstance();
                String token = LoginManager.getUserInfo().token;
                productService.queryOnlyTicketList(hashCode(), true,
                        1, 10,
                        1, null, null, 0, memberOnlyCinemaParam, null, token, new TicketQueryListener(this));
            }
        }
    }

    /**
     * 根据票列表和特定条件决定是否进入出票页面
     * @param resultData 服务器返回的票列表
     * @return 是否不用尝试从缓存里拿数据了
     */
    private boolean showRemindIfNeeded(final BizTicketInfo resultData){
        WeakReference<Activity> currentActivityRef = ((AlipayApplication) MovieSdk.getInstance().getApplication()).a().b();
        // Without an activity to start from, true is returned, so TicketQueryListener does not
        // retry with cached data.
        if(currentActivityRef == null){
            //当前没有界面
            return true;
        }
        Activity currentActivity = currentActivityRef.get();
        if(currentActivity == null || currentActivity.isFinishing()){
            //当前界面已被销毁
            return true;
        }
        LoginManager.getInstance();
        // Signing out also returns true. Only a signed-in session whose result has no tickets
        // reaches the final false.
        if(LoginManager.isSessionValid()){
            //依据票列表和特定条件决定是否进入出票页面
            if (resultData != null && resultData.bizTicketListMo != null && resultData.bizTicketListMo.tickets != null && resultData.bizTicketListMo.tickets.size() > 0) {
                // Sorts the result's own list in place by show time, then creation time, so the
                // loop meets the earliest show first.
                Collections.sort(resultData.bizTicketListMo.tickets, new TicketTimeComparator(this));
                for (int i = 0; i < resultData.bizTicketListMo.tickets.size(); i++) {
                    BizTicketMo ticketMo = resultData.bizTicketListMo.tickets.get(i);
                    //当前时间不在开场前一小时到开场后半小时之间时，不展示出票界面。
                    long now = TimeSync.getServerTime();
                    long showTime = ticketMo.showTime * 1000L;
                    // showTime is in seconds and is scaled to milliseconds. For showTime 7200
                    // (7,200,000 ms), any server time from 3,600,000 to 9,000,000 ms inclusive
                    // qualifies.
                    boolean needRemind = now >= (showTime - 60 * 60 * 1000) && now <= (showTime + 30 * 60 * 1000);
                    // fullTicketStatus must be non-null here; both statuses are compared
                    // case-insensitively.
                    if (needRemind && (ticketMo.fullTicketStatus.equalsIgnoreCase("TRADE_SUCCESS")
                            || ticketMo.fullTicketStatus.equalsIgnoreCase("CAN_SEAT"))) {
                        //通常只需要检查  fullTicketStatus ==TRADE_SUCCESS   or   CAN_SEAT，然后需要检测tbOrderId 是否在 dontRemindList列表中，dontRemindList的数据结构是 List< String >
                        boolean isMatched = true;
                        // A null list excludes nothing.
                        if(dontRemindList != null && dontRemindList.contains(ticketMo.tbOrderId)){
                            isMatched = false;
                        }
                        if (isMatched) {
                            //避免重复跳转到出票界面
                            if (FlagHolder.isEnabled()) {
                                // When the flag is already set the loop stops without opening
                                // anything, and the method still returns true.
                                break;
                            }
                            // This class never clears the flag, so later jumps stay blocked until
                            // other code resets it.
                            FlagHolder.enable();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("KEY_TICKET_MO", ticketMo);
                            // The do-not-remind list goes along with the ticket, possibly as null.
                            bundle.putSerializable("key_dontremind_list", dontRemindList);
                            UrlRouter.gotoAction(currentActivity, "ticketremind", bundle);
                            // The bottom slide animations apply to the activity transition just
                            // started.
                            currentActivity.overridePendingTransition(R.anim.slide_in_from_bottom,
                                    R.anim.slide_out_to_bottom);
                            break;
                        }
                    }
                }
                // Any non-empty ticket list returns true, even when no ticket matched.
                return true;
            }
        } else {
            //未登录
            return true;
        }
        return false;
    }
}
