/*
 * Binds a view tree whose root is a LinearLayout. The static bind looks up the icon, arrow and
 * title children by ID and builds the binding, which keeps the icon and title for callers and
 * returns the root from getRoot. Both methods first consult the static IpChange hook, so a
 * registered handler can replace either result.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;

public final class ComponentFilmDetailSouvenirTicketBinding implements ViewBinding {
    /**
     * Static hook shared by every instance. When it is set and support() accepts a method's key,
     * that method returns whatever ipc$dispatch yields instead of running its own body.
     */
    private static transient IpChange $ipChange;

    @NonNull
    public final MoImageView souvenirIcon;

    @NonNull
    public final TextView souvenirTitle;

    @NonNull
    private final LinearLayout rootLayout;

    private ComponentFilmDetailSouvenirTicketBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull MoImageView souvenirIcon,
            @NonNull IconFontTextView souvenirItemArrow,
            @NonNull TextView souvenirTitle
    ) {
        this.rootLayout = rootLayout;
        this.souvenirIcon = souvenirIcon;
        this.souvenirTitle = souvenirTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange,"-1987233974") ? (LinearLayout) ipChange.ipc$dispatch("-1987233974", new Object[]{this}) : this.rootLayout;
    }

    @NonNull
    public static ComponentFilmDetailSouvenirTicketBinding bind(@NonNull View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"-1696124565")) {
            return (ComponentFilmDetailSouvenirTicketBinding) ipChange.ipc$dispatch("-1696124565", new Object[]{view});
        }
        // Lookups run in the order icon, arrow, title. id is reassigned before each one so that,
        // when the nested ifs fall through, the exception names the first missing child. For
        // example, if the icon exists but the arrow does not, id still holds the arrow's ID.
        int id = R.id.film_detail_souvenir_icon;
        MoImageView moImageView = (MoImageView) ViewBindings.findChildViewById(view, id);
        if (moImageView != null) {
            id = R.id.film_detail_souvenir_item_arrow;
            IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(view, id);
            if (iconFontTextView != null) {
                id = R.id.film_detail_souvenir_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The cast assumes the passed view is the LinearLayout root itself; any other
                    // root type throws ClassCastException.
                    return new ComponentFilmDetailSouvenirTicketBinding((LinearLayout) view, moImageView, iconFontTextView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
