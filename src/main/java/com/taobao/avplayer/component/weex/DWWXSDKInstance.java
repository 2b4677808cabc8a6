/*
 * Weex instance that also serves as the player's component instance, giving script modules a way
 * back to the owning component, the player and the logo controller. Calls that go through
 * component or logoController do nothing while those fields are null.
 */
package com.taobao.avplayer.component.weex;

import android.content.Context;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.component.DWComponent;
import com.taobao.avplayer.component.IDWComponentInstance;
import com.taobao.avplayer.interactive.logo.DWLogoWeexController;
import com.taobao.weex.WXSDKInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DWWXSDKInstance extends WXSDKInstance implements IDWComponentInstance, IDWWXLifecycle {

    public DWInstance dwInstance;
    public DWComponent component; // 在加载过程中赋值
    public DWLogoWeexController logoController;

    private List<IDWWXLifecycle> lifecycleListeners;

    public DWWXSDKInstance(Context context, DWInstance dwInstance) {
        super(context);
        this.dwInstance = dwInstance;
        lifecycleListeners = new ArrayList<>();
    }

    public void hideComponent() {
        if (null != component) {
            component.hide(true);
        }
    }

    public void showComponent() {
        if (null != component) {
            component.show(true, dwInstance.getFullScreen());
        }
    }

    public void closeLogo() {
        if (null != logoController) {
            logoController.removeLogo();
        }
    }

    /**
     * Looks up the component that the manager holds for this instance in the current orientation
     * and forwards the data to its refreshComponent.
     */
    public void syncDataToComponent(String data) {
        if (null != component) {
            DWComponent dwComponent = dwInstance.getDWComponentManager().getDWComponent(component.getDWComponentInstance(), component.isPortrait());
            if (null != dwComponent) {
                dwComponent.refreshComponent(data);
            }
        }
    }

    public Map<String, String> getUTParams() {
        return dwInstance.getUTParams();
    }

    @Override
    public void notifyLifecycle() {
        int size = lifecycleListeners.size();
        // Passes the notification on to each listener in list order.
        for (int i = 0; i < size; i++) {
            lifecycleListeners.get(i).notifyLifecycle();
        }
    }

    /**
     * 销毁实例，并清空生命周期监听
     */
    public void destroyInstance() {
        // Destroys the Weex side first, then drops every listener so later notifyLifecycle calls
        // reach none.
        super.destroy();
        lifecycleListeners.clear();
    }
}
