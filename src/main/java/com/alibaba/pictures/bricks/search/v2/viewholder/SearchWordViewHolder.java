/*
 * Builds each suggestion row as a bare TextView in code, with no inflation, and keeps it as
 * wordView. The public constructor makes the row through newRow and passes it to the private one,
 * which hands it to the ViewHolder super constructor.
 */
package com.alibaba.pictures.bricks.search.v2.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One suggestion row of the search input: a single line of text, built in code.
 */
public class SearchWordViewHolder extends RecyclerView.ViewHolder {

    public final TextView wordView;

    public SearchWordViewHolder(Context context) {
        // newRow must be static because it runs inside the this(...) call, before any instance
        // exists.
        this(newRow(context));
    }

    private SearchWordViewHolder(TextView row) {
        super(row);
        this.wordView = row;
    }

    private static TextView newRow(Context context) {
        TextView row = new TextView(context);
        // 48dp is turned into pixels with the screen density, for example 48 × 3.0 = 144 px; the
        // cast drops any fraction.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        // RecyclerView.LayoutParams lets the list take the row's fixed height as given.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        row.setPadding(padding, 0, padding, 0);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Keeps a long word on one line so it stays inside the fixed 48dp height.
        row.setSingleLine(true);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setTextColor(Color.BLACK);
        return row;
    }

    /** Shows the suggestion word. */
    public void bind(String word) {
        wordView.setText(word);
    }
}
