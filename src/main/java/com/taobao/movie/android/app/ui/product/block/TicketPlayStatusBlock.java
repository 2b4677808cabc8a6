/*
 * Shows where a movie ticket stands against the show's timing and picks the buttons and text that
 * go with each state. The states are ended or used, playing, counting down within a day, or
 * several days away. bindData stores the product status that renderData compares against USED,
 * then passes the ticket to the base block's bindView. Button clicks and the timer's timeout
 * become numeric events passed to onEvent. Theme colours are applied last on each render, either
 * from the saved flag or as light.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.pictures.ut.DogCat;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.common.push.PushBizService;
import com.taobao.movie.android.common.push.SysNotifySettingCheckScene;
import com.taobao.movie.android.commonui.widget.TicketPlayTimerView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.utils.AuthorityUtil;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.shawshank.time.TimeSyncer;

public class TicketPlayStatusBlock extends TbmovieBaseBlock implements View.OnClickListener, TicketPlayTimerView.OnTimeoutListener {
    private TicketPlayTimerView timerView;
    private TextView statusDesc;
    private Button commentButton;
    private Button cinemaCommentButton;
    private Button openNoticeButton;
    private Button seatButton;
    private TextView agendaView;

    /**
     * When true, each render reapplies the last darkTheme value; when false, each render resets to
     * the light theme.
     */
    private boolean useSavedTheme;
    /**
     * Last value given to setDarkTheme, kept so a later render can restore it.
     */
    private boolean darkTheme;

    /**
     * Set by bindData; USED forces the ended state even before showEndTime has passed.
     */
    protected ProductFullStatus productStatus;

    @Override
    protected void renderData(Object data) {
        TicketDetailMo ticket = (TicketDetailMo) data;
        // Hidden up front because only bindOpenNotice, reached in the two not-yet-started
        // branches, can show it again.
        openNoticeButton.setVisibility(View.GONE);
        // Stays empty when the ticket has no showDescMap or the map lacks the key, and the
        // branches below treat empty as no tip.
        String qrCodeTips = "";
        if (ticket.showDescMap != null) {
            qrCodeTips = ticket.showDescMap.get("qrCodeTicketTips");
        }
        // showTime and showEndTime are in seconds and are scaled to milliseconds before comparing
        // with the synced clock. For example, showEndTime 1000 and now 1,000,001 ms gives 1 > 0,
        // so the show counts as ended. A USED status also lands here whatever the time.
        if (TimeSyncer.currentTimeMillis() - ticket.showEndTime * 1000L > 0 || productStatus == ProductFullStatus.USED) {
            timerView.setText(R.string.product_detail_tk_play_end);
            statusDesc.setVisibility(View.GONE);
            // 加入评论入口
            if (ticket.showCommentFlag == 1) {
                commentButton.setText(com.taobao.movie.android.component.R.string.product_detail_tk_comment_detail);
            } else {
                commentButton.setText(com.taobao.movie.android.component.R.string.product_detail_tk_add_comment);
            }
            commentButton.setVisibility(View.VISIBLE);
            commentButton.setOnClickListener(this);
            // Null or -1 hides the cinema button; 1 shows the add label, and any other value shows
            // the other label.
            if (ticket.cinemaEvaluateStatus != null && ticket.cinemaEvaluateStatus != -1) {
                if (ticket.cinemaEvaluateStatus == 1) {
                    cinemaCommentButton.setVisibility(View.VISIBLE);
                    cinemaCommentButton.setText(com.taobao.movie.android.component.R.string.product_detail_tk_add_cinema_comment);
                } else {
                    cinemaCommentButton.setVisibility(View.VISIBLE);
                    cinemaCommentButton.setText(com.taobao.movie.android.component.R.string.product_detail_tk_cinema_comment);
                }
            } else {
                cinemaCommentButton.setVisibility(View.GONE);
            }
            // The listener is set even when the button is hidden; onClick tells the buttons apart
            // by view id.
            cinemaCommentButton.setOnClickListener(this);
        } else if (TimeSyncer.currentTimeMillis() - ticket.showTime * 1000L >= 0) {
            timerView.setText(R.string.product_detail_tk_playing);
            if (TextUtils.isEmpty(qrCodeTips)) {
                statusDesc.setVisibility(View.GONE);
            } else {
                statusDesc.setText(qrCodeTips);
                statusDesc.setVisibility(View.VISIBLE);
            }
            commentButton.setVisibility(View.GONE);
            cinemaCommentButton.setVisibility(View.GONE);

            bindSeatButton();
        } else if (ticket.showTime * 1000L - TimeSyncer.currentTimeMillis() <= 86400000L) {
            timerView.startTimer(ticket.showTime * 1000L - TimeSyncer.currentTimeMillis());
            bindOpenNotice(qrCodeTips);
            commentButton.setVisibility(View.GONE);
            cinemaCommentButton.setVisibility(View.GONE);

            bindSeatButton();
        } else if (ticket.showTime * 1000L - TimeSyncer.currentTimeMillis() > 86400000L) {
            // Integer division truncates to whole days; for example, 3 days 5 hours ahead gives 3
            // for the formatted label.
            long twoDay = (ticket.showTime * 1000L - TimeSyncer.currentTimeMillis()) / 86400000L;
            timerView.setText(rootView.getResources().getString(R.string.product_detail_tk_two_day_timer, twoDay));
            bindOpenNotice(qrCodeTips);
            commentButton.setVisibility(View.GONE);
            cinemaCommentButton.setVisibility(View.GONE);

            bindSeatButton();
        }
        // Agenda text overrides the state branches: when present it hides the comment, cinema
        // comment, notice and seat buttons, and logs an exposure event on every render.
        if (ticket.filmFestivalItem != null && !TextUtils.isEmpty(ticket.filmFestivalItem.agendaBtnText)) {
            agendaView.setText(ticket.filmFestivalItem.agendaBtnText);
            agendaView.setVisibility(View.VISIBLE);
            agendaView.setOnClickListener(this);
            DogCat.INSTANCE.exposeEvent(agendaView).controlName("GotoAgendaExpose").spm("gotoagenda.ditem").send();
            commentButton.setVisibility(View.GONE);
            cinemaCommentButton.setVisibility(View.GONE);
            openNoticeButton.setVisibility(View.GONE);
            seatButton.setVisibility(View.GONE);
        } else {
            agendaView.setVisibility(View.GONE);
        }

        // Applied last so the colours cover whichever views the branches above left visible.
        if (useSavedTheme) {
            setDarkTheme(darkTheme);
        } else {
            setDarkTheme(false);
        }
    }

    /**
     * Reads the inherited data field rather than a parameter. With a non-empty seatUrl the button
     * is shown and a click sends event 36867; otherwise the button is hidden.
     */
    private void bindSeatButton() {
        if (!TextUtils.isEmpty(((TicketDetailMo) data).seatUrl)) {
            seatButton.setVisibility(View.VISIBLE);
            seatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEvent(36867);
                }
            });
        } else {
            seatButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(View root) {
        timerView = (TicketPlayTimerView) root.findViewById(R.id.status_title);
        // Registered once here so that a countdown started in renderData reports its end through
        // onTimeout.
        timerView.setOnTimeoutListener(this);
        statusDesc = (TextView) root.findViewById(R.id.status_desc);
        commentButton = (Button) root.findViewById(R.id.comment);
        seatButton = (Button) root.findViewById(R.id.goto_select_seat);
        // 加入评论入口
        cinemaCommentButton = (Button) root.findViewById(R.id.cinema_comment);

        openNoticeButton = (Button) root.findViewById(R.id.product_detail_open_sys_notification);
        agendaView = (TextView) root.findViewById(R.id.tv_check_agenda);
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_play_status_block;
    }

    public void bindData(TicketDetailMo data, ProductFullStatus productStatus) {
        this.productStatus = productStatus;
        super.bindView(data);
    }

    public void setUseSavedTheme(boolean userSavedTheme) {
        this.useSavedTheme = userSavedTheme;
    }

    /**
     * Stores the flag for later renders and recolours every view. Dark uses gray text on dark
     * main-button backgrounds, and the seat button keeps white text on its dark sub background.
     * Light uses white text throughout.
     */
    public void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
        if (darkTheme) {
            int txtColor = ResHelper.getColor(R.color.tpp_gray_1);
            Drawable mainBtnBg = ResHelper.getDrawable(R.drawable.ticket_main_btn_theme_dark);

            timerView.setTextColor(txtColor);
            statusDesc.setTextColor(txtColor);

            commentButton.setBackground(mainBtnBg);
            commentButton.setTextColor(txtColor);
            cinemaCommentButton.setBackground(mainBtnBg);
            cinemaCommentButton.setTextColor(txtColor);
            openNoticeButton.setBackground(mainBtnBg);
            openNoticeButton.setTextColor(txtColor);
            agendaView.setBackground(mainBtnBg);
            agendaView.setTextColor(txtColor);

            Drawable subBtnBg = ResHelper.getDrawable(R.drawable.ticket_sub_btn_theme_dark);
            seatButton.setBackground(subBtnBg);
            seatButton.setTextColor(ResHelper.getColor(R.color.white));
        } else {
            int txtColor = ResHelper.getColor(R.color.white);
            Drawable mainBtnBg = ResHelper.getDrawable(R.drawable.ticket_main_btn_theme_light);

            timerView.setTextColor(txtColor);
            statusDesc.setTextColor(txtColor);

            commentButton.setBackground(mainBtnBg);
            commentButton.setTextColor(txtColor);
            cinemaCommentButton.setBackground(mainBtnBg);
            cinemaCommentButton.setTextColor(txtColor);
            openNoticeButton.setBackground(mainBtnBg);
            openNoticeButton.setTextColor(txtColor);
            agendaView.setBackground(mainBtnBg);
            agendaView.setTextColor(txtColor);

            Drawable subBtnBg = ResHelper.getDrawable(R.drawable.ticket_sub_btn_theme_light);
            seatButton.setBackground(subBtnBg);
            seatButton.setTextColor(txtColor);
        }
    }


    /**
     * The default prompt is used only when PushBizService says the notification guide should
     * appear for the order page. In that case a non-empty tip is prepended with a comma, so tip A
     * gives A, then a comma, then the prompt. Without the guide the button is hidden and the text
     * falls back to the tip alone.
     */
    private void bindOpenNotice(String qrCodeTips) {
        String def = "打开通知，不错过取票与开场提醒";
        if (PushBizService.shouldGuideNotifySetting(SysNotifySettingCheckScene.ORDER_PAGE)) {
            if (!TextUtils.isEmpty(qrCodeTips)) {
                def = qrCodeTips + "," + def;
                // This text is replaced by the combined def further down, which is what stays on
                // screen.
                statusDesc.setText(qrCodeTips);
                statusDesc.setVisibility(View.VISIBLE);
            }
            openNoticeButton.setVisibility(View.VISIBLE);
            DogCat.INSTANCE.exposeEvent(openNoticeButton).controlName("OpenNoticeExpose").spm("toparea.dopennotice").send();
            openNoticeButton.setOnClickListener(v -> {
                DogCat.INSTANCE.clickEvent().controlName("OpenNoticeClick").spm("toparea.dopennotice").send();
                // If notifications are still off, the user is sent to the system setting. If they
                // are already on, the service is told and the block re-binds itself, so the button
                // and text follow the new guide decision.
                if (!AuthorityUtil.isNotificationEnabled(v.getContext())) {
                    AuthorityUtil.openNotificationSetting(v.getContext());
                } else {
                    PushBizService.onNotificationOpened();
                    ToastUtil.showToast(0, "已开启通知", false);
                    bindOpenNotice(qrCodeTips);
                }
            });
        } else {
            openNoticeButton.setVisibility(View.GONE);
            def = qrCodeTips;
        }
        // Hidden when nothing is left to show, that is, no guide and an empty tip.
        if (TextUtils.isEmpty(def)) {
            statusDesc.setVisibility(View.GONE);
        } else {
            statusDesc.setText(def);
            statusDesc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the comment, cinema comment and agenda views route here; the seat and notice
        // buttons have their own listeners.
        if (v.getId() == R.id.comment) {
            onEvent(36865);
        } else if (v.getId() == R.id.cinema_comment) {
            onEvent(65537);
        } else if (v.getId() == R.id.tv_check_agenda) {
            onEvent(28676);
        }
    }

    @Override
    public void onTimeout() {
        // Fired by the timer view when a countdown started in renderData ends, and passed on as
        // event 36866.
        onEvent(36866);
    }

    @Override
    public int getOrder() {
        return 1;
    }
}
