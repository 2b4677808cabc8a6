/*
 * Shows a bottom sheet with a scratch-card reward, or a no-prize message when reward is null,
 * optionally covered by a ScratchView overlay chosen by showScratch. Once the overlay reports full
 * erasure it is hidden and ScratchCallback.hasScratch is called. The prize action button records a
 * tracking event, sends the user to the profile tab of home and opens the page for the reward
 * kind. The cancel button closes the sheet. All state comes in through the constructor and is only
 * read afterwards.
 */
package com.taobao.movie.android.app.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.goods.order.ResultOrderType;
import com.taobao.movie.android.commonui.widget.ScratchView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.integration.order.model.RewardResultMo;
import com.taobao.movie.android.trade.R;

import unnamed.BundleUtils;
import unnamed.PageRouter2;
import unnamed.UiUtils;
import unnamed.UtTracker2;

public class ScratchViewDialog extends Dialog implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    private RewardResultMo.RewardBean reward;
    private ScratchCallback callback;
    private boolean showScratch;
    /**
     * Kept for the navigation calls in onClick, which start pages from the context given at
     * construction.
     */
    private Context context;
    private String lotteryMixId;
    /**
     * Passed through unchanged as the orderType tracking value.
     */
    private String orderType;

    public ScratchViewDialog(Context context, RewardResultMo.RewardBean reward, boolean showScratch, ScratchCallback callback, String lotteryMixId, @ResultOrderType String orderType) {
        super(context, R.style.share_dialog_theme);
        this.reward = reward;
        this.callback = callback;
        this.showScratch = showScratch;
        this.context = context;
        this.lotteryMixId = lotteryMixId;
        this.orderType = orderType;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, v});
            return;
        }
        if (v.getId() == R.id.btn_cancle) {
            dismiss();
        } else if (v.getId() == R.id.prize_action) {
            // An empty or null lotteryMixId is logged as "0", so the tracking parameter always has
            // a value.
            if (!TextUtils.isEmpty(lotteryMixId)) {
                UtTracker2.trackControlOnPage("Page_MVOrderResult", "Scratch_Rights_Float_Goto_Detail", "lotteryMixId", lotteryMixId, "orderType", orderType);
            } else {
                UtTracker2.trackControlOnPage("Page_MVOrderResult", "Scratch_Rights_Float_Goto_Detail", "lotteryMixId", "0", "orderType", orderType);
            }
            // Home is opened on its profile tab first, then the reward page on top of it.
            // rewardType "1" opens myfcode and any other value opens myextcoupon. The sheet itself
            // is not dismissed here.
            Bundle bundle = BundleUtils.createBundle("scrollToItem", "scrollToItem");
            PageRouter2.gotoHome(context, bundle, "profile");
            if (TextUtils.equals("1", reward.rewardType)) {
                PageRouter2.openPage(context, "myfcode", null);
            } else {
                PageRouter2.openPage(context, "myextcoupon", null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);

        final View view = LayoutInflater.from(getContext()).
                inflate(R.layout.dialog_scratch_view, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key can close the sheet, but a tap outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(view);
        // The background image is loaded from a fixed remote address into dialog_scratch_bg.
        CommonImageProloadUtil.loadBackground(view.findViewById(R.id.dialog_scratch_bg),
                "http://img.example/scratch-bg-750-400.png");
        findViewById(R.id.btn_cancle).setOnClickListener(this);
        final ScratchView scratchView = view.findViewById(R.id.scratch_view);

        // onProgress does nothing beyond the dispatch check; only completion changes anything.
        scratchView.setEraseStatusListener(new ScratchView.EraseStatusListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onProgress(int i) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this, i});
                    return;
                }
            }

            @Override
            public void onCompleted(View view) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this, view});
                    return;
                }
                // The overlay is hidden only if it is still visible, and then the callback is
                // notified. The dialog stays open so the reward beneath can be seen.
                if (scratchView != null && scratchView.getVisibility() == View.VISIBLE) {
                    scratchView.setVisibility(View.GONE);
                }
                if (callback != null) {
                    callback.hasScratch();
                }
            }
        });

        View no_prize = view.findViewById(R.id.no_prize);
        View has_prize = view.findViewById(R.id.has_prize);

        View prize_num_zone = view.findViewById(R.id.prize_num_zone);
        TextView prize_name = view.findViewById(R.id.prize_name);
        TextView prize_num = view.findViewById(R.id.prize_num);
        TextView prize_unit = view.findViewById(R.id.prize_unit);
        findViewById(R.id.prize_action).setOnClickListener(this);

        if (reward != null) {
            UiUtils.setVisibility2(no_prize, View.GONE);
            UiUtils.setVisibility2(has_prize, View.VISIBLE);
            if (showScratch) {
                UiUtils.setVisibility2(scratchView, View.VISIBLE);
            } else {
                UiUtils.setVisibility2(scratchView, View.GONE);
            }
            prize_name.setText(reward.rewardDesc);
            // price stays 0 when costPrice is null or not an integer, so the text then shows 0.
            // The shown number uses integer division by 100, so "1250" shows 12 and "99" shows 0.
            int price = 0;
            try {
                price = Integer.parseInt(reward.costPrice);
            } catch (Exception e) {

            }
            prize_num.setText(String.valueOf(price / 100));
            prize_unit.setText(reward.rewardUnit);

            // The number block is hidden for rewardType "1" with codeType 1, or when costPrice is
            // empty. The name then loses its padding, and has_prize, which must be a LinearLayout
            // for this cast, centres its content.
            if ((TextUtils.equals("1", reward.rewardType) && 1 == reward.codeType) || TextUtils.isEmpty(reward.costPrice)) {
                UiUtils.setVisibility2(prize_num_zone, View.GONE);
                prize_name.setPadding(0, 0, 0, 0);
                ((LinearLayout) has_prize).setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            } else {
                UiUtils.setVisibility2(prize_num_zone, View.VISIBLE);
            }
        } else {
            // Without a reward only the no-prize view shows, and the scratch overlay still follows
            // showScratch.
            UiUtils.setVisibility2(no_prize, View.VISIBLE);
            UiUtils.setVisibility2(has_prize, View.GONE);
            if (showScratch) {
                UiUtils.setVisibility2(scratchView, View.VISIBLE);
            } else {
                UiUtils.setVisibility2(scratchView, View.GONE);
            }
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width, as tall as its content, at the bottom, with no dimming behind.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setDimAmount(0);
        dialogWindow.setWindowAnimations(R.style.slide_in_out_bottom_anim_activity);
    }

    /**
     * Called once the scratch overlay reports full erasure, after the overlay has been hidden.
     */
    public interface ScratchCallback {
        void hasScratch();
    }
}
