/*
 * Text view for a cinema score that draws its text in the rubik_medium font resource, loaded once
 * and shared by every instance.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.Logger4;

/**
 * 影院评分
 */
@SuppressLint("AppCompatCustomView")
public class CinemaScoreView extends TextView {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Static cache shared by all instances. It stays null while loading fails or returns null, so
     * each new view tries the load again.
     */
    private static Typeface typeface;

    public CinemaScoreView(Context context) {
        super(context);
        init();
    }

    public CinemaScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CinemaScoreView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // A failed font load is only passed to Logger4.logException, so the view keeps its default
        // typeface and construction still completes.
        try {
            if (typeface == null) {
                typeface = ResourcesCompat.getFont(getContext(), R.font.rubik_medium);
            }
            if (typeface != null) {
                setTypeface(typeface);
            }
        }catch (Exception e) {
            Logger4.logException(e);
        }
    }
}
