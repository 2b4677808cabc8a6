/*
 * Abstract header cell for a schedule date: a centered, horizontal LinearLayout. During
 * construction it inflates the subclass layout from getLayoutId into itself, then looks up the
 * date and tag_view text views. Because getLayoutId runs inside the superclass constructor,
 * implementations must not depend on subclass instance fields, which are not yet assigned.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.bricks.R;

public abstract class BaseScheduleDateView extends LinearLayout {

    private TextView tagView;

    private TextView date;

    protected LayoutInflater inflater;

    private Context context;

    /**
     * Only stored and returned here, starting as true; nothing in this class changes appearance
     * from it.
     */
    private boolean dateIsEnable;

    public BaseScheduleDateView(Context context) {
        super(context);
        init(context);
    }


    public BaseScheduleDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseScheduleDateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public TextView getDate() {
        return date;
    }

    public boolean getDateIsEnable() {
        return dateIsEnable;
    }

    public TextView getTagView() {
        return tagView;
    }

    protected void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        inflater.inflate(getLayoutId(), this, true);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.common_custom_tab_indicator);
        // Both lookups return null if the subclass layout lacks these ids.
        date = findViewById(R.id.date);
        tagView = findViewById(R.id.tag_view);
        dateIsEnable = true;
    }

    public abstract int getLayoutId();

    public void setDateIsEnable(boolean isEnable) {
        dateIsEnable = isEnable;
    }
}
