/*
 * A compound view that inflates a layout holding a date label and an off-count label into itself,
 * and exposes both labels so callers can set their text and style directly; all three constructors
 * run the same setup.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.R;

public class ScheduleDateWithOffView extends RelativeLayout {

    protected LayoutInflater inflater;
    private Context context;
    private TextView dateView;
    private TextView offCountView;

    public ScheduleDateWithOffView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public ScheduleDateWithOffView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScheduleDateWithOffView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // Passing true attaches the inflated layout to this RelativeLayout, which lets the
        // findViewById lookups below find the labels.
        inflater.inflate(R.layout.schedule_dateoff_view, this, true);
        dateView = findViewById(R.id.date);
        offCountView = findViewById(R.id.off_count);
    }

    /**
     * Returns the label looked up in initView; findViewById gives null if the layout has no view
     * with that id.
     */
    public TextView getDate() {
        return dateView;
    }

    public TextView getOffcount() {
        return offCountView;
    }
}
