/*
 * Routes the user to a project detail page, preferring a supplied URL and otherwise falling back
 * to the "projectdetail" host route with a Bundle of arguments. Both methods first offer the call
 * to the $surgeonFlag hook and skip their own body when it accepts the method's id.
 */
package cn.ixtanix.commonbusiness.zhibo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.BundleBuilder2;
import com.alibaba.pictures.picturesbiz.NavUri;

/*
 zhibo相关的跳转。
 */
public class SkipGoodsUtils {
    /**
     * Consulted on every call: when InstrumentAPI.support accepts the method's id, the arguments
     * go to surgeon$dispatch instead of the local body.
     */
    private static transient ISurgeon $surgeonFlag;

    public static void skipToProjectDetailById(Context context, String url, String projectId, String projectName, String projectImage) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{context, url, projectId, projectName, projectImage});
        } else if (!TextUtils.isEmpty(url)) {
            NavigatorProxy.INSTANCE.handleUrl(context, url);
        } else {
            // projectId is added even when null or empty, while name and image are added only when
            // non-empty, so blank values never appear as keys.
            Bundle bundle = BundleBuilder2.create("ProjectID", projectId);
            if (!TextUtils.isEmpty(projectName)) {
                bundle.putString("projectName", projectName);
            }
            if (!TextUtils.isEmpty(projectImage)) {
                bundle.putString("projectImage", projectImage);
            }
            NavigatorProxy.INSTANCE.handleUri(context, NavUri.fromHost("projectdetail").build(), bundle);
        }
    }

    public static void skipToProjectDetail(Context context, String url, Bundle extras) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{context, url, extras});
        } else if (!TextUtils.isEmpty(url)) {
            // Unlike the id-based method, the extras travel with the URL rather than being
            // dropped.
            NavigatorProxy.INSTANCE.handleUrl(context, url, extras);
        } else {
            NavigatorProxy.INSTANCE.handleUri(context, NavUri.fromHost("projectdetail").build(), extras);
        }
    }
}
