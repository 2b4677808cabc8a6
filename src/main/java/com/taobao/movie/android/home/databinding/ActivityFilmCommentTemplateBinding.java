/*
 * Inflates the activity_film_comment_template layout with no parent, finds each required child by
 * id in a fixed order, binds the bottom panel through its own CommentShareBottomPanelBinding, and
 * wraps all the views in one binding object. If any lookup fails, inflate throws a
 * NullPointerException naming the first id it could not find. The constructor fills ten primary
 * fields and then points five alias fields at the same views, so both names always refer to one
 * object. Hooks with ids "2", "3" and "4" can take over inflation at three stages, and id "1" can
 * replace getRoot.
 */
package com.taobao.movie.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.widget.MemberTemplateShareCornView;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.statemanager.StateLayout;

public final class ActivityFilmCommentTemplateBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    public final CommentShareBottomPanelBinding bottomPanel;
    @NonNull
    public final ImageView contentCover;
    @NonNull
    public final ImageView contentCoverHead;
    @NonNull
    public final FrameLayout layoutBackgrounds;
    @NonNull
    public final MemberTemplateShareCornView memTempShareCorn;
    @NonNull
    public final StateLayout overallView;
    @NonNull
    public final FrameLayout rootContainer;
    /**
     * Kept private and read only through getRoot; inflate passes the same FrameLayout for this
     * field and for rootContainer, so both hold the layout root.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final MToolBar toolbar;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * The five fields from here down are second names for views already held above, not separate
     * views.
     */
    @NonNull
    public final FrameLayout backgroundLayout;
    @NonNull
    public final ImageView bottomMask;
    @NonNull
    public final ImageView bottomShadow;
    @NonNull
    public final MemberTemplateShareCornView memCornView;
    @NonNull
    public final StateLayout stateLayout;

    /**
     * Private, so inflate is the only path in this class that creates a binding, and it does so
     * only after every view has been found.
     */
    private ActivityFilmCommentTemplateBinding(@NonNull FrameLayout frameLayout, @NonNull CommentShareBottomPanelBinding commentShareBottomPanelBinding, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout3, @NonNull MemberTemplateShareCornView memberTemplateShareCornView, @NonNull StateLayout stateLayout, @NonNull MToolBar mToolBar, @NonNull ViewPager2 viewPager2) {
        this.rootView = frameLayout;
        this.bottomPanel = commentShareBottomPanelBinding;
        this.rootContainer = frameLayout2;
        this.contentCover = imageView;
        this.contentCoverHead = imageView2;
        this.layoutBackgrounds = frameLayout3;
        this.memTempShareCorn = memberTemplateShareCornView;
        this.overallView = stateLayout;
        this.toolbar = mToolBar;
        this.viewPager = viewPager2;
        // The aliases read fields assigned above, so these lines must stay after those assignments
        // or they would copy nulls.
        this.backgroundLayout = this.layoutBackgrounds;
        this.bottomMask = this.contentCover;
        this.bottomShadow = this.contentCoverHead;
        this.memCornView = this.memTempShareCorn;
        this.stateLayout = this.overallView;
    }

    @NonNull
    public static ActivityFilmCommentTemplateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        ISurgeon surgeon = $surgeonFlag;
        // Hook "2" replaces the whole inflate call, before any layout is inflated.
        if (InstrumentAPI.support(surgeon, "2")) {
            return (ActivityFilmCommentTemplateBinding) surgeon.surgeon$dispatch("2", new Object[]{layoutInflater});
        }
        ISurgeon inflateSurgeon = $surgeonFlag;
        // Hook "3" receives the arguments of a parentless, non-attaching inflate: the inflater,
        // null and false.
        if (InstrumentAPI.support(inflateSurgeon, "3")) {
            return (ActivityFilmCommentTemplateBinding) inflateSurgeon.surgeon$dispatch("3", new Object[]{layoutInflater, null, Boolean.FALSE});
        }
        // With a null parent and attach false, the returned root is not added to any view group,
        // so the caller has to place getRoot() itself.
        View root = layoutInflater.inflate(R.layout.activity_film_comment_template, null, false);
        ISurgeon bindSurgeon = $surgeonFlag;
        // Hook "4" gets the already inflated root, so it can take over only the binding step.
        if (InstrumentAPI.support(bindSurgeon, "4")) {
            return (ActivityFilmCommentTemplateBinding) bindSurgeon.surgeon$dispatch("4", new Object[]{root});
        }
        // id holds the last looked-up view so a missing one can be reported by name
        int id = R.id.bottom_panel;
        View bottomPanelView = ViewBindings.findChildViewById(root, id);
        if (bottomPanelView != null) {
            // The bottom panel is bound by its own binding class as soon as it is found, before
            // the other lookups.
            CommentShareBottomPanelBinding bottomPanelBinding = CommentShareBottomPanelBinding.bind(bottomPanelView);
            // The cast assumes the layout's root view is a FrameLayout; any other root type fails
            // here with a ClassCastException.
            FrameLayout rootLayout = (FrameLayout) root;
            id = R.id.content_cover;
            ImageView contentCoverView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (contentCoverView != null) {
                id = R.id.content_cover_head;
                ImageView contentCoverHeadView = (ImageView) ViewBindings.findChildViewById(root, id);
                if (contentCoverHeadView != null) {
                    id = R.id.layout_backgrounds;
                    FrameLayout backgroundsLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
                    if (backgroundsLayout != null) {
                        id = R.id.memTempShareCorn;
                        MemberTemplateShareCornView shareCornView = (MemberTemplateShareCornView) ViewBindings.findChildViewById(root, id);
                        if (shareCornView != null) {
                            id = R.id.overall_view;
                            StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(root, id);
                            if (stateLayout != null) {
                                id = R.id.toolbar;
                                MToolBar toolBar = (MToolBar) ViewBindings.findChildViewById(root, id);
                                if (toolBar != null) {
                                    id = R.id.view_pager;
                                    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(root, id);
                                    if (pager != null) {
                                        // rootLayout is passed twice, filling both rootView and
                                        // rootContainer.
                                        return new ActivityFilmCommentTemplateBinding(rootLayout, bottomPanelBinding, rootLayout, contentCoverView, contentCoverHeadView, backgroundsLayout, shareCornView, stateLayout, toolBar, pager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, so a missing toolbar yields a
        // message ending in ":id/toolbar" under the app's package.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // Without a hook this returns the inflated root stored at construction; a hook result for
        // "1" must be a FrameLayout to pass the cast.
        return (FrameLayout) (InstrumentAPI.support(surgeon, "1") ? surgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootView);
    }
}
