/*
 * Binds a dialog layout rooted in a RelativeLayout, and requires fourteen child views to exist
 * before an instance is built. bind looks up the ids one after another with
 * ViewBindings.findChildViewById and sets id before each lookup, so a failed step leaves id naming
 * the missing view; only a complete chain reaches the private constructor. The constructor keeps
 * the root and three of the checked views, and fetches three more views with findViewById. Both
 * getRoot and bind first offer the call to the static ISurgeon hook.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import android.widget.ImageView;

public final class WantedDialogBinding implements ViewBinding {
    /**
     * Static hook checked before the normal logic in getRoot (key "1") and bind (key "4"); when it
     * accepts a key, its result is returned instead.
     */
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    public final MoImageView ivCloseBtn;
    @NonNull
    public final LinearLayout layoutDialog;
    /**
     * The view passed to bind, cast to RelativeLayout; getRoot returns it whenever the hook does
     * not take over.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvConfirm;
    /**
     * Unlike ivCloseBtn, layoutDialog and tvConfirm, this field and the next two are not part of
     * bind's checked chain; the constructor looks them up itself.
     */
    @NonNull
    public final ImageView ivWantedHeader;
    @NonNull
    public final TextView tvGoProfile;
    @NonNull
    public final TextView tvOpenNotify;

    /**
     * Private, so instances come only from bind, which passes the root and the fourteen views it
     * verified; of these, ivCloseBtn, layoutDialog and tvConfirm become fields.
     */
    private WantedDialogBinding(@NonNull RelativeLayout rootView, @NonNull SafeLottieAnimationView btnIcon, @NonNull IconFontTextView checkFilmWanted, @NonNull IconFontTextView checkYoukuWanted, @NonNull SimpleDraweeView filmPosterBg, @NonNull MoImageView ivCloseBtn, @NonNull LinearLayout layoutDialog, @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlFilmMediaWanted, @NonNull RelativeLayout rlYoukuWanted, @NonNull TextView tvConfirm, @NonNull TextView tvFilmMsg, @NonNull TextView tvTips, @NonNull TextView tvWantCountIndex, @NonNull CardView wantedDialogCard) {
        this.rootView = rootView;
        this.ivCloseBtn = ivCloseBtn;
        this.layoutDialog = layoutDialog;
        this.tvConfirm = tvConfirm;
        // These lookups run on the root's view tree at construction time, outside bind's
        // missing-view check, so an absent id here raises no exception.
        this.ivWantedHeader = rootView.findViewById(R.id.iv_wanted_header);
        this.tvGoProfile = rootView.findViewById(R.id.tv_go_profile);
        this.tvOpenNotify = rootView.findViewById(R.id.tv_open_notify);
    }

    /**
     * Returns the stored root unless the hook accepts key "1", in which case the hook's result,
     * cast to RelativeLayout, is returned.
     */
    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (RelativeLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootView;
    }

    /**
     * Expects rootView to be the layout's root RelativeLayout; the cast in the final constructor
     * call throws ClassCastException for any other view type, and a missing child leads to
     * NullPointerException.
     */
    @NonNull
    public static WantedDialogBinding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (WantedDialogBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        // id always holds the id currently being looked up, so when a lookup returns null and
        // control falls out of the nesting, id names that view for the error message.
        int id = R.id.btn_icon;
        SafeLottieAnimationView btnIcon = (SafeLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        // Each lookup runs only if the previous view was found, so the order matters: the first
        // missing view in this sequence is the one reported.
        if (btnIcon != null) {
            id = R.id.check_film_wanted;
            IconFontTextView checkFilmWanted = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkFilmWanted != null) {
                id = R.id.check_youku_wanted;
                IconFontTextView checkYoukuWanted = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
                if (checkYoukuWanted != null) {
                    id = R.id.film_poster_bg;
                    SimpleDraweeView filmPosterBg = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
                    if (filmPosterBg != null) {
                        id = R.id.iv_close_btn;
                        MoImageView ivCloseBtn = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivCloseBtn != null) {
                            id = R.id.layout_dialog;
                            LinearLayout layoutDialog = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutDialog != null) {
                                id = R.id.ll_title;
                                LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llTitle != null) {
                                    id = R.id.rl_film_media_wanted;
                                    RelativeLayout rlFilmMediaWanted = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (rlFilmMediaWanted != null) {
                                        id = R.id.rl_youku_wanted;
                                        RelativeLayout rlYoukuWanted = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (rlYoukuWanted != null) {
                                            id = R.id.tv_confirm;
                                            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvConfirm != null) {
                                                id = R.id.tv_film_msg;
                                                TextView tvFilmMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvFilmMsg != null) {
                                                    id = R.id.tv_tips;
                                                    TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTips != null) {
                                                        id = R.id.tv_want_count_index;
                                                        TextView tvWantCountIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvWantCountIndex != null) {
                                                            id = R.id.wanted_dialog_card;
                                                            CardView wantedDialogCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                            if (wantedDialogCard != null) {
                                                                // Reached only when all fourteen lookups succeed;
                                                                // for example, if btnIcon and checkFilmWanted exist
                                                                // but checkYoukuWanted does not, control skips past
                                                                // here with id = R.id.check_youku_wanted.
                                                                return new WantedDialogBinding((RelativeLayout) rootView, btnIcon, checkFilmWanted, checkYoukuWanted, filmPosterBg, ivCloseBtn, layoutDialog, llTitle, rlFilmMediaWanted, rlYoukuWanted, tvConfirm, tvFilmMsg, tvTips, tvWantCountIndex, wantedDialogCard);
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
        // getResourceName turns the stored id into its full resource name, so the message reads
        // "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
