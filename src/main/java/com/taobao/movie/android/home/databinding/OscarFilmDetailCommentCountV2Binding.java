/*
 * Binds a layout that holds a single comment count text view. bind first defers to the static
 * IpChange hook. Otherwise it looks up one descendant by ID, and it throws with that ID's resource
 * name if the view is absent. The given view, cast to LinearLayout, becomes the root.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;

public final class OscarFilmDetailCommentCountV2Binding implements ViewBinding {
    private static transient IpChange $ipChange;
    @NonNull
    public final TextView commentCount;
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind passes the same LinearLayout as both the first and third arguments, and only the first
     * is stored, as rootView.
     */
    private OscarFilmDetailCommentCountV2Binding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.commentCount = textView;
    }

    @NonNull
    public static OscarFilmDetailCommentCountV2Binding bind(@NonNull View view) {
        int i;
        Object[] objArr;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-41260565")) {
            objArr = new Object[]{view};
            return (OscarFilmDetailCommentCountV2Binding)ipChange.ipc$dispatch("-41260565", objArr);
        }
        // Only one ID is required here, so the failure branch can only ever name
        // film_detail_comment_count.
        i = R.id.film_detail_comment_count;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // The cast is unchecked, so a root that is not a LinearLayout throws
            // ClassCastException.
            LinearLayout linearLayout = (LinearLayout)view;
            return new OscarFilmDetailCommentCountV2Binding(linearLayout, textView, linearLayout);
        } else {
            // getResourceName resolves i into a readable name for the exception text.
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Without the hook, this returns the root LinearLayout that bind supplied.
        return AndroidInstantRuntime.support(ipChange, "-1473432754") ? (LinearLayout)ipChange.ipc$dispatch("-1473432754", new Object[]{this}) : this.rootView;
    }
}
