/*
 * Renders the play-status area of a ticket detail page from a TicketDetailMo. Before the show it
 * displays a countdown or day count with a seat button and a notification prompt, and during the
 * show a playing label. After the show, or once the product is USED, it offers comment buttons,
 * and a film-festival agenda entry overrides them all. setupView must bind the views before
 * bindData runs, while clicks and countdown expiry are passed upward as numeric events through
 * onEvent. Most methods first check an InstrumentAPI hook by id and return after dispatch when it
 * is supported.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.push.SysNotifySettingCheckScene;
import com.taobao.movie.android.commonui.widget.TicketPlayTimerView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.shawshank.time.TimeSyncer;

public class TicketPlayStatusBlock extends BaseBlock implements View.OnClickListener, TicketPlayTimerView.OnTimeoutListener {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Set by updateStatus. When it is USED, bindData shows the finished state whatever the show
     * times are.
     */
    protected ProductFullStatus productStatus;
    private TicketPlayTimerView playTimerView;
    private TextView statusDesc;
    private Button commentButton;
    private Button seatButton;
    private Button cinemaCommentButton;
    private Button openNotifyButton;
    private TextView agendaView;

    /**
     * Decides whether bindData reapplies the last darkTheme or forces the light theme.
     */
    private boolean notifyEnabled;
    /**
     * Holds the last value passed to applyTheme, so forcing the light theme also resets it to
     * false.
     */
    private boolean darkTheme;

    /**
     * Click handler for openNotifyButton. It logs the click, and if system notifications are off
     * it only opens the settings screen. If they are on, it enables push, shows a toast and
     * re-runs showNoticeHint with the original hint, which can hide the button once the guide no
     * longer applies.
     */
    public static void onOpenNoticeClick(TicketPlayStatusBlock block, String noticeHint, View view) {
        UtTracker.instance.newClickBuilder().setControlName("OpenNoticeClick").setSpm("toparea.dopennotice").send();
        if (!PermissionUtils.isNotificationEnabled(view.getContext())) {
            PermissionUtils.openNotificationSettings(view.getContext());
        } else {
            PushNotifyHelper.enablePush();
            ToastUtil.show(0, "已开启通知", false);
            block.showNoticeHint(noticeHint);
        }
    }

    @Override
    protected void setupView(View view) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        // bindData and applyTheme use these views without null checks, so this must run first.
        // Registering this block as the timeout listener is what makes onTimeout fire.
        playTimerView = view.findViewById(R.id.status_title);
        playTimerView.setOnTimeoutListener(this);
        statusDesc = view.findViewById(R.id.status_desc);
        commentButton = view.findViewById(R.id.comment);
        seatButton = view.findViewById(R.id.goto_select_seat);
        cinemaCommentButton = view.findViewById(R.id.cinema_comment);
        openNotifyButton = view.findViewById(R.id.product_detail_open_sys_notification);
        agendaView = view.findViewById(R.id.tv_check_agenda);
    }

    @Override
    protected void bindData(Object data) {
        // The argument must be a TicketDetailMo, because it is cast before the hook check.
        TicketDetailMo ticketDetailMo = (TicketDetailMo) data;
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, ticketDetailMo});
            return;
        }
        // The notification button starts hidden on every bind, and only showNoticeHint shows it
        // again.
        openNotifyButton.setVisibility(View.GONE);
        // desc stays "" without showDescMap, and a missing key yields null, which
        // TextUtils.isEmpty treats as empty.
        String desc = "";
        if(ticketDetailMo.showDescMap != null){
            desc = ticketDetailMo.showDescMap.get("qrCodeTicketTips");
        }

        // Model times are in seconds and server time is in milliseconds, hence the multiplication
        // by 1000L. The upcoming/playing branch runs while server time has not passed showEndTime
        // and the product is not USED.
        if (TimeSyncer.currentServerTime() - ticketDetailMo.showEndTime * 1000L <= 0
                && productStatus != ProductFullStatus.USED) {
            //已经开场,未结束
            if (TimeSyncer.currentServerTime() - ticketDetailMo.showTime * 1000L >= 0) {
                // Example: showTime 1000 s, showEndTime 8200 s and server time 2,000,000 ms fall
                // after the start (1,000,000 ms) and before the end (8,200,000 ms), so the playing
                // label shows.
                playTimerView.setText(R.string.product_detail_tk_playing);
                if (TextUtils.isEmpty(desc)) {
                    statusDesc.setVisibility(View.GONE);
                } else {
                    statusDesc.setText(desc);
                    statusDesc.setVisibility(View.VISIBLE);
                }
                commentButton.setVisibility(View.GONE);
                cinemaCommentButton.setVisibility(View.GONE);
                showSeatButton();
            } else {
                //未开场一天以内
                if ((ticketDetailMo.showTime * 1000L - TimeSyncer.currentServerTime()) <= 1000 * 60 * 60 * 24) {
                    playTimerView.startTimer(ticketDetailMo.showTime * 1000L - TimeSyncer.currentServerTime());
                    showNoticeHint(desc);
                    commentButton.setVisibility(View.GONE);
                    cinemaCommentButton.setVisibility(View.GONE);
                    showSeatButton();
                } else {
                    //开场24小时之前
                    if ((ticketDetailMo.showTime * 1000L - TimeSyncer.currentServerTime()) > 1000 * 60 * 60 * 24) {
                        // Integer division floors the value, so 2.5 days left shows as 2 in the
                        // formatted string.
                        long days = (ticketDetailMo.showTime * 1000L - TimeSyncer.currentServerTime()) / (1000 * 60 * 60 * 24);
                        playTimerView.setText(view.getResources().getString(R.string.product_detail_tk_two_day_timer,days));
                        showNoticeHint(desc);
                        commentButton.setVisibility(View.GONE);
                        cinemaCommentButton.setVisibility(View.GONE);
                        showSeatButton();
                    }
                }
            }
        } else {
            //已结束或已使用
            playTimerView.setText(R.string.product_detail_tk_play_end);
            statusDesc.setVisibility(View.GONE);
            // A flag of 1 picks the view-comment text, and any other value picks the add-comment
            // text.
            if (ticketDetailMo.showCommentFlag == 1) {
                commentButton.setText(com.taobao.movie.android.component.R.string.product_detail_tk_comment_detail);
            } else {
                commentButton.setText(com.taobao.movie.android.component.R.string.product_detail_tk_add_comment);
            }
            commentButton.setVisibility(View.VISIBLE);
            commentButton.setOnClickListener(this);
            // Null or -1 hides the cinema comment button. A value of 1 shows the add text, and any
            // other value shows the existing-comment text.
            if (ticketDetailMo.cinemaEvaluateStatus == null || ticketDetailMo.cinemaEvaluateStatus == -1) {
                cinemaCommentButton.setVisibility(View.GONE);
            } else {
                if (ticketDetailMo.cinemaEvaluateStatus == 1) {
                    //可评论
                    cinemaCommentButton.setVisibility(View.VISIBLE);
                    cinemaCommentButton.setText(com.taobao.movie.android.component.R.string.product_detail_tk_add_cinema_comment);
                } else {
                    //已评论
                    cinemaCommentButton.setVisibility(View.VISIBLE);
                    cinemaCommentButton.setText(com.taobao.movie.android.component.R.string.product_detail_tk_cinema_comment);
                }
            }
            // The listener is set even when the button is hidden, since a hidden view receives no
            // clicks.
            cinemaCommentButton.setOnClickListener(this);
        }

        // Agenda text hides every other button, including ones shown above, and logs an exposure
        // for the agenda view.
        if(ticketDetailMo.filmFestivalItem != null && !TextUtils.isEmpty(ticketDetailMo.filmFestivalItem.agendaBtnText)){
            agendaView.setText(ticketDetailMo.filmFestivalItem.agendaBtnText);
            agendaView.setVisibility(View.VISIBLE);
            agendaView.setOnClickListener(this);
            UtTracker.instance.newExposeBuilder(agendaView).setControlName("GotoAgendaExpose").setSpm("gotoagenda.ditem").expose();

            commentButton.setVisibility(View.GONE);
            cinemaCommentButton.setVisibility(View.GONE);
            openNotifyButton.setVisibility(View.GONE);
            seatButton.setVisibility(View.GONE);
        }else {
            agendaView.setVisibility(View.GONE);
        }

        // Because applyTheme stores its argument, forcing the light theme here overwrites
        // darkTheme. A later bind with notifyEnabled then stays light until applyTheme(true) is
        // called again.
        if (notifyEnabled) {
            applyTheme(darkTheme);
        } else {
            applyTheme(false);
        }
    }

    private void showSeatButton() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // Reads seatUrl from the block's current data, which is cast to TicketDetailMo. Without a
        // URL, the seat button is hidden.
        if (!TextUtils.isEmpty(((TicketDetailMo) data).seatUrl)) {
            seatButton.setVisibility(View.VISIBLE);
            seatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A seat click is reported as event 36867.
                    onEvent(36867);
                }
            });
        } else {
            seatButton.setVisibility(View.GONE);
        }
    }


    private void showNoticeHint(String noticeHint) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, noticeHint});
            return;
        }
        // When the guide shows and noticeHint is non-empty, this fixed default is prefixed as
        // "noticeHint," plus the default text.
        String hint = "打开通知，不错过取票与开场提醒";
        // Traces: hint "A" with the guide on leaves statusDesc showing "A," plus the default. An
        // empty hint with the guide on shows the default alone. An empty hint with the guide off
        // hides statusDesc.
        if (PushNotifyHelper.shouldShowGuide(SysNotifySettingCheckScene.ORDER_PAGE)) {
            if (!TextUtils.isEmpty(noticeHint)) {
                hint = noticeHint + "," + hint;
                // This text is overwritten by the combined hint at the end of the method.
                statusDesc.setText(noticeHint);
                statusDesc.setVisibility(View.VISIBLE);
            }
            openNotifyButton.setVisibility(View.VISIBLE);

            UtTracker.instance.newExposeBuilder(openNotifyButton).setControlName("OpenNoticeExpose").setSpm("toparea.dopennotice").expose();

            // Captures the original hint before noticeHint is reassigned, because the lambda needs
            // an effectively final value and re-shows the original hint once notifications are
            // turned on.
            String plainHint = noticeHint;
            openNotifyButton.setOnClickListener(v -> onOpenNoticeClick(this, plainHint, v));
            noticeHint = hint;
        } else {
            openNotifyButton.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(noticeHint)) {
            statusDesc.setVisibility(View.GONE);
        } else {
            statusDesc.setText(noticeHint);
            statusDesc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getOrder() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (int) $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        }
        return 1;
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return ((Number) $surgeonFlag.surgeon$dispatch("8", new Object[]{this})).intValue();
        }
        return R.layout.product_detail_play_status_block;
    }

    public void updateStatus(TicketDetailMo ticketDetailMo, ProductFullStatus productFullStatus) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, ticketDetailMo, productFullStatus});
            return;
        }
        this.productStatus = productFullStatus;
        // productStatus is set first because bindData reads it during the rebind.
        bindView(ticketDetailMo);
    }

    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, v});
            return;
        }
        // Each view id maps to an event code: comment 36865, cinema comment 65537, agenda 28676.
        // Clicks from any other view are ignored.
        if (v.getId() == R.id.comment) {
            onEvent(36865);
            return;
        }

        if (v.getId() == R.id.cinema_comment) {
            onEvent(65537);
            return;
        }

        if(v.getId() == R.id.tv_check_agenda){
            onEvent(28676);
        }
    }

    @Override
    public void onTimeout() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        // Countdown expiry is reported as event 36866.
        onEvent(36866);
    }

    /**
     * Only stores the flag. It takes effect at the next bindData.
     */
    public void setNotifyEnabled(boolean notifyEnabled) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(notifyEnabled)});
            return;
        }
        this.notifyEnabled = notifyEnabled;
    }

    /**
     * Stores isDark, then recolours every view. The dark theme uses gray text on dark backgrounds
     * with a white-text seat button, while the light theme uses white text throughout.
     */
    public void applyTheme(boolean isDark) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(isDark)});
            return;
        }
        this.darkTheme = isDark;
        if (isDark) {
            int textColor = ResourceUtils.getColor(R.color.tpp_gray_1);
            Drawable buttonBg = ResourceUtils.getDrawable(R.drawable.ticket_main_btn_theme_dark);

            playTimerView.setTextColor(textColor);
            statusDesc.setTextColor(textColor);
            commentButton.setBackground(buttonBg);
            commentButton.setTextColor(textColor);
            cinemaCommentButton.setBackground(buttonBg);
            cinemaCommentButton.setTextColor(textColor);
            openNotifyButton.setBackground(buttonBg);
            openNotifyButton.setTextColor(textColor);
            agendaView.setBackground(buttonBg);
            agendaView.setTextColor(textColor);
            seatButton.setBackground(ResourceUtils.getDrawable(R.drawable.ticket_sub_btn_theme_dark));
            seatButton.setTextColor(ResourceUtils.getColor(R.color.white));
        } else {
            int textColor = ResourceUtils.getColor(R.color.white);
            Drawable buttonBg = ResourceUtils.getDrawable(R.drawable.ticket_main_btn_theme_light);

            playTimerView.setTextColor(textColor);
            statusDesc.setTextColor(textColor);
            commentButton.setBackground(buttonBg);
            commentButton.setTextColor(textColor);
            cinemaCommentButton.setBackground(buttonBg);
            cinemaCommentButton.setTextColor(textColor);
            openNotifyButton.setBackground(buttonBg);
            openNotifyButton.setTextColor(textColor);
            agendaView.setBackground(buttonBg);
            agendaView.setTextColor(textColor);
            seatButton.setBackground(ResourceUtils.getDrawable(R.drawable.ticket_sub_btn_theme_light));
            seatButton.setTextColor(textColor);
        }
    }
}
