/*
 * Connects a CommonDiscussItemView's fields to the child views of a source view and routes taps on
 * those views to the item's handler methods. The constructor looks up each view by id once, stores
 * it in the target's field, and for clickable views keeps its own reference and installs a
 * listener that calls back into the target. Some handlers are shared: the favor icon and favor
 * count both call clickDoFlavor, and the reply count and reply button both call
 * clickGotoDiscussDetailNeed. unbind detaches every listener and may run only once per binding.
 */
package com.taobao.movie.android.app.ui.filmdiscuss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.taobao.movie.android.app.ui.filmdiscuss.view.AdjustImageView;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * T can be CommonDiscussItemView or any subclass, so the same binder serves subclasses that keep
 * these fields and handlers.
 */
public class CommonDiscussItemView_ViewBinding<T extends CommonDiscussItemView> implements Unbinder {
    /**
     * Holds the bound item until unbind; a null value marks the binding as already cleared.
     */
    protected T target;
    /**
     * Each of these View fields exists only so unbind can remove the listener that the constructor
     * put on that view.
     */
    private View movieGroupZoneView;
    private View userIconView;
    private View discussContentView;
    private View topicZoneView;
    private View hotZoneView;
    private View favorBtnView;
    private View favorCountView;
    private View replyCountView;
    private View extendInfoView;
    private View discussItemView;
    private View firstImageZone;
    private View secondImageZone;
    private View thirdImageZone;
    private View replyBtn;
    private View shareBtn;

