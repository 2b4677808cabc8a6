/*
 * Fills the header of a project detail screen from a ProjectDetailDataBean: the picture/video
 * banner, announcements, tour list, show time, grab-ticket tip, rating panel, marketing stall,
 * want-see block, rank badge and hot discussion. The constructor looks up every section view once
 * and creates the helper presenters (base info, score, rank/service, grab tip), which bindData
 * feeds along with its own sections. bindData runs the sections in a fixed order because later
 * ones read flags that earlier ones set: hasPictures feeds the base info presenter, and hasScore
 * and hasWantSee choose the rank badge's divider and height. Each method first asks InstrumentAPI
 * whether its key is supported and, if it is, passes the call and its arguments to the ISurgeon
 * dispatcher instead of running the local body. Clicks on the notice, rank, market stall and
 * want-see button come back through onClick and go to the inherited OnHeadClickListener, which
 * release sets to null.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.ixtanix.comment.view.DMHotDiscussView;
import cn.ixtanix.commonbusiness.rank.RankInfo;
import cn.ixtanix.commonbusiness.view.DmViewPager;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.MarketingStallBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectDetailDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectDynamicExtDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectItemDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectNotice;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectPicVideoVO;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectRatingBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectRatingUserBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticItemBaseBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectTour;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectWantSeeBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.adapter.HeaderScoreTagAdapter;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.adapter.ProjectPicAndVideoAdapter;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.fragment.ProjectDetailItemMainFragment;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.wantsee.WantSeeHelper;
import cn.ixtanix.uikit.number.DMDigitTextView;
import cn.ixtanix.uikit.view.DMRatingBar;

import com.alibaba.pictures.bricks.view.PuHuiTiTextView;
import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.ut.mini.exposure.ExposureUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.PriceChangeTipsStorage;
import unnamed.StatusBarUtil;
import unnamed.CollectionUtils3;
import unnamed.CallbackRouter;
import unnamed.TextViewAppender2;
import unnamed.ProjectTourListView;
import unnamed.TrackHelper;
import unnamed.ImageLoader2;
import unnamed.CodeTextFormatter;
import unnamed.DensityUtils;
import unnamed.ReservationStore;
import unnamed.ProjectScorePresenter;
import unnamed.AppEnvironment;
import unnamed.CollectionUtils5;
import unnamed.UtTracker;
import unnamed.GrabTipViewHolder;
import unnamed.ProjectItemHelper;
import unnamed.AttrResolver;

/**
 * Implements View.OnClickListener so the panel can register itself on several section views;
 * onClick tells them apart by view id. The activity, projectId, rootView and listener fields it
 * uses come from ProjectHeaderBase.
 */
public class ProjectHeaderPanel extends ProjectHeaderBase implements View.OnClickListener {
    /**
     * Read at the start of each method and passed to InstrumentAPI.support together with that
     * method's key. When support returns true, the method body is skipped and the dispatcher runs
     * instead.
     */
    private static transient ISurgeon $surgeonFlag;
    private FrameLayout videoContainer;
    TextView bannerCountText;
    private LinearLayout bannerCountLayout;
    ImageView videoIcon;
    private DmViewPager bannerPager;
    private ViewFlipper rightViewFlipper;
    /**
     * Set only through setFragment and may stay null. The grab-tip exposure and
     * shouldShowCalendarRemind both check it before use.
     */
    ProjectDetailItemMainFragment fragment;
    private RecyclerView tourRecycler;
    private View baseInfoView;
    private View showTimeView;
    private View scoreView;
    private View rankRatingView;
    private View rankView;
    private DMHotDiscussView hotDiscussView;
    private View marketView;
    private View wantSeeView;
    private ViewFlipper noticeFlipper;
    private View noticeContainer;
    private ProjectHeaderView baseInfoPresenter;
    private ServiceEtcHeader rankPresenter;
    private GrabTipViewHolder grabTicketHelper;
    private ProjectScorePresenter scorePresenter;
    /**
     * These two heights hold 30dp and 36dp converted to pixels in the constructor. The rank badge
     * uses the small height when a score or want-see section sits beside it, and the large one
     * otherwise.
     */
    private int rankViewHeightSmall;
    private int rankViewHeightLarge;
    /**
     * Height of the main title bar in pixels, plus the status bar height on API 23 and above. It
     * becomes the content's top padding whenever the banner is hidden.
     */
    private int titleHeight;
    private int statusBarHeight;
    /**
     * Set by the banner step of bindData and passed to the base info presenter in the same call.
     */
    private boolean hasPictures = false;
    /**
     * hasScore and hasWantSee mirror the visibility of the score panel and the want-see block
     * after a bind. The rank step reads both flags, and updateWantSee reads hasScore.
     */
    boolean hasScore = false;
    boolean hasWantSee = false;
    /**
     * The root view's own top padding, captured once, so that every call to setContentTopPadding
     * adds to the same base and repeated calls don't pile up.
     */
    private int basePaddingTop;
    private ProjectPicAndVideoAdapter pictureAdapter;
    /**
     * bindData clears and refills this list in place rather than replacing it. The banner adapter
     * is built with it, and the page-change listener reads its size and items.
     */
    List<ProjectPicVideoVO> pictureItems = new ArrayList<>();
    /**
     * When true, bindData animates the want-see number through WantSeeHelper; when false, it sets
     * the text directly.
     */
    private boolean animEnabled = true;

