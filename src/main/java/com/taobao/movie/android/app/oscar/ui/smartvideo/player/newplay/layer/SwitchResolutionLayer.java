/*
 * Shows a resolution picker over the player from a ViewStub that is inflated lazily.
 * getCurrentView hands the stub to the parent, and the first onShow inflates it, finds the root
 * and the four option views, and makes this layer their click listener. Each show rebuilds the
 * list from the controller's VideoDefinitionMo: it shows only the tags on offer and highlights the
 * current one. Picking another option reports a UT event, asks the controller to switch
 * definition, then hides the picker. Tapping the root, leaving full screen, or reaching the
 * complete, error, no-wifi or none state also hides it.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.model.LongVideoUType;
import com.taobao.movie.android.video.model.VideoDefinitionMo;

import java.util.HashMap;
import java.util.Map;

public class SwitchResolutionLayer extends BaseLayer implements View.OnClickListener {
    private ViewStub viewStub;
    /**
     * Stays false until the first onShow inflates the stub; before that, onHide returns at once
     * because mCurrentView is still the stub.
     */
    private boolean inflated = false;

    /**
     * Maps each definition tag the controller uses to its option view id; showResolutionList walks
     * every entry, so a new entry needs a matching view in the inflated layout.
     */
    static Map<String, Integer> resolutionIdMap = new HashMap<String, Integer>() {
        {
            put("ld", R.id.resolution_270);
            put("sd", R.id.resolution_480);
            put("hd", R.id.resolution_720);
            put("ud", R.id.resolution_1080);
        }
    };

    public SwitchResolutionLayer(Context context, BaseYoukuViewController controller) {
        super(context, controller);
    }


    @Override
    public void bindData(SmartVideoMo d) {

    }

    @Override
    public View getCurrentView() {
        if (mCurrentView != null) {
            return mCurrentView;
        }
        // a ViewStub placeholder; the real layout is inflated on first show
        viewStub = (ViewStub) LayoutInflater.from(mContext)
                .inflate(R.layout.long_video_resolution_layout_view_stub, null);
        mCurrentView = viewStub;
        return mCurrentView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The root layout itself is clickable, so a tap outside the options closes the picker.
        if (id == R.id.resolution_layout_rl) {
            onHide();
        } else if (id == R.id.resolution_1080) {
            switchResolution("ud");
        } else if (id == R.id.resolution_720) {
            switchResolution("hd");
        } else if (id == R.id.resolution_480) {
            switchResolution("sd");
        } else if (id == R.id.resolution_270) {
            switchResolution("ld");
        }
    }

    private void switchResolution(String definitionTag) {
        // Choosing the tag that is already current returns early: no event is reported and the
        // picker stays open.
        if (TextUtils.equals(mVideoController.getCurDefinitionTag(), definitionTag)) {
            return;
        }
        // If data or definition info is missing, nothing happens and the picker stays open.
        if (mVideoController != null && mVideoController.getData() != null
                && mVideoController.getVideoDefinitionMo() != null) {

            if (mVideoController.getPlayReportListener() != null) {
                mVideoController.getPlayReportListener().onUT(LongVideoUType.ResolutionChanged);
            }

            // The UT report goes out before the switch is requested, and the picker hides only on
            // this path.
            mVideoController.setDefinition(definitionTag, true);
            onHide();
        }
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {
        super.onFullScreen(isFullScreen);
        // Only leaving full screen while the layer is active hides it; entering full screen leaves
        // it alone.
        if (!isFullScreen && checkIsActive()) {
            onHide();
        }
    }


    @Override
    public void onHide() {
        if (!inflated) {
            return;
        }
        setViewVisibilityWithTag(mCurrentView, View.GONE);
    }

    @Override
    public void onShow() {
        if (!inflated) {
            // Inflating replaces the stub in mParentView with the real layout, so the root is
            // found through the parent instead of the stub; listeners are wired only when
            // mParentView is non-null.
            viewStub.inflate();
            inflated = true;
            if (mParentView != null) {
                mCurrentView = mParentView.findViewById(R.id.resolution_layout_rl);
                mCurrentView.setOnClickListener(this);
                mCurrentView.findViewById(R.id.resolution_1080).setOnClickListener(this);
                mCurrentView.findViewById(R.id.resolution_720).setOnClickListener(this);
                mCurrentView.findViewById(R.id.resolution_480).setOnClickListener(this);
                mCurrentView.findViewById(R.id.resolution_270).setOnClickListener(this);
            }
        }
        setViewVisibilityWithTag(mCurrentView, View.VISIBLE);
        // The list is rebuilt on every show, so the options and highlight match the controller's
        // current definition.
        showResolutionList();
    }


    @Override
    public void onUIStateChange(NewUIState sState, NewUIState oldState) {
        if (sState == NewUIState.STATE_PLAY_COMPLETE
                || sState == NewUIState.STATE_ERROR
                || sState == NewUIState.STATE_NO_WIFI
                || sState == NewUIState.STATE_NON) {
            onHide();
        }
    }

    private void showResolutionList() {
        if (mVideoController != null && mVideoController.getData() != null
                && mVideoController.getVideoDefinitionMo() != null) {
            String curTag = mVideoController.getCurDefinitionTag();
            VideoDefinitionMo videoDefinitionMo = mVideoController.getVideoDefinitionMo();
            for (Map.Entry<String, Integer> entry : resolutionIdMap.entrySet()) {
                String tag = entry.getKey();
                int id = entry.getValue();
                TextView resolutionTv = mCurrentView.findViewById(id);
                // For example, if the definition info contains only "sd" and "hd", the 270 and
                // 1080 views are hidden and the other two stay visible.
                if (videoDefinitionMo != null && videoDefinitionMo.containsDefinition(tag)) {
                    resolutionTv.setVisibility(View.VISIBLE);
                } else {
                    resolutionTv.setVisibility(View.GONE);
                }
                // highlight the current resolution
                if (TextUtils.equals(curTag, tag)) {
                    resolutionTv.setBackgroundResource(R.drawable.long_video_resolution_switch_btn_bg);
                    resolutionTv.setTextColor(Color.parseColor("#ffff4d64"));
                } else {
                    ViewCompat.setBackground(resolutionTv, null);
                    resolutionTv.setTextColor(Color.WHITE);
                }
            }
        }
    }
}
