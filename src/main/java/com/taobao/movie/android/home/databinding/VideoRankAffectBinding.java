/*
 * Inflates the rank layout directly into a caller-supplied ViewGroup and binds ten child views
 * found beneath it. The ViewGroup itself becomes the binding's root, so no separate top-level view
 * is created. The hook in $surgeonFlag is checked three times: at key "2" before inflation, at key
 * "3" after inflation but before the lookups, and at key "1" in getRoot. Whenever
 * InstrumentAPI.support accepts a key, the hook's dispatched result replaces the normal one.
 * Lookups stop at the first missing ID and throw an exception naming it.
 */
package com.taobao.movie.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

public final class VideoRankAffectBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    public final SimpleDraweeView bgImage;
    @NonNull
    public final View bottomContainer;
    @NonNull
    public final SimpleDraweeView logo;
    @NonNull
    public final TextView rank;
    @NonNull
    public final TextView rankTitle;
    @NonNull
    public final RelativeLayout rootAffect;
    /**
     * Holds the container passed to inflate, not a view from the layout. getRoot therefore hands
     * back the caller's own ViewGroup.
     */
    @NonNull
    private final View root;
    @NonNull
    public final FrameLayout topContainer;
    @NonNull
    public final LinearLayout topContent;
    @NonNull
    public final View transFix;
    @NonNull
    public final FrameLayout videoSeat;
    @NonNull
    public final TextView affectRank;

    /**
     * The order of the arguments matters. The two SimpleDraweeViews, the two TextViews and the two
     * FrameLayouts each share a type, so swapping a pair would compile and would bind, for
     * example, the top container as the video seat.
     */
    private VideoRankAffectBinding(@NonNull View view, @NonNull SimpleDraweeView simpleDraweeView, @NonNull View view2, @NonNull SimpleDraweeView simpleDraweeView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout2, @NonNull RelativeLayout relativeLayout, @NonNull View view3) {
        this.root = view;
        this.bgImage = simpleDraweeView;
        this.bottomContainer = view2;
        this.logo = simpleDraweeView2;
        this.rank = textView;
        this.rankTitle = textView2;
        this.topContainer = frameLayout;
        this.topContent = linearLayout;
        this.videoSeat = frameLayout2;
        this.rootAffect = relativeLayout;
        this.transFix = view3;
        // affectRank and rank are the same TextView object, so either name reads or updates the
        // same rank text.
        this.affectRank = this.rank;
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        // When key "1" is not accepted, this returns the ViewGroup that inflate received.
        return InstrumentAPI.support(iSurgeon, "1") ? (View)iSurgeon.surgeon$dispatch("1", new Object[]{this}) : this.root;
    }

    @NonNull
    public static VideoRankAffectBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        int n;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (VideoRankAffectBinding) iSurgeon.surgeon$dispatch("2", new Object[]{layoutInflater, viewGroup});
        }
        // With a non-null root and no attach flag, LayoutInflater adds the inflated views to
        // viewGroup. The returned view is ignored because the lookups below search viewGroup
        // instead.
        layoutInflater.inflate(R.layout.video_rank_affect, viewGroup);
        iSurgeon = $surgeonFlag;
        // This checkpoint runs after inflation, so a hook accepting key "3" returns its own
        // binding while the inflated views stay attached to viewGroup.
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (VideoRankAffectBinding) iSurgeon.surgeon$dispatch("3", new Object[]{viewGroup});
        }
        // n is overwritten before each of the ten lookups and keeps its value when a lookup fails.
        // For example, if affectRank is missing, the chain falls through with n equal to
        // R.id.affectRank, and that ID is reported below.
        n = R.id.affectBGImg;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(viewGroup, n);
        if (simpleDraweeView != null) {
            n = R.id.affectBottomContainer;
            View view = ViewBindings.findChildViewById(viewGroup, n);
            if (view != null) {
                n = R.id.affectLogo;
                SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) ViewBindings.findChildViewById(viewGroup, n);
                if (simpleDraweeView2 != null) {
                    n = R.id.affectRank;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewGroup, n);
                    if (textView != null) {
                        n = R.id.affectRankTitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewGroup, n);
                        if (textView2 != null) {
                            n = R.id.affectTopContainer;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewGroup, n);
                            if (frameLayout != null) {
                                n = R.id.affectTopContent;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewGroup, n);
                                if (linearLayout != null) {
                                    n = R.id.affectVideoSeat;
                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(viewGroup, n);
                                    if (frameLayout2 != null) {
                                        n = R.id.rootAffect;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewGroup, n);
                                        if (relativeLayout != null) {
                                            n = R.id.tansFix;
                                            View view2 = ViewBindings.findChildViewById(viewGroup, n);
                                            if (view2 != null) {
                                                // viewGroup is passed as the root and the lookups
                                                // follow it in constructor order. frameLayout2
                                                // becomes videoSeat and relativeLayout becomes
                                                // rootAffect.
                                                return new VideoRankAffectBinding(viewGroup, simpleDraweeView, view, simpleDraweeView2, textView, textView2, frameLayout, linearLayout, frameLayout2, relativeLayout, view2);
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
        // This line is reached only when some lookup returned null. The resource name of the
        // failing ID in n goes into the exception message.
        String string = viewGroup.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
