package com.alibaba.pictures.bricks.component.project;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.component.project.bean.ProjectItemBean;
import com.alibaba.pictures.bricks.util.ExtensionsKt;
import com.alibaba.pictures.bricks.view.DMCommonPriceView;
import com.alibaba.pictures.bricks.view.DMPosterView;

/**
 * One project card of the search-style lists: poster, name, time, city/venue line, the score and
 * rank row with the want-see label, and the price. Subclasses bind their bean and restyle the card
 * for pioneer mode.
 */
public class BricksProjectViewHolder extends RecyclerView.ViewHolder {

    /** The page a card is shown on; the callers here pass none. */
    public enum PageType {
    }

    protected Context mContext;
    protected View mSpaceView;
    protected DMPosterView mPosterView;
    protected TextView mProjectNameTv;
    protected TextView mProjectTimeTv;
    protected TextView mProjectCityTv;
    protected TextView mScoreLayoutPrefix;
    protected TextView mScoreLayout;
    protected TextView mScoreLayoutPostFix;
    protected View mRankMark;
    protected TextView mRankContent;
    protected View mProjectFollowDescDivider;
    protected TextView mProjectFollowDesc;
    protected DMCommonPriceView mProjectPriceTv;

    public BricksProjectViewHolder(Context context, View view) {
        super(view);
        mContext = context;
        mSpaceView = view.findViewById(R.id.space);
        mPosterView = view.findViewById(R.id.poster);
        mProjectNameTv = view.findViewById(R.id.tv_project_name);
        mProjectTimeTv = view.findViewById(R.id.tv_project_time);
        mProjectCityTv = view.findViewById(R.id.tv_project_city);
        mScoreLayoutPrefix = view.findViewById(R.id.layout_score_preifx);
        mScoreLayout = view.findViewById(R.id.layout_score);
        mScoreLayoutPostFix = view.findViewById(R.id.layout_score_postfix);
        mRankMark = view.findViewById(R.id.tv_project_rank_mark);
        mRankContent = view.findViewById(R.id.tv_project_rank);
        mProjectFollowDescDivider = view.findViewById(R.id.tv_project_follow_desc_divider);
        mProjectFollowDesc = view.findViewById(R.id.tv_project_follow_desc);
        mProjectPriceTv = view.findViewById(R.id.tv_project_price_view);
    }

    public View getSpaceView() {
        return mSpaceView;
    }

    /** Pioneer mode gets the pioneer price style and a bold time, otherwise the default ones. */
    public void adjustPioneerMode() {
        boolean pioneer = ExtensionsKt.isPioneerOpen();
        mProjectPriceTv.setDisplayStyle(pioneer ? DMCommonPriceView.STYLE_PIONEER : DMCommonPriceView.STYLE_DEFAULT);
        mProjectTimeTv.getPaint().setFakeBoldText(pioneer);
    }

    /** Whether the card takes the second pioneer style (divider beside the want-see label). */
    public boolean needAdjustPioneerV2Mode() {
        return false;
    }

    /**
     * Score -1.0 means none: the prefix and score are hidden. The want-see label shows when the user
     * wants to see the show (wantSeeStatus 1). The rank mark separates a shown score from a shown rank.
     */
    public void loadScoreAndRank(double score, ProjectItemBean projectItemBean, PageType pageType) {
        boolean wantSee = projectItemBean != null && projectItemBean.wantSeeStatus == 1;
        mProjectFollowDesc.setVisibility(wantSee ? View.VISIBLE : View.GONE);
        mProjectFollowDescDivider.setVisibility(wantSee && needAdjustPioneerV2Mode() ? View.VISIBLE : View.GONE);
        boolean hasScore = score != -1.0d;
        mScoreLayoutPrefix.setVisibility(hasScore ? View.VISIBLE : View.GONE);
        mScoreLayout.setVisibility(hasScore ? View.VISIBLE : View.GONE);
        mScoreLayoutPostFix.setVisibility(View.GONE);
        if (hasScore) {
            mScoreLayout.setText(String.valueOf(score));
        }
        mRankMark.setVisibility(hasScore && mRankContent.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /** "city | venue" when the city is to be shown and known, else the venue; no venue reads "场馆待定". */
    public void setCity(boolean showCity, String cityName, String venueName) {
        String venue = TextUtils.isEmpty(venueName) ? "场馆待定" : venueName;
        mProjectCityTv.setText(showCity && !TextUtils.isEmpty(cityName) ? cityName + " | " + venue : venue);
    }

    public void setPosterViewParam(int width, int height) {
        mPosterView.getLayoutParams().width = width;
        mPosterView.getLayoutParams().height = height;
        mPosterView.requestLayout();
    }
}
