/*
 * Handles the tap on the order-submit control of OrderingNewFragment: unless submission is
 * disabled, it submits at once or first shows the fragment's risk checker. Both entry points first
 * hand the call to $ipChange when it supports that method id.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import java.util.Objects;

import unnamed.RiskCheckCallback;

public class OrderingNewFragment$5 implements View.OnClickListener {
    private static transient IpChange $ipChange;
    final OrderingNewFragment this$0;

    OrderingNewFragment$5(OrderingNewFragment fragment) {
        this.this$0 = fragment;
    }

    /**
     * Submits the order on the listener's fragment, the same step onClick takes when no risk check
     * runs.
     */
    public static void onRiskCheckPassed(OrderingNewFragment$5 listener) {
        // Throws NullPointerException on a null listener before any dispatch.
        Objects.requireNonNull(listener);
        if (AndroidInstantRuntime.support($ipChange, "819678117")) {
            $ipChange.ipc$dispatch("819678117", new Object[]{listener});
        } else {
            OrderingNewFragment.submitOrder(listener.this$0);
        }
    }

    @Override
    public void onClick(View view) {
        if (AndroidInstantRuntime.support($ipChange, "-1657519314")) {
            $ipChange.ipc$dispatch("-1657519314", new Object[]{this, view});
        } else if (!OrderingNewFragment.isSubmitDisabled(this.this$0)) {
            // The default "true" keeps the risk check on unless the config center returns another
            // string, and the comparison is case-sensitive, so "TRUE" also turns it off.
            boolean equals = TextUtils.equals("true", ConfigUtil.getConfigCenterString("orderCheckRisk", "true"));
            // Submits directly when the fragment has no risk checker or the check is switched off;
            // otherwise the checker shows in the child fragment manager with a callback holding
            // this listener.
            if (OrderingNewFragment.getRiskChecker(this.this$0) == null || !equals) {
                OrderingNewFragment.submitOrder(this.this$0);
            } else {
                OrderingNewFragment.getRiskChecker(this.this$0).checkAndShow(this.this$0.getChildFragmentManager(), new RiskCheckCallback(this));
            }
        }
    }
}
