/*
 * Shows the TextView with the given text, or sets it to GONE when the text is null or empty,
 * leaving its old text in place; a null view is ignored.
 */
package com.taobao.movie.android.app.artist;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

/**
 * 设置文本
 */
public final class FilmCardBgViewHolderKt {
    public static final void setTextOrHide(@Nullable TextView textView, @Nullable String text) {
        // If InstrumentAPI reports that the static hook supports id "1", the view and text go to
        // the hook and none of the code below runs.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{textView, text});
        } else if (textView == null) {
            return;
        } else if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    private static transient ISurgeon $surgeonFlag;
}
