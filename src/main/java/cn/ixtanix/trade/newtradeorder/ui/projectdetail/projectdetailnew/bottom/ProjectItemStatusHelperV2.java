/*
 * Drives the bottom buy button of a project detail item from the `buyButton` block of a
 * `ProjectDetailNewBean`. The constructor inflates the button layout, and `updateBean` later swaps
 * in new data. Both then run `refreshBottomStatus`, which maps the numeric status to a label, sub
 * text, background, click listener and an exposure tracking call. Each click listener runs the
 * purchase-limit check, forwards to the host's `OnBottomViewClickListener`, optionally reports
 * through `OnBuyBtnUTListener`, and then logs a bottom click. `locked` and `enabled` are set
 * during a refresh and read back by the host. Every method first asks `InstrumentAPI.support`
 * whether its key is handled by the `$surgeonFlag` hook; if so, it forwards the arguments to
 * `surgeon$dispatch` and skips its own body.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixtanix.common.util.ToastUtil;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SkuSaveInfo;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.CountdownUiStateProvider;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.Countdown;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectBuyButton;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean;

import com.alibaba.pictures.bricks.view.LoopScrollAvatar;
import com.alibaba.pictures.bricks.view.PuHuiTiTextView;
import com.alibaba.pictures.bricks.view.SafeTouchLinearLayout;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.AppContext2;
import unnamed.AppEntry;
import unnamed.AppEnvironment;
import unnamed.AttrResolver;
import unnamed.CollectionUtils7;
import unnamed.DisplayHelper;
import unnamed.LoginManagerProxy;
import unnamed.Logger3;
import unnamed.NumberUtil;
import unnamed.PriceChangeTipsStorage;
import unnamed.ProductDetailTracker;
import unnamed.ReservationStore;
import unnamed.SafeTouchListener;
import unnamed.StringBuilderUtil3;
import unnamed.TrackHelper;

/**
 * Owns one inflated bottom bar and rebuilds its state from the current bean on each refresh;
 * setters for the listeners and the countdown provider take effect on the next refresh or click.
 */
public class ProjectItemStatusHelperV2 {
    /**
     * Instrumentation hook shared by all instances; when it supports a method key, that method's
     * local body is not run.
     */
    private static transient ISurgeon $surgeonFlag;
    private Context context;
    /**
     * Host callbacks for clicks; every listener below checks it for null and does nothing when it
     * is unset.
     */
    private OnBottomViewClickListener mOnBottomViewClickListener;
    /**
     * Set through `setSilentReport`; while true, the buy, privilege, register and seat listeners
     * skip their `mUtListener` report but still invoke the host callback.
     */
    private boolean mReloadBean;
    /**
     * Optional reporter; `BuyBtnUTReporter.create` supplies one implementation, keyed on the
     * status codes the listeners carry.
     */
    private OnBuyBtnUTListener mUtListener;
    private SafeTouchLinearLayout mViewBottom;
    private TextView mViewBottomLeftMain;
    private TextView mViewBottomLeftSpecial;
    /**
     * Consulted only for status 106, to replace the sub text with the provider's start-grab text
     * when the normal countdown hides half of its UI.
     */
    private CountdownUiStateProvider mCountdownUiStateProvider;
    private LoopScrollAvatar mViewBottomLeftSub;
    /**
     * Notified only when a refresh sees status 401.
     */
    OnProjectNotExistsListener onProjectNotExistsListener;
    private String projectId;
    /**
     * Cleared by status 401 and reset to true by `updateBean`; exposed through `isEnabled`.
     */
    private boolean enabled = true;
    /**
     * Set by statuses 216 and 217 and reset by `updateBean`; `BuyRightNowClickListener` passes it
     * to `onReportBuyRightNow` to choose the tracking event.
     */
    private boolean locked = false;
    /**
     * Start time passed in by the caller; status 106 shows the reserved text only when this value
     * is positive and a SKU is saved. The default of -1 disables that branch.
     */
    private long projectStartTime = -1;
    /**
     * Selects the pioneer set of backgrounds in `getButtonBackground`.
     */
    private boolean pioneerFlag = false;
    private ProjectDetailNewBean bean;

    /**
     * Host actions the click listeners forward to; the int arguments are the status codes given to
     * each listener's constructor.
     */
    public interface OnBottomViewClickListener {
        /**
         * Supplies the timing value passed to `trackBottomClick` in `reportClick`.
         */
        long getNetFinishTime();

        void onBuyRightNow(int i);

        void onNeedPrivilege(int i);

        void onRegister(int i);

        void onRemind();

        void onSelectSeat(int i);

        void onSoldOut();

        void onTimingCountDown();
    }

    /**
     * Reporting hooks called before the host callback, and only when `mReloadBean` is false; the
     * exception is `onReportFollowRemind`, which ignores that flag.
     */
    public interface OnBuyBtnUTListener {
        void onReportBuyRightNow(boolean z, int i);

        void onReportFollowRemind();

        void onReportPrivilege(int i);

        void onReportRegisterRemind(int i);

        void onReportSelectSeat(int i);
    }

    /**
     * Lets the host react when a refresh sees status 401.
     */
    public interface OnProjectNotExistsListener {
        void onProjectNotExists();
    }

    /**
     * Common click path: it runs the purchase-limitation check through `ReservationStore` first
     * and then calls `onButtonClick`, unless detail logging is enabled on the bean. Subclasses
     * that override `onClick` bypass both steps.
     */
    public abstract class BaseClickListener extends SafeTouchListener {
        private static transient ISurgeon $surgeonFlag;

        BaseClickListener() {
        }

