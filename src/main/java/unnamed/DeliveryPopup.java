/*
 * Popup where the buyer picks a delivery date and a time slot. show reads dates, times and
 * availability from the component's delivery info. It rebuilds a grid of dates, two per row, and
 * one row per time. It then restores the saved choice, or, when delivery is unavailable, disables
 * every time row. Date taps reach selectDate through DateOptionListener, which recomputes which
 * times are valid; time rows get a TimeOptionListener. onSave checks selectedDate and selectedTime
 * before it dismisses and posts SaveRunnable, while cancel dismisses and posts CancelRunnable.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import java.util.ArrayList;

public class DeliveryPopup extends BasePopup {
    private LinearLayout dateContainer;
    private LinearLayout timeContainer;
    private TextView payTimeTip;
    private TextView capacityTip;

    private ArrayList<String> dates;
    private ArrayList<String> times;
    DeliveryInfo deliveryInfo;


    /**
     * Both are reset to null on every show, and onSave will not close the popup until both are
     * set.
     */
    String selectedTime;
    String selectedDate;
    /**
     * Boxes are added in list order, so dayBoxes.get(i) belongs to dates.get(i) and
     * timeBoxes.get(i) belongs to times.get(i).
     */
    ArrayList<CheckBox> dayBoxes;
    ArrayList<CheckBox> timeBoxes;

    public DeliveryPopup(Context context) {
        super(context, R.layout.purchase_delivery_popup);
        // contentView comes from the base constructor, which is given the delivery popup layout.
        this.dateContainer = (LinearLayout) this.contentView.findViewById(R.id.ll_select_date_container);
        this.timeContainer = (LinearLayout) this.contentView.findViewById(R.id.ll_select_time_container);
        this.payTimeTip = (TextView) this.contentView.findViewById(R.id.tv_pay_time_tip);
        this.capacityTip = (TextView) this.contentView.findViewById(R.id.tv_capacity_tip);
        Button cancelButton = (Button) this.contentView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new CancelListener(this));
    }

    @Override
    protected void initContent() {
        View view = ProductPurchaseViews.getPopupActionBar(this.context, this.topBar, "配送时间");
        // When the helper returns topBar itself, nothing is added; otherwise the returned view
        // fills the bar.
        if (view != this.topBar) {
            this.topBar.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        }
    }

    @Override
    public void show(View view, Component component) {
        DeliveryContainer deliveryContainer = (DeliveryContainer) ((DeliveryData) component).getContent();
        this.deliveryInfo = deliveryContainer.getDeliveryInfo();
        this.dates = this.deliveryInfo.getDates();
        this.times = this.deliveryInfo.getTimes();
        // Cleared before the rows are rebuilt so that a choice from an earlier show cannot carry
        // into this one.
        this.selectedDate = null;
        this.selectedTime = null;
        // Both build steps must run before restoreSelection or disableTimeBoxes, because those
        // index into dayBoxes and timeBoxes.
        this.buildDateRow();
        this.buildTimeRows();
        if (this.deliveryInfo.isAvailable()) {
            this.restoreSelection();
        } else {
            // -1 is passed as the date index because no date is chosen in this case.
            this.payTimeTip.setText(this.deliveryInfo.getPayTimeTip(-1));
            this.capacityTip.setVisibility(View.VISIBLE);
            this.disableTimeBoxes();
        }
        super.show(view, component);
    }

    /**
     * Turns off every time box and its row and unchecks the box. The date boxes keep the state
     * bindDateOption gave them.
     */
    private void disableTimeBoxes() {
        for (CheckBox box : this.timeBoxes) {
            box.setEnabled(false);
            View row = (View) box.getParent();
            row.setEnabled(false);
            row.setClickable(false);
            box.setChecked(false);
        }
    }

    private void restoreSelection() {
        String date = this.deliveryInfo.getSelectedDate();
        String time = this.deliveryInfo.getSelectedTime();
        // Without both a saved date and a saved time, only the tip for index -1 is shown and
        // nothing is checked.
        if (date == null || time == null) {
            this.payTimeTip.setText(this.deliveryInfo.getPayTimeTip(-1));
            return;
        }
        int dateIndex = this.dates.indexOf(date);
        int timeIndex = this.times.indexOf(time);
        // If a saved value is not found in the lists, nothing is checked and the tip is not
        // updated.
        if (dateIndex == -1 || timeIndex == -1) {
            return;
        }
        CheckBox dateBox = this.dayBoxes.get(dateIndex);
        dateBox.setChecked(true);
        // Passing false stops selectDate from applying the default time, since the saved time is
        // checked next. selectDate also clears selectedTime, which is why both fields are set
        // again afterwards.
        this.selectDate(dateBox, false);
        CheckBox timeBox = this.timeBoxes.get(timeIndex);
        timeBox.setChecked(true);
        this.selectedDate = date;
        this.selectedTime = time;
    }

    private void buildDateRow() {
        this.dateContainer.removeAllViews();
        this.dayBoxes = new ArrayList<>(this.dates.size());
        int count = this.dates.size();
        LinearLayout llDay = null;

        for (int i = 0; i < count; i++) {
            String day = this.dates.get(i);
            // Even indexes start a new row in the left slot, and odd indexes fill the right slot
            // of that row. For example, five dates give three rows, and the last row's right slot
            // keeps the visibility its layout sets.
            if ((i & 1) == 0) {
                llDay = (LinearLayout) View.inflate(this.context, R.layout.purchase_ship_date_row, null);
                this.dateContainer.addView(llDay);
                View dateOption = llDay.findViewById(R.id.rl_left);
                ((TextView) dateOption.findViewById(R.id.tv_title)).setText(day);
                this.bindDateOption(dateOption, day);
            } else if (llDay != null) {
                View dateOption = llDay.findViewById(R.id.rl_right); //第二个时间
                dateOption.setVisibility(View.VISIBLE);
                ((TextView) dateOption.findViewById(R.id.tv_title)).setText(day);
                this.bindDateOption(dateOption, day);
            }
        }
    }

    private void bindDateOption(View dateOption, String date) {
        // Unavailable dates are still shown, but disabled and not clickable.
        boolean valid = this.deliveryInfo.isDateAvailable(date);
        CheckBox checkBox = (CheckBox) dateOption.findViewById(R.id.cb_check);
        this.dayBoxes.add(checkBox);
        checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
        checkBox.setChecked(false);
        // The box itself does not take taps; they land on the whole option view, whose listener
        // updates the box.
        checkBox.setClickable(false);
        // The tag holds the date string that selectDate reads back.
        checkBox.setTag(date);
        checkBox.setEnabled(valid);
        dateOption.setClickable(valid);
        dateOption.setEnabled(valid);
        dateOption.setOnClickListener(new DateOptionListener(this, checkBox));
    }

    /**
     * Sets the date and clears the time. For each time, it enables or disables the row through
     * isTimeAvailable for this date and shows tv_desc on unavailable rows. The tip uses the date's
     * index in dates. For a tap, the date's default time, if there is one, is selected; for
     * example, a default equal to times.get(2) checks timeBoxes.get(2).
     */
    void selectDate(CheckBox selectedBox, boolean isClicked) {
        String date = (String) selectedBox.getTag();
        this.selectedDate = date;
        this.selectedTime = null;
        int count = this.times.size();
        for (int i = 0; i < count; i++) {
            String time = this.times.get(i);
            CheckBox box = this.timeBoxes.get(i);
            boolean valid = this.deliveryInfo.isTimeAvailable(date, time);
            box.setEnabled(valid);
            View row = (View) box.getParent();
            row.setEnabled(valid);
            row.setClickable(valid);
            box.setChecked(false);
            row.findViewById(R.id.tv_desc).setVisibility(valid ? View.GONE : View.VISIBLE); //无货状态
        }
        this.payTimeTip.setText(this.deliveryInfo.getPayTimeTip(this.dates.indexOf(date)));
        if (isClicked) {
            String time = this.deliveryInfo.getDefaultTime(date);
            if (time != null) {
                this.selectedTime = time;
                this.timeBoxes.get(this.times.indexOf(time)).setChecked(true);
            }
        }
    }

    private void buildTimeRows() {
        this.timeContainer.removeAllViews();
        this.timeBoxes = new ArrayList<>(this.times.size());
        for (String time : this.times) {
            View timeRow = View.inflate(this.context, R.layout.purchase_ship_period_row, null);
            ((TextView) timeRow.findViewById(R.id.tv_title)).setText(time);
            this.bindTimeOption(timeRow, time);
            this.timeContainer.addView(timeRow);
        }
    }

    private void bindTimeOption(View timeRow, String time) {
        CheckBox checkBox = (CheckBox) timeRow.findViewById(R.id.cb_check);
        this.timeBoxes.add(checkBox);
        checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
        checkBox.setChecked(false);
        // As with dates, the row view receives the tap and the box only shows the state.
        checkBox.setClickable(false);
        checkBox.setTag(time);
        timeRow.setOnClickListener(new TimeOptionListener(this, checkBox));
    }

    @Override
    protected void onSave() {
        // The date is checked first, so with nothing picked only the date toast appears.
        if (this.selectedDate == null) {
            PurchaseHelper.showToast("请选择日期");
            return;
        }
        if (this.selectedTime == null) {
            PurchaseHelper.showToast("请选择时间");
            return;
        }
        // The window is dismissed before SaveRunnable is posted, so the save callback runs on a
        // later pass of the message loop.
        this.popupWindow.dismiss();
        new Handler().post(new SaveRunnable(this));
    }

    /**
     * Used by the cancel button: it dismisses without checking the selection and posts
     * CancelRunnable.
     */
    final void dismissAndConfirm() {
        this.popupWindow.dismiss();
        new Handler().post(new CancelRunnable(this));
    }
}
