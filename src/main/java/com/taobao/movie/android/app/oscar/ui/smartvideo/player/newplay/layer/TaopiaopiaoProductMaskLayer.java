/*
 * Shows a small overlay from its own layout, pinned to the top-left corner of the player with 10dp
 * margins. It is hidden and disabled when first created. After that it follows the player's UI
 * state: it appears in every state except none, error and play-complete.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.DisplayUtil;

public class TaopiaopiaoProductMaskLayer extends BaseLayer {


    public TaopiaopiaoProductMaskLayer(Context context, BaseYoukuViewController videoController) {
        super(context, videoController);
    }

    @Override
    public void bindData(SmartVideoMo d) {

    }

    @Override
    public View getCurrentView() {
        if (mCurrentView != null) {
            return mCurrentView;
        }

        mCurrentView = LayoutInflater.from(mContext)
                .inflate(R.layout.tao_piao_piao_product_layer, null);

        ImageView product = mCurrentView.findViewById(R.id.video_tao_piao_piao_product);
        // The view starts hidden and is disabled through shouldEnable(false), so only a later UI
        // state change shows it.
        onHide();
        shouldEnable(false);

        return mCurrentView;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin is converted from dp to pixels so the gap keeps its physical size across
        // screen densities.
        int margin = DisplayUtil.dpToPxInt(10.0F);
        params.setMargins(margin, margin, margin, margin);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        return params;
    }


    @Override
    public void onUIStateChange(NewUIState sState, NewUIState oldState) {
        // For example, STATE_NO_WIFI shows this overlay, while the resolution picker hides on that
        // same state.
        if (sState != NewUIState.STATE_NON
                && sState != NewUIState.STATE_ERROR
                && sState != NewUIState.STATE_PLAY_COMPLETE) {
            onShow();
        } else {
            onHide();
        }
    }
}
