/*
 * A filter row that shows a title, the current choice and a grid of values, with at most 12 values
 * placed in the grid by setGridData. setGridData copies every value into allData, puts at most the
 * first 12 into displayData, and hands displayData plus the current key to the adapter; with no
 * values it hides the whole row. The adapter calls back into OnItemClick, which notifies the
 * optional tracking listener, stores the tapped value or an empty string, and refreshes the label
 * through setKey. getKey reports the choice only while the row is visible, so a hidden row yields
 * an empty filter.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.home.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExpandClickListener;
import unnamed.FilterKeyAdapter;

/**
 *带标题、当前选中项和可展开网格的筛选视图
 */
public class GridKeyView extends LinearLayout implements FilterKeyAdapter.KeyClickCallback{
    private TextView titleView,keyView;
    public TextView extendView;
    private View dividerLine;
    private GridViewInScrollView gridView;
    private OnClickListener utClickListener;

    public String key;
    /**
     * allData holds every value last given to setGridData; displayData is the list passed to the
     * adapter, capped at the first 12 values when setGridData runs.
     */
    public List<String> allData,displayData;
    public FilterKeyAdapter adapter;

    public GridKeyView(Context context) {
        this(context, null);
    }

    public GridKeyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridKeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attach set to true makes the layout's views children of this
        // LinearLayout, which the findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.grid_key_view, this, true);
        dividerLine = findViewById(R.id.divide_line);
        titleView = findViewById(R.id.title);
        keyView = (TextView) findViewById(R.id.key);
        gridView = findViewById(R.id.grid);
        extendView = findViewById(R.id.extend);
        // Passing this as the callback routes grid taps back to OnItemClick.
        adapter = new FilterKeyAdapter(getContext(), this);
        gridView.setAdapter(adapter);
        allData = new ArrayList<>();
        displayData = new ArrayList<>();
    }

    public void showDivderLine(boolean showDivderLine){
        dividerLine.setVisibility(showDivderLine ? View.VISIBLE: View.GONE);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setKey(String key){
        this.key = key;
        // A null or empty key shows the "不限" placeholder in its own colour, while the field keeps
        // the raw value.
        if (TextUtils.isEmpty(key)) {
            keyView.setText("不限");
            keyView.setTextColor(getContext().getResources().getColor(R.color.oscar_cinema_filter_key_nor_txt));
        } else {
            keyView.setText(key);
            keyView.setTextColor(getContext().getResources().getColor(R.color.common_text_color1));
        }
    }

    public String getKey(){
        // For example, after setGridData(null) hides the row, any stored key is ignored and "" is
        // returned.
        return getVisibility() == View.VISIBLE ? key : "";
    }

    public void setGridData(List<String> datas) {
        // Null or empty input clears both lists and hides the row, then returns without touching
        // the adapter.
        if(datas==null || datas.size()==0) {
            allData.clear();
            displayData.clear();
            this.setVisibility(View.GONE);
            return;
        }

        allData.clear();
        displayData.clear();
        allData.addAll(datas);

        final int TOTLE_COUNT = 12;
        // With 15 values, displayData gets indices 0 to 11, and the extend label is shown with tag
        // false and an ExpandClickListener bound to this view; with 12 or fewer, all values go to
        // displayData.
        if(datas.size() > TOTLE_COUNT) {
            displayData.addAll(allData.subList(0, TOTLE_COUNT));
            extendView.setVisibility(View.VISIBLE);
            extendView.setText("展开");
            extendView.setTag(false);
            extendView.setOnClickListener(new ExpandClickListener(this));
        } else {
            displayData.addAll(datas);
        }
        this.setVisibility(View.VISIBLE);
        // A null key is passed to the adapter as "".
        adapter.setKeys(displayData, key == null ? "" : key);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void OnItemClick(View view,String data, boolean isChecked) {
        // The tracking listener runs before the key changes, so it still sees the previous choice.
        if(utClickListener != null){
            utClickListener.onClick(view);
        }

        if(isChecked){
            key = data;
        }
        else{
            // Unchecking clears the key to "", which setKey shows as the placeholder.
            key = "";
        }

        setKey(key);
    }

    public void setUTClickListener(OnClickListener listener) {
        utClickListener = listener;
    }
}
