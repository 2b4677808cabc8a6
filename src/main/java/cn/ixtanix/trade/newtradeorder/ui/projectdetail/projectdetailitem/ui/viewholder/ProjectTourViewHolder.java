/*
 * Binds one tour stop of a project into a horizontal list cell that shows a city name and a show
 * time, and opens that stop's page when tapped. handleView writes the ProjectTour, its position
 * and the current project id into the holder and onto the clickable layout's tag. The click
 * listener reads both back, so a cell does nothing until it has been bound once. The stop matching
 * the current project is drawn highlighted and is not opened again. Cell width and edge spacers
 * depend on the total number of stops and on the cell's position.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectTour;

import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.AttrResolver;
import unnamed.DensityUtils;
import unnamed.ProjectDetailRouter;
import unnamed.TrackHelper;
import unnamed.UiUtils2;

public class ProjectTourViewHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set by handleView and read by the click listener. It is used both to skip clicks on the
     * current project's own stop and as the project id sent with click tracking.
     */
    private String mCurrentProjectId;
    private Context mContext;
    private LinearLayout mTourLayout;
    private TextView mTvTourCity;
    private TextView mTvTourTime;
    /**
     * Fixed 98dp cell width, used whenever the list does not hold exactly two stops.
     */
    private int width;
    /**
     * Half of the screen width left after taking off 39dp, so two stops share the row. For
     * example, with a 1080px screen where 39dp is 117px, each cell is (1080 - 117) / 2 = 481px.
     */
    private int widthHalfScreen;
    private View mLeftEmptyView;
    private View mRightEmptyView;

    private View.OnClickListener tourCityClickListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View v) {
            // When the instrumentation hook reports support for this method id, the call is handed
            // to it with the same arguments and the body below is skipped. The other methods here
            // that start with the same check behave the same way.
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }
            // The tag is set only in handleView, so it is null before the first bind and the click
            // is ignored.
            ProjectTour projectTourInfo = (ProjectTour) v.getTag();
            if (projectTourInfo != null && !projectTourInfo.itemId.equals(mCurrentProjectId)) {
                // index was written into the bean by handleView, so it is this cell's position in
                // the list.
                TrackHelper.instance.trackTourClick(mCurrentProjectId, projectTourInfo.index);
                Bundle bundle = new Bundle();
                bundle.putString("ProjectID", projectTourInfo.itemId);
                ProjectDetailRouter.openUrlOrProjectDetail(mContext, projectTourInfo.schema, bundle);
            }
        }
    };

    public ProjectTourViewHolder(Context context, LayoutInflater layoutInflater) {
        // Inflating with a null parent drops the root's XML layout params, which is why
        // WRAP_CONTENT params are set on itemView right after.
        super(layoutInflater.inflate(R.layout.project_item_tour_child, null));
        RecyclerView.LayoutParams mLayoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(mLayoutParams);
        mContext = context;
        initView(itemView);
        // Both widths are computed once per holder from the screen width at construction and are
        // read only in handleView.
        width = DensityUtils.dpToPx(context, 98.0F);
        widthHalfScreen = (UiUtils2.getScreenWidth() - DensityUtils.dpToPx(context, 39.0F)) / 2;
    }

    private void initView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        mTourLayout = view.findViewById(R.id.ll_tour);
        mTvTourCity = view.findViewById(R.id.tv_tour_city);
        mTvTourTime = view.findViewById(R.id.tv_tour_time);
        mLeftEmptyView = view.findViewById(R.id.v_left);
        mRightEmptyView = view.findViewById(R.id.v_right);
        mTourLayout.setOnClickListener(tourCityClickListener);
    }

    public void handleView(String currentProjectId, ProjectTour projectTourInfo, int tourCount, int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, currentProjectId, projectTourInfo, tourCount, index});
            return;
        }
        if (projectTourInfo == null) {
            return;
        }
        // The position is stored on the bean so the click listener can report it without access to
        // the adapter.
        projectTourInfo.index = index;
        this.mCurrentProjectId = currentProjectId;
        mTourLayout.setTag(projectTourInfo);
        // Highlighted only when this stop is the current project; an empty current id always takes
        // the grey branch.
        if (!TextUtils.isEmpty(currentProjectId) && currentProjectId.equals(projectTourInfo.itemId)) {
            mTourLayout.setBackgroundResource(AttrResolver.resolveDrawableId(R.attr.bgDetailCitySelect, mContext));
            mTvTourCity.setTextColor(AttrResolver.resolveColor(R.attr.bgDetailCityNameColor, mContext));
            mTvTourTime.setTextColor(AttrResolver.resolveColor(R.attr.bgDetailCityDateColor, mContext));
            mTvTourCity.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A limit of -1 makes the marquee repeat without end.
            mTvTourCity.setMarqueeRepeatLimit(-1);
        } else {
            mTourLayout.setBackgroundResource(R.drawable.bg_project_tour_grey);
            mTvTourCity.setTextColor(Color.parseColor("#111111"));
            mTvTourTime.setTextColor(Color.parseColor("#69717C"));
            mTvTourCity.setEllipsize(TextUtils.TruncateAt.END);
        }
        mTvTourCity.setText(projectTourInfo.cityName);

        TextPaint paint = mTvTourCity.getPaint();
        paint.setFakeBoldText(true);
        mTvTourTime.setText(projectTourInfo.showTime);
        // The cast requires mTourLayout to sit inside a LinearLayout. The width is changed on this
        // params object and applied by setLayoutParams at the end.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTourLayout.getLayoutParams();
        if (tourCount == 2) {
            layoutParams.width = widthHalfScreen;
        } else {
            layoutParams.width = width;
        }

        // The first cell gets a left spacer and the last cell gets a right one. With a single
        // stop, index 0 matches the first branch, so only the left spacer is shown.
        if (index == 0) {
            mLeftEmptyView.setVisibility(View.VISIBLE);
            mRightEmptyView.setVisibility(View.GONE);
        } else if (index == (tourCount - 1)) {
            mLeftEmptyView.setVisibility(View.GONE);
            mRightEmptyView.setVisibility(View.VISIBLE);
        } else {
            mLeftEmptyView.setVisibility(View.GONE);
            mRightEmptyView.setVisibility(View.GONE);
        }
        // Setting the params again makes the view lay itself out with the width chosen above.
        mTourLayout.setLayoutParams(layoutParams);
    }
}
