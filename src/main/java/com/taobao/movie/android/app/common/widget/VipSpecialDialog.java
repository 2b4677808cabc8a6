/*
 * Shows a full-screen, undimmed popup on the seat-picking page in one of two modes. When the
 * boolean given to the constructor is true and seat info is present, it uses a two-button layout
 * filled from the OneSeatInfo. Otherwise it uses one button and a close icon, filled from the
 * TipMessage. onCreate splits the message text into lines and adds one row per line through
 * addMessageItem, which may rewrap a row with breakLongLine after its first layout. onClick
 * dismisses the dialog and then calls the DialogListener or opens the tip's jump URL, logging a
 * click event when schedule and cinema ids are set.
 */
package com.taobao.movie.android.app.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.widget.SelectableRoundedImageView;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.seat.model.OneSeatInfo;
import com.taobao.movie.android.integration.seat.model.TipMessage;
import com.taobao.movie.android.trade.R;
import com.ut.mini.exposure.TrackerFrameLayout;

import unnamed.AppEntry;
import unnamed.DensityUtil4;
import unnamed.ExposeTracker2;
import unnamed.RegionInfoProxy;
import unnamed.UtTracker;
import unnamed.UtTracker2;

public class VipSpecialDialog extends Dialog implements View.OnClickListener {

    /**
     * When this flag is set and supports a method's key, that method hands its arguments to it and
     * skips its own body; every method below starts with this check.
     */
    private static transient ISurgeon $surgeonFlag;
    private TextView leftButton;
    private TextView rightButton;
    private ViewGroup contentZone;
    private SelectableRoundedImageView titleBgImage;
    private MIconfontTextView closeButton;
    private String levelName;
    private String scheduleId;
    private String cinemaId;
    private OneSeatInfo seatInfo;
    /**
     * Chooses the layout mode, and also sets the popType reported to tracking: 4 when true, 3 when
     * false.
     */
    private boolean vipSpecial;
    private TipMessage tipMessage;
    /**
     * Only the left button uses this; if it is null, a left tap neither dismisses nor notifies.
     */
    private DialogListener listener;
    private TextView titleView;

    public VipSpecialDialog(@NonNull Context context, boolean v, TipMessage selectSeatInfo, String scheduleId, String cinemaId, String levelName, OneSeatInfo item) {
        super(context, R.style.DialogTheme);
        // The constructor's TipMessage argument is stored as tipMessage, which fills the
        // one-button mode and holds its jump URL.
        this.vipSpecial = v;
        this.tipMessage = selectSeatInfo;
        this.cinemaId = cinemaId;
        this.scheduleId = scheduleId;
        this.levelName = levelName;
        this.seatInfo = item;
    }

