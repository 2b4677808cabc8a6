/*
 * Shows the privacy settings screen and its switches. For a logged-in user, five server-backed
 * switches keyed by bizType (1, 3, 4, 5, 7) send changes through the presenter's updateStatus when
 * clicked, and their state is filled from queryStatus through updateViewStatus; for a logged-out
 * user most of those rows are hidden and the bizType 7 switch is stored only locally through
 * PrivacySettings. The ad recommend and interactive ad switches are local in both states.
 * getViewStatus and updateViewStatus share one bizType-to-CheckBox mapping, and the view tag of
 * each server switch supplies its bizType to onClick.
 */
package com.taobao.movie.android.app.settings.privacy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.home.R;

import unnamed.PrivacySettings;
import unnamed.UiUtils;

public class UserPrivacySettingsFragment extends LceeFragment<PrivacySettingsPresenter> implements View.OnClickListener, PrivacyContract.View {
    /**
     * When InstrumentAPI.support reports a method id as supported, the method's own body is
     * skipped and surgeon$dispatch handles the call instead.
     */
    private static transient ISurgeon $surgeonFlag;
    private CheckBox comment;
    /**
     * The bizType 7 switch; while logged out it is backed by PrivacySettings instead of the
     * server.
     */
    private CheckBox feedRecommand;
    private CheckBox mAdCheckBoxRecommend;
    private ViewGroup mContainerComment;
    private ViewGroup mContainerFeedRecommend;
    private ViewGroup mContainerMovieSeen;
    private ViewGroup mContainerWantWatch;
    private ViewGroup mContainerYouku;
    private CheckBox mInteractiveAdCheckBox;
    private View mLineAdRecommend;
    private View mLineComment;
    private View mLineFeedRecommend;
    private View mLineMovieSeen;
    private View mLineYouku;
    private CheckBox movie_seen;
    private CheckBox want_watch;
    private CheckBox youku;

