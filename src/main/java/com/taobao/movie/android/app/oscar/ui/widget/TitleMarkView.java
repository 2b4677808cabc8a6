/*
 * Shows a title followed by up to two version tags, using three TextViews inflated into this
 * layout. The type field, TYPE_CINEMA by default, picks which helper splits a raw tag string into
 * an array. The array overload then decides how many tags to show and how to style them. setType
 * therefore has to be called before the string overload for it to take effect.
 */
package com.taobao.movie.android.app.oscar.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.HeadEllipsisLinearLayout;

import unnamed.OscarShowHelper;

/**
 * 电影和影院标题、标签合并视图
 */
public class TitleMarkView extends HeadEllipsisLinearLayout {
    public static final int TYPE_CINEMA = 0;
    public static final int TYPE_FILM = 1;
    private TextView titleText;
    private TextView firstMark;
    private TextView secondMark;
    /**
     * Any value other than TYPE_CINEMA, not only TYPE_FILM, selects the no-3D splitter in the
     * string overload.
     */
    private int type = TYPE_CINEMA;

    public TitleMarkView(Context context) {
        super(context);
        init(context);
    }

    public TitleMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        LayoutInflater.from(context).inflate(R.layout.oscar_title_mark_view, this);
        titleText = (TextView) findViewById(R.id.name_title);
        firstMark = (TextView) findViewById(R.id.name_mark1);
        secondMark = (TextView) findViewById(R.id.name_mark2);
    }

    public void setType(int type) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.type = type;
    }

    /**
     * 按类型拆分标签信息后设置标题和标签
     */
    public final void setTitleAndMark(CharSequence title, String markInfo) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        setTitleAndMark(title, type == TYPE_CINEMA ? OscarShowHelper.splitFilmVersions(markInfo) : OscarShowHelper
                .splitVersionTagsNo3D(markInfo));
    }

    public final void setTitleAndMark(CharSequence title, String[] marks) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        titleText.setText(title);
        // A null or empty array hides both tags, leaving only the title.
        if (marks == null || marks.length == 0) {
            firstMark.setVisibility(View.GONE);
            secondMark.setVisibility(View.GONE);
        } else if (marks.length == 1) {
            firstMark.setVisibility(View.VISIBLE);
            firstMark.setText(marks[0]);
            // Padding is read before setBackgroundResource and set back afterwards, because
            // assigning a background drawable can replace the view's padding with the drawable's
            // own.
            int paddingTop = firstMark.getPaddingTop();
            int paddingLeft = firstMark.getPaddingLeft();
            int paddingBottom = firstMark.getPaddingBottom();
            int paddingRight = firstMark.getPaddingRight();
            // Case-insensitive check for the letter d: a single tag such as "3D" or "2D" gets
            // oscar_film_mark with white text, while one like "IMAX" gets oscar_film_mark_empty
            // with grey text.
            if(marks[0].toLowerCase().contains("d")){
                firstMark.setBackgroundResource(R.drawable.oscar_film_mark);
                firstMark.setTextColor(0xffffffff);
            }else{
                firstMark.setBackgroundResource(R.drawable.oscar_film_mark_empty);
                firstMark.setTextColor(0xffa8aab4);
            }
            firstMark.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
            secondMark.setVisibility(View.GONE);
        } else {
            int paddingTop = firstMark.getPaddingTop();
            int paddingLeft = firstMark.getPaddingLeft();
            int paddingBottom = firstMark.getPaddingBottom();
            int paddingRight = firstMark.getPaddingRight();

            firstMark.setVisibility(View.VISIBLE);
            firstMark.setText(marks[0]);
            firstMark.setBackgroundResource(R.drawable.oscar_film_mark1);
            firstMark.setTextColor(0xffffffff);
            firstMark.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

            // Re-read from the first tag after its padding is restored, so the second tag ends up
            // with the first tag's padding rather than its own.
            paddingTop = firstMark.getPaddingTop();
            paddingLeft = firstMark.getPaddingLeft();
            paddingBottom = firstMark.getPaddingBottom();
            paddingRight = firstMark.getPaddingRight();

            secondMark.setVisibility(View.VISIBLE);
            secondMark.setText(marks[1]);
            secondMark.setBackgroundResource(R.drawable.oscar_film_mark2);
            secondMark.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
            secondMark.setTextColor(0xffa8aab4);
        }
    }

    public void setTitleColor(int color){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        titleText.setTextColor(color);
    }

}
