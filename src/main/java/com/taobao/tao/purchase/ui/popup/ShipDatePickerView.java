/*
 * Lets the user pick a delivery date and a time slot for the selected option of a delivery method
 * component, then writes the choice back to that option's date picker. Each show rebuilds the date
 * grid and the time list from the picker and tracks the choice in selectedDate and selectedTime.
 * It then either restores the picker's saved selection or, when the picker reports no capacity,
 * disables every time slot. Picking a date enables only the time slots that fit it and may
 * pre-check a recommended one. Save writes both values and cancel clears them, each after
 * dismissing the window.
 */
package com.taobao.tao.purchase.ui.popup;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.PurchaseViewInterceptor;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodDatePicker;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodOption;

import java.util.ArrayList;

public class ShipDatePickerView extends BasePopupWindow {
  DeliveryMethodDatePicker deliveryDatePicker;
  private ArrayList<String> dates;
  private ArrayList<String> times;
  String selectedDate;
  String selectedTime;
  /**
   * Field initializers run after the base constructor, so contentView is already inflated at this
   * point.
   */
  private LinearLayout dateContainer = (LinearLayout) contentView.findViewById(R.id.ll_select_date_container);
  private LinearLayout timeContainer = (LinearLayout) contentView.findViewById(R.id.ll_select_time_container);
  private TextView payTimeTip;
  private TextView capacityTip;

