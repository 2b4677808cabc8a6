/*
 * Listens for the login broadcast and, on a background executor, resets the favorite cache's
 * memory and then pre-warms the "LIFE_APP" favorite cache. The password-login flag from the intent
 * decides the argument to the reset. Broadcasts with any other action do nothing.
 */
package com.alipay.mobile.aompfavorite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alipay.mobile.aompfavorite.base.cache.FavoriteCacheManager;
import com.alipay.mobile.aompfavorite.miniappcenter.MiniAppCenterDelegateImpl;
import com.alipay.mobile.nebula.util.H5Log;

@Keep
public class FavoriteLoginStateListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Exceptions from reading the intent or scheduling the task are only logged. Exceptions
        // inside the Runnable run later on the executor and are not caught here.
        try {
            if (TextUtils.equals(intent.getAction(), "com.alipay.security.login")) {
                // Both extras default to false when absent, so a login intent without extras
                // resets with false.
                final boolean switchaccount = intent.getBooleanExtra("switchaccount", false);
                final boolean withPwd = intent.getBooleanExtra("com.alipay.security.withPwd", false);
                H5Log.d("FavoriteLoginStateListener", "switchaccount=" + switchaccount + ",withPwd=" + withPwd);
                //清理favorite table的内存缓存
                ExecutorUtils.execute(ExecutorType.NORMAL, new Runnable() {
                    @Override
                    public void run() {
                        // Both branches pass withPwd through unchanged. The reset must run before
                        // the pre-warm so the warm-up fills the memory cache that was just reset.
                        if (withPwd) {
                            FavoriteCacheManager.getInstance().resetMemory(true);
                        } else {
                            FavoriteCacheManager.getInstance().resetMemory(false);
                        }
						//预热生活号的收藏缓存
                        MiniAppCenterDelegateImpl.getInstance().prehotCacaheByBizType("LIFE_APP", null);
                    }
                });
            }
        } catch (Exception e) {
            H5Log.e("FavoriteLoginStateListener", e.toString());
        }


    }
}
