/*
 * Holds the views of a loading state layout found under a given root: a hint text, a loading
 * image, a refresh button, and an animation drawable loaded from resources. startLoading shows the
 * animation at wrap-content size and stopLoading stops it. resizeLoadingView instead fixes the
 * image at 169 by 125 dp. The refresh button is shown or hidden on request, with a null check in
 * case the layout has no such view.
 */
package com.taobao.movie.damai;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.utils.DisplayUtil;

public class LoadingHolder {

    private static transient IpChange $ipChange;
    public AnimationDrawable loadingDrawable;
    public ImageView loadingImage;
    public Button refreshButton;
    public TextView subhintView;

    public LoadingHolder(View view) {
        // The hint is looked up and given a listener at once, so a root without
        // statemanager_subhint fails in this constructor.
        this.subhintView = view.findViewById(R.id.statemanager_subhint);
        this.subhintView.setOnClickListener(new View.OnClickListener() {

            private static transient IpChange $ipChange;

            // Consumes clicks on the hint without further action
            @Override
            public void onClick(View view) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1852668558")) {
                    ipChange.ipc$dispatch("-1852668558", new Object[]{this, view});
                }
            }
        });
        this.loadingImage = view.findViewById(R.id.statemanager_loading);
        // The drawable is cast to AnimationDrawable and is not attached to the image until
        // startLoading runs.
        this.loadingDrawable = (AnimationDrawable) view.getContext().getResources().getDrawable(R.drawable.statemanager_loading);
        this.refreshButton = view.findViewById(R.id.refresh_button);
    }

    public void resizeLoadingView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-375094920")) {
            ipChange.ipc$dispatch("-375094920", new Object[]{this});
            return;
        }
        // Fixed size of 169 by 125 dp converted to pixels; startLoading later resets it to wrap
        // content. The params are set again so the view lays itself out anew.
        ViewGroup.LayoutParams layoutParams = this.loadingImage.getLayoutParams();
        layoutParams.width = DisplayUtil.dp2px(169.0f);
        layoutParams.height = DisplayUtil.dp2px(125.0f);
        this.loadingImage.setLayoutParams(layoutParams);
    }

    public void hideRefreshButton() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-865855171")) {
            ipChange.ipc$dispatch("-865855171", new Object[]{this});
            return;
        }
        Button button = this.refreshButton;
        if (button != null) {
            // GONE takes the button out of the layout rather than just making it invisible.
            button.setVisibility(View.GONE);
        }
    }

    public void showRefreshButton() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1595894072")) {
            ipChange.ipc$dispatch("1595894072", new Object[]{this});
            return;
        }
        Button button = this.refreshButton;
        if (button != null) {
            button.setVisibility(View.VISIBLE);
        }
    }

    public void startLoading() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-463759055")) {
            ipChange.ipc$dispatch("-463759055", new Object[]{this});
            return;
        }
        // Going back to wrap content undoes any fixed size set by resizeLoadingView.
        ViewGroup.LayoutParams layoutParams = this.loadingImage.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.loadingImage.setLayoutParams(layoutParams);
        // The drawable is attached to the image before start so the animation plays in the visible
        // view.
        this.loadingImage.setImageDrawable(this.loadingDrawable);
        this.loadingDrawable.start();
    }

    public void stopLoading() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "280360367")) {
            ipChange.ipc$dispatch("280360367", new Object[]{this});
        } else {
            // Stops the animation but leaves the drawable on the image.
            this.loadingDrawable.stop();
        }
    }
}
