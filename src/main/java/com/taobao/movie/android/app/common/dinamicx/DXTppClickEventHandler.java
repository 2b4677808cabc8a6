/*
 * Click handler that opens a URL carried in the event arguments. An optional InterceptListener
 * gets the first look at each event and can consume it. Otherwise handleEvent treats args[0] as
 * the target URL, adds a tracking parameter for the home_feed business type, and navigates. Each
 * method first reads the static $ipChange: when it is null the local body runs. When it is set,
 * the call goes to ipc$dispatch, and ipc$super with its private super$ bridge lets that path reach
 * the base class.
 */
package com.taobao.movie.android.app.common.dinamicx;

import android.net.Uri;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.utils.SqmUtil;

import unnamed.HandlerEvent;
import unnamed.LogUtil;

public class DXTppClickEventHandler extends com.taobao.android.dinamicx.a_2 {
    /**
     * Shared by all instances; each method copies it to a local first, so the null check and the
     * dispatch see the same value.
     */
    public static transient volatile IpChange $ipChange;
    private static final String TAG = "DXTppClickEventHandler";
    /**
     * Null until setInterceptListener is called; with no listener, every event with arguments
     * navigates.
     */
    private InterceptListener listener;

    /**
     * Returning true means the event was handled and no navigation happens; false lets the default
     * navigation run.
     */
    public interface InterceptListener {
        boolean onIntercept(HandlerEvent event, Object[] args, DXRuntimeContext runtimeContext);
    }

    public void setInterceptListener(InterceptListener interceptListener) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.listener = interceptListener;
        } else {
            ipChange.ipc$dispatch("4a7c41cd", new Object[]{this, interceptListener});
        }
    }

    @Override
    public void prepareBindEventWithArgs(Object[] args, DXRuntimeContext runtimeContext) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.prepareBindEventWithArgs(args, runtimeContext);
        } else {
            ipChange.ipc$dispatch("6a67c4e2", new Object[]{this, args, runtimeContext});
        }
    }

    @Override
    public void handleEvent(HandlerEvent event, Object[] args, DXRuntimeContext runtimeContext) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Null or empty args end the call with no log and no navigation.
            if (args != null && args.length > 0) {
                String tag = TAG;
                LogUtil.log(tag, "点击测试了， Event: " + event.getEventId() + "args.length: " + args.length);
                InterceptListener interceptListener = this.listener;
                if (interceptListener == null || !interceptListener.onIntercept(event, args, runtimeContext)) {
                    // args[0] must be a String or null, or the cast throws ClassCastException. A
                    // null URL skips the parameter step and is passed to navigate as null.
                    String url = (String) args[0];
                    Uri uri = null;
                    if (url != null) {
                        uri = Uri.parse(url);
                    }
                    // Only for home_feed, an sqm parameter is appended whose content id is the
                    // URL's ranktype query value, which is null when the URL has none.
                    if ("home_feed".equals(runtimeContext.getBizType()) && uri != null) {
                        url = com.taobao.movie.android.common.scheme.UrlUtil.appendParams(url, new String[]{"sqm", SqmUtil.create("dianying.dy.content.1").scene("home_feed").params("cnt_content_type", "ranklist", "cnt_content_id", uri.getQueryParameter("ranktype")).build()});
                    }
                    MovieNavigator.navigate(runtimeContext.getContext(), url);
                    return;
                }
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("673de665", new Object[]{this, event, args, runtimeContext});
    }

    /**
     * Only prepareBindEventWithArgs is reachable, matched by hash alone; any other name throws
     * InstantReloadException naming the method, its hash and this class.
     */
    public static Object ipc$super(DXTppClickEventHandler handler, String methodName, Object... args) throws InstantReloadException {
        if (methodName.hashCode() == 1785185506) {
            handler.super$prepareBindEventWithArgs((Object[]) args[0], (DXRuntimeContext) args[1]);
            return null;
        }
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodName, Integer.valueOf(methodName.hashCode()), "com/taobao/movie/android/app/common/dinamicx/DXTppClickEventHandler"));
    }

    /**
     * A static method cannot use super, so this private instance method exposes the base
     * implementation to ipc$super.
     */
    private void super$prepareBindEventWithArgs(Object[] args, DXRuntimeContext runtimeContext) {
        super.prepareBindEventWithArgs(args, runtimeContext);
    }
}
