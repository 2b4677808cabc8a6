/*
 * Tag view for one favor label that toggles between a selected and an unselected look on each
 * click, then reports the new state and its text to an optional listener. Selected tags take their
 * background from one static BackgroundCycler shared by every instance, so colours rotate across
 * all tags rather than per tag.
 */
package com.taobao.movie.android.app.community.filmfavor;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.taobao.movie.android.community.R;

import java.util.Arrays;
import java.util.List;

import unnamed.ResourceUtils;

/**
 * @desc 爱好标签
 */
public class FilmFavorItemView extends AppCompatTextView implements View.OnClickListener {

    /**
     * Static, so selecting any tag advances the same index: two selections in a row get bg1 and
     * then bg2.
     */
    private static BackgroundCycler sBgProvider = new BackgroundCycler();//提供循环色块

    private boolean mIsSelected;

    private int mSelectBgRes;//选中色块

    private IFavorSelectListener mSelectListener;//额外选中监听器

    public FilmFavorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Starts false, so the first click selects the tag.
        mIsSelected = !mIsSelected;
        if (mIsSelected) {
            mSelectBgRes = sBgProvider.nextBgRes();
            setBackgroundResource(mSelectBgRes);//显示色块的背景色
            setTextColor(0xFFFFFFFF);
            setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            setBackgroundResource(R.drawable.film_favor_select_bg0);//默认色块的背景
            setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
            // Steps the shared index back by one rather than freeing this tag's own colour.
            // Example: select A (bg1) and B (bg2), then deselect A; the index drops to 1, so the
            // next selection gets bg2.
            sBgProvider.previousBgRes();
            setTypeface(Typeface.DEFAULT);
        }

        if (mSelectListener != null) {
            CharSequence content = getText();
            // Null or empty text is reported as an empty string, never as null.
            String text = !TextUtils.isEmpty(content) ? content.toString() : "";
            mSelectListener.onFavorSelect(mIsSelected, text);
        }
    }

    public void setOnFavorSelectListener(IFavorSelectListener selectListener) {
        // A null argument is ignored, so a listener that has been set cannot be cleared through
        // this method.
        if (selectListener != null) {
            mSelectListener = selectListener;
        }
    }

    public static class BackgroundCycler {

        private int index;

        private List<Integer> bgResIds;

        public BackgroundCycler() {
            index = 0;
            bgResIds = Arrays.asList(R.drawable.film_favor_select_bg1, R.drawable.film_favor_select_bg2, R.drawable.film_favor_select_bg3,
                    R.drawable.film_favor_select_bg4, R.drawable.film_favor_select_bg5, R.drawable.film_favor_select_bg6);
        }

        public int nextBgRes() {
            int id = bgResIds.get(index);
            index++;
            // Wraps after the sixth id, so the order runs bg1 to bg6 and then starts at bg1 again.
            if (index == 6) {
                index = 0;
            }
            return id;
        }

        public void previousBgRes() {
            index--;
            // Wraps from 0 to 5, the last of the six ids.
            if (index < 0) {
                index = 5;
            }
        }
    }

    public interface IFavorSelectListener {
        void onFavorSelect(boolean isSelect, String selectText);
    }
}
