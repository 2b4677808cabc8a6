/*
 * Keeps one Shawshank instance per integer type key in a SparseArray. Callers get the instance for
 * a type from prepareShawshank, and cancel that type through cancel.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

import android.os.Bundle;
import android.util.SparseArray;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * Shawshank管理实例，用来管理实例的创建和销毁
 */
public class ShawshankService extends ExternalService {

    /**
     * Shawshank数组
     */
    public SparseArray<Shawshank> shawshanks = new SparseArray<>();

    @Override
    public void onCreate(Bundle bundle) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }

    @Override
    public void onDestroy(Bundle bundle) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        shawshanks = null;
    }

    /**
     * This cancels every request on that type's instance and then drops the map entry, so the next
     * prepareShawshank for the same type builds a fresh instance; an unknown type is a no-op.
     */
    public void cancel(int type) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Shawshank shawshank = shawshanks.get(type);
        if (shawshank != null) {
            shawshank.cancelAll();
            shawshanks.remove(type);
        }
    }

    /**
     * Lazily creates the instance on first use. Repeated calls with the same type return the same
     * object until cancel(type) removes it.
     */
    public Shawshank prepareShawshank(int type) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Shawshank shawshank = shawshanks.get(type);
        if (shawshank == null) {
            shawshank = new Shawshank();
            shawshanks.put(type, shawshank);
        }
        return shawshank;
    }
}
