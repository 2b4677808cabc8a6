/*
 * A lazily created singleton that subscribes to the "TBMOVIE_POINT" sync topic and turns incoming
 * XPToastModel lists into toasts. registerCallback must be called for any data to arrive. Data
 * then flows through the XPToastManager$1 callback to showToasts, which drops empty lists and
 * logged-out users and posts an XPToastManager$2 runnable to the main looper for display.
 */
package com.taobao.movie.android.common.XPToast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pnf.dex2jar2;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.sync.usage.ISyncDataCallback;
import com.taobao.movie.android.common.sync.usage.SyncFactory;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.DataUtil;

import java.util.List;

public class XPToastManager {

    private Context context;
    private static XPToastManager instance;
    private XPToastManager(){
        context = MovieAppInfo.getInstance().getContext();
    }

    public static XPToastManager getInstance(){
        if(instance == null){
            instance = new XPToastManager();
        }
        return instance;
    }

    public void registerCallback(){
        dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
        synchronized (this){
            SyncFactory.getInstance(context).register("TBMOVIE_POINT",XPToastModel.class,callback);
        }
    }

    final void showToasts(List<XPToastModel> list){
        dex2jar2.setFlag(dex2jar2.isFlagSet() ? 1 : 0);
        if(DataUtil.isEmpty(list) || !LoginHelper.isLogin()){
            return;
        }
        // Posting moves toast display onto the main thread, whichever thread the sync data arrived
        // on.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new XPToastManager$2(this, list));
    }

    private ISyncDataCallback<XPToastModel> callback = new XPToastManager$1(this);
}