  public ShipDatePickerView(Context context) {
    super(context, R.layout.purchase_delivery_popup);

    payTimeTip = (TextView) contentView.findViewById(R.id.tv_pay_time_tip);
    capacityTip = (TextView) contentView.findViewById(R.id.tv_capacity_tip);

    Button cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
    cancelButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        onCancel();
      }
    });
  }

  /**
   * These lists are kept in the same order as dates and times, so an index into one list also
   * points to the matching checkbox.
   */
  ArrayList<CheckBox> dateBoxes;
  ArrayList<CheckBox> timeBoxes;

  @Override
  protected void initActionBar() {
    View actionBar = PurchaseViewInterceptor.createPopupActionBar(context, topBarContainer, "配送时间");
    if (actionBar != topBarContainer) {
      LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      topBarContainer.addView(actionBar, params);
    }
  }

  @Override
  public void show(View parent, Component source) {
    // Throws on the cast if the component or its selected option is of another type.
    deliveryDatePicker = ((DeliveryMethodOption) ((DeliveryMethodComponent) source).getSelectedOption()).getDatePicker();
    dates = deliveryDatePicker.getDates();
    times = deliveryDatePicker.getTimes();
    // Reset here so that a choice from an earlier showing does not carry over.
    selectedDate = null;
    selectedTime = null;
    
    buildDateRows();
    buildTimeRows();
    // Without capacity, the saved selection is not restored and only the tip for index -1 is
    // shown.
    if (deliveryDatePicker.hasCapacity()) {
      restoreSelection();
    } else {
      payTimeTip.setText(deliveryDatePicker.getPayTimeTip(-1));
      capacityTip.setVisibility(View.VISIBLE);
      disableTimeBoxes();
    }
    super.show(parent, source);
  }

  private void disableTimeBoxes() {
    // The row holding each box is disabled too, because clicks are handled by the row rather than
    // by the box.
    for (CheckBox box : timeBoxes) {
      box.setEnabled(false);
      View parentView = (View) box.getParent();
      parentView.setEnabled(false);
      parentView.setClickable(false);
      box.setChecked(false);
    }
  }

  private void restoreSelection() {
    String date = deliveryDatePicker.getSelectedDate();
    String time = deliveryDatePicker.getSelectedTime();
    // Restores only when both values are present and both appear in the current lists; otherwise
    // nothing is checked.
    if (date != null && time != null) {
      int dateIndex = dates.indexOf(date);
      int timeIndex = times.indexOf(time);
      if (dateIndex != -1 && timeIndex != -1) {
        CheckBox dateBox = dateBoxes.get(dateIndex);
        dateBox.setChecked(true);
        // Passing false means no recommended time is checked. Because selectDate clears
        // selectedTime, the saved time is checked and both fields are set afterwards.
        selectDate(dateBox, false);
        CheckBox timeBox = timeBoxes.get(timeIndex);
        timeBox.setChecked(true);
        selectedDate = date;
        selectedTime = time;
      }
    } else {
      payTimeTip.setText(deliveryDatePicker.getPayTimeTip(-1));
    }
  }

  private void buildDateRows() {
    dateContainer.removeAllViews();
    dateBoxes = new ArrayList<CheckBox>(dates.size());
    LinearLayout row = null;
    for (int i = 0; i < dates.size(); i++) {
      String date = dates.get(i);
      // Places two dates per row: even indexes open a new row in its left cell, and odd indexes
      // fill that row's right cell and make it visible. For five dates, the rows hold 0 and 1,
      // then 2 and 3, then 4 alone.
      if ((i & 1) == 0) {
        row = (LinearLayout) View.inflate(context, R.layout.purchase_ship_date_row, null);
        dateContainer.addView(row);
        View left = row.findViewById(R.id.rl_left);
        ((TextView) left.findViewById(R.id.tv_title)).setText(date);
        setupDateCell(left, date);
      } else {
        if (row != null) {
          View right = row.findViewById(R.id.rl_right);
          right.setVisibility(View.VISIBLE);
          ((TextView) right.findViewById(R.id.tv_title)).setText(date);
          setupDateCell(right, date);
        }
      }
    }
  }

  private void setupDateCell(View dateCell, final String date) {
    final boolean enabled = deliveryDatePicker.isDateAvailable(date);
    final CheckBox box = (CheckBox) dateCell.findViewById(R.id.cb_check);
    // Appending here keeps dateBoxes in the same order as dates.
    dateBoxes.add(box);
    box.setButtonDrawable(R.drawable.purchase_checkbox_bg);
    box.setChecked(false);
    // The box itself ignores touches; the cell's listener below checks it instead.
    box.setClickable(false);
    box.setTag(date);
    box.setEnabled(enabled);
    dateCell.setClickable(enabled);
    dateCell.setEnabled(enabled);
    dateCell.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clicking the date that is already checked does nothing, which keeps any chosen time.
        // Otherwise the click checks only this box and resets the time slots.
        if (!box.isChecked()) {
          for (CheckBox b : dateBoxes) {
            b.setChecked(b == box);
          }
          selectDate(box, true); //auto select time if possible
        }
      }
    });
  }

  private void selectDate(CheckBox box, boolean selectTime) {
    String date = (String) box.getTag();
    selectedDate = date;
    // Any earlier time stops counting once the date changes.
    selectedTime = null;
    
    for (int i = 0, c = times.size(); i < c; i++) {
      String time = times.get(i);
      CheckBox b = timeBoxes.get(i);
      boolean enabled = deliveryDatePicker.isTimeAvailable(date, time);
      b.setEnabled(enabled);
      View parentView = (View) b.getParent();
      parentView.setEnabled(enabled);
      parentView.setClickable(enabled);
      // Every slot is unchecked, and the row's description view appears only for slots that are
      // unavailable on this date.
      b.setChecked(false);
      // 展示“不可以”的信息
      View tvDesc = parentView.findViewById(R.id.tv_desc);
      tvDesc.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }
    int dateIndex = dates.indexOf(date);
    // The tip is chosen by the date's position in dates.
    payTimeTip.setText(deliveryDatePicker.getPayTimeTip(dateIndex));
    if (selectTime) {
      // Only a non-null recommendation is checked and stored, and the user can still pick another
      // slot.
      String timeRecommended = deliveryDatePicker.getRecommendedTime(date);
      if (timeRecommended != null) {
        selectedTime = timeRecommended;
        int recommendedIndex = times.indexOf(timeRecommended);
        timeBoxes.get(recommendedIndex).setChecked(true);
      }
    }
  }

  private void buildTimeRows() {
    timeContainer.removeAllViews();
    timeBoxes = new ArrayList<CheckBox>(times.size());
    for (String time : times) {
      View row = View.inflate(context, R.layout.purchase_ship_period_row, null);
      ((TextView) row.findViewById(R.id.tv_title)).setText(time);
      setupTimeCell(row, time);
      timeContainer.addView(row);
    }
  }

  private void setupTimeCell(View selectCell, final String time) {
    final CheckBox box = (CheckBox) selectCell.findViewById(R.id.cb_check);
    timeBoxes.add(box);
    box.setButtonDrawable(R.drawable.purchase_checkbox_bg);
    box.setChecked(false);
    box.setClickable(false);
    box.setTag(time);
    selectCell.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Time slots depend on the chosen date, so a click before any date is picked only shows a
        // toast.
        if (selectedDate == null) {
          PurchaseUtils.showToast("请先选择日期");
          return;
        }
        // Checking works like a radio group across all slots, and clicking the slot that is
        // already checked changes nothing.
        if (!box.isChecked()) {
          for (CheckBox b : timeBoxes) {
            b.setChecked(b == box);
          }
          selectedTime = (String) box.getTag();
        }
      }
    });
  }

  @Override
  protected void onSave() {
    // Both values must be set; the first missing one is reported and the popup stays open.
    if (selectedDate == null) {
      PurchaseUtils.showToast("请选择日期");
    } else if (selectedTime == null) {
      PurchaseUtils.showToast("请选择时间");
    } else {
      popupWindow.dismiss();
      // The selection is written on a later pass of the message loop, after the window has been
      // dismissed.
      new Handler().post(new Runnable() {
        @Override
        public void run() {
          deliveryDatePicker.setSelection(selectedDate, selectedTime);
        }
      });
    }
  }

  /**
   * The back button and the back key leave the picker untouched, but cancel clears its selection
   * by setting both values to null.
   */
  final void onCancel() {
    popupWindow.dismiss();
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        deliveryDatePicker.setSelection(null, null);
      }
    });
  }
}
