/*
 * Horizontal LinearLayout row that inflates local_search_item into itself and exposes the text of
 * its search_content TextView through ISearchItem. Every constructor calls init, so the child
 * views and the searchContent field exist before either accessor runs. Each method first asks
 * InstrumentAPI whether the static $surgeonFlag supports its key; if it does, the call goes to
 * surgeon$dispatch and the local body is skipped.
 */
package com.taobao.movie.android.app.cineaste.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public class LocalSearchItem extends LinearLayout implements ISearchItem {
    private TextView searchContent;

    private static transient ISurgeon $surgeonFlag;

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

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LocalSearchItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) { surgeon.surgeon$dispatch("1", new Object[]{ this, context }); return; }
        setOrientation(HORIZONTAL);
        // Passing attachToRoot as true makes this LinearLayout the parent, so the inflated
        // children sit directly inside it.
        LayoutInflater.from(context).inflate(R.layout.local_search_item, this, true);
        searchContent = findViewById(R.id.search_content);
    }

    @Override
    public String getSearchContent() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) return (String) surgeon.surgeon$dispatch("2", new Object[]{ this });
        // Surrounding whitespace is trimmed, so "  abc " comes back as "abc".
        return searchContent.getText().toString().trim();
    }

    @Override
    public void setItemContent(String content) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) { surgeon.surgeon$dispatch("3", new Object[]{ this, content }); return; }
        searchContent.setText(content);
    }
}