        @Override
        public void onClick(View view) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "1")) {
                ipChange.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            // Reads `bean.item`, so the bean and its item must be present whenever a listener
            // built on this path is attached and clicked.
            ReservationStore.Companion.checkLimit(ProjectItemStatusHelperV2.this.bean.item.purchaseLimitation, true, ProjectItemStatusHelperV2.this.projectId, ProjectItemStatusHelperV2.this.context);
            // With detail logging on, the limit check still runs but the subclass action is
            // suppressed; this matches the disabled background that `getButtonBackground` picks in
            // that mode.
            if (!ProjectItemStatusHelperV2.this.isDetailLogEnabled()) {
                onButtonClick(view);
            }
        }

        abstract void onButtonClick(View view);
    }

    /**
     * Used for statuses 204 and 216 (code 300), 207 (301) and 209 (302); the code travels
     * unchanged to both the reporter and `onBuyRightNow`.
     */
    public class BuyRightNowClickListener extends BaseClickListener {
        private static transient ISurgeon $surgeonFlag;
        private int mBuyStatus;

        public BuyRightNowClickListener(int i) {
            super();
            this.mBuyStatus = i;
        }

        /**
         * Reports first, with the locked flag, so tracking reflects the state before the host
         * acts; then it delegates and records the bottom click.
         */
        @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectItemStatusHelperV2.BaseClickListener
        public void onButtonClick(View view) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "1")) {
                ipChange.surgeon$dispatch("1", new Object[]{this, view});
            } else if (ProjectItemStatusHelperV2.this.mOnBottomViewClickListener != null) {
                if (ProjectItemStatusHelperV2.this.mUtListener != null && !ProjectItemStatusHelperV2.this.mReloadBean) {
                    ProjectItemStatusHelperV2.this.mUtListener.onReportBuyRightNow(ProjectItemStatusHelperV2.this.isStatusLocked(), this.mBuyStatus);
                }
                ProjectItemStatusHelperV2.this.mOnBottomViewClickListener.onBuyRightNow(this.mBuyStatus);
                // `reportClick` reads `mOnBottomViewClickListener`, which the enclosing null check
                // has already guaranteed.
                ProjectItemStatusHelperV2.reportClick(ProjectItemStatusHelperV2.this);
            }
        }
    }

    /**
     * Listener for status 402; it does not reach the host and only shows the optional toast from
     * `buyButton.toast` and tracks the tap.
     */
    public class PendingSkuClickListener extends BaseClickListener {
        private static transient ISurgeon $surgeonFlag;
        public String pendingToast;

        public PendingSkuClickListener(String str) {
            super();
            this.pendingToast = str;
        }

        @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectItemStatusHelperV2.BaseClickListener
        void onButtonClick(View view) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "1")) {
                ipChange.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            // Clears the pressed state, because no navigation follows to reset the view.
            view.setPressed(false);
            if (!TextUtils.isEmpty(this.pendingToast)) {
                ToastUtil.showToast(this.pendingToast);
            }
            ProductDetailTracker.instance.trackBottomWidget("skupending", ProjectItemStatusHelperV2.this.projectId);
        }
    }

    /**
     * Used for status 230 (code 300) and 231 (code 200); `onReportPrivilege` maps these two codes
     * to the privilege buy and select events.
     */
    public class PrivilegeClickListener extends BaseClickListener {
        private static transient ISurgeon $surgeonFlag;
        private int mPrivilegeStatus;

        public PrivilegeClickListener(int i) {
            super();
            this.mPrivilegeStatus = i;
        }

        @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectItemStatusHelperV2.BaseClickListener
        public void onButtonClick(View view) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "1")) {
                ipChange.surgeon$dispatch("1", new Object[]{this, view});
            } else if (ProjectItemStatusHelperV2.this.mOnBottomViewClickListener != null) {
                if (ProjectItemStatusHelperV2.this.mUtListener != null && !ProjectItemStatusHelperV2.this.mReloadBean) {
                    ProjectItemStatusHelperV2.this.mUtListener.onReportPrivilege(this.mPrivilegeStatus);
                }
                ProjectItemStatusHelperV2.this.mOnBottomViewClickListener.onNeedPrivilege(this.mPrivilegeStatus);
                ProjectItemStatusHelperV2.reportClick(ProjectItemStatusHelperV2.this);
            }
        }
    }

    /**
     * Used for statuses 90 (code 600) and 91 (code 601).
     */
    public class RegisterClickListener extends BaseClickListener {
        private static transient ISurgeon $surgeonFlag;
        private int mRegisterStatus;

        public RegisterClickListener(int i) {
            super();
            this.mRegisterStatus = i;
        }

        /**
         * Overrides `onClick` itself, so for registration clicks the base purchase-limit check and
         * the detail-log guard do not run; the empty `onButtonClick` below only satisfies the
         * abstract method.
         */
        @Override // android.view.View.OnClickListener, cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectItemStatusHelperV2.BaseClickListener
        public void onClick(View view) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "2")) {
                ipChange.surgeon$dispatch("2", new Object[]{this, view});
            } else if (ProjectItemStatusHelperV2.this.mOnBottomViewClickListener != null) {
                if (ProjectItemStatusHelperV2.this.mUtListener != null && !ProjectItemStatusHelperV2.this.mReloadBean) {
                    ProjectItemStatusHelperV2.this.mUtListener.onReportRegisterRemind(this.mRegisterStatus);
                }
                ProjectItemStatusHelperV2.this.mOnBottomViewClickListener.onRegister(this.mRegisterStatus);
                ProjectItemStatusHelperV2.reportClick(ProjectItemStatusHelperV2.this);
            }
        }

        @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectItemStatusHelperV2.BaseClickListener
        void onButtonClick(View view) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "1")) {
                ipChange.surgeon$dispatch("1", new Object[]{this, view});
            }
        }
    }

    /**
     * Used for status 403; it carries no code and makes no `mUtListener` report, only the host
     * callback and the click log.
     */
    public class RemindClickListener extends BaseClickListener {
        private static transient ISurgeon $surgeonFlag;

        RemindClickListener() {
            super();
        }

        @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectItemStatusHelperV2.BaseClickListener
        public void onButtonClick(View view) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "1")) {
                ipChange.surgeon$dispatch("1", new Object[]{this, view});
            } else if (ProjectItemStatusHelperV2.this.mOnBottomViewClickListener != null) {
                ProjectItemStatusHelperV2.this.mOnBottomViewClickListener.onRemind();
                ProjectItemStatusHelperV2.reportClick(ProjectItemStatusHelperV2.this);
            }
        }
    }

    /**
     * Used for statuses 206 and 217 (code 400), 208 (401) and 210 (402); `onReportSelectSeat` maps
     * 401 and 402 to special events and any other code to the plain select event.
     */
    public class SelectSeatClickListener extends BaseClickListener {
        private static transient ISurgeon $surgeonFlag;
        public int seatStatus;

        public SelectSeatClickListener(int i) {
            super();
            this.seatStatus = i;
        }

        @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectItemStatusHelperV2.BaseClickListener
        public void onButtonClick(View view) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "1")) {
                ipChange.surgeon$dispatch("1", new Object[]{this, view});
            } else if (ProjectItemStatusHelperV2.this.mOnBottomViewClickListener != null) {
                if (ProjectItemStatusHelperV2.this.mUtListener != null && !ProjectItemStatusHelperV2.this.mReloadBean) {
                    ProjectItemStatusHelperV2.this.mUtListener.onReportSelectSeat(this.seatStatus);
                }
                ProjectItemStatusHelperV2.this.mOnBottomViewClickListener.onSelectSeat(this.seatStatus);
                ProjectItemStatusHelperV2.reportClick(ProjectItemStatusHelperV2.this);
            }
        }
    }

    /**
     * Used for status 92; the button gets the disabled background but stays clickable because this
     * listener is attached.
     */
    public class SoldOutClickListener extends BaseClickListener {
        private static transient ISurgeon $surgeonFlag;

        SoldOutClickListener() {
            super();
        }

        @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectItemStatusHelperV2.BaseClickListener
        public void onButtonClick(View view) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "1")) {
                ipChange.surgeon$dispatch("1", new Object[]{this, view});
            } else if (ProjectItemStatusHelperV2.this.mOnBottomViewClickListener != null) {
                ProjectItemStatusHelperV2.this.mOnBottomViewClickListener.onSoldOut();
                ProjectItemStatusHelperV2.reportClick(ProjectItemStatusHelperV2.this);
            }
        }
    }

    /**
     * Used for status 106, always with `mFollowRemind` true in the shown refresh code.
     */
    public class TimingCountdownClickListener extends BaseClickListener {
        private static transient ISurgeon $surgeonFlag;
        private boolean mFollowRemind;

        public TimingCountdownClickListener(boolean z) {
            super();
            this.mFollowRemind = z;
        }

        /**
         * Replaces the base `onClick`, so there is no purchase-limit check, but it repeats the
         * detail-log guard itself. The follow-remind report depends only on `mFollowRemind`, not
         * on `mReloadBean`.
         */
        @Override // android.view.View.OnClickListener, cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectItemStatusHelperV2.BaseClickListener
        public void onClick(View view) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "2")) {
                ipChange.surgeon$dispatch("2", new Object[]{this, view});
            } else if (ProjectItemStatusHelperV2.this.mOnBottomViewClickListener != null && !ProjectItemStatusHelperV2.this.isDetailLogEnabled()) {
                if (this.mFollowRemind && ProjectItemStatusHelperV2.this.mUtListener != null) {
                    ProjectItemStatusHelperV2.this.mUtListener.onReportFollowRemind();
                }
                ProjectItemStatusHelperV2.this.mOnBottomViewClickListener.onTimingCountDown();
                ProjectItemStatusHelperV2.reportClick(ProjectItemStatusHelperV2.this);
            }
        }

        @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectItemStatusHelperV2.BaseClickListener
        void onButtonClick(View view) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "1")) {
                ipChange.surgeon$dispatch("1", new Object[]{this, view});
            }
        }
    }

    /**
     * `j` becomes the string `projectId` used for tracking, the view tag and the `hasSelectedSku`
     * lookup; `j2` is the sale start time checked by status 106; `z` is the pioneer flag.
     */
    public ProjectItemStatusHelperV2(Context context2, ProjectDetailNewBean projectDetailNewBean, long j, ViewGroup viewGroup, long j2, boolean z) {
        this.bean = projectDetailNewBean;
        this.projectId = String.valueOf(j);
        this.context = context2;
        this.pioneerFlag = z;
        this.projectStartTime = j2;
        // Fields are assigned before this check, so the dispatched path still sees the bean and
        // ids; in that path the views are not inflated here.
        ISurgeon ipChange = $surgeonFlag;
        if (!InstrumentAPI.support(ipChange, "4")) {
            // Inflated without attaching, so the caller must add `getButtonView()` to its parent.
            this.mViewBottom = (SafeTouchLinearLayout) LayoutInflater.from(context2).inflate(R.layout.project_v2_item_buy_btn_status_view, viewGroup, false);
            this.mViewBottomLeftMain = this.mViewBottom.findViewById(R.id.tv_left_main_text);
            if (AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen()) {
                PuHuiTiTextView.Companion.applyPuHuiTypeface(this.mViewBottomLeftMain);
            }
            this.mViewBottomLeftSpecial = this.mViewBottom.findViewById(R.id.tv_left_sub_text);
            this.mViewBottomLeftSub = this.mViewBottom.findViewById(R.id.tv_splice_order_avatars);
            LoopScrollAvatar loopScrollAvatar = this.mViewBottomLeftSub;
            if (loopScrollAvatar != null) {
                loopScrollAvatar.setVisibility(View.GONE);
            }
            // Starts hidden; the first refresh makes it visible through `setStatusButton` or
            // `setButtonText`, except for status 401, which leaves it as it is.
            this.mViewBottom.setVisibility(View.GONE);
            // `String.valueOf` of a long is never null, so the tag is set on this path.
            if (this.projectId != null) {
                this.mViewBottom.setTag(this.projectId);
            }
        } else {
            ipChange.surgeon$dispatch("4", new Object[]{this, context2, viewGroup});
        }
        // Applies the initial bean immediately, so the listeners should be set before construction
        // finishes if the first render's tracking matters; clicks read them at click time.
        refreshBottomStatus();
    }

    /**
     * Logs a bottom click with the project id, the label currently shown, the status as text and
     * the host's timing value. Example: status 204 gives "204", and a null bean gives "-100".
     */
    static void reportClick(ProjectItemStatusHelperV2 projectItemStatusHelperV2) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "17")) {
            ipChange.surgeon$dispatch("17", new Object[]{projectItemStatusHelperV2});
            return;
        }
        // Only the bean is null-checked here; `buyButton` is read directly.
        String str = projectItemStatusHelperV2.bean != null
                ? StringBuilderUtil3.concat(new StringBuilder(), projectItemStatusHelperV2.bean.buyButton.status, "")
                : "-100";
        TrackHelper.instance.trackBottomClick(projectItemStatusHelperV2.projectId, projectItemStatusHelperV2.mViewBottomLeftMain.getText().toString(), str, projectItemStatusHelperV2.mOnBottomViewClickListener.getNetFinishTime());
    }

    /**
     * Renders a status with a disabled background and no click handling, then shows the server tip
     * under it when one is present.
     */
    private void showNonClickableStatus(String str) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "11")) {
            ipChange.surgeon$dispatch("11", new Object[]{this, str});
            return;
        }
        // `setButtonText` hides the sub text, so the tip must be re-shown after this call, not
        // before.
        setButtonText(str, false);
        ProjectDetailNewBean projectDetailNewBean = this.bean;
        String str2 = "";
        if (!(projectDetailNewBean == null || projectDetailNewBean.buyButton == null)) {
            str2 = this.bean.buyButton.tip;
        }
        if (!TextUtils.isEmpty(str2)) {
            this.mViewBottomLeftSpecial.setVisibility(View.VISIBLE);
            this.mViewBottomLeftSpecial.setText(str2);
            return;
        }
        this.mViewBottomLeftSpecial.setVisibility(View.GONE);
    }

    /**
     * Same layout steps as `showNonClickableStatus`, but with the enabled background and clickable
     * set to true; the caller attaches the listener separately.
     */
    private void showClickableStatus(String str) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "10")) {
            ipChange.surgeon$dispatch("10", new Object[]{this, str});
            return;
        }
        setButtonText(str, true);
        ProjectDetailNewBean projectDetailNewBean = this.bean;
        String str2 = "";
        if (!(projectDetailNewBean == null || projectDetailNewBean.buyButton == null)) {
            str2 = this.bean.buyButton.tip;
        }
        if (!TextUtils.isEmpty(str2)) {
            this.mViewBottomLeftSpecial.setVisibility(View.VISIBLE);
            this.mViewBottomLeftSpecial.setText(str2);
            return;
        }
        this.mViewBottomLeftSpecial.setVisibility(View.GONE);
    }

    /**
     * Resolves the button background. A disabled state or enabled detail logging uses the unusable
     * drawable for the current flavour; otherwise it uses a theme attribute. For example, if
     * `pioneerFlag` is false and `z` is true with logging off, the result is
     * `bgDetailBottomBarBuyNew` resolved against `context`.
     */
    private int getButtonBackground(boolean z) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "12")) {
            return ((Integer) ipChange.surgeon$dispatch("12", new Object[]{this, Boolean.valueOf(z)})).intValue();
        } else if (this.pioneerFlag) {
            return (!z || isDetailLogEnabled()) ? R.drawable.project_buy_btn_unusable_bg_pioneer : AttrResolver.resolveResourceId(R.attr.bgDetailBottomBarBuy, this.context);
        } else if (!z || isDetailLogEnabled()) {
            return R.drawable.project_v2_bottom_buy_bg_unable;
        } else {
            return AttrResolver.resolveResourceId(R.attr.bgDetailBottomBarBuyNew, this.context);
        }
    }

    /**
     * Returns the server text unless it is null or empty, in which case the local default label is
     * returned.
     */
    private String getTextOrDefault(String str, String str2) {
        ISurgeon ipChange = $surgeonFlag;
        return InstrumentAPI.support(ipChange, "14") ? (String) ipChange.surgeon$dispatch("14", new Object[]{this, str, str2}) : TextUtils.isEmpty(str) ? str2 : str;
    }

    /**
     * Chooses the sub text shown once a SKU is saved. `j` is the time left until
     * `countdown.sellStartTime` by the synced clock. For example, a start 1,800,000 ms ahead gives
     * a `j` within [0, 3,600,000) and selects the near-start text. A start 5,000,000 ms ahead, a
     * start already passed (negative `j`), or a missing countdown falls through to the default
     * text.
     */
    private String getStartSellTip() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "7")) {
            return (String) ipChange.surgeon$dispatch("7", new Object[]{this});
        }
        ProjectDetailNewBean projectDetailNewBean = this.bean;
        if (projectDetailNewBean != null) {
            Countdown countdown = projectDetailNewBean.countdown;
            if (countdown != null && countdown.sellStartTime > 0) {
                long j = countdown.sellStartTime - TimeSyncer.instance.currentTimeMillis();
                if (AppContext2.isDebug()) {
                    Log.e("StartSell", "剩余" + (((float) j) / 1000.0f) + "s");
                }
                // less than one hour left before the sale starts
                if (j >= 0 && j < 3600000) {
                    return "即将开抢 做好准备哦";
                }
            }
        }
        return "票档已选好 抢票更丝滑";
    }

    /**
     * True only when a bean is present and its `enableDetailLog` is set; when true, it disables
     * the button background and suppresses the base click action.
     */
    private boolean isDetailLogEnabled() {
        ISurgeon ipChange = $surgeonFlag;
        return InstrumentAPI.support(ipChange, "13") ? ((Boolean) ipChange.surgeon$dispatch("13", new Object[]{this})).booleanValue() : this.bean != null && this.bean.enableDetailLog;
    }

    /**
     * Rebuilds the whole bar from the bean. It extracts status, text, tip, toast and avatars,
     * resets the click listener, updates the avatar loop, and then switches on status. A missing
     * bean or `buyButton` leaves the status at 99 with empty strings, so the bar shows the default
     * "not for sale" label with no listener.
     */
    private void refreshBottomStatus() {
        String str;
        String str2;
        String toast;
        List<String> list;
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "5")) {
            ipChange.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        ProjectDetailNewBean projectDetailNewBean = this.bean;
        int i2 = 99;
        if (projectDetailNewBean == null || projectDetailNewBean.buyButton == null) {
            str = "";
            str2 = str;
            toast = null;
            list = null;
        } else {
            ProjectBuyButton projectBuyButton = this.bean.buyButton;
            i2 = projectBuyButton.status;
            str = projectBuyButton.text;
            str2 = projectBuyButton.tip;
            toast = projectBuyButton.toast;
            list = projectBuyButton.avatars;
        }
        // Clears any listener left from the previous status; the non-clickable cases below never
        // set one, so without this a stale action could still fire.
        this.mViewBottom.setOnClickListener(null);
        if (this.mViewBottomLeftSub != null) {
            try {
                // An empty or null avatar list stops and hides the loop. Otherwise the loop is
                // stopped and its children removed before new data is loaded, so repeated
                // refreshes do not stack views.
                if (CollectionUtils7.isEmpty(list)) {
                    this.mViewBottomLeftSub.stopLoop();
                    this.mViewBottomLeftSub.setVisibility(View.GONE);
                } else {
                    this.mViewBottomLeftSub.setVisibility(View.VISIBLE);
                    this.mViewBottomLeftSub.stopLoop();
                    this.mViewBottomLeftSub.removeAllViews();
                    // The arguments are passed as given to `LoopScrollAvatar`, with the size
                    // converted from 24 dp to pixels.
                    this.mViewBottomLeftSub.initLoopData(list, 500, 2000, 0.5f, DisplayHelper.instance.dpToPxInt(24.0f));
                    this.mViewBottomLeftSub.startLoop(0);
                }
            } catch (Exception e) {
                AppEntry.getDeviceInfo().e(e.toString());
            }
        }
        // Each case sets the visuals and listener, then fires its exposure tracking with the main
        // label view. Statuses outside the outer cases fall to the inner switch for 401 to 403;
        // any other value gets the default non-clickable label.
        switch (i2) {
            // Statuses 87, 88, 223 and 224 render a disabled label with the tip and no listener.
            case 87:
                showNonClickableStatus(getTextOrDefault(str, "选座购买"));
                ProductDetailTracker.instance.trackVipSelect(this.mViewBottomLeftMain, this.projectId);
                Logger3.log("projectstatus", "特权-特权接口异常-选座购买");
                return;
            case 88:
                showNonClickableStatus(getTextOrDefault(str, "立即购买"));
                ProductDetailTracker.instance.trackVipBuy(this.mViewBottomLeftMain, this.projectId);
                return;
            // The registration status switches its label and tip to the reserved wording when a
            // SKU price is saved for this project.
            case 90:
                if (hasSelectedSku()) {
                    str = "已预约";
                    str2 = getStartSellTip();
                }
                setStatusButton(str, "开售登记", str2, true, new RegisterClickListener(600));
                ProductDetailTracker.instance.trackOnsaleCheckin(this.mViewBottomLeftMain, this.projectId);
                return;
            case 91:
                setStatusButton(str, "缺货登记", str2, true, new RegisterClickListener(601));
                ProductDetailTracker.instance.trackStockCheckin(this.mViewBottomLeftMain, this.projectId);
                return;
            case 92:
                setStatusButton(str, "售罄", str2, false, new SoldOutClickListener());
                return;
            case 99:
                setStatusButton(str, "暂不可售", str2, false, null);
                return;
            case 100:
                setStatusButton(str, "该渠道不支持购买", str2, false, null);
                return;
            // Unlike status 90, this status also requires a positive `projectStartTime` before it
            // shows the reserved wording.
            case 106:
                if (this.projectStartTime > 0 && hasSelectedSku()) {
                    str = "已预约";
                    str2 = getStartSellTip();
                }
                // Stores the tip before the provider can replace it, so `toggleSubText(true, ...)`
                // can restore the original later.
                this.mViewBottomLeftSpecial.setTag(str2);
                CountdownUiStateProvider countdownUiStateProvider = this.mCountdownUiStateProvider;
                if (countdownUiStateProvider != null && countdownUiStateProvider.isNormalCountdownHideHalfUi()) {
                    String startGrapText = this.mCountdownUiStateProvider.getStartGrapText();
                    if (!TextUtils.isEmpty(startGrapText)) {
                        str2 = startGrapText;
                    }
                }
                setStatusButton(str, "即将开售", str2, true, new TimingCountdownClickListener(true));
                ProductDetailTracker.instance.trackGrabAppointment(this.mViewBottomLeftMain, this.projectId);
                return;
            // Statuses 204 and 206 use `setButtonText`, which hides the sub text, so any server
            // tip is not shown for them.
            case 204:
                this.mViewBottom.setOnClickListener(new BuyRightNowClickListener(300));
                setButtonText(getTextOrDefault(str, "立即购买"), true);
                ProductDetailTracker.instance.trackBuy(this.mViewBottomLeftMain, this.projectId);
                return;
            case 206:
                this.mViewBottom.setOnClickListener(new SelectSeatClickListener(400));
                setButtonText(getTextOrDefault(str, "选座购买"), true);
                ProductDetailTracker.instance.trackSelect(this.mViewBottomLeftMain, this.projectId);
                return;
            case 207:
                setStatusButton(str, "特惠购买", str2, true, new BuyRightNowClickListener(301));
                ProductDetailTracker.instance.trackDiscountPurchaseClick(this.mViewBottomLeftMain, this.projectId);
                return;
            case 208:
                setStatusButton(str, "特惠选座", str2, true, new SelectSeatClickListener(401));
                ProductDetailTracker.instance.trackDiscountSelectClick(this.mViewBottomLeftMain, this.projectId);
                return;
            case 209:
                setStatusButton(str, "领券购买", str2, true, new BuyRightNowClickListener(302));
                ProductDetailTracker.instance.trackGetCouponToBuyClick(this.mViewBottomLeftMain, this.projectId);
                return;
            case 210:
                setStatusButton(str, "领券选座", str2, true, new SelectSeatClickListener(402));
                ProductDetailTracker.instance.trackGetCouponToSelectClick(this.mViewBottomLeftMain, this.projectId);
                return;
            // Statuses 216 and 217 mark the state as locked before binding, so a later buy click
            // reports the locked variant through `isStatusLocked`.
            case 216:
                this.locked = true;
                this.mViewBottom.setOnClickListener(new BuyRightNowClickListener(300));
                showClickableStatus(getTextOrDefault(str, "立即购买"));
                ProductDetailTracker.instance.trackVipBuy(this.mViewBottomLeftMain, this.projectId);
                return;
            case 217:
                this.locked = true;
                this.mViewBottom.setOnClickListener(new SelectSeatClickListener(400));
                showClickableStatus(getTextOrDefault(str, "选座购买"));
                ProductDetailTracker.instance.trackVipSelect(this.mViewBottomLeftMain, this.projectId);
                return;
            case 223:
                showNonClickableStatus(getTextOrDefault(str, "立即购买"));
                ProductDetailTracker.instance.trackVipBuy(this.mViewBottomLeftMain, this.projectId);
                return;
            case 224:
                showNonClickableStatus(getTextOrDefault(str, "选座购买"));
                ProductDetailTracker.instance.trackVipSelect(this.mViewBottomLeftMain, this.projectId);
                return;
            // Statuses 230 and 231 route clicks to `onNeedPrivilege` with 300 or 200 rather than
            // to the buy or seat callbacks.
            case 230:
                this.mViewBottom.setOnClickListener(new PrivilegeClickListener(300));
                showClickableStatus(getTextOrDefault(str, "立即购买"));
                ProductDetailTracker.instance.trackVipBuy(this.mViewBottomLeftMain, this.projectId);
                return;
            case 231:
                this.mViewBottom.setOnClickListener(new PrivilegeClickListener(200));
                showClickableStatus(getTextOrDefault(str, "选座购买"));
                ProductDetailTracker.instance.trackVipSelect(this.mViewBottomLeftMain, this.projectId);
                return;
            case 303:
                setStatusButton(str, "已下架", str2, false, null);
                return;
            case 304:
                setStatusButton(str, "已取消", str2, false, null);
                return;
            default:
                switch (i2) {
                    // Marks the helper disabled and notifies the host without touching the views,
                    // so the bar keeps its previous look but with the listener cleared above.
                    case 401:
                        this.enabled = false;
                        ISurgeon ipChange2 = $surgeonFlag;
                        if (InstrumentAPI.support(ipChange2, "22")) {
                            ipChange2.surgeon$dispatch("22", new Object[]{this});
                            return;
                        }
                        OnProjectNotExistsListener onProjectNotExistsListener = this.onProjectNotExistsListener;
                        if (onProjectNotExistsListener != null) {
                            onProjectNotExistsListener.onProjectNotExists();
                            return;
                        }
                        return;
                    // The toast text goes to the listener and appears only when the pending button
                    // is tapped.
                    case 402:
                        setStatusButton(str, "即将开抢", str2, true, new PendingSkuClickListener(toast));
                        ProductDetailTracker.instance.trackSkuPending(this.mViewBottomLeftMain, this.projectId);
                        return;
                    // An empty server tip is replaced by a local default, so this status always
                    // shows sub text.
                    case 403:
                        String str4 = TextUtils.isEmpty(str2) ? "开售前通过APP消息提醒你" : str2;
                        setStatusButton(str, "预约开售提醒", str4, true, new RemindClickListener());
                        TrackHelper.instance.trackRemindExposure(this.mViewBottomLeftMain, this.projectId);
                        return;
                    default:
                        setStatusButton(str, "暂不可售", str2, false, null);
                        return;
                }
        }
    }

    /**
     * Common renderer for most statuses. It sets the label with a fallback, shows the bar, and
     * picks the background from `z`. Clickability follows the listener, not `z`: status 92 passes
     * `z` false with a listener and stays clickable, while status 99 passes null and is not.
     */
    private void setStatusButton(String str, String str2, String str3, boolean z, SafeTouchListener safeTouchListener) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "8")) {
            ipChange.surgeon$dispatch("8", new Object[]{this, str, str2, str3, Boolean.valueOf(z), safeTouchListener});
            return;
        }
        this.mViewBottomLeftMain.setText(getTextOrDefault(str, str2));
        this.mViewBottom.setVisibility(View.VISIBLE);
        this.mViewBottom.setBackgroundResource(getButtonBackground(z));
        this.mViewBottom.setOnClickListener(safeTouchListener);
        this.mViewBottom.setClickable(safeTouchListener != null);
        // An empty tip also clears the old text, so a stale tip cannot reappear if another path
        // makes the view visible.
        boolean isEmpty = TextUtils.isEmpty(str3);
        String str4 = "";
        if (!isEmpty) {
            this.mViewBottomLeftSpecial.setText(str3);
            this.mViewBottomLeftSpecial.setVisibility(View.VISIBLE);
            return;
        }
        this.mViewBottomLeftSpecial.setText(str4);
        this.mViewBottomLeftSpecial.setVisibility(View.GONE);
    }

    /**
     * Shows the bar with a label only; it hides the sub text and ties both the background and
     * clickability to `z`. Callers that want a tip or a listener must add them afterwards.
     */
    private void setButtonText(String str, boolean z) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "9")) {
            ipChange.surgeon$dispatch("9", new Object[]{this, str, Boolean.valueOf(z)});
            return;
        }
        this.mViewBottomLeftMain.setText(str);
        this.mViewBottomLeftSpecial.setVisibility(View.GONE);
        this.mViewBottom.setVisibility(View.VISIBLE);
        this.mViewBottom.setBackgroundResource(getButtonBackground(z));
        this.mViewBottom.setClickable(z);
    }

    /**
     * Swaps the sub text only while it is visible (visibility 0). With `z` false, it saves the
     * current text in the view tag and shows `str`; with `z` true, it restores the tagged text if
     * it is a `CharSequence`. Calling with `z` false twice overwrites the saved text with `str`.
     */
    public void toggleSubText(boolean z, String str) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "21")) {
            ipChange.surgeon$dispatch("21", new Object[]{this, Boolean.valueOf(z), str});
        } else if (this.mViewBottomLeftSpecial.getVisibility() == 0) {
            if (z) {
                Object tag = this.mViewBottomLeftSpecial.getTag();
                if (tag instanceof CharSequence) {
                    this.mViewBottomLeftSpecial.setText((CharSequence) tag);
                }
            } else {
                this.mViewBottomLeftSpecial.setTag(this.mViewBottomLeftSpecial.getText());
                this.mViewBottomLeftSpecial.setText(str);
            }
        }
    }

    /**
     * Replaces the bean and start time and re-renders. `locked` and `enabled` are reset first
     * because only statuses 216, 217 and 401 set them, so without the reset a previous status
     * would carry over.
     */
    public void updateBean(ProjectDetailNewBean projectDetailNewBean, long j) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "3")) {
            ipChange.surgeon$dispatch("3", new Object[]{this, projectDetailNewBean, Long.valueOf(j)});
            return;
        }
        this.locked = false;
        this.enabled = true;
        this.bean = projectDetailNewBean;
        this.projectStartTime = j;
        refreshBottomStatus();
    }

    /**
     * Returns the inflated bar for the caller to attach; it is not added to the parent given to
     * the constructor.
     */
    public SafeTouchLinearLayout getButtonView() {
        ISurgeon ipChange = $surgeonFlag;
        return InstrumentAPI.support(ipChange, "2") ? (SafeTouchLinearLayout) ipChange.surgeon$dispatch("2", new Object[]{this}) : this.mViewBottom;
    }

    /**
     * True only for a logged-in user with a saved SKU entry for this project whose `priceId` is
     * positive. A `projectId` that fails to parse becomes -1 before the lookup. Any exception is
     * printed and treated as false.
     */
    public boolean hasSelectedSku() {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "6")) {
            return ((Boolean) ipChange.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        }
        try {
            if (!LoginManagerProxy.instance.isLogin()) {
                return false;
            }
            SkuSaveInfo info = PriceChangeTipsStorage.load(NumberUtil.parseLongSafe(this.projectId, -1));
            if (info == null || info.priceId <= 0) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reflects statuses 216 or 217 from the latest refresh.
     */
    public boolean isStatusLocked() {
        ISurgeon ipChange = $surgeonFlag;
        return InstrumentAPI.support(ipChange, "16") ? ((Boolean) ipChange.surgeon$dispatch("16", new Object[]{this})).booleanValue() : this.locked;
    }

    /**
     * False only after a refresh with status 401, until the next `updateBean`.
     */
    public boolean isEnabled() {
        ISurgeon ipChange = $surgeonFlag;
        return InstrumentAPI.support(ipChange, "15") ? ((Boolean) ipChange.surgeon$dispatch("15", new Object[]{this})).booleanValue() : this.enabled;
    }

    /**
     * Toggles `mReloadBean`; while set, clicks still act but skip most `mUtListener` reports.
     */
    public void setSilentReport(boolean z) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "20")) {
            ipChange.surgeon$dispatch("20", new Object[]{this, Boolean.valueOf(z)});
        } else {
            this.mReloadBean = z;
        }
    }

    /**
     * Read on the next refresh with status 106; setting it after construction does not re-render.
     */
    public void setCountdownUiStateProvider(CountdownUiStateProvider countdownUiStateProvider) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "1")) {
            ipChange.surgeon$dispatch("1", new Object[]{this, countdownUiStateProvider});
        } else {
            this.mCountdownUiStateProvider = countdownUiStateProvider;
        }
    }

    /**
     * Read at click time, so it can be set after construction; until it is set, clicks on
     * listener-backed statuses do nothing beyond the base limit check.
     */
    public void setOnBottomViewClickListener(OnBottomViewClickListener onBottomViewClickListener) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "18")) {
            ipChange.surgeon$dispatch("18", new Object[]{this, onBottomViewClickListener});
        } else {
            this.mOnBottomViewClickListener = onBottomViewClickListener;
        }
    }

    /**
     * Optional; when it is null, clicks skip reporting.
     */
    public void setOnBuyBtnUTListener(OnBuyBtnUTListener onBuyBtnUTListener) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "19")) {
            ipChange.surgeon$dispatch("19", new Object[]{this, onBuyBtnUTListener});
        } else {
            this.mUtListener = onBuyBtnUTListener;
        }
    }

    /**
     * Read only during a refresh with status 401; it must be set before construction or before
     * `updateBean` to catch that status.
     */
    public void setOnProjectNotExistsListener(OnProjectNotExistsListener onProjectNotExistsListener2) {
        ISurgeon ipChange = $surgeonFlag;
        if (InstrumentAPI.support(ipChange, "23")) {
            ipChange.surgeon$dispatch("23", new Object[]{this, onProjectNotExistsListener2});
        } else {
            this.onProjectNotExistsListener = onProjectNotExistsListener2;
        }
    }

    /**
     * Maps listener status codes to per-project tracking events; codes with no branch report
     * nothing, except in `onReportSelectSeat`, which treats every unlisted code as a plain select.
     */
    public static class BuyBtnUTReporter implements OnBuyBtnUTListener {
        private static transient ISurgeon $surgeonFlag;
        private long mProjectId;

        /**
         * Factory that binds the project id used in every event.
         */
        public static OnBuyBtnUTListener create(long j) {
            ISurgeon ipChange = $surgeonFlag;
            return InstrumentAPI.support(ipChange, "1") ? (OnBuyBtnUTListener) ipChange.surgeon$dispatch("1", new Object[]{Long.valueOf(j)}) : new BuyBtnUTReporter(j);
        }

        private BuyBtnUTReporter(long j) {
            this.mProjectId = j;
        }

        /**
         * Code 300 splits on `z`, the locked flag: true tracks the privilege buy event and false
         * tracks the plain bottom buy. Codes 301 and 302 track discount and coupon purchases.
         */
        @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectItemStatusHelperV2.OnBuyBtnUTListener
        public void onReportBuyRightNow(boolean z, int i) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "4")) {
                ipChange.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(z), Integer.valueOf(i)});
            } else if (i == 300) {
                if (z) {
                    ProductDetailTracker.instance.trackBottomVipBuyEvent(this.mProjectId);
                } else {
                    ProductDetailTracker.instance.trackBuyBottom(this.mProjectId);
                }
            } else if (i == 301) {
                ProductDetailTracker.instance.trackDiscountPurchase(this.mProjectId);
            } else if (i == 302) {
                ProductDetailTracker.instance.trackGetCouponToBuy(this.mProjectId);
            }
        }

        @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectItemStatusHelperV2.OnBuyBtnUTListener
        public void onReportPrivilege(int i) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "3")) {
                ipChange.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i)});
            } else if (i == 300) {
                ProductDetailTracker.instance.trackVipBuyBottom(this.mProjectId);
            } else if (i == 200) {
                ProductDetailTracker.instance.trackVipSelectBottom(this.mProjectId);
            }
        }

        /**
         * Codes 600 and 601 come from the two registration statuses; each code becomes a widget
         * event under "bottom" with its own item name.
         */
        @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectItemStatusHelperV2.OnBuyBtnUTListener
        public void onReportRegisterRemind(int i) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "6")) {
                ipChange.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(i)});
            } else if (i == 600) {
                ProductDetailTracker.instance.trackWidgetItem(String.valueOf(this.mProjectId), "bottom", "onsale_checkin");
            } else if (i == 601) {
                ProductDetailTracker.instance.trackWidgetItem(String.valueOf(this.mProjectId), "bottom", "stock_checkin");
            } else if (i == 500) {
                ProductDetailTracker.instance.trackWidgetItem(String.valueOf(this.mProjectId), "bottom", "rightawayreserve");
            }
        }

        /**
         * Code 400 from statuses 206 and 217 falls to the final branch and tracks the plain bottom
         * select event.
         */
        @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectItemStatusHelperV2.OnBuyBtnUTListener
        public void onReportSelectSeat(int i) {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "5")) {
                ipChange.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(i)});
            } else if (i == 401) {
                ProductDetailTracker.instance.trackDiscountSelect(this.mProjectId);
            } else if (i == 402) {
                ProductDetailTracker.instance.trackGetCouponToSelect(this.mProjectId);
            } else {
                ProductDetailTracker.instance.trackSelectBottom(this.mProjectId);
            }
        }

        /**
         * Called only from `TimingCountdownClickListener` when `mFollowRemind` is true.
         */
        @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectItemStatusHelperV2.OnBuyBtnUTListener
        public void onReportFollowRemind() {
            ISurgeon ipChange = $surgeonFlag;
            if (InstrumentAPI.support(ipChange, "2")) {
                ipChange.surgeon$dispatch("2", new Object[]{this});
            } else {
                ProductDetailTracker.instance.trackGrabAppointmentBottom(this.mProjectId);
            }
        }
    }
}
