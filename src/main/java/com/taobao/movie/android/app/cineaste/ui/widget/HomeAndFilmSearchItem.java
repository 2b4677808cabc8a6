/*
 * A horizontal row that inflates a hot-word layout and exposes its single text view through
 * ISearchItem, so search code can read and set the word it shows. It also carries the HotWordVo
 * behind the word and a public index; callers set both, and nothing inside the class reads either.
 * Every constructor funnels into init, so the text view exists however the row is created.
 */
package com.taobao.movie.android.app.cineaste.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.search.ISearchItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.cineaste.model.HotWordVo;

public class HomeAndFilmSearchItem extends LinearLayout implements ISearchItem {
    private TextView searchContent;
    private HotWordVo hotWordVo;
    public int index;

    public HomeAndFilmSearchItem(Context context) {
        super(context);
        init(context);
    }

    public HomeAndFilmSearchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeAndFilmSearchItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeAndFilmSearchItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // Passing true attaches the inflated children directly to this row, so the findViewById
        // call below can find the text view.
        LayoutInflater.from(context).inflate(R.layout.local_search_hot_word_item, this, true);
        searchContent = findViewById(R.id.search_content);
    }

    @Override
    public String getSearchContent() {
        // Returns the shown text with surrounding spaces trimmed, so " Dune " comes back as
        // "Dune".
        return searchContent.getText().toString().trim();

    }

    @Override
    public void setItemContent(String itemContent) {
        searchContent.setText(itemContent);
    }



    public void setHotWordVo(HotWordVo hotWordVo) {
        this.hotWordVo = hotWordVo;
    }

    public HotWordVo getHotWordVo() {
        return hotWordVo;
    }
}
