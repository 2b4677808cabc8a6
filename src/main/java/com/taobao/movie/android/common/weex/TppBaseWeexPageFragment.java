/*
 * Weex page fragment that links its Weex instance to app events. onCreate registers it with
 * EventBus and the login broadcast, and onDestroy undoes both. Reload notices, user profiles and
 * named messages from EventBus, and login results from WeexLoginReceiver, all end in
 * fireGlobalEvent, which pushes a global event into the Weex instance. When the page URL has a
 * _wx_us query parameter, scroll callbacks change the status bar: a positive scroll value sets it
 * with true, and reaching the top of a list resets it with false.
 */
package com.taobao.movie.android.common.weex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.login.LoginManager;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.commonui.utils.FragmentStatusUtils;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.OnWXScrollListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import unnamed.Logger2;
import unnamed.UserInfo;

public class TppBaseWeexPageFragment extends TppWeexPageFragment implements OnWXScrollListener {
    public static final String WEEX_SPM = "weexSpm";
    public static final String WEEX_URL = "weexUrl";
    /**
     * When non-null, each method below passes its signature string and arguments to this handler
     * and skips its own body.
     */
    public static transient volatile IpChange $ipChange;
    /**
     * Set only in getWXSDKInstance for _wx_us pages; onScrolled applies the true status bar style
     * only while it is true.
     */
    private boolean dynamicStatusBar;
    /**
     * Registered in onCreate and unregistered in onDestroy, so login and logout reach the page
     * only between the two.
     */
    public BroadcastReceiver receiver = new WeexLoginReceiver(this);
    /**
     * Written by parseUrl as well as by getWXSDKInstance; null when the argument is missing, empty
     * or fails to parse.
     */
    private Uri weexUri;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("onCreate.(Landroid/os/Bundle;)V", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // Matched by the unregister in onDestroy; a reload notice also unregisters early if the
        // fragment is no longer alive.
        EventBus.getDefault().register(this);
        LoginManager.registerLoginReceiver(this.receiver);
    }

