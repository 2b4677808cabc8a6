/*
 * Shows an upcoming ticket reminder over the device lock screen and dismisses itself when the user
 * slides it away, leaves it or is told to stop by broadcast. The ticket and member level arrive as
 * intent extras, first in onCreate and later through onNewIntent, and both paths end in bindView,
 * which renders the ticket with initContent. The receiver registered in onCreate listens for
 * ACTION_FINISH, which requestFinish sends. The cancel button stores the order id in a preference
 * list, stops LockScreenService and closes the screen.
 */
package com.taobao.movie.android.app.lockscreen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.TypeReference;
import com.taobao.movie.android.app.lockscreen.service.LockScreenService;
import com.taobao.movie.android.app.lockscreen.widget.Slidr;
import com.taobao.movie.android.app.product.ui.widget.TicketRemindCodeView;
import com.taobao.movie.android.app.ui.render.UserInfoRender;
import com.taobao.movie.android.app.ui.render.UserInfoScene;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.ImmersionStatusBar;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SoonTicket;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.android.utils.WidgetUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.TextViewAppender2;

/**
 * 购票提醒锁屏
 */
public class LockScreenActivity extends BaseActivity implements View.OnClickListener, Slidr.OnSlideListener {
    /**
     * Broadcast action handled by controlReceiver; requestFinish sends it so other code can close
     * this screen.
     */
    public static final String ACTION_FINISH = "com.taobao.movie.action.LOCK_SCREEN_FINISH";
    private TextView filmName;
    private TextView playTime;
    private TextView cinemaName;
    private View rootView;
    private View memberLevelBg;
    private ImageView levelImg;
    private View cancelBtn;
    private TicketRemindCodeView ticketCodeView;
    /**
     * Ticket currently on screen; bindView compares its tbOrderId to decide whether a new ticket
     * needs rendering.
     */
    private SoonTicket ticketMo;
    /**
     * Member level taken from the intent (0 when absent); it picks the level image and background
     * and is attached to every analytics event here.
     */
    private int memberLevel;
    /**
     * Set only when the receiver was registered in onCreate, so onDestroy does not unregister a
     * receiver that was never registered.
     */
    private boolean hasRegisterReceiver = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("KEY_TICKET_MO");
            if (serializable instanceof SoonTicket) {
                // The level is stored before bindView runs, so even if bindView skips a repeated
                // order, the level is kept and used by later analytics events.
                this.memberLevel = intent.getIntExtra("KEY_MEMBER_LEVEL", 0);
                bindView((SoonTicket) serializable);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These window flags let the activity appear above the keyguard instead of behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        ImmersionStatusBar.setImmersive(getWindow());

        setContentView(R.layout.activity_ticket_lockscreen);
        setUTPageName("Page_MVLockScreen");

        SoonTicket ticketMo = null;

        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("KEY_TICKET_MO");
            if (serializable instanceof SoonTicket) {
                ticketMo = (SoonTicket) serializable;
                this.memberLevel = intent.getIntExtra("KEY_MEMBER_LEVEL", 0);
            }
        }
        // Without a ticket there is nothing to show, so the activity finishes and skips the slide
        // handler, views and receiver.
        if (ticketMo != null) {
            Slidr.attach(this, this);
            initView();
            bindView(ticketMo);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_FINISH);
            registerReceiver(controlReceiver, intentFilter);
            hasRegisterReceiver = true;
        } else {
            finish();
        }

        openBrightness();
    }

    /**
     * Skips rendering when the incoming ticket has the same tbOrderId as the one already shown;
     * tbOrderId is assumed non-null on the stored ticket.
     */
    private void bindView(@NonNull SoonTicket ticketMo) {
        if (this.ticketMo != null && this.ticketMo.tbOrderId.equals(ticketMo.tbOrderId))
            return;
        this.ticketMo = ticketMo;
        initContent();
    }

    private void initContent() {
        levelImg.setVisibility(View.VISIBLE);
        // Level image and background are set from the member level first, so the birthday branch
        // below can then override both.
        Integer level = this.memberLevel;
        UserInfoRender.setSceneImage(level, levelImg, UserInfoScene.USER_INFO_SCENE_LOCK_SCREEN);
        UserInfoRender.setSceneBackground(memberLevel, memberLevelBg, UserInfoScene.USER_INFO_SCENE_LOCK_SCREEN);

        // A birthdayFlag of 1 swaps in a remote background image, hides the level image and pushes
        // the film name down by 95dp.
        if (this.ticketMo.birthdayFlag == 1) {
            CommonImageProloadUtil.loadBackground(memberLevelBg, "http://img.alicdn.com/tfs/TB1abCWeLWG3KVjSZFgXXbTspXa-930-636.png");
            levelImg.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) filmName.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = DisplayUtil.dip2px(95f);
            }
            filmName.setLayoutParams(layoutParams);
        }

        if (!TextUtils.isEmpty(this.ticketMo.showName)) {
            filmName.setText(this.ticketMo.showName);
        }
        // showTime is in seconds and is multiplied by 1000 for DateUtil; for example, 1,000
        // becomes 1,000,000 ms.
        TextViewAppender2.appendAndSetText(new StringBuilder(), DateUtil.formatTime(this.ticketMo.showTime * 1000l), " 开映", playTime);
        cinemaName.setText(this.ticketMo.cinemaName);
        String countText;
        // Chooses the count line: with online-sale QR codes shown, saleCount appears separately;
        // otherwise both sale counts are summed. For example, count 2, saleCount 1,
        // onlineSaleCount 3 with the flag off gives ticket_count2 with 2 and 4.
        if (this.ticketMo.isShowOnlineSaleQrCodes){
            if (this.ticketMo.saleCount > 0) {
                countText = getString(R.string.ticket_count3, this.ticketMo.count, this.ticketMo.saleCount);
            } else {
                countText = getString(R.string.ticket_count, this.ticketMo.count);
            }
        } else if(this.ticketMo.saleCount>0 || this.ticketMo.onlineSaleCount > 0){
            countText = getString(R.string.ticket_count2, this.ticketMo.count, this.ticketMo.onlineSaleCount + this.ticketMo.saleCount);
        }else {
            countText = getString(R.string.ticket_count, this.ticketMo.count);
        }
        ticketCodeView.updateTicketCode(countText, ticketMo.codes, ticketMo.qrCode, ticketMo.codeUrl, true);
        TextView saleGoodsTip = findViewById(R.id.saleGoodsTip);
        // The tip follows the same branches as the count text: with QR codes shown it names
        // onlineSaleCount, otherwise any sale count shows a fixed tip.
        if (ticketMo.isShowOnlineSaleQrCodes) {
            if (ticketMo.onlineSaleCount > 0) {
                saleGoodsTip.setText(getString(R.string.sale_goods_tip4, ticketMo.onlineSaleCount));
                saleGoodsTip.setVisibility(View.VISIBLE);
            } else {
                saleGoodsTip.setVisibility(View.GONE);
            }
        } else if (this.ticketMo.saleCount > 0 || this.ticketMo.onlineSaleCount > 0) {
            saleGoodsTip.setText(getString(R.string.sale_goods_tip2));
            saleGoodsTip.setVisibility(View.VISIBLE);
        } else {
            saleGoodsTip.setVisibility(View.GONE);
        }

        // Exposure events are sent only when the QR code or tip actually ended up visible after
        // the updates above.
        if (ticketCodeView.isQrCodeVisible()) {
            onUTButtonClick("QrCodeShown", "level", String.valueOf(memberLevel));
        }
        if (saleGoodsTip.getVisibility() == View.VISIBLE) {
            onUTButtonClick("SaleGoodsTipShown", "level", String.valueOf(memberLevel));
        }
    }

    private void initView() {
        rootView = findViewById(R.id.root);
        filmName = findViewById(R.id.film_name);
        playTime = findViewById(R.id.film_play_time);
        cinemaName = findViewById(R.id.cinema_name);
        memberLevelBg = findViewById(R.id.member_level_bg);
        levelImg = findViewById(R.id.member_level_img);
        cancelBtn = findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(this);
        ticketCodeView = findViewById(R.id.ticket_code);
        // 142dp is converted to pixels for the current screen density before being given as the QR
        // size.
        ticketCodeView.setQrSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 142, getResources().getDisplayMetrics()));
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{
                        Color.parseColor("#ff7A7A8F"),
                        Color.parseColor("#ff3B4553"),
                        Color.parseColor("#ff474751"),
                        Color.parseColor("#ff57575F")});
        // The four-stop diagonal gradient is applied through WidgetUtil on the main thread as the
        // root background.
        WidgetUtil.setBackgroundOnMainThread(rootView, drawable);
    }

    private void openBrightness() {
        try {
            WindowManager.LayoutParams layout = getWindow().getAttributes();
            // A brightness of 1f asks for full screen brightness; any failure while setting it is
            // ignored.
            layout.screenBrightness = 1f;
            getWindow().setAttributes(layout);
        } catch (Throwable e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the HOME key event here instead of passing it to the superclass.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only an activity that got a ticket registers the receiver, so the broadcast closes only such
     * instances.
     */
    public static void requestFinish(Context context) {
        context.sendBroadcast(new Intent(ACTION_FINISH));
    }

    private BroadcastReceiver controlReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter only allows ACTION_FINISH.
            if (intent != null && TextUtils.equals(intent.getAction(), ACTION_FINISH)) {
                finish();
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when onCreate registered; the QR bitmap is released and the view
        // reference dropped afterwards.
        if (hasRegisterReceiver)
            unregisterReceiver(controlReceiver);
        if (ticketCodeView != null) {
            ticketCodeView.releaseQrCodeBitMap();
            ticketCodeView = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            SharedPreferences preferences = getSharedPreferences("movie_config", Context.MODE_PRIVATE);
            // The "dont_remind_list" preference holds a JSON array of order ids; an empty or
            // unparsable value starts a new list.
            String jsonInfo = preferences.getString("dont_remind_list", "");
            ArrayList<String> tbOrderIds = null;
            if (!TextUtils.isEmpty(jsonInfo)) {
                tbOrderIds = FastJsonTools.parseObject(jsonInfo, new TypeReference<ArrayList<String>>() {
                });
            }
            if (tbOrderIds == null) {
                tbOrderIds = new ArrayList<>();
            }
            // The id is appended without checking for duplicates, so cancelling the same order
            // twice stores it twice.
            tbOrderIds.add(this.ticketMo.tbOrderId);
            preferences.edit().putString("dont_remind_list", FastJsonTools.toJSONString(tbOrderIds)).apply();

            Intent intent = new Intent();
            intent.setClass(this, LockScreenService.class);
            // Stopping LockScreenService before finishing ends the reminder for this session as
            // well as saving the opt-out.
            stopService(intent);
            finish();
            onUTButtonClick("TicketRemindCancel", "level", String.valueOf(memberLevel));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ShawshankLog.log("lst", "onStart");
        // Marks the app as in the foreground while this screen is visible; onStop clears the flag.
        MovieAppInfo.getInstance().setAppForeground2(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ShawshankLog.log("lst", "onStop");
        MovieAppInfo.getInstance().setAppForeground2(false);
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving through home or recents closes the reminder instead of leaving it in the back
        // stack.
        finish();
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onClosed() {
        // Called by Slidr when the user slides the screen closed; only an unlock analytics event
        // is sent here.
        onUTButtonClick("TicketRemindUnlock", "level", String.valueOf(memberLevel));
    }
}
