/*
 * A horizontal LinearLayout that inflates local_search_item into itself and shows one keyword in
 * its search_content TextView. Each of the four constructors ends in init, so the child view
 * exists however the item is built. RemoteSearchActivity creates one of these per history entry.
 */
package com.taobao.movie.android.app.oscar.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.trade.R;

public class LocalSearchItem extends LinearLayout implements ISearchItem {
    public LocalSearchItem(Context context) {
        super(context);
        init(context);
    }

    public LocalSearchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LocalSearchItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * LinearLayout's four-argument constructor only exists from Lollipop on, which is why this one
     * carries the TargetApi marker.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LocalSearchItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private TextView searchContent;

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.local_search_item, this, true);
        // getSearchContent and setItemContent both depend on this lookup, so neither may be called
        // before init has run.
        searchContent = findViewById(R.id.search_content);
    }

    @Override
    public String getSearchContent() {
        // Surrounding whitespace is trimmed, so text set as "  imax " comes back as "imax".
        return searchContent.getText().toString().trim();
    }

    @Override
    public void setItemContent(String content) {
        searchContent.setText(content);
    }
}
