/*
 * Logged-out state page that reuses the festival_canlendar_empty layout of the empty state and
 * differs only in its button label and state name. onViewCreated paints the action button, sets
 * its label, registers this object for taps and loads the stored image URL. setImageUrl may come
 * before or after inflation. A tap is forwarded to the inherited onEventListener together with the
 * name from getState. Each method defers to $ipChange.ipc$dispatch when
 * AndroidInstantRuntime.support reports it.
 */
package com.taobao.movie.android.app.festival.ui.state;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.WidgetUtil;
import com.taobao.movie.statemanager.state.BaseState;
import com.taobao.movie.statemanager.state.SimpleProperty;

public class FcLogoutState extends BaseState<SimpleProperty> implements View.OnClickListener {

    private transient static IpChange $ipChange;

    String imageUrl;

    public void setImageUrl(String imageUrl) {
        if (!AndroidInstantRuntime.support($ipChange, "-1185260607")) {
            // Stored so that onViewCreated shows it when the view is inflated later.
            this.imageUrl = imageUrl;

            // Before inflation only the field changes; afterwards the image is updated in place.
            if (getView() != null && getView().findViewById(R.id.im_calender_fc_empty)
                    != null) {
                ((SimpleDraweeView) getView()
                        .findViewById(R.id.im_calender_fc_empty)).setUrl(imageUrl);
            }
        } else {
            $ipChange.ipc$dispatch("-1185260607", new Object[]{this, imageUrl});
        }
    }

    @Override
    protected int getLayoutId() {
        if (AndroidInstantRuntime.support($ipChange, "-528793403")) {
            return ((Integer) $ipChange.ipc$dispatch("-528793403", new Object[]{this}));
        }
        return R.layout.festival_canlendar_empty;
    }

    @Override
    public void onClick(View v) {
        if (!AndroidInstantRuntime.support($ipChange, "1455162318")) {
            // A missing listener makes the tap a no-op.
            if (onEventListener != null) {
                onEventListener.onEventListener(getState(), v);
            }
        } else {
            $ipChange.ipc$dispatch("1455162318", new Object[]{this, v});
        }
    }

    @Override
    protected void onViewCreated(View view) {
        if (!AndroidInstantRuntime.support($ipChange, "-806036023")) {
            // The same view id as in the empty state, read here as a TextView so its label can be
            // replaced.
            TextView action = view.findViewById(R.id.action_btn);

            GradientDrawable drawableNormal = new GradientDrawable();
            drawableNormal.setShape(GradientDrawable.RECTANGLE);
            drawableNormal.setGradientRadius(8);
            drawableNormal.setStroke(0, Color.TRANSPARENT);
            drawableNormal.setColor(0xffff4a66);
            WidgetUtil.setBackgroundOnMainThread(action, drawableNormal);

            action.setOnClickListener(this);
            // A log-in prompt label, which is what sets this page apart visually from the empty
            // state's button.
            action.setText("登录查看");

            ((SimpleDraweeView) view.findViewById(R.id.im_calender_fc_empty)).setUrl(imageUrl);
        } else {
            $ipChange.ipc$dispatch("-806036023", new Object[]{this, view});
        }
    }

    @Override
    public String getState() {
        if (AndroidInstantRuntime.support($ipChange, "-689316418")) {
            return ((String) $ipChange.ipc$dispatch("-689316418", new Object[]{this}));
        }
        // Passed with each tap to onEventListener, which distinguishes this state from
        // FcEmptyState by this string.
        return "FcLogoutState";
    }
}