    /**
     * Every lookup uses source, so all the ids below must be found under that one root view; the
     * annotation requires the UI thread.
     */
    @UiThread
    public CommonDiscussItemView_ViewBinding(final T target, View source) {
        this.target = target;

        // Views without a click handler are looked up and typed in one step; the quoted text names
        // the field being bound.
        target.normalDiscussZone = ViewFinder.find(source, R.id.normal_discuss_zone, "field 'normalDiscussZone'");
        // Views with both a field and a handler are found once, then cast to the field's type, so
        // the field and the listener refer to the same view.
        View view = ViewFinder.find(source, R.id.movie_group_zone, "field 'movieGroupZone' and method 'clickMovieGroupDetail'");
        target.movieGroupZone = ViewFinder.castView(view, R.id.movie_group_zone, "field 'movieGroupZone'", MovieDateBlockView.class);
        this.movieGroupZoneView = view;
        // The listener captures the final target parameter, not this.target, so the call goes to
        // the item passed to the constructor.
        movieGroupZoneView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMovieGroupDetail();
            }
        });

        view = ViewFinder.find(source, R.id.user_icon, "field 'ivUserIcon' and method 'cliclGotoUserDetail'");
        target.ivUserIcon = ViewFinder.castView(view, R.id.user_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
        this.userIconView = view;
        userIconView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.cliclGotoUserDetail();
            }
        });

        target.tvNickName = ViewFinder.findTyped(source, R.id.nick_name, "field 'tvNickName'", TextView.class);
        target.tvCityTag = ViewFinder.findTyped(source, R.id.city_tag, "field 'tvCityTag'", RoundedTextView.class);
        target.tvTime = ViewFinder.findTyped(source, R.id.time_info, "field 'tvTime'", TextView.class);
        target.tvLocalInfo = ViewFinder.findTyped(source, R.id.locate_info, "field 'tvLocalInfo'", TextView.class);
        view = ViewFinder.find(source, R.id.discuss_content, "field 'tvDiscussContent' and method 'clickContent'");
        target.tvDiscussContent = ViewFinder.castView(view, R.id.discuss_content, "field 'tvDiscussContent'", TextView.class);
        this.discussContentView = view;
        discussContentView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.clickContent();
            }
        });

        target.llImageZone = ViewFinder.findTyped(source, R.id.image_zone, "field 'llImageZone'", LinearLayout.class);
        target.tvFirstPicTip = ViewFinder.findTyped(source, R.id.first_tip, "field 'tvFirstPicTip'", RoundedTextView.class);
        target.tvSecondPicTip = ViewFinder.findTyped(source, R.id.second_tip, "field 'tvSecondPicTip'", RoundedTextView.class);
        target.tvThirdPicTip = ViewFinder.findTyped(source, R.id.third_tip, "field 'tvThirdPicTip'", RoundedTextView.class);
        target.ivFirstImage = ViewFinder.findTyped(source, R.id.first_image, "field 'ivFirstImage'", AdjustImageView.class);
        target.ivSecondImage = ViewFinder.findTyped(source, R.id.second_image, "field 'ivSecondImage'", AdjustImageView.class);
        target.ivThirdImage = ViewFinder.findTyped(source, R.id.third_image, "field 'ivThirdImage'", AdjustImageView.class);
        target.tvImageCount = ViewFinder.findTyped(source, R.id.image_count, "field 'tvImageCount'", TextView.class);
        view = ViewFinder.find(source, R.id.topic_zone, "field 'llTopicZone' and method 'clickGotoTopicList'");
        target.llTopicZone = ViewFinder.castView(view, R.id.topic_zone, "field 'llTopicZone'", LinearLayout.class);
        this.topicZoneView = view;
        topicZoneView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGotoTopicList();
            }
        });

        target.tvTopicContent = ViewFinder.findTyped(source, R.id.topic_content, "field 'tvTopicContent'", TextView.class);
        view = ViewFinder.find(source, R.id.hot_discuss_zone, "field 'llHotZone' and method 'clickHotDiscuss'");
        target.llHotZone = ViewFinder.castView(view, R.id.hot_discuss_zone, "field 'llHotZone'", LinearLayout.class);
        this.hotZoneView = view;
        hotZoneView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.clickHotDiscuss();
            }
        });

        target.tvHotContent = ViewFinder.findTyped(source, R.id.hot_discuss_content, "field 'tvHotContent'", TextView.class);
        // The favor icon and the favor count below both call clickDoFlavor, so tapping either one
        // has the same effect.
        view = ViewFinder.find(source, R.id.common_comment_favor_btn, "field 'favorBtn' and method 'clickDoFlavor'");
        target.favorBtn = ViewFinder.castView(view, R.id.common_comment_favor_btn, "field 'favorBtn'", MIconfontTextView.class);
        this.favorBtnView = view;
        favorBtnView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDoFlavor();
            }
        });

        view = ViewFinder.find(source, R.id.common_comment_favor_count, "field 'tvFavorCount' and method 'clickDoFlavor'");
        target.tvFavorCount = ViewFinder.castView(view, R.id.common_comment_favor_count, "field 'tvFavorCount'", TextView.class);
        this.favorCountView = view;
        favorCountView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDoFlavor();
            }
        });

        // The reply count shares clickGotoDiscussDetailNeed with the reply button further down.
        view = ViewFinder.find(source, R.id.common_comment_reply_count, "field 'tvReplyCount' and method 'clickGotoDiscussDetailNeed'");
        target.tvReplyCount = ViewFinder.castView(view, R.id.common_comment_reply_count, "field 'tvReplyCount'", TextView.class);
        this.replyCountView = view;
        replyCountView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGotoDiscussDetailNeed();
            }
        });

        view = ViewFinder.find(source, R.id.extend_info, "field 'ivExtend' and method 'clickDoReportOrDelete'");
        target.ivExtend = ViewFinder.castView(view, R.id.extend_info, "field 'ivExtend'", ImageView.class);
        this.extendInfoView = view;
        extendInfoView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDoReportOrDelete();
            }
        });

        // A tap on the item root calls clickGotoDiscussDetail, a different handler from the one
        // used by the reply count and reply button.
        view = ViewFinder.find(source, R.id.discuss_item, "field 'rootView' and method 'clickGotoDiscussDetail'");
        target.rootView = ViewFinder.castView(view, R.id.discuss_item, "field 'rootView'", LinearLayout.class);
        this.discussItemView = view;
        discussItemView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGotoDiscussDetail();
            }
        });

        // These views get fields but no listeners; taps on the movie group area are handled
        // through movieGroupZone above.
        target.ivPoster = ViewFinder.findTyped(source, R.id.iv_poster, "field 'ivPoster'", SimpleDraweeView.class);
        target.showDesc = ViewFinder.findTyped(source, R.id.show_desc, "field 'showDesc'", TextView.class);
        target.showTime = ViewFinder.findTyped(source, R.id.show_time, "field 'showTime'", TextView.class);
        target.cineamAddress = ViewFinder.findTyped(source, R.id.cineam_address, "field 'cineamAddress'", TextView.class);
        target.groupState = ViewFinder.findTyped(source, R.id.state, "field 'groupState'", TextView.class);
        target.people = ViewFinder.findTyped(source, R.id.people, "field 'people'", TextView.class);
        target.groupDesc = ViewFinder.findTyped(source, R.id.group_desc, "field 'groupDesc'", TextView.class);
        // The three image zones are bound for clicks only and get no field in the target. Each
        // zone calls its own preview handler (first, second, third), while the images and tips
        // inside them are bound as fields above.
        view = ViewFinder.find(source, R.id.first_image_zone, "method 'clickPicturePreview'");
        this.firstImageZone = view;
        firstImageZone.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPicturePreview();
            }
        });

        view = ViewFinder.find(source, R.id.second_image_zone, "method 'clickPicturePreview2'");
        this.secondImageZone = view;
        secondImageZone.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPicturePreview2();
            }
        });

        view = ViewFinder.find(source, R.id.third_image_zone, "method 'clickPicturePreview3'");
        this.thirdImageZone = view;
        thirdImageZone.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPicturePreview3();
            }
        });

        // The reply button has no field in the target; it exists only for this shared handler.
        view = ViewFinder.find(source, R.id.common_comment_reply_btn, "method 'clickGotoDiscussDetailNeed'");
        this.replyBtn = view;
        replyBtn.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGotoDiscussDetailNeed();
            }
        });

        view = ViewFinder.find(source, R.id.share_btn, "method 'clickDoShare'");
        this.shareBtn = view;
        shareBtn.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDoShare();
            }
        });
    }

    /**
     * Subclasses that override this must call super, as the CallSuper annotation requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each listener is cleared before its reference is dropped; the listeners hold the target,
        // so clearing them stops the views from reaching it after unbind.
        movieGroupZoneView.setOnClickListener(null);
        movieGroupZoneView = null;
        userIconView.setOnClickListener(null);
        userIconView = null;
        discussContentView.setOnClickListener(null);
        discussContentView = null;
        topicZoneView.setOnClickListener(null);
        topicZoneView = null;
        hotZoneView.setOnClickListener(null);
        hotZoneView = null;
        favorBtnView.setOnClickListener(null);
        favorBtnView = null;
        favorCountView.setOnClickListener(null);
        favorCountView = null;
        replyCountView.setOnClickListener(null);
        replyCountView = null;
        extendInfoView.setOnClickListener(null);

        extendInfoView = null;
        discussItemView.setOnClickListener(null);
        discussItemView = null;
        firstImageZone.setOnClickListener(null);

        firstImageZone = null;
        secondImageZone.setOnClickListener(null);

        secondImageZone = null;
        thirdImageZone.setOnClickListener(null);

        thirdImageZone = null;
        replyBtn.setOnClickListener(null);

        replyBtn = null;
        shareBtn.setOnClickListener(null);

        shareBtn = null;

        // The target is cleared last, after every listener is gone, so the guard above rejects any
        // later call.
        this.target = null;
    }
}
