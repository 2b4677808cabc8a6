/*
 * Inflates and binds a ConstraintLayout-rooted layout holding a tag tab layout, a close icon, a
 * title text and a ViewPager2. inflate creates the view, optionally attaches it, and then resolves
 * four required children in order; it throws and names the first one missing. getRoot returns the
 * stored root. The static $surgeonFlag dispatcher can take over inflate under key "3", the binding
 * step under key "4", and getRoot under key "1".
 */
package com.taobao.movie.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist.VideoTagsTabLayout;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;

public final class FragmentVideoSortlistBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final VideoTagsTabLayout movieTagContainer;
    @NonNull
    public final IconFontTextView videoListClose;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Refers to the same ViewPager2 instance as viewPager, so either name reaches one pager.
     */
    @NonNull
    public final ViewPager2 viewpager;

    private FragmentVideoSortlistBinding(@NonNull ConstraintLayout constraintLayout, @NonNull VideoTagsTabLayout videoTagsTabLayout, @NonNull IconFontTextView iconFontTextView, @NonNull TextView textView, @NonNull ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.movieTagContainer = videoTagsTabLayout;
        this.videoListClose = iconFontTextView;
        this.viewPager = viewPager2;
        this.viewpager = this.viewPager;
    }

    @NonNull
    public static FragmentVideoSortlistBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (FragmentVideoSortlistBinding)surgeon.surgeon$dispatch("3", new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The parent is passed so that its layout params apply, but attachment is done by hand
        // below. If attachToParent is true and viewGroup is null, addView throws
        // NullPointerException.
        View view = layoutInflater.inflate(R.layout.fragment_video_sortlist, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // binding of the inflated view, patchable on its own
        ISurgeon bindSurgeon = $surgeonFlag;
        // When key "4" is supported, the dispatcher gets only the inflated view. Its result is
        // returned, and the lookups below are skipped.
        if (InstrumentAPI.support(bindSurgeon, "4")) {
            return (FragmentVideoSortlistBinding)bindSurgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // Lookups run in the order movie_tag_container, video_list_close, video_list_title,
        // viewpager, and missingId tracks each one in turn. For example, if the title TextView is
        // absent, the exception names video_list_title, and the viewpager lookup never runs.
        int missingId = R.id.movie_tag_container;
        VideoTagsTabLayout videoTagsTabLayout = (VideoTagsTabLayout)ViewBindings.findChildViewById(view, missingId);
        if (videoTagsTabLayout != null) {
            missingId = R.id.video_list_close;
            IconFontTextView iconFontTextView = (IconFontTextView)ViewBindings.findChildViewById(view, missingId);
            if (iconFontTextView != null) {
                missingId = R.id.video_list_title;
                TextView textView = (TextView)ViewBindings.findChildViewById(view, missingId);
                if (textView != null) {
                    missingId = R.id.viewpager;
                    ViewPager2 viewPager2 = (ViewPager2)ViewBindings.findChildViewById(view, missingId);
                    if (viewPager2 != null) {
                        // The inflated view must be a ConstraintLayout for this cast to succeed.
                        return new FragmentVideoSortlistBinding((ConstraintLayout) view, videoTagsTabLayout, iconFontTextView, textView, viewPager2);
                    }
                }
            }
        }
        // Thrown after the first failed lookup. getResourceName converts missingId into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ConstraintLayout)surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.rootView;
    }
}
