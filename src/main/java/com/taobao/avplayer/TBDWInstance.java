/*
 * Builds a DWInstance that fills any adapter the caller left out with a default implementation.
 * Loading the class first registers the weex module "dwinstance" when weex is supported.
 * Construction runs the superclass setup, then onConfigure on the same params. TBBuilder passes
 * its collected params to that constructor.
 */
package com.taobao.avplayer;

import android.app.Activity;
import android.content.Context;

import com.pnf.dex2jar;
import com.taobao.avplayer.component.weex.TBDWInstanceModule;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

import unnamed.DWAlarmAdapter;
import unnamed.DWEventAdapter;
import unnamed.DWFileUploadAdapter;
import unnamed.DWImageAdapter;

public class TBDWInstance
        extends DWInstance {
    static {
        // Runs once per class load; a registration failure is printed and swallowed, so instances
        // can still be built without the module.
        if (WXEnvironment.isSupport()) {
            try {
                WXSDKEngine.registerModule("dwinstance", TBDWInstanceModule.class);
            } catch (WXException exception) {
                exception.printStackTrace();
            }
        }
    }

    TBDWInstance(DWInstance.Params params) {
        super(params);
        // Defaults are applied after the superclass constructor has run.
        onConfigure(params);
    }

    @Override
    protected void onConfigure(DWInstance.Params params) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // With null params no defaults are set at all.
        if (params == null) {
            return;
        }
        if (params.configAdapter == null) {
            this.mConfigAdapter = new DWConfigAdapter();
        }
        if (params.networkAdapter == null) {
            this.mNetworkAdapter = new DWNetworkAdapter();
        }
        if (params.utAdapter == null) {
            this.mUTAdapter = new DWUserTrackAdapter();
        }
        // Unlike the other adapters, this one is tested on the field itself rather than on params.
        if (this.mFileUploadAdapter == null) {
            this.mFileUploadAdapter = new DWFileUploadAdapter();
        }
        if (params.eventAdapter == null) {
            this.mDWEventAdapter = new DWEventAdapter();
        }
        if (params.alarmAdapter == null) {
            this.mDWAlarmAdapter = new DWAlarmAdapter();
        }
        // The image adapter is always replaced, and the cast requires the instance's context to be
        // an Activity.
        this.mDWImageAdapter = new DWImageAdapter((Activity) this.mContext);
    }

    public static class TBBuilder
            extends DWInstance.Builder {
        public TBBuilder(Context context) {
            super(context);
        }

        public TBDWInstance build() {
            dex2jar.b(dex2jar.a() ? 1 : 0);
            return new TBDWInstance(this.params);
        }
    }
}
