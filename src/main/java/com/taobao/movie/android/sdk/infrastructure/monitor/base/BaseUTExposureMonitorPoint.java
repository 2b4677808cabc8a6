/*
 * A monitor point that, on release, marks a view for exposure tracking instead of sending an event
 * itself. Callers configure it through setters: the attached view, an optional SPM tag, a block
 * name stored in the base's mPointName, and a view id. release then writes the SPM tag and the
 * parameter array onto the attached view through ExposureTracker, or logs an error when there is
 * no view. When the static $ipChange is set, each method forwards to it.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor.base;

import android.text.TextUtils;
import android.view.View;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;

import java.lang.ref.WeakReference;

import unnamed.ExposureTracker;
import unnamed.Logger;

public abstract class BaseUTExposureMonitorPoint extends BaseMonitorPoint {
    public static transient volatile IpChange $ipChange;
    /**
     * Explicit SPM tag; when it is empty, getSpmTag builds one from the block name and the view
     * id.
     */
    private String mSpmTag;
    private String mViewId;
    /**
     * Held weakly so the point does not keep the view alive, which means the view can be collected
     * before release.
     */
    private WeakReference<View> mViewWeakReference;

    @Override
    public BaseMonitorPoint.MonitorType getPointType() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? BaseMonitorPoint.MonitorType.UT_EXPOSURE : (BaseMonitorPoint.MonitorType) ipChange.ipc$dispatch("getPointType.()Lcom/taobao/movie/android/sdk/infrastructure/monitor/base/BaseMonitorPoint$MonitorType;", new Object[]{this});
    }

    @Override
    public void release() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The base release runs before the params array is built.
            super.release();
            String[] checkAndCreateParamsArray = checkAndCreateParamsArray();
            View attachView = getAttachView();
            // If setAttachView was never called or the view has been collected, nothing is tagged
            // and only an error is logged.
            if (attachView != null) {
                ExposureTracker.setSpm(attachView, getSpmTag());
                ExposureTracker.setExposureParams(attachView, checkAndCreateParamsArray);
                return;
            }
            Logger.e("BaseMonitorPoint", "！！！！！！！埋点曝光有问题view == null,");
            return;
        }
        ipChange.ipc$dispatch("release.()V", new Object[]{this});
    }

    public void setSpmTag(String str) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.mSpmTag = str;
        } else {
            ipChange.ipc$dispatch("setSpmTag.(Ljava/lang/String;)V", new Object[]{this, str});
        }
    }

    public String getSpmTag() {
        IpChange ipChange = $ipChange;
        // A non-empty explicit tag wins; otherwise the tag is blockName.viewId. For example, a
        // null block name with view id "poster" gives "null.poster", and block "banner" with no
        // view id gives "banner.".
        return (ipChange == null || !(ipChange instanceof IpChange)) ? !TextUtils.isEmpty(this.mSpmTag) ? this.mSpmTag : getBlockName() + "." + getViewId() : (String) ipChange.ipc$dispatch("getSpmTag.()Ljava/lang/String;", new Object[]{this});
    }

    public void setBlockName(String str) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Null or empty names are ignored, so an earlier name is kept.
            if (!TextUtils.isEmpty(str)) {
                this.mPointName = str;
            }
        } else {
            ipChange.ipc$dispatch("setBlockName.(Ljava/lang/String;)V", new Object[]{this, str});
        }
    }

    public String getBlockName() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // An empty name is only logged; the null or empty value is still returned.
            if (TextUtils.isEmpty(this.mPointName)) {
                Logger.e("BaseMonitorPoint", "pointName == null || pointName is empty");
            }
            return this.mPointName;
        }
        return (String) ipChange.ipc$dispatch("getBlockName.()Ljava/lang/String;", new Object[]{this});
    }

    public void setViewId(String str) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.mViewId = str;
        } else {
            ipChange.ipc$dispatch("setViewId.(Ljava/lang/String;)V", new Object[]{this, str});
        }
    }

    public String getViewId() {
        IpChange ipChange = $ipChange;
        // Null maps to an empty string, so getSpmTag never appends "null" after the dot.
        return (ipChange == null || !(ipChange instanceof IpChange)) ? TextUtils.isEmpty(this.mViewId) ? "" : this.mViewId : (String) ipChange.ipc$dispatch("getViewId.()Ljava/lang/String;", new Object[]{this});
    }

    public void setAttachView(View view) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Each call replaces the reference; passing null stores a reference to null, which
            // getAttachView returns as null.
            this.mViewWeakReference = new WeakReference<>(view);
        } else {
            ipChange.ipc$dispatch("setAttachView.(Landroid/view/View;)V", new Object[]{this, view});
        }
    }

    public View getAttachView() {
        IpChange ipChange = $ipChange;
        // Null if no view was attached or the referent has been collected.
        return (ipChange == null || !(ipChange instanceof IpChange)) ? this.mViewWeakReference == null ? null : this.mViewWeakReference.get() : (View) ipChange.ipc$dispatch("getAttachView.()Landroid/view/View;", new Object[]{this});
    }

    /**
     * Its one case routes to the base release; other names throw InstantReloadException.
     */
    public static Object ipc$super(BaseUTExposureMonitorPoint point, String s, Object... os) {
        try {
            switch (s.hashCode()) {
                case 212160782:
                    point.super$release();
                    return null;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()),
                            "com/taobao/movie/android/sdk/infrastructure/monitor/base/BaseUTExposureMonitorPoint"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void super$release() {
        super.release();
    }
}
