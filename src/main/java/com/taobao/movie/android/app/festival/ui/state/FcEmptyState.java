/*
 * Empty-calendar state page: it inflates festival_canlendar_empty, paints the action button and
 * shows an image whose URL may arrive before or after the view exists. A tap on the button goes to
 * the onEventListener inherited from BaseState, together with this state's name from getState.
 * Each method first lets $ipChange take over through ipc$dispatch when
 * AndroidInstantRuntime.support reports it.
 */
package com.taobao.movie.android.app.festival.ui.state;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.WidgetUtil;
import com.taobao.movie.statemanager.state.BaseState;
import com.taobao.movie.statemanager.state.SimpleProperty;

public class FcEmptyState extends BaseState<SimpleProperty> implements View.OnClickListener {

    private transient static IpChange $ipChange;

    String imageUrl;

    public void setImageUrl(String imageUrl) {
        if (!AndroidInstantRuntime.support($ipChange, "677587518")) {
            // The URL is kept so onViewCreated can apply it if the view is not inflated yet.
            this.imageUrl = imageUrl;

            // Both checks cover a call made before inflation or a layout lacking the image, in
            // which case only the stored URL changes.
            if (getView() != null && getView().findViewById(R.id.im_calender_fc_empty)
                    != null) {
                ((SimpleDraweeView) getView()
                        .findViewById(R.id.im_calender_fc_empty)).setUrl(imageUrl);
            }
        } else {
            $ipChange.ipc$dispatch("677587518", new Object[]{this, imageUrl});
        }
    }

    @Override
    protected int getLayoutId() {
        if (AndroidInstantRuntime.support($ipChange, "2133632130")) {
            return ((Integer) $ipChange.ipc$dispatch("2133632130", new Object[]{this}));
        }
        return R.layout.festival_canlendar_empty;
    }

    @Override
    public void onClick(View v) {
        if (!AndroidInstantRuntime.support($ipChange, "1365839473")) {
            // With no listener set, the tap is ignored.
            if (onEventListener != null) {
                onEventListener.onEventListener(getState(), v);
            }
        } else {
            $ipChange.ipc$dispatch("1365839473", new Object[]{this, v});
        }
    }

    @Override
    protected void onViewCreated(View view) {
        if (!AndroidInstantRuntime.support($ipChange, "30024236")) {
            View action = view.findViewById(R.id.action_btn);

            // Solid rectangle in 0xffff4a66 with a zero-width transparent stroke, applied through
            // WidgetUtil.setBackgroundOnMainThread.
            GradientDrawable drawableNormal = new GradientDrawable();
            drawableNormal.setShape(GradientDrawable.RECTANGLE);
            drawableNormal.setGradientRadius(8);
            drawableNormal.setStroke(0, Color.TRANSPARENT);
            drawableNormal.setColor(0xffff4a66);
            WidgetUtil.setBackgroundOnMainThread(action, drawableNormal);

            // This state is the button's listener, so its taps reach onClick.
            action.setOnClickListener(this);

            ((SimpleDraweeView) view.findViewById(R.id.im_calender_fc_empty)).setUrl(imageUrl);
        } else {
            $ipChange.ipc$dispatch("30024236", new Object[]{this, view});
        }
    }

    @Override
    public String getState() {
        if (AndroidInstantRuntime.support($ipChange, "-1662029125")) {
            return ((String) $ipChange.ipc$dispatch("-1662029125", new Object[]{this}));
        }
        // The same name is passed to onEventListener on a tap, so a shared listener can tell this
        // state from FcLogoutState.
        return "FcEmptyState";
    }
}
