/*
 * Shows a centered prompt when the player's UI state becomes STATE_NO_WIFI, offering up to two
 * definition choices, and hides it for every other state. getCurrentView supplies an uninflated
 * ViewStub as the layer's view. The first onShow inflates it, switches mCurrentView to the
 * inflated flow_notice_view and caches its child views, so onHide does nothing until onShow has
 * run. onShow then picks which options to display from the controller's VideoDefinitionMo, and
 * onClick passes the chosen definition back to the controller along with a report event. Each
 * method first hands off to $surgeonFlag when InstrumentAPI.support accepts its key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.utils.VideoMoUtil;
import com.taobao.movie.android.video.model.LongVideoUType;
import com.taobao.movie.android.video.model.VideoDefinitionMo;

import java.util.ArrayList;

/**
 * 非wifi提示框
 *
 */
public class MobileNetResolutionLayer extends BaseLayer implements View.OnClickListener {

    /**
     * Checked at the start of each method; when InstrumentAPI.support accepts that method's key,
     * the method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    private View ldContainer;
    private View sdContainer;

    private TextView ldText;
    private TextView sdText;
    private TextView ldDescText;
    /**
     * Definition applied by the first option; onShow sets it to "ld", or to "hd" or "ud" when
     * neither "ld" nor "sd" is available.
     */
    private String ldDefinition = "ld";

    private ViewStub nowifiStub;

    /**
     * A ViewStub can be inflated only once, so this guards the inflate in onShow and keeps onHide
     * from acting on the bare stub.
     */
    private boolean inflated = false;

    public MobileNetResolutionLayer(Context context, BaseYoukuViewController videoController) {
        super(context, videoController);
    }

