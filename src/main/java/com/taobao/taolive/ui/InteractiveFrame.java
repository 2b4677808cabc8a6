/*
 * Hosts an interactive component for a live room in a container inflated from a ViewStub. initView
 * inflates the container and registers a TBDWLiveInstance under the room id with
 * TBDWInteractiveCenter, handing it renderListener. When the component is ready, the listener
 * replaces the container's contents with the component's view, full size and bottom-aligned, and
 * slides the container in. release unregisters under the same key, so it pairs with initView.
 */
package com.taobao.taolive.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.taobao.avplayer.common.IDWLiveRenderListener;
import com.taobao.avplayer.component.DWComponent;
import com.taobao.avplayer.live.TBDWInteractiveCenter;
import com.taobao.avplayer.live.TBDWLiveInstance;
import com.taobao.taolive.R;
import com.taobao.taolive.utils.AnimationUtils;

public class InteractiveFrame {
    static final String logTag = InteractiveFrame.class.getSimpleName();
    private Activity activity;
    private String centerKey;

    public InteractiveFrame(Activity activity, String roomId, boolean isVertical) {
        this.activity = activity;
        this.centerKey = roomId;
        this.isVertical = isVertical;
    }

    private boolean isVertical = false;

    public void initView(ViewStub stub) {
        if (stub != null) {
            stub.setLayoutResource(R.layout.taolive_frame_interactive);
            container = (ViewGroup) stub.inflate();

            // The instance gets the inverse of isVertical as its last argument.
            TBDWInteractiveCenter.register(centerKey,
                new TBDWLiveInstance(activity, "TaoLive", null,
                    renderListener, !isVertical));
        }
    }

    ViewGroup container;

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initView passes it.
     */
    private IDWLiveRenderListener renderListener = new IDWLiveRenderListener() {

        @Override
        public void onComponentReady(DWComponent component) {
            // Clearing first keeps a single component view in the container if another component
            // is delivered.
            container.removeAllViews();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.BOTTOM;
            container.addView(component.getView(), lp);
            AnimationUtils.slideIn(container);
        }

    };

    public void hide() {
        // Hiding leaves the registration in place; only release removes it.
        container.setVisibility(View.GONE);
    }

    public void release() {
        TBDWInteractiveCenter.unregister(centerKey);
    }
}
