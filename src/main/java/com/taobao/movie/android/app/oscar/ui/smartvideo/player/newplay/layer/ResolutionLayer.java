/*
 * Shows a picker of up to four playback definitions over the player and switches the controller's
 * definition on a click. resolutionIds ties each definition tag to its button. onShow inflates the
 * stub that getCurrentView created, wires the clicks, and then for each tag shows the button only
 * if VideoDefinitionMo offers that tag. It also highlights the current tag. A click on a button
 * goes through changeDefinition, which reports the change, sets the new tag and hides the picker.
 * The picker also hides on leaving full screen and on the error, none, no-wifi and play-complete
 * states.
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

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.model.LongVideoUType;
import com.taobao.movie.android.video.model.VideoDefinitionMo;

import java.util.HashMap;
import java.util.Map;

public class ResolutionLayer extends BaseLayer implements View.OnClickListener {
    // Definition tag to the id of its button
    static Map<String, Integer> resolutionIds = new HashMap<>();
    // Hotfix hook: a method the patch supports is dispatched to it
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set once onShow has inflated the stub; until then onHide does nothing.
     */
    private boolean inflated = false;
    /**
     * Created by getCurrentView, so getCurrentView must run before the first onShow.
     */
    private ViewStub stub;

    static {
        // The four tags used in this class are "ld", "sd", "hd" and "ud"; onClick maps the same
        // button ids back to these tags.
        resolutionIds.put("ld", R.id.resolution_270);
        resolutionIds.put("sd", R.id.resolution_480);
        resolutionIds.put("hd", R.id.resolution_720);
        resolutionIds.put("ud", R.id.resolution_1080);
    }

    public ResolutionLayer(Context context, BaseYoukuViewController baseYoukuViewController) {
        super(context, baseYoukuViewController);
    }

    /**
     * Stops when the tag is already current and leaves the picker open. The switch also needs the
     * controller, its data and its definitions to be present. Example: with "hd" current,
     * resolution_720 gives "hd", which is equal, so nothing happens. resolution_1080 gives "ud":
     * onUT(ResolutionChanged) is reported, setDefinition("ud", true) runs and the picker hides.
     */
    private void changeDefinition(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, str});
        } else if (!TextUtils.equals(this.mVideoController.getCurDefinitionTag(), str)) {
            BaseYoukuViewController baseYoukuViewController = this.mVideoController;
            if (baseYoukuViewController != null && baseYoukuViewController.getData() != null && this.mVideoController.getVideoDefinitionMo() != null) {
                if (this.mVideoController.getPlayReportListener() != null) {
                    LongVideoUType longVideoUType = LongVideoUType.ResolutionChanged;
                    this.mVideoController.getPlayReportListener().onUT(longVideoUType);
                }
                this.mVideoController.setDefinition(str, true);
                onHide();
            }
        }
    }

    /**
     * On the first call it inflates a parentless ViewStub and keeps it as both stub and
     * mCurrentView; later calls return the cached view.
     */
    @Override
    public View getCurrentView() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            View view = this.mCurrentView;
            if (view != null) {
                return view;
            }
            ViewStub viewStub = (ViewStub) LayoutInflater.from(this.mContext).inflate(R.layout.long_video_resolution_layout_view_stub, null);
            this.stub = viewStub;
            this.mCurrentView = viewStub;
            return viewStub;
        }
        return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
    }

    /**
     * The container itself is clickable, so a tap outside the buttons closes the picker. Each
     * button id maps to its tag, the reverse of resolutionIds.
     */
    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view});
            return;
        }
        int id = view.getId();
        if (id == R.id.resolution_layout_rl) {
            onHide();
        } else if (id == R.id.resolution_1080) {
            changeDefinition("ud");
        } else if (id == R.id.resolution_720) {
            changeDefinition("hd");
        } else if (id == R.id.resolution_480) {
            changeDefinition("sd");
        } else if (id == R.id.resolution_270) {
            changeDefinition("ld");
        }
    }

    /**
     * The parent handles the change first; the picker then closes only when leaving full screen
     * while active.
     */
    @Override
    public void onFullScreen(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        super.onFullScreen(z);
        if (!z && checkIsActive()) {
            onHide();
        }
    }

    /**
     * 8 is the value of View.GONE.
     */
    @Override
    public void onHide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        } else if (this.inflated) {
            setViewVisibilityWithTag(this.mCurrentView, 8);
        }
    }

    /**
     * The first call inflates, finds the container through mParentView and registers this layer on
     * it and on all four buttons. If mParentView is null, mCurrentView stays the stub.
     */
    @Override
    public void onShow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        if (!this.inflated) {
            this.stub.inflate();
            this.inflated = true;
            FrameLayout frameLayout = this.mParentView;
            if (frameLayout != null) {
                View findViewById = frameLayout.findViewById(R.id.resolution_layout_rl);
                this.mCurrentView = findViewById;
                findViewById.setOnClickListener(this);
                this.mCurrentView.findViewById(R.id.resolution_1080).setOnClickListener(this);
                this.mCurrentView.findViewById(R.id.resolution_720).setOnClickListener(this);
                this.mCurrentView.findViewById(R.id.resolution_480).setOnClickListener(this);
                this.mCurrentView.findViewById(R.id.resolution_270).setOnClickListener(this);
            }
        }
        // The layer becomes visible before the buttons are refreshed. A patch on key "6" then
        // replaces only the refresh step.
        setViewVisibilityWithTag(this.mCurrentView, 0);
        ISurgeon surgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon2, "6")) {
            surgeon2.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        BaseYoukuViewController baseYoukuViewController = this.mVideoController;
        // Without a controller, data or definitions, the buttons keep whatever state they last
        // had.
        if (baseYoukuViewController != null && baseYoukuViewController.getData() != null && this.mVideoController.getVideoDefinitionMo() != null) {
            String curDefinitionTag = this.mVideoController.getCurDefinitionTag();
            VideoDefinitionMo videoDefinitionMo = this.mVideoController.getVideoDefinitionMo();
            // Each entry is handled on its own, so the HashMap's iteration order does not matter.
            for (Map.Entry<String, Integer> entry : resolutionIds.entrySet()) {
                String key = entry.getKey();
                int intValue = entry.getValue().intValue();
                TextView textView = this.mCurrentView.findViewById(intValue);
                // A tag the video lacks hides its button. Example: if only "sd" and "hd" are
                // present, the 270 and 1080 buttons are gone.
                if (videoDefinitionMo == null || !videoDefinitionMo.containsDefinition(key)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
                // The current tag gets the switch background and the accent text color; every
                // other button loses its background and gets white text.
                if (TextUtils.equals(curDefinitionTag, key)) {
                    textView.setBackgroundResource(R.drawable.long_video_resolution_switch_btn_bg);
                    textView.setTextColor(Color.parseColor("#ffff4d64"));
                } else {
                    ViewCompat.setBackground(textView, null);
                    textView.setTextColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * Only these four states close the picker; any other state leaves it as it is.
     */
    @Override
    public void onUIStateChange(NewUIState newUIState, NewUIState newUIState2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, newUIState, newUIState2});
        } else if (newUIState == NewUIState.STATE_ERROR || newUIState == NewUIState.STATE_NON || newUIState == NewUIState.STATE_NO_WIFI || newUIState == NewUIState.STATE_PLAY_COMPLETE) {
            onHide();
        }
    }

    /**
     * Does nothing unless a patch handles key "8".
     */
    @Override
    public void bindData(SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, smartVideoMo});
        }
    }
}
