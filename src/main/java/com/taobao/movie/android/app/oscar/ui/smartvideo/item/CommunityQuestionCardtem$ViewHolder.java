/*
 * Holds the views of a community question card, looked up once by id when the holder is created so
 * binding code can fill them without searching the layout again, and caps how wide the film name
 * may grow.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityQuestionUserTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.utils.DisplayUtil;

public class CommunityQuestionCardtem$ViewHolder extends CustomRecyclerViewHolder {

    public SimpleDraweeView headIcon;
    public CommunityQuestionUserTextView mQuestionNumTips;
    public TextView mineAnswernBtn, columeName, filmName, title;

    /**
     * Each lookup is cast to a concrete widget type, so a layout whose id points to another view
     * class fails here with a ClassCastException. Unit 1 is TypedValue.COMPLEX_UNIT_DIP; on a
     * 1080px screen at density 3, 100dp is 300px, giving a 780px cap.
     */
    public CommunityQuestionCardtem$ViewHolder(View view) {
        super(view);
        this.headIcon = (SimpleDraweeView) view.findViewById(R.id.head_icon_layout);
        this.mineAnswernBtn = (TextView) view.findViewById(R.id.mine_answer_btn);
        this.columeName = (TextView) view.findViewById(R.id.colum_name_txt);
        this.filmName = (TextView) view.findViewById(R.id.film_name_txt);
        this.title = (TextView) view.findViewById(R.id.title);
        this.mQuestionNumTips = (CommunityQuestionUserTextView) view.findViewById(R.id.question_num_tips);
        // screen width minus 100dp
        this.filmName.setMaxWidth(DisplayUtil.getScreenWidth() - ((int) TypedValue.applyDimension(1, 100.0f, DisplayUtil.getDisplayMetrics())));
    }
}
