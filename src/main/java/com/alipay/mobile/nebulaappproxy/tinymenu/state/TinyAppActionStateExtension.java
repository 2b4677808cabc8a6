/*
 * Tracks action state per page or node by keeping one TinyAppActionStateController per node id in
 * a concurrent map. registerStateListener creates a node's controller on its first listener. Later
 * on/off calls post to the main thread and look the controller up only when the posted task runs,
 * so a node with no listener, or one destroyed before the task runs, is left unchanged. destroy
 * removes and destroys a single node's controller, and onFinalized empties the whole map.
 */
package com.alipay.mobile.nebulaappproxy.tinymenu.state;

import android.text.TextUtils;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.service.TinyAppInnerProxy;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TinyAppActionStateExtension implements TinyAppActionStatePoint {
    private static final String TAG = "TinyAppActionStateExtension";

    /**
     * Keyed by node.getNodeId(). The map is read both from calling threads and from tasks run on
     * the main thread.
     */
    final Map<Long, TinyAppActionStateController> mControllerMap = new ConcurrentHashMap<Long, TinyAppActionStateController>();

    @Override
    public void registerStateListener(final Node node, final TinyAppActionStateListener listener) {
        if (listener != null && node != null) {
            TinyAppActionStateController stateController = mControllerMap.get(node.getNodeId());
            if (stateController == null) {
                stateController = new TinyAppActionStateController();
                mControllerMap.put(node.getNodeId(), stateController);
            }
            stateController.registerListener(listener);
        }
    }

    @Override
    public void setActionOn(final Node node, final String action) {
        // The two-argument forms forward an empty type string to the three-argument forms.
        setActionOn(node, action, "");
    }

    @Override
    public void setActionOff(final Node node, final String action) {
        setActionOff(node, action, "");
    }

    @Override
    public void setActionOn(final Node node, final String action, final String type) {
        if (node == null || TextUtils.isEmpty(action)) {
            return;
        }

        TinyAppInnerProxy tinyAppInnerProxy = RVProxy.get(TinyAppInnerProxy.class);
        // Turning an action on is skipped only when the node is a Page whose app is non-null and
        // the inner-app proxy reports it as inner. Any other node proceeds.
        if (tinyAppInnerProxy != null && node instanceof Page && (((Page)node).getApp() != null) && tinyAppInnerProxy.isInner((((Page)node).getApp()))) {
            RVLogger.d(TAG, "inner app not show flash icon");
        } else {
            ExecutorUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    // The lookup happens inside the task, so a controller registered after this
                    // call, but before the task runs, still receives the state.
                    TinyAppActionStateController stateController = mControllerMap.get(node.getNodeId());
                    if (stateController != null) {
                        stateController.setStateOn(action, type);
                    }
                }
            });
        }
    }

    @Override
    public void removeAction(Node node, String action) {
        if (node == null || TextUtils.isEmpty(action)) {
            return;
        }

        // Unlike on and off, removal runs at once on the calling thread rather than being posted
        // to the main thread.
        TinyAppActionStateController stateController = mControllerMap.get(node.getNodeId());
        if (stateController != null) {
            stateController.removeAction(action);
        }
    }

    @Override
    public void setActionOff(final Node node, final String action, final String type) {
        if (node == null || TextUtils.isEmpty(action)) {
            return;
        }

        ExecutorUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                TinyAppActionStateController stateController = mControllerMap.get(node.getNodeId());
                if (stateController != null) {
                    stateController.setStateOff(action, type);
                }
            }
        });
    }

    @Override
    public TinyAppActionState getCurrentState(Node node) {
        if (node == null) {
            return null;
        }

        TinyAppActionState result = null;
        // Returns null for a node that never registered a listener or has already been destroyed.
        TinyAppActionStateController stateController = mControllerMap.get(node.getNodeId());
        if (stateController != null) {
            result = stateController.getCurrentState();
        }
        return result;
    }

    @Override
    public void destroy(Node node) {
        if (node != null) {
            // Removing before destroying means later calls for this node id find no controller and
            // do nothing.
            TinyAppActionStateController stateController = mControllerMap.remove(node.getNodeId());
            if (stateController != null) {
                stateController.destroy();
            }
        }
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {
        // Clears the map without calling destroy on the controllers it held.
        mControllerMap.clear();
    }
}
