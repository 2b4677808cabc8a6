/*
 * Binds the profile page's record card, which shows two parallel blocks, wanted and watched, each
 * with a count line, an optional tip and up to two poster images taken from the UserProfile data.
 * onBindViewHolder reads the data and clamps negative counts to zero in place. It then picks
 * logged-in or logged-out content for each block and sends exposure events for the card and for
 * both blocks. The ViewHolder resolves both blocks from the same child ids, scoping each lookup
 * under its own block container. Every method except the constructors first offers the call to an
 * ISurgeon dispatcher and runs its own body only when that dispatcher does not support the
 * method's key.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.product.ui.fragment.ComboBadgeView;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import java.util.Objects;

import unnamed.PositionAwareDataItem;
import unnamed.ResourceUtils;
import unnamed.CommonUtil;
import unnamed.UtTracker;

@Deprecated
public class ProfileOwnRecordItem extends PositionAwareDataItem<ProfileOwnRecordItem.ViewHolder, UserProfile> {
    /**
     * Shared dispatcher slot: when InstrumentAPI.support accepts it for a method's key, the method
     * hands its arguments to surgeon$dispatch and skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    public int getLayoutId() {
        // Key "2" lets the dispatcher supply the layout, and it must return an Integer; otherwise
        // the fixed record-card layout is used.
        ISurgeon iSurgeon = InstrumentAPI.support($surgeonFlag, "2") ? $surgeonFlag : null;
        return iSurgeon != null ? ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.profile_ownrecord_item;
    }

    /**
     * Holds the child views of both blocks, found once at construction; the wanted and watched
     * fields mirror each other one to one.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private static transient ISurgeon $surgeonFlag;
        private TextView ownRecordTitle;
        private RelativeLayout ownWantedBlock;
        private RelativeLayout ownWatchedBlock;
        private ComboBadgeView wantedBadgeView;
        private FrameLayout wantedPosterArea;
        private MoImageView wantedPosterFirst;
        private MoImageView wantedPosterSecond;
        private View wantedPosterSecondCocer;
        private TextView wantedPosterTip;
        private TextView wantedPosterTitle;
        private TextView wantedPosterTotalDes;
        private ComboBadgeView watchedBadgeView;
        private FrameLayout watchedPosterArea;
        private MoImageView watchedPosterFirst;
        private MoImageView watchedPosterSecond;
        private View watchedPosterSecondCover;
        private TextView watchedPosterTip;
        private TextView watchedPosterTitle;
        private TextView watchedPosterTotalDes;

        public ViewHolder(View view) {
            super(view);
            initView();
        }

        private void initView() {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            this.ownRecordTitle = (TextView) findViewById(R.id.profile_own_record_item_title);
            // Both blocks use identical child ids, so each child is looked up inside its own block
            // container rather than on the item root, where the first match would be returned for
            // both blocks.
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.profile_ownrecord_item_wanted);
            this.ownWantedBlock = relativeLayout;
            this.wantedPosterArea = relativeLayout.findViewById(R.id.profile_own_record_poster_area);
            this.wantedPosterSecond = this.ownWantedBlock.findViewById(R.id.profile_own_record_poster_second);
            this.wantedPosterSecondCocer = this.ownWantedBlock.findViewById(R.id.profile_own_record_poster_second_cover);
            this.wantedPosterFirst = this.ownWantedBlock.findViewById(R.id.profile_own_record_poster_first);
            this.wantedPosterTitle = this.ownWantedBlock.findViewById(R.id.profile_own_record_title);
            this.wantedPosterTotalDes = this.ownWantedBlock.findViewById(R.id.profile_own_record_totaldes);
            this.wantedPosterTip = this.ownWantedBlock.findViewById(R.id.profile_own_record_tip);
            this.wantedBadgeView = this.ownWantedBlock.findViewById(R.id.profile_own_record_badgeview);
            RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.profile_ownrecord_item_watched);
            this.ownWatchedBlock = relativeLayout2;
            this.watchedPosterArea = relativeLayout2.findViewById(R.id.profile_own_record_poster_area);
            this.watchedPosterSecond = this.ownWatchedBlock.findViewById(R.id.profile_own_record_poster_second);
            this.watchedPosterSecondCover = this.ownWatchedBlock.findViewById(R.id.profile_own_record_poster_second_cover);
            this.watchedPosterFirst = this.ownWatchedBlock.findViewById(R.id.profile_own_record_poster_first);
            this.watchedPosterTitle = this.ownWatchedBlock.findViewById(R.id.profile_own_record_title);
            this.watchedPosterTotalDes = this.ownWatchedBlock.findViewById(R.id.profile_own_record_totaldes);
            this.watchedPosterTip = this.ownWatchedBlock.findViewById(R.id.profile_own_record_tip);
            this.watchedBadgeView = this.ownWatchedBlock.findViewById(R.id.profile_own_record_badgeview);
        }
    }

    /**
     * Passes null data up; onBindViewHolder substitutes an empty UserProfile if data is still null
     * when it binds.
     */
    protected ProfileOwnRecordItem() {
        super(null);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        ISurgeon iSurgeon = InstrumentAPI.support($surgeonFlag, "1") ? $surgeonFlag : null;
        if (iSurgeon != null) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        } else if (viewHolder != null && viewHolder.itemView != null) {
            // Keeps every field read below from hitting a null data object; the empty profile is
            // stored, so later binds reuse it.
            if (this.data == null) {
                this.data = new UserProfile();
            }
            // unread count of the watched-film tab badge
            WidgetInfo widgetInfo = BadgeManager.getInstance(viewHolder.itemView.getContext()).getWidgetInfoByWidgetId("TBMOVIE_TAB_DONE_FILM");
            // A missing widget counts as zero unread, so is_evaluation is "0" in both events that
            // use msgCount.
            int msgCount = widgetInfo != null ? widgetInfo.getMsgCount() : 0;
            UtTracker utTracker = UtTracker.INSTANCE;
            // The card-level event carries two flags: is_onshow is "1" when hotWantNum is above
            // zero, and is_evaluation is "1" when the badge count is. For example, hotWantNum 3
            // and msgCount 0 give "1" and "0".
            utTracker.exposure(viewHolder.ownRecordTitle).name("MyRecordShown").spm("MyRecordShown.1")
                    .args("is_onshow", ((UserProfile) this.data).hotWantNum > 0 ? "1" : "0", "is_evaluation",
                    msgCount > 0 ? "1" : "0").send();
            viewHolder.wantedPosterTitle.setText(R.string.profile_wantend_title);
            Object tdata = this.data;
            // Negative counts are clamped to zero on the shared data object itself, so later binds
            // and the login listeners read the clamped value.
            if (((UserProfile) tdata).wantedNum < 0) {
                ((UserProfile) tdata).wantedNum = 0;
            }
            if (((UserProfile) tdata).wantedNumAll < 0) {
                ((UserProfile) tdata).wantedNumAll = 0;
            }
            // The badge is hidden on every bind, whatever the login state, so a recycled holder
            // never keeps one visible.
            viewHolder.wantedBadgeView.setVisibility(View.GONE);
            // Login state is read at bind time; a logged-out user sees the login prompt text and
            // the default poster whatever the data holds.
            if (LoginHelper.isLogin()) {
                viewHolder.wantedPosterTotalDes.setText(ResourceUtils.getString(R.string.profile_sumnum_des, Integer.valueOf(((UserProfile) this.data).wantedNumAll)));
                Object tdata2 = this.data;
                if (((UserProfile) tdata2).hotWantNum > 0) {
                    viewHolder.wantedPosterTip.setVisibility(View.VISIBLE);
                    viewHolder.wantedPosterTip.setText(ResourceUtils.getString(R.string.profile_wanted_hot_show_numdes, Integer.valueOf(((UserProfile) tdata2).hotWantNum)));
                } else {
                    viewHolder.wantedPosterTip.setVisibility(View.GONE);
                }
                // Poster slots: when CommonUtil.isEmpty reports the list empty, the first slot
                // shows the local default and the second is cleared. One URL fills only the first
                // slot. Two or more fill both slots and show the second slot's cover, so a list of
                // three shows items 0 and 1.
                if (CommonUtil.isEmpty(((UserProfile) this.data).wantPosterList)) {
                    viewHolder.wantedPosterFirst.setLocalDrawable(R.drawable.profile_wanted_default);
                    viewHolder.wantedPosterSecond.setUrl(null);
                    viewHolder.wantedPosterSecondCocer.setVisibility(View.GONE);
                } else {
                    viewHolder.wantedPosterFirst.setUrl(((UserProfile) this.data).wantPosterList.get(0));
                    if (((UserProfile) this.data).wantPosterList.size() > 1) {
                        viewHolder.wantedPosterSecond.setUrl(((UserProfile) this.data).wantPosterList.get(1));
                        viewHolder.wantedPosterSecondCocer.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.wantedPosterSecond.setUrl(null);
                        viewHolder.wantedPosterSecondCocer.setVisibility(View.GONE);
                    }
                }
            } else {
                viewHolder.wantedPosterTotalDes.setText(R.string.profile_check_afterlogin);
                viewHolder.wantedPosterTip.setVisibility(View.GONE);
                viewHolder.wantedPosterFirst.setLocalDrawable(R.drawable.profile_wanted_default);
                viewHolder.wantedPosterSecond.setUrl(null);
                viewHolder.wantedPosterSecondCocer.setVisibility(View.GONE);
            }
            // The wanted-block event repeats the is_onshow flag from hotWantNum, without the badge
            // flag.
            utTracker.exposure(viewHolder.ownWantedBlock).name("WantToSeeRecordEntranceShown").spm("WantToSeeRecordEntranceShown.1")
                    .args("is_onshow", ((UserProfile) this.data).hotWantNum > 0 ? "1" : "0").send();
            viewHolder.ownWantedBlock.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    Objects.requireNonNull(ProfileOwnRecordItem.this);
                }
            });
            // The watched block follows the same steps as the wanted block, with watchedNum as the
            // total, waitCommentNum driving the tip and the watched default drawable.
            viewHolder.watchedPosterTitle.setText(R.string.profile_watched_title);
            Object tdata3 = this.data;
            // The watched total shown is watchedNum itself, so it is the only count clamped for
            // this block.
            if (((UserProfile) tdata3).watchedNum < 0) {
                ((UserProfile) tdata3).watchedNum = 0;
            }
            viewHolder.watchedBadgeView.setVisibility(View.GONE);
            if (LoginHelper.isLogin()) {
                viewHolder.watchedPosterTotalDes.setText(ResourceUtils.getString(R.string.profile_sumnum_des, Integer.valueOf(((UserProfile) this.data).watchedNum)));
                // The tip appears only for a positive waitCommentNum: 2 pending fills the
                // formatted message with 2, and zero hides it.
                if (((UserProfile) this.data).waitCommentNum > 0) {
                    viewHolder.watchedPosterTip.setVisibility(View.VISIBLE);
                    viewHolder.watchedPosterTip.setText(ResourceUtils.getString(R.string.profile_watched_unrecommend_numdes, Integer.valueOf(((UserProfile) this.data).waitCommentNum)));
                } else {
                    viewHolder.watchedPosterTip.setVisibility(View.GONE);
                }
                if (CommonUtil.isEmpty(((UserProfile) this.data).watchedPosterList)) {
                    viewHolder.watchedPosterFirst.setLocalDrawable(R.drawable.profile_watched_default);
                    viewHolder.watchedPosterSecond.setUrl(null);
                    viewHolder.watchedPosterSecondCover.setVisibility(View.GONE);
                } else {
                    viewHolder.watchedPosterFirst.setUrl(((UserProfile) this.data).watchedPosterList.get(0));
                    if (((UserProfile) this.data).watchedPosterList.size() > 1) {
                        viewHolder.watchedPosterSecond.setUrl(((UserProfile) this.data).watchedPosterList.get(1));
                        viewHolder.watchedPosterSecondCover.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.watchedPosterSecond.setUrl(null);
                        viewHolder.watchedPosterSecondCover.setVisibility(View.GONE);
                    }
                }
            } else {
                viewHolder.watchedPosterTotalDes.setText(R.string.profile_check_afterlogin);
                viewHolder.watchedPosterTip.setVisibility(View.GONE);
                viewHolder.watchedPosterFirst.setLocalDrawable(R.drawable.profile_watched_default);
                viewHolder.watchedPosterSecond.setUrl(null);
                viewHolder.watchedPosterSecondCover.setVisibility(View.GONE);
            }
            // The watched-block event takes is_evaluation from the badge-derived msgCount, not
            // from waitCommentNum.
            utTracker.exposure(viewHolder.ownWatchedBlock).name("WatchedRecordEntranceShown").spm("WatchedRecordEntranceShown.1")
                    .args("is_evaluation", msgCount > 0 ? "1" : "0").send();
            viewHolder.ownWatchedBlock.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    Objects.requireNonNull(ProfileOwnRecordItem.this);
                }
            });
        }
    }

    @Override
    public int getItemPosition() {
        // Key "3" lets the dispatcher supply the position; otherwise the card reports the fixed
        // position 5.
        ISurgeon iSurgeon = InstrumentAPI.support($surgeonFlag, "3") ? $surgeonFlag : null;
        return iSurgeon != null ? ((Integer) iSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : 5;
    }
}
