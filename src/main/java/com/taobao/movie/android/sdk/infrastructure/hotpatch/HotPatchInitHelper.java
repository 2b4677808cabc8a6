/*
 * Sets up the hot-patch manager with the product version and ttid read from MovieAppInfo, so
 * MovieAppInfo must be initialized first. It registers a listener that logs both of its callbacks
 * under one log tag. It then starts a new background thread for two further manager calls, so init
 * returns without waiting for them.
 */
package com.taobao.movie.android.sdk.infrastructure.hotpatch;

import android.app.Application;

import com.pnf.dex2jar3;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.updatecenter.hotpatch.HotPatchManager;
import com.taobao.updatecenter.hotpatch.PatchStateListener;

public class HotPatchInitHelper {


    public static void init(Application context){
        HotPatchManager.a().a(context, MovieAppInfo.getInstance().getProductVersion(), MovieAppInfo.getInstance().getTtid(), null);
        HotPatchManager.a().a(new PatchStateListener() {
            @Override
            public void a() {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                LogUtil.logNotice("android_movie_hotpatch","onSuccess");
            }

            @Override
            public void a(int i, String s) {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                LogUtil.logNotice("android_movie_hotpatch","onError" + i  + "," + s);
            }
        });

        new Thread(){
            @Override
            public void run() {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                HotPatchManager.a().b();
                HotPatchManager.a().a("android_movie_hotpatch");
            }
        }.start();
    }
}