    /**
     * Looks up the section views, builds the helper presenters and converts the rank heights. It
     * then computes the title height, applies it as top padding and sizes the banner. Any
     * exception in that last part is swallowed, which leaves the remaining steps of that part
     * undone.
     */
    public ProjectHeaderPanel(Activity activity, long projectId, View rootView, OnHeadClickListener clickListener) {
        super(activity, projectId, rootView, clickListener);
        this.noticeFlipper = (ViewFlipper) rootView.findViewById(R.id.header_notice_ui_flipper);
        this.noticeContainer = rootView.findViewById(R.id.header_notice_ui_root);
        this.videoContainer = (FrameLayout) rootView.findViewById(R.id.project_header_video);
        // With key 13 supported, the banner child lookups and the pager setup are handed to the
        // dispatcher, and the local lookups below are skipped.
        ISurgeon iSurgeon = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this});
        } else {
            this.bannerCountText = (TextView) this.videoContainer.findViewById(R.id.content_detail_banner_count);
            this.bannerCountLayout = (LinearLayout) this.videoContainer.findViewById(R.id.ll_banner_count);
            this.videoIcon = (ImageView) this.videoContainer.findViewById(R.id.discover_video_icon);
            this.bannerPager = (DmViewPager) this.videoContainer.findViewById(R.id.content_detail_banner);
            // Keeps one page on each side of the current banner page alive.
            this.bannerPager.setOffscreenPageLimit(1);
        }
        this.baseInfoView = rootView.findViewById(R.id.header_base_info_ui);
        this.tourRecycler = (RecyclerView) rootView.findViewById(R.id.irc_tour);
        this.showTimeView = rootView.findViewById(R.id.header_show_time_ui);
        this.rankRatingView = rootView.findViewById(R.id.header_rank_rating_ui);
        this.scoreView = rootView.findViewById(R.id.header_socre_ui);
        this.hotDiscussView = (DMHotDiscussView) rootView.findViewById(R.id.header_comment_ui);
        // The rank badge view is looked up inside the rank/rating container, so hiding that
        // container in bindData hides the badge with it.
        this.rankView = this.rankRatingView.findViewById(R.id.header_rank_ui);
        this.marketView = rootView.findViewById(R.id.header_market_ui);
        this.wantSeeView = rootView.findViewById(R.id.header_want_see_ui);
        this.baseInfoPresenter = new ProjectHeaderView(activity, projectId, rootView, clickListener);
        this.scorePresenter = new ProjectScorePresenter(activity, projectId, rootView, clickListener);
        this.rankPresenter = new ServiceEtcHeader(activity, projectId, rootView, clickListener);
        this.grabTicketHelper = new GrabTipViewHolder(activity, rootView, null);
        this.rankViewHeightSmall = DensityUtils.dpToPx(activity, 30.0f);
        this.rankViewHeightLarge = DensityUtils.dpToPx(activity, 36.0f);
        // With key 3 supported, the constructor returns here, so the title height, padding and
        // banner height below are never computed locally.
        ISurgeon iSurgeon2 = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon2, "3")) {
            iSurgeon2.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        try {
            this.titleHeight = this.activity.getResources().getDimensionPixelSize(R.dimen.main_title_height);
            // On API 23 and above the status bar height is added to the title height. For example,
            // a 48px title and a 24px status bar give titleHeight 72.
            if (Build.VERSION.SDK_INT >= 23) {
                this.statusBarHeight = StatusBarUtil.getStatusBarHeight(this.activity);
                this.titleHeight += this.statusBarHeight;
            }
            // Must be read before setContentTopPadding changes the padding; otherwise the base
            // would already include the title height.
            this.basePaddingTop = this.rootView.getPaddingTop();
            setContentTopPadding(this.titleHeight);
            // Banner height depends on statusBarHeight, so this has to run after the lines that
            // compute it.
            adjustBannerHeight();
        } catch (Exception e) {
        }
    }

    // Forwards a click on the picture/video banner with the currently shown page.
    public static void dispatchVideoClick(ProjectHeaderPanel panel, int position) {
        panel.listener.onVideoClick(panel.bannerPager.getCurrentItem());
    }

    /**
     * Opens the user comment that is currently showing in the rating flipper. The flipper's
     * displayed child index is used directly as an index into userRatingVOS, which works because
     * bindData adds one flipper child per rating, in list order. For example, when the third
     * comment is showing, index 2 is both read from the list and sent to tracking. Nothing happens
     * when the list is empty, the flipper has not been built yet, the entry is null or there is no
     * listener.
     */
    static void dispatchScoreCommentClick(ProjectHeaderPanel panel, ProjectRatingBean rating) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            iSurgeon.surgeon$dispatch("20", new Object[]{panel, rating});
        } else if (rating != null && !CollectionUtils3.isEmpty(rating.userRatingVOS)) {
            ViewFlipper flipper = panel.rightViewFlipper;
            if (flipper != null) {
                int displayedChild = flipper.getDisplayedChild();
                ProjectRatingUserBean userRating = rating.userRatingVOS.get(displayedChild);
                if (userRating != null) {
                    OnHeadClickListener clickListener = panel.listener;
                    if (clickListener != null) {
                        clickListener.onScoreCommentClick(userRating.content, userRating.userId, userRating.contentId);
                        TrackHelper.instance.clickScoreComment(Long.toString(panel.projectId), displayedChild);
                    }
                }
            }
        }
    }

    /**
     * New top padding equals basePaddingTop plus the argument, and the other three sides are kept.
     * With a base of 10 and a titleHeight of 72, passing titleHeight gives 82 and passing 0 gives
     * 10.
     */
    private void setContentTopPadding(int padTopHeight) {
        ISurgeon iSurgeon = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(padTopHeight)});
        } else {
            this.rootView.setPadding(this.rootView.getPaddingLeft(), this.basePaddingTop + padTopHeight, this.rootView.getPaddingRight(), this.rootView.getPaddingBottom());
        }
    }

    /**
     * Sets the banner container height to 178dp plus the status bar height, so the banner also
     * fills the area under the status bar. It is skipped when the activity is null or finishing.
     * The cast requires the container's layout params to be LinearLayout.LayoutParams.
     */
    private void adjustBannerHeight() {
        ISurgeon iSurgeon = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this});
        } else if (this.activity != null && !this.activity.isFinishing()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.videoContainer.getLayoutParams();
            layoutParams.height = DensityUtils.dpToPx(this.activity, 178.0f) + this.statusBarHeight;
            this.videoContainer.setLayoutParams(layoutParams);
        }
    }

    @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader.ProjectHeaderBase
    public int getLayoutId() {
        ISurgeon iSurgeon = this.$surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "2") ? ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.id.project_header;
    }

    /**
     * Rebinds every header section from the bean; a null bean leaves all views unchanged. Sections
     * must keep this order: the banner sets hasPictures before the base info presenter uses it,
     * and the score and want-see steps set hasScore and hasWantSee before the rank step reads
     * them. A null rankInfo falls back to the rank list in the static data.
     */
    public void bindData(final ProjectDetailDataBean projectDetailDataBean, RankInfo rankInfo) {
        boolean hasWantSeeCount;
        ISurgeon iSurgeon = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, projectDetailDataBean, rankInfo});
        } else if (projectDetailDataBean != null) {
            ProjectStaticDataBean staticData = projectDetailDataBean.getStaticData();
            ProjectItemDataBean item = projectDetailDataBean.getItem();
            // itemBase may be null; it drives the show-time section, the score presenter and the
            // grab-ticket tip.
            ProjectStaticItemBaseBean itemBase = ProjectItemHelper.getItemBase(staticData);
            ISurgeon iSurgeon2 = this.$surgeonFlag;
            if (InstrumentAPI.support(iSurgeon2, "14")) {
                iSurgeon2.surgeon$dispatch("14", new Object[]{this, projectDetailDataBean});
            } else {
                // The list is reused so the existing adapter and the page listener keep working on
                // the same object; collectMoments supplies the new banner entries.
                if (this.pictureItems == null) {
                    this.pictureItems = new ArrayList();
                }
                this.pictureItems.clear();
                this.pictureItems.addAll(ProjectItemHelper.collectMoments(projectDetailDataBean.getDynamicExtData()));
                int pictureCount = CollectionUtils5.size(this.pictureItems);
                // With no pictures the banner is hidden and the content is pushed down by
                // titleHeight so it clears the title bar. With pictures the banner sits under the
                // title bar, so the extra padding is 0.
                if (pictureCount <= 0) {
                    this.videoContainer.setVisibility(8);
                    this.hasPictures = false;
                    setContentTopPadding(this.titleHeight);
                } else {
                    this.videoContainer.setVisibility(0);
                    setContentTopPadding(0);
                    this.hasPictures = true;
                    // The adapter and the page listener are created only on the first bind that
                    // has pictures. Later binds just notify the existing adapter, so listeners are
                    // never added twice.
                    if (this.pictureAdapter == null) {
                        this.pictureAdapter = new ProjectPicAndVideoAdapter(this.activity, this.pictureItems, new CallbackRouter(this));
                        this.pictureAdapter.projectId = this.projectId;
                        this.bannerPager.setAdapter(this.pictureAdapter);
                        this.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                            public void onPageScrolled(int position, float offset, int pixel) {
                            }

                            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                            public void onPageSelected(int position) {
                                // Counter text is one-based over the current list size. For
                                // example, selecting position 2 of 5 items shows "3/5".
                                ProjectHeaderPanel.this.bannerCountText.setText((position + 1) + "/" + ProjectHeaderPanel.this.pictureItems.size());
                                // The play icon is shown only when the selected item has a video
                                // source URL.
                                if (ProjectHeaderPanel.this.pictureItems.get(position).getVideoSrcUrl() != null) {
                                    ProjectHeaderPanel.this.videoIcon.setVisibility(0);
                                } else {
                                    ProjectHeaderPanel.this.videoIcon.setVisibility(8);
                                }
                            }

                            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                            public void onPageScrollStateChanged(int position) {
                            }
                        });
                    } else {
                        this.pictureAdapter.notifyDataSetChanged();
                    }
                    // Resets the counter to the first page, matching setCurrentItem(0) below,
                    // because a rebind always returns the pager to page one.
                    this.bannerCountText.setText("1/" + pictureCount);
                    if (this.pictureItems.get(0).getVideoSrcUrl() != null) {
                        this.videoIcon.setVisibility(0);
                    } else {
                        this.videoIcon.setVisibility(8);
                    }
                    // The counter is shown only when there is more than one item; a single picture
                    // has nothing to count.
                    if (pictureCount > 1) {
                        this.bannerCountLayout.setVisibility(0);
                    } else {
                        this.bannerCountLayout.setVisibility(8);
                    }
                    this.bannerPager.setCurrentItem(0);
                }
            }
            ISurgeon iSurgeon3 = this.$surgeonFlag;
            if (InstrumentAPI.support(iSurgeon3, "22")) {
                iSurgeon3.surgeon$dispatch("22", new Object[]{this, projectDetailDataBean});
            } else {
                ProjectStaticDataBean staticData2 = projectDetailDataBean.getStaticData();
                if (staticData2 != null) {
                    ProjectNotice projectNotice = staticData2.announcementMsg;
                    // Old notice pages, flipping and visibility from the previous bind are cleared
                    // first, so a bind without notices leaves the notice area empty and hidden.
                    this.noticeFlipper.removeAllViews();
                    this.noticeFlipper.stopFlipping();
                    this.noticeContainer.setVisibility(8);
                    // A non-empty announcementVO notice list takes precedence. The single
                    // announcementMsg is used only when the list is absent or empty and isValid()
                    // returns true.
                    if (staticData2.announcementVO == null || CollectionUtils3.isEmpty(staticData2.announcementVO.getNoticeList())) {
                        if (projectNotice == null || !projectNotice.isValid()) {
                            this.noticeContainer.setVisibility(8);
                        } else {
                            this.noticeContainer.setVisibility(0);
                            this.noticeFlipper.setOnClickListener(this);
                            View noticeView = this.activity.getLayoutInflater().inflate(R.layout.header_project_notice, null);
                            TextView noticeText = (TextView) noticeView.findViewById(R.id.project_header_notice_content);
                            if (TextUtils.isEmpty(projectNotice.name)) {
                                noticeText.setText(projectNotice.content);
                            } else {
                                // When the notice has a name, the content is shown with the name
                                // and a full-width colon in front of it; otherwise only the
                                // content is shown.
                                CodeTextFormatter.appendAndSetText(new StringBuilder().append(projectNotice.name).append("："), projectNotice.content, noticeText);
                            }
                            this.noticeFlipper.addView(noticeView);
                            // Moves the flipper to the single page that was just added.
                            this.noticeFlipper.showNext();
                            TrackHelper.instance.exposeNotice(this.noticeFlipper, String.valueOf(this.projectId));
                        }
                    } else {
                        this.noticeContainer.setVisibility(0);
                        this.noticeFlipper.setOnClickListener(this);
                        this.noticeFlipper.removeAllViews();
                        // Each notice string becomes its own flipper page, in list order.
                        for (int i = 0; i < staticData2.announcementVO.getNoticeList().size(); i++) {
                            View itemView = this.activity.getLayoutInflater().inflate(R.layout.header_project_notice, null);
                            String notice = staticData2.announcementVO.getNoticeList().get(i);
                            ((TextView) itemView.findViewById(R.id.project_header_notice_content)).setText(notice);
                            this.noticeFlipper.addView(itemView);
                        }
                        // Auto-flips every 3000 ms, but only when there are at least two pages to
                        // rotate.
                        if (staticData2.announcementVO.getNoticeList().size() > 1) {
                            this.noticeFlipper.setFlipInterval(3000);
                            this.noticeFlipper.startFlipping();
                        }
                        TrackHelper.instance.exposeNotice(this.noticeFlipper, String.valueOf(this.projectId));
                    }
                }
            }
            // Receives hasPictures as set by the banner step above, so this call must stay after
            // that step.
            this.baseInfoPresenter.bindData(projectDetailDataBean, this.hasPictures);
            ISurgeon iSurgeon4 = this.$surgeonFlag;
            if (InstrumentAPI.support(iSurgeon4, "23")) {
                iSurgeon4.surgeon$dispatch("23", new Object[]{this, staticData});
            } else if (staticData != null) {
                List<ProjectTour> list = staticData.tourProjects;
                // The tour list is shown only for two or more tours; zero or one tour, or a null
                // list, hides it. A new ProjectTourListView is built on every bind.
                if (CollectionUtils5.size(list) <= 1) {
                    this.tourRecycler.setVisibility(8);
                } else {
                    this.tourRecycler.setVisibility(0);
                    new ProjectTourListView(this.activity, this.tourRecycler).bindProjectTours(this.activity, list, this.projectId);
                }
            }
            this.rankPresenter.bindData(item, staticData);
            ISurgeon iSurgeon5 = this.$surgeonFlag;
            if (InstrumentAPI.support(iSurgeon5, "21")) {
                iSurgeon5.surgeon$dispatch("21", new Object[]{this, itemBase});
            } else if (itemBase == null) {
                this.showTimeView.setVisibility(8);
            } else {
                boolean isHasSkuPopup = itemBase.isHasSkuPopup();
                View arrowView = this.showTimeView.findViewById(R.id.show_time_arrow);
                TextView timeText = (TextView) this.showTimeView.findViewById(R.id.project_detail_perform_time_tv);
                TextView durationText = (TextView) this.showTimeView.findViewById(R.id.project_detail_perform_duration_tv);
                if (isHasSkuPopup) {
                    arrowView.setVisibility(0);
                } else {
                    arrowView.setVisibility(8);
                }
                timeText.setText(itemBase.getShowTime());
                durationText.setText(itemBase.getShowDuration());
                // Any earlier click listener is removed, and a touch listener is installed only
                // when there is a SKU popup, so the row responds only when the arrow is showing.
                this.showTimeView.setOnClickListener(null);
                this.showTimeView.setOnTouchListener(isHasSkuPopup ? new ShowTimeClickListener(this) : null);
                this.showTimeView.setVisibility(0);
                // The tag carries the project id as a string for whoever reads it from the view.
                this.showTimeView.setTag(String.valueOf(this.projectId));
                TrackHelper.instance.exposeShowTime(this.showTimeView, String.valueOf(this.projectId));
            }
            this.scorePresenter.bindData(staticData, itemBase);
            ISurgeon iSurgeon6 = this.$surgeonFlag;
            if (InstrumentAPI.support(iSurgeon6, "9")) {
                iSurgeon6.surgeon$dispatch("9", new Object[]{this, staticData, item, itemBase});
            } else {
                // A null itemBase hides the grab-ticket tip, like the show-time section above.
                if (itemBase != null && itemBase.isShowGrabTicketGuide) {
                    this.rootView.findViewById(R.id.project_header_grab_tip).setVisibility(0);
                    HashMap hashMap = new HashMap();
                    hashMap.put("item_id", this.projectId + "");
                    if (this.fragment != null) {
                        // Project phase is "3" when the fragment's countdown is visible and "2"
                        // when it is not; without a fragment the key is left out of the exposure
                        // args.
                        hashMap.put("project_phase", this.fragment.isCountDownVisible() ? "3" : "2");
                    }
                    UtTracker.builder.withView(this.rootView.findViewById(R.id.project_header_grab_tip)).page("page_project").spm("center", "strategywaist").args(hashMap).expose();
                    this.grabTicketHelper.setIconResource(R.drawable.project_mid_grab_title_url);
                    this.grabTicketHelper.getActionTextView().setOnClickListener(new GrabTicketClickListener(this, staticData, item));
                    this.grabTicketHelper.getPrimaryText().setVisibility(8);
                    // When checkLimit reports a changed purchase limit, the tip asks the user to
                    // set viewers again, with a pulsing action and a highlighted HTML message. The
                    // pioneer config switch swaps the highlight color. Otherwise updateGrabTicket
                    // chooses between the "set" and "not set" states.
                    if (ReservationStore.companion.checkLimit(item.getPurchaseLimitation(), false, this.projectId + "", this.activity)) {
                        this.grabTicketHelper.getPrimaryText().setVisibility(0);
                        this.grabTicketHelper.setActionText("去设置");
                        this.grabTicketHelper.startPulse();
                        Spanned fromHtml = Html.fromHtml("限购数量变更,已设置观演人失效,点击\"<font color='#ff2869'>去设置</font>\"重新设置");
                        if (AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen()) {
                            fromHtml = Html.fromHtml("限购数量变更,已设置观演人失效,点击\"<font color='#171717'>去设置</font>\"重新设置");
                        }
                        this.grabTicketHelper.getSecondaryText().setText(fromHtml);
                        this.grabTicketHelper.getSecondaryText().setVisibility(0);
                    } else {
                        updateGrabTicket(staticData);
                    }
                } else {
                    this.rootView.findViewById(R.id.project_header_grab_tip).setVisibility(8);
                }
            }
            // A null static data counts the same as a missing rating.
            ProjectRatingBean projectRatingBean = staticData != null ? staticData.rating : null;
            ISurgeon iSurgeon7 = this.$surgeonFlag;
            if (InstrumentAPI.support(iSurgeon7, "19")) {
                iSurgeon7.surgeon$dispatch("19", new Object[]{this, projectRatingBean, projectDetailDataBean});
            } else if (projectRatingBean == null || CollectionUtils5.size(projectRatingBean.userRatingVOS) == 0) {
                this.scoreView.setVisibility(8);
                this.hasScore = false;
            } else {
                this.scoreView.setVisibility(0);
                this.hasScore = true;
                ExposureUtils.setViewGroupTagForExposureView(this.scoreView);
                TrackHelper.instance.exposeScore(this.scoreView, String.valueOf(this.projectId), String.valueOf(projectRatingBean.rating));
                View scoreTipLayout = this.scoreView.findViewById(R.id.layout_score_tip);
                View scoreIconTip = this.scoreView.findViewById(R.id.tv_score_icon_tip);
                // The tip icon and its click handler are added only when a comment URL exists;
                // without one the icon is hidden and no new listener is set.
                if (!TextUtils.isEmpty(projectRatingBean.commentUrl)) {
                    scoreIconTip.setVisibility(0);
                    scoreTipLayout.setOnClickListener(new RatingCommentClickListener(this, projectRatingBean));
                } else {
                    scoreIconTip.setVisibility(8);
                }
                this.scoreView.findViewById(R.id.header_score_devide_line).setVisibility(0);
                // Only a non-negative rating is written and made visible; a negative one leaves
                // the score text as it was.
                if (projectRatingBean.rating >= 0.0d) {
                    DMDigitTextView scoreText = (DMDigitTextView) this.scoreView.findViewById(R.id.tv_score);
                    scoreText.setVisibility(0);
                    scoreText.setText(projectRatingBean.rating + "");
                }
                if (projectRatingBean.star >= 0) {
                    DMRatingBar starBar = (DMRatingBar) this.scoreView.findViewById(R.id.prj_score_star_view);
                    starBar.setVisibility(0);
                    // Star values are halved for the bar; for example, a star value of 7 gives 3.5
                    // marks.
                    starBar.setStarMark(projectRatingBean.star / 2.0f);
                }
                if (!TextUtils.isEmpty(projectRatingBean.starDesc)) {
                    TextView starDescText = (TextView) this.scoreView.findViewById(R.id.tv_socre_desc);
                    starDescText.setVisibility(0);
                    starDescText.setText(projectRatingBean.starDesc);
                }
                TextView ratingNumText = (TextView) this.scoreView.findViewById(R.id.tv_rating_num_desc);
                if (!TextUtils.isEmpty(projectRatingBean.ratingNumDesc)) {
                    ratingNumText.setText(projectRatingBean.ratingNumDesc);
                    ratingNumText.setVisibility(0);
                } else {
                    ratingNumText.setVisibility(8);
                }
                View toCommentView = this.scoreView.findViewById(R.id.tv_score_to_comment);
                // Kept in a field so dispatchScoreCommentClick can read which comment is currently
                // displayed.
                this.rightViewFlipper = (ViewFlipper) this.scoreView.findViewById(R.id.header_project_right_view_flipper);
                toCommentView.setVisibility(8);
                // The flipper is rebuilt with one child per user rating, in list order. That order
                // is what lets the click dispatcher map the displayed child back to the list.
                if (projectRatingBean.userRatingVOS != null && projectRatingBean.userRatingVOS.size() > 0) {
                    this.rightViewFlipper.removeAllViews();
                    toCommentView.setVisibility(0);
                    toCommentView.setOnClickListener(new ScoreCommentClickListener(this, projectRatingBean));
                    for (int i2 = 0; i2 < projectRatingBean.userRatingVOS.size(); i2++) {
                        View commentItem = this.activity.getLayoutInflater().inflate(R.layout.header_project_socre_right_flipper_item, null);
                        ProjectRatingUserBean projectRatingUserBean = projectRatingBean.userRatingVOS.get(i2);
                        TextView commentText = (TextView) commentItem.findViewById(R.id.tv_people_comment);
                        if (!TextUtils.isEmpty(projectRatingUserBean.content)) {
                            commentText.setVisibility(0);
                            commentText.setText(projectRatingUserBean.content);
                        }
                        ImageView avatarView = (ImageView) commentItem.findViewById(R.id.user_icon_iv);
                        // The default avatar is set first, so it remains when userImg is empty or
                        // the load fails.
                        avatarView.setImageResource(R.drawable.uikit_user_default_icon_trans_white);
                        if (!TextUtils.isEmpty(projectRatingUserBean.userImg)) {
                            avatarView.setVisibility(0);
                            // Avatars load at 30dp square and are cropped to a circle, with the
                            // default icon as placeholder and as error image.
                            ImageLoader2.create().loadWithSize(projectRatingUserBean.userImg, DensityUtils.dpToPx(this.activity, 30.0f), DensityUtils.dpToPx(this.activity, 30.0f)).placeholder(R.drawable.uikit_user_default_icon_trans_white).error(R.drawable.uikit_user_default_icon_trans_white).circleCrop().into(avatarView);
                        }
                        TextView nickText = (TextView) commentItem.findViewById(R.id.tv_user_name);
                        if (!TextUtils.isEmpty(projectRatingUserBean.userNick)) {
                            nickText.setText(projectRatingUserBean.userNick);
                            nickText.setVisibility(0);
                        }
                        ((DMRatingBar) commentItem.findViewById(R.id.user_scoreStar_view)).setVisibility(8);
                        StringBuilder sb = new StringBuilder();
                        sb.append(this.projectId);
                        sb.append("");
                        TrackHelper.instance.exposeScoreComment(commentItem, sb.toString(), i2);
                        this.rightViewFlipper.addView(commentItem);
                    }
                    // Rotates the user comments every 3000 ms only when there are at least two.
                    if (projectRatingBean.userRatingVOS.size() > 1) {
                        this.rightViewFlipper.setFlipInterval(3000);
                        this.rightViewFlipper.startFlipping();
                    }
                }
                View flipperView = this.scoreView.findViewById(R.id.header_project_right_view_flipper);
                if (projectRatingBean.userRatingVOS == null || projectRatingBean.userRatingVOS.size() == 0) {
                    flipperView.setVisibility(8);
                } else {
                    flipperView.setVisibility(0);
                }
                flipperView.setOnClickListener(new ProjectRatingClickListener(this, projectRatingBean));
                View lineView = this.scoreView.findViewById(R.id.view_line);
                View bottomView = this.scoreView.findViewById(R.id.view_bottom);
                RecyclerView recyclerView = (RecyclerView) this.scoreView.findViewById(R.id.tag_layout);
                // Content labels, when present, are shown as a horizontal row: orientation 0 on
                // the LinearLayoutManager is horizontal. Without labels the row and its divider
                // are hidden.
                if (projectRatingBean.contentLabelDOS == null || projectRatingBean.contentLabelDOS.size() <= 0) {
                    if (lineView != null) {
                        lineView.setVisibility(8);
                    }
                    if (recyclerView != null) {
                        recyclerView.setVisibility(8);
                    }
                } else {
                    if (lineView != null) {
                        lineView.setVisibility(0);
                    }
                    recyclerView.setVisibility(0);
                    recyclerView.setAdapter(new HeaderScoreTagAdapter(this.activity, projectRatingBean.contentLabelDOS, this.projectId, this.listener));
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    linearLayoutManager.setOrientation(0);
                }
                View scoreBottomView = this.scoreView.findViewById(R.id.score_bottom_ui);
                View wantSeeCountView = this.scoreView.findViewById(R.id.score_bottom_wanna_see_ui);
                // The want-see count appears in the score footer only when wantVO exists and
                // wantNum is greater than 0.
                if (projectDetailDataBean.dynamicExtData == null || projectDetailDataBean.dynamicExtData.wantVO == null || projectDetailDataBean.dynamicExtData.wantVO.getWantNum() <= 0) {
                    hasWantSeeCount = false;
                } else {
                    updateWantSeeCount(projectDetailDataBean.dynamicExtData.wantVO);
                    hasWantSeeCount = true;
                }
                wantSeeCountView.setVisibility(hasWantSeeCount ? 0 : 8);
                // The footer shows when the want-see count or the tag row is visible. bottomView
                // takes the opposite state, so exactly one of the two shows.
                boolean showScoreBottom = hasWantSeeCount || recyclerView.getVisibility() == 0;
                scoreBottomView.setVisibility(showScoreBottom ? 0 : 8);
                ((TextView) this.scoreView.findViewById(R.id.tv_score_extra_tip)).setText(projectRatingBean.ratingSource);
                if (bottomView != null) {
                    bottomView.setVisibility(showScoreBottom ? 8 : 0);
                }
            }
            ISurgeon iSurgeon8 = this.$surgeonFlag;
            if (InstrumentAPI.support(iSurgeon8, "17")) {
                iSurgeon8.surgeon$dispatch("17", new Object[]{this, item});
            } else {
                // The marketing stall shows only when it exists, its stallStyle is 1 and its main
                // text is non-empty; every other case hides it.
                MarketingStallBean marketingStall = ProjectItemHelper.getMarketingStall(item);
                if (marketingStall == null) {
                    this.marketView.setVisibility(8);
                } else if (marketingStall.stallStyle != 1) {
                    this.marketView.setVisibility(8);
                } else {
                    String mainText = marketingStall.mainText;
                    if (!TextUtils.isEmpty(mainText)) {
                        ImageView marketIcon = (ImageView) this.marketView.findViewById(R.id.market_icon);
                        TextView marketText = (TextView) this.marketView.findViewById(R.id.market_tv);
                        TextView marketTip = (TextView) this.marketView.findViewById(R.id.market_tip);
                        marketText.setText(mainText);
                        setMarketTip(marketTip, marketingStall.btnText);
                        String iconUrl = marketingStall.iconUrl;
                        // An empty icon URL uses the bundled marketing icon; otherwise that icon
                        // serves as placeholder and as error image for the remote load.
                        if (TextUtils.isEmpty(iconUrl)) {
                            marketIcon.setImageResource(R.drawable.icon_project_marketing);
                        } else {
                            ImageLoader2.create().load(iconUrl).placeholder(R.drawable.icon_project_marketing).error(R.drawable.icon_project_marketing).into(marketIcon);
                        }
                        this.marketView.setOnClickListener(this);
                        this.marketView.setVisibility(0);
                        TrackHelper.instance.exposeMarketStall(this.marketView, this.projectId, marketingStall.utd);
                    } else {
                        this.marketView.setVisibility(8);
                    }
                }
            }
            ISurgeon iSurgeon9 = this.$surgeonFlag;
            if (InstrumentAPI.support(iSurgeon9, "15")) {
                iSurgeon9.surgeon$dispatch("15", new Object[]{this, projectDetailDataBean});
            } else {
                // Hidden and flagged false first, so a bind without want-see data clears what an
                // earlier bind showed.
                this.wantSeeView.setVisibility(8);
                this.hasWantSee = false;
                ProjectDynamicExtDataBean dynamicExtData = projectDetailDataBean.getDynamicExtData();
                // The block needs wantVO with showWant turned on and a non-empty number string.
                if (dynamicExtData != null && dynamicExtData.wantVO != null && dynamicExtData.wantVO.isShowWant() && !TextUtils.isEmpty(dynamicExtData.wantVO.getWantNumStr())) {
                    this.wantSeeView.setVisibility(0);
                    // hasWantSee is set here and cleared above when a later bind hides the
                    // section.
                    this.hasWantSee = true;
                    ProjectWantSeeBean projectWantSeeBean = dynamicExtData.wantVO;
                    TrackHelper.instance.exposeWantSee(this.wantSeeView, String.valueOf(this.projectId), projectWantSeeBean.getWantNum());
                    ((TextView) this.wantSeeView.findViewById(R.id.want_see_desc_tv)).setText(projectWantSeeBean.getWantDesc());
                    TextView numberText = (DMDigitTextView) this.wantSeeView.findViewById(R.id.want_see_number_dtv);
                    Pair<String, String> wantNumPair = projectWantSeeBean.getWantNumPair();
                    // The number animates only when animEnabled is true; setAnimEnabled changes it
                    // for later binds.
                    if (this.animEnabled) {
                        WantSeeHelper.setNumberWithAnim(numberText, (String) wantNumPair.first);
                    } else {
                        numberText.setText((CharSequence) wantNumPair.first);
                    }
                    TextView suffixText = (DMDigitTextView) this.wantSeeView.findViewById(R.id.want_see_number_suffix_dtv);
                    suffixText.getPaint().setFakeBoldText(true);
                    suffixText.setText(((String) wantNumPair.second) + "想看");
                    // The button's selected state comes from the dynamic data's sub flag.
                    updateWantSeeButton(dynamicExtData.isSubFlag());
                }
            }
            // A rankInfo passed by the caller wins; the static data's rank list is only a
            // fallback.
            if (rankInfo == null && staticData != null) {
                rankInfo = staticData.getRankListVO();
            }
            ISurgeon iSurgeon10 = this.$surgeonFlag;
            if (InstrumentAPI.support(iSurgeon10, "18")) {
                iSurgeon10.surgeon$dispatch("18", new Object[]{this, rankInfo});
            } else {
                this.rankRatingView.setVisibility(8);
                // The badge needs both a name and an order, and the order is shown after "NO.", so
                // an order of "3" gives "NO.3".
                if (rankInfo != null && !TextUtils.isEmpty(rankInfo.getName()) && !TextUtils.isEmpty(rankInfo.getOrder())) {
                    this.rankRatingView.setVisibility(0);
                    this.rankView.setVisibility(0);
                    this.rankView.setOnClickListener(this);
                    TextView rankName = (TextView) this.rankView.findViewById(R.id.rank_tv);
                    TextView rankNum = (DMDigitTextView) this.rankView.findViewById(R.id.rank_num_tv);
                    rankName.setText(rankInfo.getName());
                    rankNum.setText("NO." + rankInfo.getOrder());
                    TrackHelper.instance.exposeRank(this.rankView, String.valueOf(this.projectId));
                    // When a score or want-see section is shown, the badge uses the 30dp height
                    // with the 1dp line; otherwise it uses 36dp with the other divider.
                    if (this.hasWantSee || this.hasScore) {
                        this.rankRatingView.findViewById(R.id.rank_line).setVisibility(8);
                        this.rankRatingView.findViewById(R.id.rank_line_1dp).setVisibility(0);
                        this.rankView.getLayoutParams().height = this.rankViewHeightSmall;
                    } else {
                        this.rankRatingView.findViewById(R.id.rank_line).setVisibility(0);
                        this.rankRatingView.findViewById(R.id.rank_line_1dp).setVisibility(8);
                        this.rankView.getLayoutParams().height = this.rankViewHeightLarge;
                    }
                } else {
                    this.rankView.setVisibility(8);
                }
            }
            // The parent of the discussion view is toggled, so the whole container hides when
            // there is no hot comment. This is the last step of bindData, so returning early here
            // skips nothing.
            if (projectDetailDataBean.getDynamicExtData() == null || projectDetailDataBean.getDynamicExtData().topicHotComment == null) {
                ((View) this.hotDiscussView.getParent()).setVisibility(8);
                return;
            }
            ((View) this.hotDiscussView.getParent()).setVisibility(0);
            this.hotDiscussView.bindData(projectDetailDataBean.getDynamicExtData().topicHotComment);
            this.hotDiscussView.setItemId(this.projectId + "");
        }
    }

    /**
     * Returns true only when the reservation state is saved, PriceChangeTipsStorage has an entry
     * for this project and a fragment is set. With calendar reminders enabled, the calendar must
     * also be reserved; with reminders disabled, the first two conditions are enough. A null
     * fragment always gives false.
     */
    public boolean shouldShowCalendarRemind() {
        ISurgeon iSurgeon = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("11", new Object[]{this})).booleanValue();
        }
        if (ReservationStore.companion.isStateSaved(this.projectId + "", this.activity) && PriceChangeTipsStorage.get(this.projectId) != null) {
            return (this.fragment != null && this.fragment.enableCalenderRemind() && ReservationStore.companion.isCalendarReserved(this.projectId + "", this.activity)) || (this.fragment != null && !this.fragment.enableCalenderRemind());
        }
        return false;
    }

    /**
     * Hides only the stall view; the next bindData can show it again.
     */
    public void hideMarketStall() {
        ISurgeon iSurgeon = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "26")) {
            iSurgeon.surgeon$dispatch("26", new Object[]{this});
        } else {
            this.marketView.setVisibility(8);
        }
    }

    /**
     * Stops the base info countdown and the notice flipping, then clears the listener so that
     * later clicks are ignored by onClick.
     */
    public void release() {
        ISurgeon iSurgeon = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "29")) {
            iSurgeon.surgeon$dispatch("29", new Object[]{this});
            return;
        }
        if (this.baseInfoPresenter != null) {
            this.baseInfoPresenter.cancelCountDown();
        }
        if (this.noticeFlipper != null) {
            this.noticeFlipper.stopFlipping();
        }
        this.listener = null;
    }

    /**
     * The fragment feeds the grab-tip phase tracking and shouldShowCalendarRemind; until it is
     * set, the calendar reminder check returns false.
     */
    public void setFragment(ProjectDetailItemMainFragment projectDetailItemMainFragment) {
        ISurgeon iSurgeon = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, projectDetailItemMainFragment});
        } else {
            this.fragment = projectDetailItemMainFragment;
        }
    }

    /**
     * Affects only the want-see number in later bindData calls; updateWantSee never animates.
     */
    public void setAnimEnabled(boolean enabled) {
        ISurgeon iSurgeon = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, Boolean.valueOf(enabled)});
        } else {
            this.animEnabled = enabled;
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon iSurgeon = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "24")) {
            iSurgeon.surgeon$dispatch("24", new Object[]{this, view});
            return;
        }
        int id = view.getId();
        if (this.listener == null) {
            return;
        }
        if (id == this.noticeFlipper.getId()) {
            this.listener.onNoticeClick();
        } else if (id == this.showTimeView.getId()) {
            this.listener.onShowTimeClick();
        } else if (id == this.rankView.getId()) {
            this.listener.onRankListClick();
        } else if (id == this.marketView.getId()) {
            this.listener.onMarketStallClick();
        } else if (id == R.id.wanna_see_btn) {
            this.listener.onWannaSeeActionClick();
        }
    }

    /**
     * Only asks the grab-tip helper to show its tooltip; it does not recompute the tip state.
     */
    public void refreshGrabTicketView() {
        ISurgeon iSurgeon = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this});
        } else if (this.grabTicketHelper != null) {
            this.grabTicketHelper.showTooltip();
        }
    }

    /**
     * Without a calendar reminder, the action reads as "not set yet" and pulses. The tip then
     * depends on the data: real-name projects with no saved viewers get the wording about
     * preselecting viewers, and every other case gets the general setup wording. Once the reminder
     * applies, the action reads as set and the pulse stops. This method reads realName from its
     * argument, so that value must be present.
     */
    public void updateGrabTicket(ProjectStaticDataBean projectStaticDataBean) {
        String tipText;
        ISurgeon iSurgeon = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this, projectStaticDataBean});
        } else if (!shouldShowCalendarRemind()) {
            this.grabTicketHelper.setActionText("去设置");
            this.grabTicketHelper.startPulse();
            if (!projectStaticDataBean.realName.isRealName() || ReservationStore.companion.getSavedCount(this.projectId + "", this.activity) != 0) {
                tipText = "设置本次抢票信息，抢票快人一步！";
            } else {
                tipText = "预选本次实名抢票观演人，抢票快人一步！";
            }
            this.grabTicketHelper.setTextOrHide(tipText, this.grabTicketHelper.getSecondaryText());
        } else {
            this.grabTicketHelper.setActionText("已设置");
            this.grabTicketHelper.stopPulse();
            this.grabTicketHelper.setTextOrHide("已设置本次抢票信息，抢票快人一步！", this.grabTicketHelper.getSecondaryText());
        }
    }

    /**
     * Called when the want-see state changes after a bind. It updates the score footer count only
     * when the score panel is shown and its count row is visible. It changes the main number and
     * the button only when WantSeeHelper's shouldRefresh agrees. Nothing happens for a null bean
     * or a missing want-see view.
     */
    public void updateWantSee(boolean selected, ProjectWantSeeBean projectWantSeeBean) {
        ISurgeon iSurgeon = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "28")) {
            iSurgeon.surgeon$dispatch("28", new Object[]{this, Boolean.valueOf(selected), projectWantSeeBean});
        } else if (projectWantSeeBean != null && this.wantSeeView != null) {
            if (this.hasScore && this.scoreView != null && this.scoreView.findViewById(R.id.score_bottom_wanna_see_ui).getVisibility() == 0) {
                updateWantSeeCount(projectWantSeeBean);
            }
            if (WantSeeHelper.getInstance().shouldRefresh(projectWantSeeBean)) {
                TextView numberText = (DMDigitTextView) this.wantSeeView.findViewById(R.id.want_see_number_dtv);
                TextView suffixText = (DMDigitTextView) this.wantSeeView.findViewById(R.id.want_see_number_suffix_dtv);
                Pair<String, String> wantNumPair = projectWantSeeBean.getWantNumPair();
                numberText.setText((CharSequence) wantNumPair.first);
                suffixText.setText(((String) wantNumPair.second) + "想看");
                updateWantSeeButton(selected);
            }
        }
    }

    /**
     * Sets the button's look for the selected or unselected state using themed colors and
     * backgrounds, and hides the extra tag when selected. Outside pioneer mode the PuHui font is
     * turned off and fake bold is used. It also registers this panel as the button's click
     * listener, which is how onClick receives want-see button clicks.
     */
    private void updateWantSeeButton(boolean selected) {
        ISurgeon iSurgeon = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{this, Boolean.valueOf(selected)});
            return;
        }
        View wannaSeeButton = this.wantSeeView.findViewById(R.id.wanna_see_btn);
        TextView tagText = (TextView) wannaSeeButton.findViewById(R.id.wanna_see_tag_2);
        PuHuiTiTextView puHuiTiTextView = (PuHuiTiTextView) wannaSeeButton.findViewById(R.id.wanna_see_text);
        if (!AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen()) {
            puHuiTiTextView.disablePuHui();
            puHuiTiTextView.getPaint().setFakeBoldText(true);
        }
        wannaSeeButton.setSelected(selected);
        if (selected) {
            puHuiTiTextView.setText("已想看");
            puHuiTiTextView.setTextColor(AttrResolver.getColor(R.attr.bgDetailLikeTextSelect, this.activity));
            tagText.setVisibility(8);
            wannaSeeButton.setBackgroundResource(AttrResolver.getResourceId(R.attr.bgDetailLikeBtnSelect, this.activity));
        } else {
            puHuiTiTextView.setTextColor(AttrResolver.getColor(R.attr.bgDetailColorWhite171717, this.activity));
            tagText.setTextColor(AttrResolver.getColor(R.attr.bgDetailColorWhite171717, this.activity));
            puHuiTiTextView.setText("想看");
            tagText.setVisibility(0);
            wannaSeeButton.setBackgroundResource(AttrResolver.getResourceId(R.attr.bgDetailLikeBtn, this.activity));
        }
        wannaSeeButton.setOnClickListener(this);
    }

    /**
     * A wantNum of 0 or less clears the count text. Otherwise the number part and the unit part of
     * getWantNumPair are passed to TextViewAppender2 together with the want-see label to set the
     * count text.
     */
    private void updateWantSeeCount(ProjectWantSeeBean projectWantSeeBean) {
        ISurgeon iSurgeon = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "27")) {
            iSurgeon.surgeon$dispatch("27", new Object[]{this, projectWantSeeBean});
            return;
        }
        TextView countText = (TextView) this.scoreView.findViewById(R.id.score_bottom_wanna_see_count);
        if (projectWantSeeBean.getWantNum() <= 0) {
            countText.setText("");
            return;
        }
        Pair<String, String> wantNumPair = projectWantSeeBean.getWantNumPair();
        TextViewAppender2.appendAndSetText(new StringBuilder().append((String) wantNumPair.first), (String) wantNumPair.second, "想看", countText);
    }
}
