/*
 * Switches a single row between loading, empty and exception states from a status item. renderData
 * first stops any running spinner, then shows exactly one of the three containers and restarts the
 * spinner only for the loading state. The refresh button is public so outside code can reach it;
 * this holder never touches it after the constructor.
 */
package com.taobao.movie.android.app.friend.ui.item.viewholder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;

import unnamed.Logger4;
import com.taobao.movie.android.app.friend.ui.item.PersonalLoadingItem;

public class PersonalLoadingHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private View loadingContainer;
    private View emptyContainer;
    private View exceptionContainer;
    private ImageView loadingImg;
    public View refreshBtn;

    public PersonalLoadingHolder(View itemView) {
        super(itemView);
        this.loadingContainer = itemView.findViewById(R.id.loading_container);
        this.emptyContainer = itemView.findViewById(R.id.empty_container);
        this.exceptionContainer = itemView.findViewById(R.id.exception_container);
        this.loadingImg = itemView.findViewById(R.id.personlal_state_loading);
        this.refreshBtn = itemView.findViewById(R.id.personlal_stateview_btn);

    }

    /**
     * The hook with key "1" can take the call; otherwise the state value chooses which single
     * container is visible.
     */
    public void renderData(PersonalLoadingItem.LoadingStatus item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, item});
            return;
        }
        try {
            // The old animation is cleared first on every bind, so a recycled row that moves from
            // loading to empty or exception does not keep spinning. Any exception here is only
            // logged, so the state switch still runs.
            loadingImg.clearAnimation();
        } catch(Exception e) {
            Logger4.d("PersonalLoadingHolder", e);
        }

        // 0: loading, 1: empty, anything else: exception
        switch (item.state) {
            case 0:
                loadingContainer.setVisibility(View.VISIBLE);
                emptyContainer.setVisibility(View.GONE);
                exceptionContainer.setVisibility(View.GONE);

                try{
                    // One full turn about the image centre every 600 ms, repeated without end. The
                    // linear interpolator keeps the speed even across the loop, and ending at 359
                    // degrees keeps the last frame from matching the first.
                    RotateAnimation animation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(600);
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setFillAfter(false);
                    animation.setInterpolator(new LinearInterpolator());
                    loadingImg.startAnimation(animation);
                } catch(Exception e) {
                    Logger4.d("PersonalLoadingHolder", e);
                }

                break;
            case 1:
                loadingContainer.setVisibility(View.GONE);
                emptyContainer.setVisibility(View.VISIBLE);
                exceptionContainer.setVisibility(View.GONE);
                break;
            // Any state other than 0 or 1 (for example 2 or -1) falls here and shows the exception
            // container.
            default:
                loadingContainer.setVisibility(View.GONE);
                emptyContainer.setVisibility(View.GONE);
                exceptionContainer.setVisibility(View.VISIBLE);
        }
    }
}
