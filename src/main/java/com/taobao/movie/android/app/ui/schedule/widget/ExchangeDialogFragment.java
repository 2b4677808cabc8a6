/*
 * Shows a fixed-width, non-cancelable dialog asking the user to spend points on an exchange, built
 * from an ExchangeHappyCoinMo passed in the fragment arguments. The static entry point packs the
 * model and spm strings into a Bundle, onCreate unpacks them and obtains the view model, and
 * setupView fills the cost text and rule block and wires both buttons. Confirm shows a progress
 * dialog and calls the view model's doLottery with two callbacks; both clear the progress dialog
 * and send tracking, while only success dismisses this dialog and posts an ExchangeSuccessEvent.
 * Cancel tracks a click and dismisses.
 */
package com.taobao.movie.android.app.ui.schedule.widget;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.ut.DogCat;
import com.google.gson.Gson;
import com.taobao.movie.android.app.presenter.schedule.model.ExchangeHappyCoinMo;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.coupon.ExchangeSuccessEvent;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.BaseDialogFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.utils.ShapeBuilder;
import com.taobao.movie.android.utils.ViewUtils;
import com.taobao.movie.appinfo.util.ToastUtil;

import de.greenrobot.event.EventBus;

import kotlin.Unit;

public class ExchangeDialogFragment extends BaseDialogFragment {

    /**
     * spm string read from arguments in onCreate and handed to doLottery on confirm; empty when
     * the argument is absent.
     */
    private String spmValue;
    private TextView costMsg;
    private Button cancleBtn;
    private Button confirmBtn;
    private LinearLayout llCouponRule;
    private TextView tvCouponRule;
    /**
     * Read in onCreate and then used unchecked by setupView and every click and result handler.
     */
    private ExchangeHappyCoinMo exchangeHappyCoinMo;
    private LotteryDrawViewModel lotteryDrawViewModel;
    private RegionExtService regionExtService;

    private Gson gson;

