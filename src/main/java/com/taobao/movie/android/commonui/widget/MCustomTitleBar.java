/*
 * Title bar based on MTitleBar that discards the parent's children and inflates the
 * titlebar_custom layout instead. Callers then fill titleContainer with their own view or layout
 * resource. The deprecated title-text methods only delegate to MTitleBar unchanged, and the view
 * registers itself as its own click listener.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public class MCustomTitleBar extends MTitleBar {

    private transient static ISurgeon $surgeonFlag;

    public MCustomTitleBar(Context context) {
        this(context, null);
    }

    public MCustomTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MCustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Clears whatever the parent constructor added, so only the custom layout's children
        // remain.
        removeAllViews();
        // Attaches the inflated layout directly to this bar because attachToRoot is true.
        LayoutInflater.from(context).inflate(R.layout.titlebar_custom, this, true);
        // Runs the parent's post-inflation setup against the newly inflated children.
        afterInflate();
        // Passing this compiles only because MTitleBar implements View.OnClickListener, so clicks
        // on the bar itself reach that handler.
        setOnClickListener(this);
    }

    @Override
    protected void afterInflate() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.afterInflate();
    }

    @Deprecated
    @Override
    public void setTitle(String title) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, title});
            return;
        }
        super.setTitle(title);
    }

    @Deprecated
    @Override
    public void setType(int type) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, type});
            return;
        }
        super.setType(type);
    }

    @Deprecated
    @Override
    public void setTitleTextSize(int titleTextSize) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, titleTextSize});
            return;
        }
        super.setTitleTextSize(titleTextSize);
    }

    @Deprecated
    @Override
    public TextView getTitleTextView() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (TextView) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
        return super.getTitleTextView();
    }

    @Deprecated
    @Override
    public void setTitleColor(int titleColor) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, titleColor});
            return;
        }
        super.setTitleColor(titleColor);
    }

    /**
     * 自定义标题内容
     */
    @Override
    public void setCustomTitle(View view) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, view});
            return;
        }

        titleContainer.removeAllViews();
        if (view != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            titleContainer.addView(view, params);
        }
    }

    @Override
    public void setCustomTitle(int layoutId) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, layoutId});
            return;
        }

        titleContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, titleContainer);
    }

}
