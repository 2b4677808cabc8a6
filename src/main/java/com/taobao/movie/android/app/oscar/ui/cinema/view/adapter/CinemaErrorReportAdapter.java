/*
 * Builds an error-report list with a title row, one selectable row per reason, and a free-text row
 * at the end. Tapping a reason toggles its check icon, adds or removes its text in
 * selectedReasons, and notifies the ReasonSelectListener. Each text edit also notifies the
 * listener, with noDealWithLogic set to true. The icon's tag holds each row's selected state.
 * Callers read the result through getSelectedReasons and getInputText.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.view.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.UtTracker2;

public class CinemaErrorReportAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> reasons;
    private List<String> selectedReasons;
    private EditViewHolder editHolder;
    private ReasonSelectListener selectListener;

    /**
     * Tracking tags are indexed by reason position (p - 1), so their order must match the list
     * given to setData; it has four entries.
     */
    private static final List<String> clickTags = new ArrayList<>();
    static {
        clickTags.add("Name_Click");
        clickTags.add("Address_Click");
        clickTags.add("Phone_Click");
        clickTags.add("Feature_Click");
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        public TitleViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }

    public class ReasonViewHolder extends RecyclerView.ViewHolder {
        private TextView desc;
        private MIconfontTextView icon;
        public ReasonViewHolder(View itemView) {
            super(itemView);
            desc = itemView.findViewById(R.id.reason_desc);
            icon = itemView.findViewById(R.id.reason_selected);
            // A tag of false means unselected; the click handler reads the tag and flips it.
            icon.setTag(false);
        }
    }

    public class EditViewHolder extends RecyclerView.ViewHolder {
        private EditText editText;
        public EditViewHolder(View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.edit);
            // Only a gain of focus is tracked, not its loss.
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        UtTracker2.trackControlOnPage("CinemaErrorReportActivity", "Edit_Click");
                    }
                }
            });

            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every text change reports (true, true) to the listener.
                    if (selectListener != null) {
                        selectListener.onReasonSelected(true, true);
                    }
                }
            });
        }


    }

    public CinemaErrorReportAdapter(Context context, ReasonSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
        selectedReasons = new ArrayList<String>();
    }

    /**
     * Returns an empty string until the edit row has been bound.
     */
    public String getInputText() {
        if(editHolder != null && editHolder.editText != null){
            return editHolder.editText.getText().toString();
        }
        return "";
    }

    /**
     * Returns the adapter's own list, which later taps keep changing.
     */
    public List<String> getSelectedReasons() {
        return selectedReasons;
    }

    @Override
    public int getItemCount() {
        // Adds two rows for the title and the edit field; for example, 4 reasons give 6 items at
        // positions 0 to 5.
        int count = reasons == null ? 0 : reasons.size();
        count += 2;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the title and the last position is the edit row; every position in between
        // is a reason at index position - 1.
        if (position == 0) {
            return 0;
        }else if (getItemCount() - 1 == position) {
            return 2;
        }else {
            return 1;
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int p) {
        int type = getItemViewType(p);

        if (type == 0) {
            TitleViewHolder title = (TitleViewHolder) holder;
            title.title.setText("选择报错内容");
        }else if (1 == type){
            final ReasonViewHolder reasonHolder = (ReasonViewHolder) holder;
            // The offset of 1 skips the title row.
            reasonHolder.desc.setText(reasons.get(p - 1));
            reasonHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        TextView iconView = reasonHolder.icon;
                        Boolean isSelected = (Boolean)iconView.getTag();
                        // isSelected holds the state before this tap.
                        if (isSelected) {
                            iconView.setText(R.string.iconf_selected_no);
                            iconView.setTextColor(context.getResources().getColorStateList(R.color.common_text_color11));
                            // remove matches by equals, so it drops the first entry with this
                            // reason text.
                            selectedReasons.remove(reasons.get(p - 1));
                        }else {
                            iconView.setText(R.string.iconf_checked_yes);
                            iconView.setTextColor(context.getResources().getColorStateList(R.color.common_green_text_color));
                            selectedReasons.add(reasons.get(p - 1));
                            UtTracker2.trackControlOnPage("CinemaErrorReportActivity", clickTags.get(p - 1));
                        }
                        iconView.setTag(!isSelected);
                        if (selectListener != null) {
                            // Passes true when the row has just become selected and false when it
                            // has just been deselected; noDealWithLogic is always false for taps.
                            selectListener.onReasonSelected(isSelected ? false : true, false);
                        }
                    }catch (Exception e){}
                }
            });
        }else {
            // Keeps the last bound edit holder so that getInputText can read its field.
            editHolder = (EditViewHolder)holder;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These view types follow the numbering from getItemViewType.
        if (viewType  == 0) {
            View convertView = LayoutInflater.from(context)
                    .inflate(R.layout.activity_cinema_err_title_item, parent, false);
            return new TitleViewHolder(convertView);
        }else if (1 == viewType) {
            View convertView = LayoutInflater.from(context)
                    .inflate(R.layout.activity_cinema_err_reason_item, parent, false);
            return new ReasonViewHolder(convertView);
        }else {
            View convertView = LayoutInflater.from(context)
                    .inflate(R.layout.activity_cinema_err_edit_item, parent, false);

            return new EditViewHolder(convertView);
        }
    }

    /**
     * Stores the list itself; positions 1 through its size map to its entries.
     */
    public void setData(List<String> reasons) {
        this.reasons = reasons;
    }

    /**
     * Reason taps call this with noDealWithLogic false, and text edits call it with (true, true).
     */
    public interface ReasonSelectListener {
        //noDealWithLogic  ， 是否不做处理逻辑
        void onReasonSelected(boolean isClear, boolean noDealWithLogic);
    }
}