    // Moves the first line break so the first line fills the available width.
    static void breakLongLine(VipSpecialDialog vipSpecialDialog, TextView tv, int width) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{vipSpecialDialog, tv, width});
            return;
        }
        int end = tv.getLayout().getLineEnd(0);
        float lineWidth = tv.getLayout().getLineWidth(0);
        float res = width - lineWidth;
        // If less than one 13dp step is free on the first line, the text is left as it is.
        if (res <= DensityUtil4.dpToPx(13.0f)) {
            return;
        }
        int wordCount = (int) (res / DensityUtil4.dpToPx(13.0f));
        String content = tv.getText().toString();
        CharSequence charSequence = content.subSequence(0, end + wordCount);
        float moreWidth = tv.getLayout().getPaint().measureText(charSequence.toString());
        if (moreWidth > width) {
            wordCount--;
        }
        end = end + wordCount;
        StringBuilder builder = new StringBuilder();
        builder.append(content.subSequence(0, end)).append("\n").append(content.substring(end));

        tv.setText(builder.toString());
    }

    private void addMessageItem(String content) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, content});
            return;
        }
        // The row is inflated without attaching so it can be configured, then added to contentZone
        // in message order.
        View view = getLayoutInflater().inflate(R.layout.home_select_seat_new_dialog_item, contentZone, false);
        TextView msg = view.findViewById(R.id.tv_select_seat_contain_item_msg);


        msg.setText(content);
        contentZone.addView(view);
        msg.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tpp_primary_title));
        View dot = view.findViewById(R.id.v_select_seat_contain_item_icon);
        // The dot's background is assumed to be a GradientDrawable so it can be recoloured to the
        // subtitle colour.
        GradientDrawable drawable = (GradientDrawable)dot.getBackground();
        if (drawable != null) {
            int color = ContextCompat.getColor(getContext(), R.color.color_tpp_primary_subtitle);
            drawable.setColor(color);
            dot.setBackground(drawable);
        }
        // The rewrap listener is attached only when this config value is "true"; it defaults to
        // "true" when the key is unset.
        if ("true".equals(ConfigUtil.getConfigCenterString("test_content_reset", "true"))) {
            msg.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    ISurgeon listenerSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(listenerSurgeon, "1")) {
                        listenerSurgeon.surgeon$dispatch("1", new Object[]{this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
                        return;
                    }
                    try {
                        // Rewraps only after a real layout with positive width and a left offset
                        // above zero, and only when the text already spans more than one line.
                        if (right > left && left > 0) {
                            if (msg.getLayout() != null && msg.getLayout().getLineCount() > 1) {
                                if (msg.getLayout().getPaint() != null) {
                                    breakLongLine(VipSpecialDialog.this, msg, right - left);
                                }
                            }
                        }
                        // The listener removes itself after its first run, so the text it sets is
                        // not rewrapped again. If an exception is thrown, removal is skipped and
                        // it runs on the next layout.
                        msg.removeOnLayoutChangeListener(this);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    public void setListener(DialogListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, listener});
            return;
        }
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, v});
            return;
        }
        // The left button acts only in seat-info mode; it dismisses, notifies the listener, and
        // then logs btnType 1.
        if (v.getId() == R.id.btn_left) {
            if (vipSpecial) {
                if (listener != null) {
                    dismiss();
                    listener.gotoOrder();
                }
                int popType = vipSpecial ? 4 : 3;
                if (!TextUtils.isEmpty(scheduleId) && !TextUtils.isEmpty(cinemaId)) {
                    UtTracker2.trackControlOnPage("Page_MVSeatPick", "BogoPopupWindowClick",
                            "curLevelName", levelName, "cityCode", getCityCode(), "cinemaId", cinemaId, "scheduleId", scheduleId,
                            "btnType", 1 + "", "popType", popType + "");
                }
            }
        } else if (v.getId() == R.id.btn_right) {
            // Right button: in seat-info mode it only dismisses, logged as btnType 2. In tip mode
            // it dismisses and opens tipMessage.jumpUrl, logged as btnType 1.
            int btnType;
            int popType = vipSpecial ? 4 : 3;
            if (vipSpecial) {
                btnType = 2;
                dismiss();
            } else {
                btnType = 1;
                dismiss();
                AppEntry.getNavigator().handleUrl(getContext(), tipMessage.jumpUrl);
            }
            // Click events are logged only when both scheduleId and cinemaId are non-empty.
            if (!TextUtils.isEmpty(scheduleId) && !TextUtils.isEmpty(cinemaId)) {
                UtTracker2.trackControlOnPage("Page_MVSeatPick", "BogoPopupWindowClick",
                        "curLevelName", levelName, "cityCode", getCityCode(), "cinemaId", cinemaId, "scheduleId", scheduleId,
                        "btnType", btnType + "", "popType", popType + "");
            }
        } else if (v.getId() == R.id.close_btn) {
            dismiss();
        }

    }

    private String getCityCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return RegionInfoProxy.INSTANCE.getCityCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout
                .select_seat_vip_special_common_dialog, null);

        // Must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key closes the dialog, but taps outside it do not.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        View tracker;
        // If the flag supports key "4" it supplies the wrapper view, and the exposure event below
        // is not registered.
        ISurgeon trackerSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(trackerSurgeon, "4")) {
            tracker = (View) trackerSurgeon.surgeon$dispatch("4", new Object[]{this, contentView});
        } else {
            // Wrap the content so its exposure can be tracked
            TrackerFrameLayout trackerLayout = new TrackerFrameLayout(contentView.getContext());
            tracker = trackerLayout;
            trackerLayout.addView(contentView);
            if (!TextUtils.isEmpty(scheduleId) && !TextUtils.isEmpty(cinemaId)) {
                int popType = vipSpecial ? 4 : 3;
                // Exposure is bound to the inner content view and is only registered when both
                // schedule and cinema ids are present.
                ExposeTracker2.create(UtTracker.tracker, contentView, "BogoPopupWindowExpose", "BogoPopup.1")
                        .withArgs("curLevelName", levelName, "cityCode", getCityCode(), "cinemaId", cinemaId,
                                "scheduleId", scheduleId, "popType", String.valueOf(popType)).commit();
            }
        }

        setContentView(tracker);
        // Views are looked up from contentView after it has been placed inside the tracker
        // wrapper.
        leftButton = contentView.findViewById(R.id.btn_left);
        leftButton.setOnClickListener(this);
        rightButton = contentView.findViewById(R.id.btn_right);
        rightButton.setOnClickListener(this);
        closeButton = contentView.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(this);
        titleBgImage = contentView.findViewById(R.id.title_bg);
        contentZone = contentView.findViewById(R.id.content_zone);
        titleView = contentView.findViewById(R.id.tv_select_seat_bogo_dialog_title);
        String urlStr = "https://img.alicdn.com/tfs/TB1qFzjerj1gK0jSZFOXXc7GpXa-900-210.png";
        CommonImageProloadUtil.loadImageSrc(titleBgImage, urlStr);

        // When vipSpecial is true but seatInfo is null, the tip mode below is used instead.
        if (vipSpecial && seatInfo != null) {
            closeButton.setVisibility(View.GONE);
            leftButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(seatInfo.text)) {
                // Removes carriage returns, turns literal backslash-n sequences into newlines,
                // then splits; "a\\nb\r" becomes the two rows "a" and "b".
                String[]  splits = seatInfo.text.replace("\r", "").replace("\\n", "\n").split("\n");
                for (String split : splits) {
                    addMessageItem(split);
                }
            }
            leftButton.setText(seatInfo.leftTips);
            rightButton.setText(seatInfo.rightTips);
            titleView.setText(seatInfo.title);
        } else {
            closeButton.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.GONE);

            // In this mode tipMessage and its message must be non-null.
            rightButton.setText(tipMessage.confirmText);



            String[] splits = tipMessage.message.replace("\r", "").replace("\\n", "\n").split("\n");
            for (String split : splits) {
                addMessageItem(split);
            }

            titleView.setText(tipMessage.title);
        }

        // Stretches the window to fill the screen, centres it and turns off the dim behind it.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.0f);
    }

    /**
     * Called by the left button after the dialog has been dismissed.
     */
    public interface DialogListener{
        void gotoOrder();
    }
}
