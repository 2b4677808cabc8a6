/*
 * A ViewBinding whose root is a CardView supplied by the shared IpChange handler, which getRoot
 * consults first and asks to dispatch when AndroidInstantRuntime accepts its key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public final class ComponentHomeRecommendArticleBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @Override
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        // The same key string is both the support check and the dispatch id.
        if (AndroidInstantRuntime.support(change, "1607773313")) {
            return (CardView) change.ipc$dispatch("1607773313", new Object[]{this});
        }
        // Without an accepting handler, the result is null.
        return null;
    }

}
