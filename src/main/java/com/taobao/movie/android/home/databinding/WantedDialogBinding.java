/*
 * Binds the views of a dialog layout whose root is a RelativeLayout, giving callers typed access
 * to the close image, the confirm text and the dialog's LinearLayout. bind looks up fourteen child
 * ids in a fixed order, stops at the first one that is absent and throws a NullPointerException
 * naming it. Only when all fourteen are present does it cast the root and build the object. Both
 * bind and getRoot first ask AndroidInstantRuntime whether the static $ipChange handler accepts
 * the call, and if it does they return that handler's result instead.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

public final class WantedDialogBinding implements ViewBinding {
    /**
     * Shared by every instance, and copied into a local at the start of each method so the support
     * check and the dispatch read the same handler even if the static changes in between.
     */
    private static transient IpChange $ipChange;
    @NonNull
    public final MoImageView closeButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final LinearLayout dialogLayout;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static WantedDialogBinding bind(@NonNull View view) {
        IpChange change = $ipChange;
        // When the handler accepts this key, its result is returned unchanged and none of the
        // lookups below run.
        if (AndroidInstantRuntime.support(change, "892559979")) {
            return (WantedDialogBinding) change.ipc$dispatch("892559979", new Object[]{view});
        }
        int id = R.id.btn_icon;
        // findChildViewById returns null when no view has the id, and the null check below turns
        // that into the missing-view path. A view that has the id but is of another type fails at
        // this cast with a ClassCastException instead.
        SafeLottieAnimationView btnIcon = (SafeLottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (btnIcon != null) {
            id = R.id.check_film_wanted;
            IconFontTextView checkFilmWanted = (IconFontTextView) ViewBindings.findChildViewById(view, id);
            if (checkFilmWanted != null) {
                id = R.id.check_youku_wanted;
                IconFontTextView checkYoukuWanted = (IconFontTextView) ViewBindings.findChildViewById(view, id);
                if (checkYoukuWanted != null) {
                    id = R.id.film_poster_bg;
                    SimpleDraweeView filmPosterBg = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                    if (filmPosterBg != null) {
                        id = R.id.iv_close_btn;
                        MoImageView closeButton = (MoImageView) ViewBindings.findChildViewById(view, id);
                        if (closeButton != null) {
                            id = R.id.layout_dialog;
                            LinearLayout dialogLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (dialogLayout != null) {
                                id = R.id.ll_title;
                                LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (llTitle != null) {
                                    id = R.id.rl_film_media_wanted;
                                    RelativeLayout rlFilmMediaWanted = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                    if (rlFilmMediaWanted != null) {
                                        id = R.id.rl_youku_wanted;
                                        RelativeLayout rlYoukuWanted = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (rlYoukuWanted != null) {
                                            id = R.id.tv_confirm;
                                            TextView confirmButton = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (confirmButton != null) {
                                                id = R.id.tv_film_msg;
                                                TextView filmMsgView = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (filmMsgView != null) {
                                                    id = R.id.tv_tips;
                                                    TextView tipsView = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tipsView != null) {
                                                        id = R.id.tv_want_count_index;
                                                        TextView wantCountIndexView = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (wantCountIndexView != null) {
                                                            id = R.id.wanted_dialog_card;
                                                            CardView wantedDialogCard = (CardView) ViewBindings.findChildViewById(view, id);
                                                            if (wantedDialogCard != null) {
                                                                // The root is cast only here, so a root that is not
                                                                // a RelativeLayout passes all fourteen lookups
                                                                // before failing with ClassCastException. The
                                                                // arguments must follow the constructor's parameter
                                                                // order, because several of them share a type.
                                                                return new WantedDialogBinding((RelativeLayout) view, btnIcon, checkFilmWanted, checkYoukuWanted, filmPosterBg, closeButton, dialogLayout, llTitle, rlFilmMediaWanted, rlYoukuWanted, confirmButton, filmMsgView, tipsView, wantCountIndexView, wantedDialogCard);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view id that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Takes the root and all fourteen views but stores only four references, so any dropped view
     * that is needed later has to be looked up again from getRoot().
     */
    private WantedDialogBinding(@NonNull RelativeLayout rootView, @NonNull SafeLottieAnimationView btnIcon, @NonNull IconFontTextView checkFilmWanted, @NonNull IconFontTextView checkYoukuWanted, @NonNull SimpleDraweeView filmPosterBg, @NonNull MoImageView closeButton, @NonNull LinearLayout dialogLayout, @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlFilmMediaWanted, @NonNull RelativeLayout rlYoukuWanted, @NonNull TextView confirmButton, @NonNull TextView filmMsgView, @NonNull TextView tipsView, @NonNull TextView wantCountIndexView, @NonNull CardView wantedDialogCard) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.dialogLayout = dialogLayout;
        this.confirmButton = confirmButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange change = $ipChange;
        // Returns the stored root unless the handler accepts this key, in which case the handler's
        // result is cast to RelativeLayout and returned.
        return AndroidInstantRuntime.support(change, "1138389481")
                ? (RelativeLayout) change.ipc$dispatch("1138389481", new Object[]{this}) : this.rootView;
    }
}
