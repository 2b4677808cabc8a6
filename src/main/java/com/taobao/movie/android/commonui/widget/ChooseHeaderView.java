/*
 * Inflates a two-choice header layout into this LinearLayout and reports taps on its two child
 * views to one listener as an index. Each constructor runs initd, which inflates the layout and
 * looks up both child views. addListener relies on those views being found, because it attaches a
 * click handler to each of them. A tap on the first view reports 0 and a tap on the second reports
 * 1, to whichever listener is stored when the tap happens.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public class ChooseHeaderView extends LinearLayout{

    private static transient ISurgeon $surgeonFlag;

    public ChooseHeaderView(Context context) {
        super(context);
        initd(context);
    }

    public ChooseHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public ChooseHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initd(context);
    }

    private Context context;
    private View firstView;
    private View secondView;

    protected LayoutInflater inflater;

    private void initd(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI.support accepts the surgeon for this id, the call goes to
        // surgeon$dispatch and the body below is skipped; the same guard opens every method in
        // these files.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true makes the layout's views children of this header, which
        // is what lets findViewById below find both choices.
        inflater.inflate(R.layout.common_choose_header_view, this,true);
        firstView  = findViewById(R.id.choose_from_first);
        secondView = findViewById(R.id.choose_from_second);

    }

    private onClickListener mListenr;

    public void addListener(onClickListener listenr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, listenr});
            return;
        }
        // The handlers read this field at tap time, so they always use the latest listener. A
        // later call replaces it and sets both handlers again, and a null listener makes taps do
        // nothing.
        mListenr = listenr;
        firstView.setOnClickListener(new OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                if (null != mListenr) {
                    mListenr.onClicked(0);
                }
            }
        });
        secondView.setOnClickListener(new OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                if (null != mListenr) {
                    mListenr.onClicked(1);
                }
            }
        });
    }
    public interface onClickListener {

        void onClicked(int index);

    }

}