    /**
     * Both progress helpers act only when the host activity is alive and is a BaseActivity, so the
     * progress dialog is owned by the activity rather than by this fragment.
     */
    private void showProgressDialog() {
        if (UiUtils.isActivityAlive(getActivity()) && getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).showProgressDialog("");
        }
    }

    private void dismissProgressDialog() {
        if (UiUtils.isActivityAlive(getActivity()) && getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).dismissProgressDialog();
        }
    }

    /**
     * Returns without showing anything when mo is null, so a dialog opened here always starts with
     * a model in its arguments. The Bundle keys must match those read in onCreate.
     */
    public static void goToExchangeHappyCoin(BaseActivity baseActivity, String lightExchangeSpm, String spm, ExchangeHappyCoinMo mo) {
        if (mo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("exchange_window_spm", lightExchangeSpm);
        bundle.putString("exchange_window_spm_value", spm);
        bundle.putSerializable("exchange_window_data", mo);
        ExchangeDialogFragment exchangeDialogFragment = new ExchangeDialogFragment();
        exchangeDialogFragment.setArguments(bundle);
        exchangeDialogFragment.show(baseActivity.getSupportFragmentManager(), "");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exchange_dialog;
    }

    /**
     * Centres the window at 300dp wide with wrap-content height. setCancelable(false) stops back
     * presses and outside taps from closing it, so only the two buttons or a successful exchange
     * dismiss it.
     */
    @Override
    protected void onConfigWindow(@NonNull WindowManager.LayoutParams params) {
        params.gravity = Gravity.CENTER;
        params.width = (int) ViewUtils.dpToPx(300);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setCancelable(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            spmValue = getArguments().getString("exchange_window_spm_value", "");
            exchangeHappyCoinMo = (ExchangeHappyCoinMo) getArguments().getSerializable("exchange_window_data");
        }
        // Obtained once per fragment instance and used by the confirm handler to run the exchange
        // request.
        lotteryDrawViewModel = ViewModelExt.obtainViewModel(this, LotteryDrawViewModel.class);
    }

    @Override
    protected void setupView(@NonNull View view) {
        // Records an exposure event for the dialog view as soon as it is set up, before any user
        // action.
        DogCat.INSTANCE.exposure(view).controlName("VipCouponPopupsExpose").spm("marketingpopups" + ".dpopups").expose();

        costMsg = view.findViewById(R.id.cost_msg);
        cancleBtn = view.findViewById(R.id.cancle_btn);
        confirmBtn = view.findViewById(R.id.confirm_btn);
        llCouponRule = view.findViewById(R.id.ll_coupon_rule);
        tvCouponRule = view.findViewById(R.id.tv_rule_detail);

        // Cancel gets a 1dp outline in the member colour and confirm a left-to-right gradient,
        // both with 39dp corners.
        ShapeBuilder.create().stroke(DisplayUtil.dpToPxInt(1), ResHelper.getColor(R.color.vip_color))
                .cornerRadius(DisplayUtil.dpToPx(39)).applyTo(cancleBtn);

        ShapeBuilder.create().cornerRadius(DisplayUtil.dpToPx(39))
                .twoColorGradient(GradientDrawable.Orientation.LEFT_RIGHT, ResHelper.getColor(R.color.member_gradient_start),
                        ResHelper.getColor(R.color.member_gradient_end))
                .applyTo(confirmBtn);

        gson = new Gson();
        regionExtService = new RegionExtServiceImpl();

        // The activity price wins whenever it is zero or more; otherwise the original price is
        // used. For example, activityHappyCoin -1 and oriHappyCoin 200 shows 200. If both are
        // negative, initCoinData is skipped and costMsg keeps whatever text the layout gives it.
        if (exchangeHappyCoinMo.activityHappyCoin >= 0) {
            initCoinData(exchangeHappyCoinMo.activityHappyCoin, exchangeHappyCoinMo.memberScore);
        }else if (exchangeHappyCoinMo.oriHappyCoin >= 0) {
            initCoinData(exchangeHappyCoinMo.oriHappyCoin, exchangeHappyCoinMo.memberScore);
        }

        // The rule block is shown only for a non-empty couponRule; a scrolling movement method
        // lets long rule text scroll inside its TextView.
        if (!TextUtils.isEmpty(this.exchangeHappyCoinMo.couponRule)) {
            llCouponRule.setVisibility(View.VISIBLE);
            tvCouponRule.setText(this.exchangeHappyCoinMo.couponRule);
            tvCouponRule.setMovementMethod(ScrollingMovementMethod.getInstance());
        }else {
            llCouponRule.setVisibility(View.GONE);
        }

        cancleBtn.setOnClickListener(this::handleCancelClick);
        confirmBtn.setOnClickListener(this::handleConfirmClick);
    }

    /**
     * Builds the cost sentence from the chosen price and the current member score. For coinCount
     * 120, String.valueOf gives length 3, so the span covers characters 7 to 10, which are exactly
     * the digits 120.
     */
    private void initCoinData(int coinCount, int memberScore) {
        String label = "本次兑换将消耗" + coinCount + "积分（当前有" + memberScore + "积分)";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(label);
        // highlight the coin count that follows the 7-character prefix
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResHelper.getColor(R.color.vip_color)), 7, 7 + String.valueOf(coinCount).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        costMsg.setText(spannableStringBuilder);
    }

    private void handleCancelClick(View v) {
        // merchantType is sent as the type parameter so cancel clicks can be told apart by
        // merchant.
        DogCat.INSTANCE.click("VipCouponPopupsClick").spm("marketingpopups" + ".dpopups")
                .param("type", String.valueOf(exchangeHappyCoinMo.merchantType)).send();
        dismiss();
    }

    private void handleConfirmClick(View v) {
        // The progress dialog is raised before the asynchronous request; each of the two callbacks
        // below clears it, so every outcome reported through them removes it.
        showProgressDialog();
        // lotteryMixId and asac identify the exchange; the method references return Unit because
        // the view model takes Kotlin function types.
        lotteryDrawViewModel.doLottery(exchangeHappyCoinMo.lotteryMixId, exchangeHappyCoinMo.asac,
                this::handleExchangeSuccess,
                this::handleExchangeFailure,
                spmValue);

        // The confirm click is tracked with member level, city code and point balance whatever the
        // result of the request.
        UTFacade.trackControlDefault("ExchangePopConfirmBtnClick",
                "vip_level", UserProfileWrapper.getInstance().getMemberFlagText(),
                "lottery_mix_id", exchangeHappyCoinMo.lotteryMixId,
                "city", regionExtService.getUserRegion().cityCode,
                "point", exchangeHappyCoinMo.memberScore + "");
    }

    /**
     * The success callback may arrive after the dialog has gone, so work on the fragment is
     * guarded by the alive check below, while tracking is sent regardless.
     */
    private Unit handleExchangeSuccess(LotteryDrawResultModel lotteryDrawResultModel) {
        dismissProgressDialog();
        UTFacade.trackControlDefault("ExchangePopExchangeSuccess", "lottery_mix_id",
                exchangeHappyCoinMo.lotteryMixId,
                "city", regionExtService.getUserRegion().cityCode,
                "point", exchangeHappyCoinMo.memberScore + "",
                "vip_level", UserProfileWrapper.getInstance().getMemberFlagText());
        // The detailed draw-status event is sent only for entries from the schedule page and only
        // with a non-null result. coupon_code is the first reward's code, or empty when the reward
        // list is empty.
        if (exchangeHappyCoinMo.fromSchedulePage && lotteryDrawResultModel != null) {
            UTFacade.trackControlDefault("CouponDrawStatusClick",
                    "lottery_mix_id", exchangeHappyCoinMo.lotteryMixId,
                    "city", regionExtService.getUserRegion().cityCode,
                    "points", exchangeHappyCoinMo.memberScore + "",
                    "vip_level", UserProfileWrapper.getInstance().getMemberFlagText(),
                    "show_id", exchangeHappyCoinMo.showId,
                    "vip_type", "1",
                    "type",exchangeHappyCoinMo.fundSource + "",
                    "lucky_type", "2",
                    "draw_result", "1",
                    "track_info", lotteryDrawResultModel.trackInfo,
                    "coupon_code", DataUtil.isListEmpty(lotteryDrawResultModel.rewards) ? "" : lotteryDrawResultModel.rewards.get(0).code);
        }
        // Dismissing a dead fragment is avoided; the ExchangeSuccessEvent carrying lotteryMixId
        // and reduceTag is likewise posted only when the fragment is alive.
        if (UiUtils.isFragmentAlive(this)) {
            dismiss();
            EventBus.getDefault().post(new ExchangeSuccessEvent(exchangeHappyCoinMo.lotteryMixId, exchangeHappyCoinMo.reduceTag));
        }
        return Unit.INSTANCE;
    }

    /**
     * The error code is not used. A toast appears only when the activity is alive and the message
     * is non-empty, and the dialog stays open so the user can retry or cancel.
     */
    private Unit handleExchangeFailure(Integer code, String message) {
        dismissProgressDialog();
        if(UiUtils.isActivityAlive(getActivity())) {
            if(!TextUtils.isEmpty(message)) {
                ToastUtil.showToast(0, message, false);
            }
        }
        // Mirrors the success draw-status event with draw_result 2, but carries no track_info or
        // coupon_code since there is no result model.
        if (exchangeHappyCoinMo.fromSchedulePage) {
            UTFacade.trackControlDefault("CouponDrawStatusClick",
                    "lottery_mix_id", exchangeHappyCoinMo.lotteryMixId,
                    "city", regionExtService.getUserRegion().cityCode,
                    "points", exchangeHappyCoinMo.memberScore + "",
                    "vip_level", UserProfileWrapper.getInstance().getMemberFlagText(),
                    "show_id", exchangeHappyCoinMo.showId,
                    "vip_type", "1",
                    "type",exchangeHappyCoinMo.fundSource + "",
                    "lucky_type", "2",
                    "draw_result", "2");
        }
        return Unit.INSTANCE;
    }
}
