/*
 * Gift tile for free gifts whose available count lives in the shared CustomGiftInfoModel. bindData
 * draws the tile and calls refreshFreeGiftState. That method shows the count when it is at least
 * 1, or starts a 60 second ring countdown and marks the gift unselectable when it is 0. onTick,
 * driven by the TimerBus singleton, adds one gift every 60 ticks while the count is between 1 and
 * 5. onReduce redraws after the model reports a lower count.
 */
package com.taobao.taolive.gift.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar;
import com.taobao.taolive.R;
import com.taobao.taolive.gift.viewmodel.CustomGiftInfoModel;
import com.taobao.taolive.gift.viewmodel.GiftViewModel;
import com.taobao.uikit.feature.view.TImageView;

import unnamed.CountDownGiftTimeUpListener;
import unnamed.DisplayUtils;
import com.taobao.taolive.thirdparty.IImageStrategy;
import unnamed.LiveSdkContext;
import com.taobao.taolive.utils.TimerBus;

public class CountDownGiftView extends GiftView implements CustomGiftInfoModel.OnModelChange, TimerBus.TimerListener {
    public TextView countView;
    public CountDownCircleView countdownView;
    private TImageView imageView;
    private TextView nameView;
    private TextView priceView;
    private int tickCount;

    public CountDownGiftView(Context context) {
        super(context);
        View.inflate(context, R.layout.taolive_gift_count_down_gift, this);
        this.imageView = findViewById(R.id.img_gift);
        this.nameView = findViewById(R.id.tv_gift_name);
        this.priceView = findViewById(R.id.tv_gift_price);
        this.priceView.setTextColor(ViewConstant.colorRed);
        this.countdownView = findViewById(R.id.v_free_gift_count_down);
        // The stroke is 2 density-independent pixels, converted to pixels for this screen.
        this.countdownView.setCircleWidth((int) (2.0f * DisplayUtils.getDensity(context)));
        this.countdownView.setCircleColor(ViewConstant.colorPink);
        this.countdownView.setProgressLineColor(ViewConstant.colorRed);
        this.countdownView.setOnTimeUpListener(new CountDownGiftTimeUpListener(this));
        this.countView = findViewById(R.id.tv_gift_count);
        // Registered with the TimerBus singleton, so onDestroy must run to remove it.
        TimerBus.getInstance().addListener(this);
    }

    @Override // com.taobao.taolive.gift.view.GiftView
    public void bindData(GiftViewModel data) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // mCustomModel was created by GiftView.fillData before it calls this method, so it is not
        // null here.
        this.mCustomModel.setOnModelChangeListener(this);
        IImageStrategy liveConfig = LiveSdkContext.getInstance().getLiveConfig();
        if (liveConfig != null) {
            liveConfig.loadImage(this.imageView, data.picUrl);
        }
        this.nameView.setText(data.name);
        this.priceView.setText(data.displayName);
        // The count text is set before the state refresh, which may then hide it in favour of the
        // countdown.
        this.countView.setText("" + this.mCustomModel.mCurrentFreeGiftCount);
        refreshFreeGiftState();
    }

    private void refreshFreeGiftState() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // A negative count is clamped to 0 before the countdown starts.
        if (this.mCustomModel.mCurrentFreeGiftCount < 1) {
            this.mCustomModel.mCurrentFreeGiftCount = 0;
            // When this runs again with the count still 0, the circle ignores the 60 and restarts
            // its existing timer.
            this.countdownView.initTimer(60);
            this.countdownView.setVisibility(View.VISIBLE);
            this.countView.setVisibility(View.GONE);
            this.mCustomModel.selectable = false;
            return;
        }
        this.countdownView.setVisibility(View.GONE);
        this.countView.setVisibility(View.VISIBLE);
        this.mCustomModel.selectable = true;
    }

    @Override // TimerBus.TimerListener
    public void onTick(long now) {
        // A count of 0 is skipped because the countdown is showing. At 6 or more no gift is added.
        // The null check covers ticks that arrive after onDestroy has cleared the model.
        if (this.mCustomModel != null && this.mCustomModel.mCurrentFreeGiftCount < 6 && this.mCustomModel.mCurrentFreeGiftCount != 0) {
            this.tickCount++;
            // Example: with count 3, the 60th tick raises it to 4, resets tickCount, and updates
            // the text.
            if (this.tickCount >= 60) {
                this.mCustomModel.mCurrentFreeGiftCount++;
                this.tickCount = 0;
                if (this.countView != null) {
                    this.countView.setText("" + this.mCustomModel.mCurrentFreeGiftCount);
                }
                refreshFreeGiftState();
            }
        }
    }

    @Override
    public void onReduce(int count) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // The state comes from the model's own count, while the text shows the count argument.
        // Reaching 0 starts the countdown.
        refreshFreeGiftState();
        if (this.countView != null) {
            this.countView.setText("" + count);
        }
    }

    @Override // com.taobao.taolive.gift.view.GiftView
    public void onDestroy() {
        // Removed from the bus before the model is cleared by super, so no later tick reads the
        // model.
        TimerBus.getInstance().removeListener(this);
        if (this.countdownView != null) {
            this.countdownView.onDestroy();
        }
        super.onDestroy();
    }
}