    /**
     * Shows the stored ad recommendation value only when a Context is attached, but the click
     * listener is set either way.
     */
    private void initAdRecommend() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        if (getContext() != null) {
            this.mAdCheckBoxRecommend.setChecked(PrivacySettings.INSTANCE.isRecommendAdAllowed(getContext()));
        }
        this.mAdCheckBoxRecommend.setOnClickListener(v -> onAdRecommendClick(this, v));
    }

    private void initFeedRecommend() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        if (getContext() != null) {
            this.feedRecommand.setChecked(PrivacySettings.INSTANCE.isRecommendFeedAllowed(getContext()));
        }
        this.feedRecommand.setOnClickListener(v -> onFeedRecommendClick(this, v));
    }

    /**
     * Reads the stored value through the CheckBox's own Context, so unlike the other init methods
     * it needs no attached-Context check.
     */
    private void initInteractiveAd() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        CheckBox checkBox = this.mInteractiveAdCheckBox;
        checkBox.setChecked(PrivacySettings.INSTANCE.isInteractiveAdAllowed(checkBox.getContext()));
        this.mInteractiveAdCheckBox.setOnClickListener(v -> onInteractiveAdClick(this, v));
    }

    /**
     * Toggles the stored value and then sets the CheckBox to it, so the switch always ends up
     * matching PrivacySettings rather than the toggle the CheckBox made on click.
     */
    private void handleAdRecommendClick(View v) {
        PrivacySettings settings = PrivacySettings.INSTANCE;
        boolean newStatus = !settings.isRecommendAdAllowed(v.getContext());
        settings.setRecommendAdAllowed(v.getContext(), newStatus);
        this.mAdCheckBoxRecommend.setChecked(newStatus);
    }

    /**
     * Same read, invert, store and set pattern for the local bizType 7 switch, which is wired here
     * only when logged out.
     */
    private void handleFeedRecommendClick(View v) {
        PrivacySettings settings = PrivacySettings.INSTANCE;
        boolean newStatus = !settings.isRecommendFeedAllowed(getContext());
        settings.setRecommendFeedAllowed(v.getContext(), newStatus);
        this.feedRecommand.setChecked(newStatus);
    }

    /**
     * The interactive ad value is local in both login states, stored through PrivacySettings.
     */
    private void handleInteractiveAdClick(View v) {
        PrivacySettings settings = PrivacySettings.INSTANCE;
        boolean newStatus = !settings.isInteractiveAdAllowed(v.getContext());
        settings.setInteractiveAdAllowed(v.getContext(), newStatus);
        this.mInteractiveAdCheckBox.setChecked(newStatus);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            return R.layout.fragment_user_privacy_settings;
        }
        return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
    }

    /**
     * Returns the current CheckBox state for bizTypes 1, 3, 4, 5 and 7; any other value, such as 2
     * or 6, gives false.
     */
    @Override // com.taobao.movie.android.app.settings.privacy.PrivacyContract.View
    public boolean getViewStatus(int bizType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return ((Boolean) surgeon.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(bizType)})).booleanValue();
        } else if (bizType == 1) {
            return this.youku.isChecked();
        } else {
            if (bizType == 3) {
                return this.want_watch.isChecked();
            }
            if (bizType == 4) {
                return this.movie_seen.isChecked();
            }
            if (bizType == 5) {
                return this.comment.isChecked();
            }
            if (bizType != 7) {
                return false;
            }
            return this.feedRecommand.isChecked();
        }
    }

    /**
     * Every view is looked up before the login check because both branches and the two trailing
     * init calls use them.
     */
    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            this.want_watch = findViewById(R.id.switch_want_watch);
            this.movie_seen = findViewById(R.id.switch_movie_seen);
            this.comment = findViewById(R.id.switch_comment);
            this.youku = findViewById(R.id.switch_youku);
            this.feedRecommand = findViewById(R.id.cb_switch_feed_recommand);
            this.mContainerWantWatch = findViewById(R.id.container_want_watch);
            this.mContainerMovieSeen = findViewById(R.id.container_movie_seen);
            this.mContainerComment = findViewById(R.id.container_comment);
            this.mContainerYouku = findViewById(R.id.container_youku_wanted);
            this.mContainerFeedRecommend = findViewById(R.id.container_feed_recommand);
            this.mLineMovieSeen = findViewById(R.id.line_movie_seen);
            this.mLineComment = findViewById(R.id.line_comment);
            this.mLineYouku = findViewById(R.id.line_youku_wanted);
            this.mLineFeedRecommend = findViewById(R.id.line_feed_recommand);
            this.mAdCheckBoxRecommend = findViewById(R.id.switch_ad_recommand);
            this.mLineAdRecommend = findViewById(R.id.line_ad_recommand);
            this.mInteractiveAdCheckBox = findViewById(R.id.privacy_setting_interactive_ad_switch);
            // Logged-in users get the server-backed rows with this fragment as their click
            // listener, and queryStatus is started; the logged-out branch hides those rows but
            // leaves mContainerFeedRecommend and mLineAdRecommend at their layout visibility.
            if (LoginHelper.isLoggedIn()) {
                this.mContainerWantWatch.setVisibility(View.VISIBLE);
                this.mContainerMovieSeen.setVisibility(View.VISIBLE);
                this.mContainerComment.setVisibility(View.VISIBLE);
                this.mContainerYouku.setVisibility(View.VISIBLE);
                this.mContainerFeedRecommend.setVisibility(View.VISIBLE);
                this.mLineMovieSeen.setVisibility(View.VISIBLE);
                this.mLineComment.setVisibility(View.VISIBLE);
                this.mLineYouku.setVisibility(View.VISIBLE);
                this.mLineFeedRecommend.setVisibility(View.VISIBLE);
                this.mLineAdRecommend.setVisibility(View.VISIBLE);
                this.want_watch.setOnClickListener(this);
                this.movie_seen.setOnClickListener(this);
                this.comment.setOnClickListener(this);
                this.youku.setOnClickListener(this);
                // Here feed recommend uses onClick (server update). In the logged-out branch it
                // uses a local click handler instead, so the same switch has two write
                // paths.
                this.feedRecommand.setOnClickListener(this);
                ((PrivacySettingsPresenter) this.presenter).queryStatus();
            } else {
                this.mContainerWantWatch.setVisibility(View.GONE);
                this.mContainerMovieSeen.setVisibility(View.GONE);
                this.mContainerComment.setVisibility(View.GONE);
                this.mContainerYouku.setVisibility(View.GONE);
                this.mLineMovieSeen.setVisibility(View.GONE);
                this.mLineComment.setVisibility(View.GONE);
                this.mLineYouku.setVisibility(View.GONE);
                this.mLineFeedRecommend.setVisibility(View.GONE);
                initFeedRecommend();
            }
            // These two local switches are set up in both login states.
            initAdRecommend();
            initInteractiveAd();
            return;
        }
        surgeon.surgeon$dispatch("2", new Object[]{this, contentView, savedInstanceState});
    }

    /**
     * Runs after the CheckBox has toggled, so isChecked already holds the new value, which is sent
     * as status 1 or 0.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        boolean enable = false;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, v});
            return;
        }
        int bizType = 0;
        // A view without a tag gives the string "null", which is not empty but fails to parse,
        // leaving bizType 0 so no update is sent; a tag of "5" sends updateStatus(5, ...).
        String tag = String.valueOf(v.getTag());
        if (!TextUtils.isEmpty(tag) && (v instanceof CheckBox)) {
            if (((CheckBox) v).isChecked()) {
                enable = true;
            }
            try {
                bizType = Integer.parseInt(tag);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Zero marks a missing or unparsable tag, so such a click toggles the CheckBox without
            // any server call.
            if (bizType != 0) {
                ((PrivacySettingsPresenter) this.presenter).updateStatus(bizType, enable ? 1 : 0);
            }
        }
    }

    /**
     * errorMode true dismisses the progress dialog and false shows it; the dialog call is skipped
     * when the activity is no longer alive.
     */
    @Override
    public void showLoadingView(boolean errorMode) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "10")) {
            super.showLoadingView(errorMode);
            if (UiUtils.isActivityAlive(getActivity())) {
                if (errorMode) {
                    getBaseActivity().dismissProgressDialog();
                } else {
                    getBaseActivity().showProgressDialog(null);
                }
            }
        } else {
            surgeon.surgeon$dispatch("10", new Object[]{this, Boolean.valueOf(errorMode)});
        }
    }

    /**
     * Sets the CheckBox for bizType 1, 3, 4, 5 or 7 without firing onClick, since setChecked does
     * not invoke click listeners; other bizTypes are ignored.
     */
    @Override // com.taobao.movie.android.app.settings.privacy.PrivacyContract.View
    public void updateViewStatus(boolean enable, int bizType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, Boolean.valueOf(enable), Integer.valueOf(bizType)});
        } else if (bizType == 1) {
            this.youku.setChecked(enable);
        } else if (bizType == 3) {
            this.want_watch.setChecked(enable);
        } else if (bizType == 4) {
            this.movie_seen.setChecked(enable);
        } else if (bizType == 5) {
            this.comment.setChecked(enable);
        } else if (bizType == 7) {
            this.feedRecommand.setChecked(enable);
        }
    }

    // Entry points for the local switch click listeners.
    public static void onInteractiveAdClick(UserPrivacySettingsFragment fragment, View view) {
        fragment.handleInteractiveAdClick(view);
    }

    public static void onFeedRecommendClick(UserPrivacySettingsFragment fragment, View view) {
        fragment.handleFeedRecommendClick(view);
    }

    public static void onAdRecommendClick(UserPrivacySettingsFragment fragment, View view) {
        fragment.handleAdRecommendClick(view);
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
        }
    }
}