    @Override
    public WXSDKInstance getWXSDKInstance(Context context) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return (WXSDKInstance) ipChange.ipc$dispatch("getWXSDKInstance.(Landroid/content/Context;)Lcom/taobao/weex/WXSDKInstance;", new Object[]{this, context});
        }
        WXSDKInstance wXSDKInstance = super.getWXSDKInstance(context);
        if (getArguments() != null) {
            this.weexUri = parseUrl(getArguments().getString("weexUrl"));
            Uri uri = this.weexUri;
            // Pages opened with _wx_us follow the scroll position to style the status bar
            if (!(uri == null || TextUtils.isEmpty(uri.getQueryParameter("_wx_us")))) {
                this.dynamicStatusBar = true;
                // One second after setup the status bar is reset with false through
                // StatusBarResetRunnable, on a Handler bound to the calling thread's Looper.
                new Handler().postDelayed(new StatusBarResetRunnable(this), 1000L);
                // Only _wx_us pages get onScrolled and onScrollStateChanged callbacks from this
                // instance.
                wXSDKInstance.registerOnWXScrollListener(this);
            }
        }
        return wXSDKInstance;
    }

    @Override
    public void onScrolled(View view, int i, int i2) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("onScrolled.(Landroid/view/View;II)V", new Object[]{this, view, new Integer(i), new Integer(i2)});
            return;
        }
        if (this.dynamicStatusBar && i2 > 0) {
            FragmentStatusUtils.updateStatusBar(getActivity(), true);
        }
        // A negative value on a RecyclerView that can no longer scroll up (canScrollVertically(-1)
        // is false) means the list is at its top, so the status bar is reset; this runs even when
        // dynamicStatusBar is false.
        if (i2 < 0 && (view instanceof RecyclerView) && !((RecyclerView) view).canScrollVertically(-1)) {
            onScrolledToTop();
        }
    }

    /**
     * Package-private so StatusBarResetRunnable can call it.
     */
    final void onScrolledToTop() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("onScrolledToTop.()V", new Object[]{this});
        } else {
            FragmentStatusUtils.updateStatusBar(getActivity(), false);
        }
    }

    @Override
    public void onScrollStateChanged(View view, int i, int i2, int i3) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("onScrollStateChanged.(Landroid/view/View;III)V", new Object[]{this, view, new Integer(i), new Integer(i2), new Integer(i3)});
        }
    }

    /**
     * A reload notice for a fragment that is no longer alive unregisters it from EventBus instead
     * of reloading; other event names are ignored.
     */
    public void onEventMainThread(WxNotifyEvent wxNotifyEvent) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("onEventMainThread.(Lcom/taobao/movie/android/common/weex/k;)V", new Object[]{this, wxNotifyEvent});
        } else if (wxNotifyEvent != null && "__weex__reloadPage".equals(wxNotifyEvent.name)) {
            if (!ActivityUtils.isAlive(this)) {
                EventBus.getDefault().unregister(this);
            } else {
                reload();
            }
        }
    }

    /**
     * Sends refreshProfile with mixUserId and nick from the profile plus sid and ecode from the
     * current login session; skipped when the profile or the Weex instance is null.
     */
    public void onEventMainThread(UserProfile userProfile) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("onEventMainThread.(Lcom/taobao/movie/android/integration/profile/model/UserProfile;)V", new Object[]{this, userProfile});
        } else if (userProfile != null && this.mWXSDKInstance != null) {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("mixUserId", userProfile.mixUserId);
            hashMap.put("nick", userProfile.userNick);
            UserInfo session = LoginManager.getUserSession();
            hashMap.put("sid", session.sid);
            hashMap.put("ecode", session.ecode);
            fireGlobalEvent("refreshProfile", hashMap);
        }
    }

    /**
     * Passes the message's name and params straight to the page when the name and the Weex
     * instance are both set.
     */
    public void onEventMainThread(WeexEventMessage weexEventMessage) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("onEventMainThread.(Lcom/taobao/movie/android/common/weex/a;)V", new Object[]{this, weexEventMessage});
        } else if (weexEventMessage != null && weexEventMessage.eventName != null && this.mWXSDKInstance != null) {
            fireGlobalEvent(weexEventMessage.eventName, weexEventMessage.params);
        }
    }

    /**
     * Shared exit for the handlers here and for WeexLoginReceiver; a null name or missing Weex
     * instance drops the event without error.
     */
    public void fireGlobalEvent(String str, Map<String, Object> map) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("fireGlobalEvent.(Ljava/lang/String;Ljava/util/Map;)V", new Object[]{this, str, map});
        } else if (this.mWXSDKInstance != null && str != null) {
            this.mWXSDKInstance.fireGlobalEventCallback(str, map);
        }
    }

    private Uri parseUrl(String str) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return (Uri) ipChange.ipc$dispatch("parseUrl.(Ljava/lang/String;)Landroid/net/Uri;", new Object[]{this, str});
        }
        Uri uri = null;
        // Null or empty input returns null and leaves weexUri unchanged.
        if (!TextUtils.isEmpty(str)) {
            try {
                // Stores the parsed Uri in weexUri as well as returning it; a parse exception is
                // logged and null is returned.
                this.weexUri = Uri.parse(str);
                uri = this.weexUri;
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
        return uri;
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("onDestroy.()V", new Object[]{this});
            return;
        }
        // Undoes both registrations from onCreate before the superclass tears down.
        EventBus.getDefault().unregister(this);
        LoginManager.unregisterLoginReceiver(this.receiver);
        super.onDestroy();
    }

    /**
     * Lets an installed IpChange reach the superclass versions of the overridden methods: each
     * case matches the hashCode of a signature string and calls the private super$ bridge; any
     * other string throws InstantReloadException naming the string, its hash and this class.
     */
    public static Object ipc$super(TppBaseWeexPageFragment tppBaseWeexPageFragment, String str, Object... objArr) throws InstantReloadException {
        switch (str.hashCode()) {
            case -1504501726:
                tppBaseWeexPageFragment.super$onDestroy();
                return null;
            case -641568046:
                tppBaseWeexPageFragment.super$onCreate((Bundle) objArr[0]);
                return null;
            case 1787202951:
                return tppBaseWeexPageFragment.super$getWXSDKInstance((Context) objArr[0]);
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "com/taobao/movie/android/common/weex/TppBaseWeexPageFragment"));
        }
    }

    /**
     * Bridges are needed because super calls can only be made from inside this class.
     */
    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private WXSDKInstance super$getWXSDKInstance(Context context) {
        return super.getWXSDKInstance(context);
    }
}
