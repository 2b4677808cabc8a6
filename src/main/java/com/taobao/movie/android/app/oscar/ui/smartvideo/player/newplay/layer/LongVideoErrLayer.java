/*
 * Shows an error panel for the long-video player through a deferred ViewStub. getCurrentView hands
 * out the stub as the layer's view. The first onShow inflates it, looks up the real panel in
 * mParentView and replaces mCurrentView with it, then loads a background and makes both the arrow
 * and the text open the error-handling page. bindData stores the video model so that onShow can
 * pick the notice text by its hasRight flag. onHide does nothing until the stub has been inflated.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.common.Constants;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public class LongVideoErrLayer extends BaseLayer implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Returned by getCurrentView until onShow inflates it; once inflated, a ViewStub removes
     * itself from its parent.
     */
    private ViewStub errorStub;
    /**
     * Guards the one-time inflation, because a ViewStub can be inflated only once.
     */
    private boolean inflated = false;
    private TextView noticeText;
    private TextView retryText;
    private MIconfontTextView arrowIcon;
    private SmartVideoMo smartVideoMo;

    public LongVideoErrLayer(Context context, BaseYoukuViewController youkuViewController) {
        super(context, youkuViewController);
    }

    @Override
    public void bindData(SmartVideoMo data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, data});
            return;
        }
        // Kept for the next onShow; a null model leaves the notice text as it is.
        this.smartVideoMo = data;
    }

    @Override
    public View getCurrentView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (mCurrentView != null) {
            return mCurrentView;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // ViewStub.inflate needs the stub to have a parent, so this view must be added to the
        // hierarchy before onShow runs.
        errorStub = (ViewStub) layoutInflater.inflate(R.layout.video_player_youku_error_layer_view_stub, null);
        mCurrentView = errorStub;
        return errorStub;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, v});
            return;
        }
        // Both click targets lead to the same error-handling URL, so the clicked view is not
        // checked.
        MovieNavigator.openUrl(mContext, Constants.getHandleErrorUrl());
    }

    @Override
    public void onHide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Before the first onShow there is no inflated panel to hide.
        if(!inflated){
            return;
        }
        setViewVisibilityWithTag(mCurrentView, View.GONE);
    }

    @Override
    public void onShow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        if (!inflated) {
            errorStub.inflate();
            inflated = true;
            // The panel is found through mParentView by id; if mParentView is null, mCurrentView
            // keeps pointing at the spent stub and the child views stay unset.
            if (mParentView != null) {
                mCurrentView = mParentView.findViewById(R.id.rl_youku_error);
                CommonImageProloadUtil.loadBackground(mCurrentView, "http://img.cdn.example/error_background.png");
                arrowIcon = (MIconfontTextView) mCurrentView.findViewById(R.id.handle_error_arrow);
                retryText = (TextView) mCurrentView.findViewById(R.id.handle_error_txt);
                arrowIcon.setOnClickListener(this);
                retryText.setOnClickListener(this);
                noticeText = (TextView) mCurrentView.findViewById(R.id.youku_error_notice);
            }
        }
        // hasRight true selects the first notice text, false selects the second.
        if (smartVideoMo != null) {
            noticeText.setText(smartVideoMo.hasRight ? "优酷账号状态异常，无法播放正片":"优酷账号状态异常，无法购买正片");
        }
        // Applies to whichever view mCurrentView holds at this point, normally the inflated panel.
        setViewVisibilityWithTag(mCurrentView, View.VISIBLE);
    }

    @Override
    public void onUIStateChange(NewUIState oldState, NewUIState newState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, oldState, newState});
        }
    }
}
