/*
 * Binds a LinearLayout-rooted layout holding a content text, a title, a grayCircle TextView and
 * two line Views. bind resolves each by ID in order and fails on the first missing one, and the
 * private constructor stores them in final fields. getRoot returns that root. Both methods instead
 * return the ipc$dispatch result when AndroidInstantRuntime.support accepts their key for the
 * static $ipChange.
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

public final class OscarFilmDetailVideoDynamicV2Binding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView grayCircle;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topLine;

    /**
     * Parameter order is content, title, circle, bottom line, top line. Both line arguments are
     * plain Views, so swapping them compiles but reverses the fields.
     */
    private OscarFilmDetailVideoDynamicV2Binding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view, @NonNull View view2) {
        this.root = linearLayout;
        this.content = textView;
        this.title = textView2;
        this.grayCircle = textView3;
        this.bottomLine = view;
        this.topLine = view2;
    }

    @NonNull
    public static OscarFilmDetailVideoDynamicV2Binding bind(@NonNull View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1182473579")) {
            return (OscarFilmDetailVideoDynamicV2Binding) ipChange.ipc$dispatch("1182473579", new Object[]{view});
        }
        // i is assigned before the first two lookups, while the last three set it only in their
        // else branches after a null. Either way it ends on the missing ID; for example, a null
        // vd_bottom_line leaves i = R.id.vd_bottom_line.
        int i = R.id.film_detail_video_dynamic_content;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.film_detail_video_dynamic_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_gray_circle);
                if (textView3 != null) {
                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.vd_bottom_line);
                    if (findChildViewById != null) {
                        View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.vd_top_line);
                        if (findChildViewById2 != null) {
                            // The root is cast to LinearLayout here, which throws
                            // ClassCastException for other root types.
                            return new OscarFilmDetailVideoDynamicV2Binding((LinearLayout) view, textView, textView2, textView3, findChildViewById, findChildViewById2);
                        }
                        i = R.id.vd_top_line;
                    } else {
                        i = R.id.vd_bottom_line;
                    }
                } else {
                    i = R.id.tv_gray_circle;
                }
            }
        }
        // The message carries the full resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1549659230") ? (LinearLayout) ipChange.ipc$dispatch("-1549659230", new Object[]{this}) : this.root;
    }
}