    @Override
    public View getCurrentView() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (View) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        // The stub is created once; after onShow has inflated it, this returns the inflated view
        // instead.
        if (mCurrentView != null) {
            return mCurrentView;
        }
        // Inflated without a parent, so the stub gets attached by whoever adds this view, using
        // the params from getLayoutParams.
        nowifiStub = (ViewStub) LayoutInflater.from(mContext).inflate(R.layout.long_video_nowifi_layout_view_stub, null);
        mCurrentView = nowifiStub;
        return mCurrentView;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (FrameLayout.LayoutParams) $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
        }
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fl.gravity = Gravity.CENTER;
        return fl;
    }

    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, v});
            return;
        }
        // Clicks are ignored while checkIsActive reports the layer as inactive.
        if (!checkIsActive()) {
            return;
        }
        if (mVideoController.getVideoPlayManager() != null) {
            if (v.getId() == R.id.ll_play_ld) {
                //选择了流畅
                mVideoController.getVideoPlayManager().getVideoConfigCache().k(true);
                // Uses ldDefinition rather than a fixed "ld", since the first option may stand for
                // the "hd" or "ud" fallback.
                mVideoController.setDefinition(ldDefinition, false);
                if (mVideoController.getPlayReportListener() != null) {
                    mVideoController.getPlayReportListener().onUT(LongVideoUType.LowResButtonClick);
                }
            } else if (v.getId() == R.id.ll_play_sd) {
                mVideoController.getVideoPlayManager().getVideoConfigCache().k(true);
                mVideoController.setDefinition("sd", false);
                if (mVideoController.getPlayReportListener() != null) {
                    mVideoController.getPlayReportListener().onUT(LongVideoUType.DefaultResButtonClick);
                }
            }
        }
    }

    @Override
    public void onHide() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Before the first onShow, mCurrentView is still the stub, so there is nothing to hide.
        if (!inflated) return;
        setViewVisibilityWithTag(mCurrentView, View.GONE);
    }

    @Override
    public void onShow() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        if (!inflated) {
            nowifiStub.inflate();
            inflated = true;
            // The inflated layout is found through mParentView, so the cached child views stay
            // null when there is no parent view.
            if (mParentView != null) {
                mCurrentView = mParentView.findViewById(R.id.flow_notice_view);
                ldContainer = mCurrentView.findViewById(R.id.ll_play_ld);
                ldContainer.setOnClickListener(this);
                sdContainer = mCurrentView.findViewById(R.id.ll_play_sd);
                sdContainer.setOnClickListener(this);
                ldText = mCurrentView.findViewById(R.id.tv_ld);
                ldDescText = mCurrentView.findViewById(R.id.tv_ld_desc);
                sdText = mCurrentView.findViewById(R.id.tv_sd);
            }
        }
        // The layer becomes visible before the data checks below; if they fail, onHide hides it
        // again at once.
        setViewVisibilityWithTag(mCurrentView, View.VISIBLE);

        // A second dispatch point, reached after the view is visible, so the flag can replace just
        // the option setup.
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        if (mVideoController == null
                ||
                mVideoController.getData() == null
                ||
                mVideoController.getVideoDefinitionMo() == null) {

            onHide();
            return;
        }
        VideoDefinitionMo definitionMo = mVideoController.getVideoDefinitionMo();
        ArrayList<String> definitions = new ArrayList<>();
        //分辨率处理
        if (definitionMo.containsDefinition("ld")) {
            definitions.add("ld");
        }
        if (definitionMo.containsDefinition("sd")) {
            definitions.add("sd");
        }

        //没有ld和sd时，依次退回hd、ud
        if (definitions.size() == 0 && definitionMo.containsDefinition("hd")) {
            definitions.add("hd");
        }
        if (definitions.size() == 0 && definitionMo.containsDefinition("ud")) {
            definitions.add("ud");
        }

        // Both options are hidden first on every show, so options from an earlier show do not
        // linger.
        ldContainer.setVisibility(View.GONE);
        sdContainer.setVisibility(View.GONE);

        if (definitions.size() > 0) {
            for (String value : definitions) {
                // "hd" and "ud" are added only when the list is empty, so at most one of "ld",
                // "hd" and "ud" reaches this branch and ldDefinition gets a single value.
                if (TextUtils.equals(value, "ld") || TextUtils.equals(value, "hd") || TextUtils.equals(value, "ud")) {
                    ldContainer.setVisibility(View.VISIBLE);
                    ldDefinition = value;
                    if (!TextUtils.equals(value, "ld")) {
                        // Fallbacks take their label from VideoMoUtil.getResolutionByTag instead
                        // of the fixed "省流" text.
                        String hintStr = VideoMoUtil.getResolutionByTag(value);
                        ldDescText.setText(hintStr);
                    } else {
                        ldDescText.setText("省流");
                    }

                    // The size text is hidden when getSizeDesc returns null or an empty string.
                    String descText = definitionMo.getSizeDesc(value);
                    if (TextUtils.isEmpty(descText)) {
                        ldText.setVisibility(View.GONE);
                    } else {
                        ldText.setVisibility(View.VISIBLE);
                        ldText.setText(descText);
                    }
                }
                if (TextUtils.equals(value, "sd")) {
                    sdContainer.setVisibility(View.VISIBLE);
                    String descText = definitionMo.getSizeDesc("sd");
                    if (TextUtils.isEmpty(descText)) {
                        sdText.setVisibility(View.GONE);
                    } else {
                        sdText.setVisibility(View.VISIBLE);
                        sdText.setText(descText);
                    }
                }
            }
        }
    }

    @Override
    public void onUIStateChange(NewUIState currentState, NewUIState preState) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, currentState, preState});
            return;
        }
        // Each STATE_NO_WIFI change calls onShow again, so the options are recomputed from current
        // data every time.
        if (currentState == NewUIState.STATE_NO_WIFI) {
            onShow();
        } else {
            onHide();
        }
    }

    @Override
    public void bindData(SmartVideoMo data) {
        // Apart from the dispatch, binding does nothing; the options are read from the controller
        // in onShow.
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, data});
        }
    }
}
