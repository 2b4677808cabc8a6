package cn.ixtanix.commonbusiness.search.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.ixtanix.commonbusiness.search.bean.ProjectItemBean;

import com.alibaba.pictures.bricks.component.project.BricksProjectViewHolder;
import com.alibaba.pictures.picturesbiz.R;

/**
 * The project card of the search and recommend lists (layout bricks_search_list_project), bound
 * from a {@link ProjectItemBean}.
 */
public class ProjectItemViewHolder extends BricksProjectViewHolder {

    public ProjectItemViewHolder(Context context, LayoutInflater inflater) {
        this(context, inflater.inflate(R.layout.bricks_search_list_project, null, false));
    }

    public ProjectItemViewHolder(Context context, View view) {
        super(context, view);
    }

    public void handleView(ProjectItemBean bean) {
        handleView(bean, true);
    }

    /** Binds the card; the time reads "时间待定" and the price hides when the bean has none. */
    public void handleView(ProjectItemBean bean, boolean showCity) {
        if (bean == null) {
            return;
        }
        adjustPioneerMode();
        mPosterView.setImageUrl(bean.verticalPic);
        mProjectNameTv.setText(bean.name);
        mProjectTimeTv.setText(TextUtils.isEmpty(bean.showTime) ? "时间待定" : bean.showTime);
        setCity(showCity, bean.cityName, bean.venueName);
        mRankContent.setText(bean.showTag);
        mRankContent.setVisibility(TextUtils.isEmpty(bean.showTag) ? View.GONE : View.VISIBLE);
        loadScoreAndRank(scoreOf(bean.itemScore), bean, null);
        mProjectPriceTv.setPriceDes(bean.formattedPriceStr, null);
    }

    /** The score as a number; -1.0 when it is empty or not a number. */
    private static double scoreOf(String itemScore) {
        if (!TextUtils.isEmpty(itemScore)) {
            try {
                return Double.parseDouble(itemScore);
            } catch (NumberFormatException e) {
                // no score
            }
        }
        return -1.0d;
    }
}
