/*
 * Shows one recommended project in the project detail list, reusing the item layout and binding of
 * ProjectItemViewHolder and adding behaviour around them. handleView takes the bean and its
 * position from a ProjectDataHolder. It installs a click listener that reports the position, binds
 * exposure tracking and the base layout, and then sets spacing by position. When
 * ExtensionsKt.isPioneerOpen() is true, the overrides restyle colours, poster size and the score
 * display, and show the venue instead of the city; otherwise they defer to the superclass. A
 * card-style constructor applies fixed margins and a background, and after that the per-position
 * spacing is skipped. Each method can be handed to the surgeon hook when InstrumentAPI reports
 * support for its key.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixtanix.commonbusiness.search.bean.ProjectItemBean;
import cn.ixtanix.commonbusiness.search.viewholder.ProjectItemViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.listeners.OnRecommendItemClickListener;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.component.project.BricksProjectViewHolder;
import com.alibaba.pictures.bricks.util.ExtensionsKt;
import com.alibaba.pictures.bricks.view.DMCommonPriceView;
import com.alibaba.pictures.bricks.view.DigitTextView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;

import unnamed.ColorResolver;
import unnamed.DensityUtil2;
import unnamed.DisplayHelper;
import unnamed.UtTracker;

public class ProjectRecommendViewHolder extends ProjectItemViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private Context mActivity;
    private OnRecommendItemClickListener mOnRecommendItemClickListener;
    /**
     * Set only by the four-argument constructor. When true, setItemPadding leaves the spacing as
     * that constructor set it.
     */
    private boolean needCardStyle = false;

    public ProjectRecommendViewHolder(Context context, OnRecommendItemClickListener onRecommendItemClickListener, ViewGroup viewGroup) {
        // Leaves needCardStyle false, so spacing follows the item's position.
        super(context, LayoutInflater.from(context));
        this.mActivity = context;
        this.mOnRecommendItemClickListener = onRecommendItemClickListener;
    }

    private void setExposureTag(String projectId, ProjectItemBean projectItemBean, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, projectId, projectItemBean, Integer.valueOf(position)});
            return;
        }
        // Both item_id and id carry the bean id; contentlabel carries the data holder's project
        // id.
        HashMap hashMap = new HashMap();
        hashMap.put("item_id", projectItemBean.id);
        hashMap.put("contentlabel", projectId);
        hashMap.put("id", projectItemBean.id);
        hashMap.put("titlelabel", projectItemBean.name);
        hashMap.put("alg", projectItemBean.alg);
        // The section name includes the position: for example, position 2 gives section rec /
        // item_2 on page page_project.
        UtTracker.instance.forView(this.itemView).withPage("page_project").withSection("rec", "item_" + position).withArgs(hashMap).bind();
    }

    private void setItemPadding(int position, int listSize) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(position), Integer.valueOf(listSize)});
        } else if (this.needCardStyle) {
        } else {
            // With listSize 3, position 0 hides the spacer and gets 12 dp of bottom padding,
            // position 1 shows the spacer with 12 dp, and position 2 shows it with 26 dp. With
            // listSize 1, position 0 is both first and last, so it hides the spacer and gets 26
            // dp.
            if (position == 0) {
                getSpaceView().setVisibility(View.GONE);
            } else {
                getSpaceView().setVisibility(View.VISIBLE);
            }
            // Only the bottom padding changes; the left, top and right padding are kept.
            if (position == listSize - 1) {
                View view = this.itemView;
                view.setPadding(view.getPaddingLeft(), this.itemView.getPaddingTop(), this.itemView.getPaddingRight(), DensityUtil2.dpToPx(this.mActivity, 26.0f));
                return;
            }
            View view2 = this.itemView;
            view2.setPadding(view2.getPaddingLeft(), this.itemView.getPaddingTop(), this.itemView.getPaddingRight(), DensityUtil2.dpToPx(this.mActivity, 12.0f));
        }
    }

    @Override
    public void adjustPioneerMode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        } else if (ExtensionsKt.isPioneerOpen()) {
            this.mProjectFollowDesc.setBackground(null);
            ColorResolver colorResolver = ColorResolver.instance;
            int primaryColor = colorResolver.getColor(R.color.color_pioneer_primary);
            this.mProjectFollowDesc.setTextColor(primaryColor);
            this.mProjectFollowDesc.setPadding(0, 0, 0, 0);
            this.mRankContent.setTextColor(primaryColor);
            this.mScoreLayout.setTextColor(primaryColor);
            // The bottom margin changes only when the params support margins; other layout params
            // are left alone.
            if (this.mScoreLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) this.mScoreLayout.getLayoutParams()).bottomMargin = DisplayHelper.instance.dpToPxInt(0.5f);
            }
            if (this.mScoreLayout instanceof DigitTextView) {
                ((DigitTextView) this.mScoreLayout).setTypefaceStyle(DigitTextView.BricksTypefaceStyle.DM_PU_HUI);
            }
            this.mScoreLayoutPrefix.setTextColor(primaryColor);
            this.mProjectPriceTv.setDisplayStyle(DMCommonPriceView.STYLE_PIONEER);
            DisplayHelper displayHelper = DisplayHelper.instance;
            // In pioneer style the poster is 90 by 120 dp, against 71 by 101 dp in the other
            // branch.
            setPosterViewParam(displayHelper.dpToPxInt(90.0f), displayHelper.dpToPxInt(120.0f));
            this.mProjectTimeTv.getPaint().setFakeBoldText(true);
            this.mProjectTimeTv.setTextColor(colorResolver.getColor(com.alibaba.pictures.tradecore.R.color.color_pioneer_main_body));
            this.mProjectCityTv.setTextColor(colorResolver.getColor(com.alibaba.pictures.tradecore.R.color.color_pioneer_main_body));
            this.mRankMark.setBackgroundColor(colorResolver.getColor(com.alibaba.pictures.tradecore.R.color.color_pioneer_primary_20));
        } else {
            // The non-pioneer branch sets the follow text's 4 dp side padding and the poster size
            // itself before it calls the superclass.
            this.mProjectFollowDesc.setPadding(DisplayHelper.instance.dpToPxInt(4.0f), 0, DisplayHelper.instance.dpToPxInt(4.0f), 0);
            setPosterViewParam(DisplayHelper.instance.dpToPxInt(71.0f), DisplayHelper.instance.dpToPxInt(101.0f));
            super.adjustPioneerMode();
        }
    }

    public void handleView(ProjectDataHolder projectDataHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, projectDataHolder});
            return;
        }
        // projectDataHolder is read without a null check, so callers must pass a non-null holder.
        ProjectItemBean recommendItem = projectDataHolder.getRecommendItem();
        int recommendItemPosition = projectDataHolder.getRecommendItemPosition();
        // With no recommend item, the view keeps its previous tag, listener and content.
        if (recommendItem != null) {
            this.itemView.setTag(recommendItem);
            this.itemView.setOnClickListener(new RecommendItemClickListener(recommendItemPosition, recommendItem));
            setExposureTag(projectDataHolder.getProjectId(), recommendItem, recommendItemPosition);
            // Calls the handleView overload that takes the bean; the spacing is applied after it.
            handleView(recommendItem);
            setItemPadding(recommendItemPosition, projectDataHolder.getRecommendListSize());
        }
    }

    @Override
    public void loadScoreAndRank(double score, com.alibaba.pictures.bricks.component.project.bean.ProjectItemBean projectItemBean, BricksProjectViewHolder.PageType pageType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Double.valueOf(score), projectItemBean, pageType});
            return;
        }
        // Superclass binding runs first, and the lines below only change visibility and colour on
        // top of it.
        super.loadScoreAndRank(score, projectItemBean, pageType);
        // A score of -1.0 means no score, and then the prefix, the score and the postfix are all
        // hidden.
        if (score != -1.0d) {
            // In pioneer style the score is followed by the postfix instead of being led by the
            // prefix.
            if (ExtensionsKt.isPioneerOpen()) {
                this.mScoreLayoutPrefix.setVisibility(View.GONE);
                this.mScoreLayoutPostFix.setVisibility(View.VISIBLE);
                this.mScoreLayoutPostFix.setTextColor(ColorResolver.instance.getColor(R.color.color_pioneer_primary));
            } else {
                this.mScoreLayoutPostFix.setVisibility(View.GONE);
            }
        } else {
            this.mScoreLayoutPrefix.setVisibility(View.GONE);
            this.mScoreLayout.setVisibility(View.GONE);
            this.mScoreLayoutPostFix.setVisibility(View.GONE);
        }
        // 0 is View.VISIBLE: the divider is shown only when the follow text is, so no divider is
        // left on its own.
        if (this.mProjectFollowDesc.getVisibility() == 0) {
            this.mProjectFollowDescDivider.setVisibility(View.VISIBLE);
        } else {
            this.mProjectFollowDescDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean needAdjustPioneerV2Mode() {
        ISurgeon surgeon = $surgeonFlag;
        // Follows the pioneer switch unless the hook answers instead.
        return InstrumentAPI.support(surgeon, "7") ? ((Boolean) surgeon.surgeon$dispatch("7", new Object[]{this})).booleanValue() : ExtensionsKt.isPioneerOpen();
    }

    @Override
    public void setCity(boolean showCity, String cityName, String venueName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(showCity), cityName, venueName});
        } else if (ExtensionsKt.isPioneerOpen()) {
            // In pioneer style only the venue is shown, with a fixed placeholder when it is null
            // or empty; showCity and cityName are not used in this branch.
            if (TextUtils.isEmpty(venueName)) {
                venueName = "场馆待定";
            }
            this.mProjectCityTv.setText(venueName);
        } else {
            super.setCity(showCity, cityName, venueName);
        }
    }

    /**
     * An inner class, so onClick reads the outer holder's listener at the moment of the click.
     */
    public class RecommendItemClickListener implements View.OnClickListener {
        private static transient ISurgeon $surgeonFlag;
        private int position;

        public RecommendItemClickListener(int position, ProjectItemBean projectItemBean) {
            // Only the position is kept; the bean argument is not stored.
            this.position = position;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
            } else if (ProjectRecommendViewHolder.this.mOnRecommendItemClickListener != null) {
                ProjectRecommendViewHolder.this.mOnRecommendItemClickListener.onRecommendItemClick(this.position);
            }
        }
    }

    /**
     * Wraps an existing item view; with needCardStyle true, it styles the item as a card.
     */
    public ProjectRecommendViewHolder(Context context, View view, OnRecommendItemClickListener onRecommendItemClickListener, boolean needCardStyle) {
        super(context, view);
        this.mActivity = context;
        this.mOnRecommendItemClickListener = onRecommendItemClickListener;
        this.needCardStyle = needCardStyle;
        if (needCardStyle) {
            // The spacer is shown for every card item, because setItemPadding does not touch it
            // later.
            getSpaceView().setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The 12 dp side margins are applied only to margin-capable params, and
            // setLayoutParams is called so the change takes effect.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(DisplayHelper.instance.dpToPxInt(12.0f), 0, DisplayHelper.instance.dpToPxInt(12.0f), 0);
                view.setLayoutParams(layoutParams);
            }
            // This sets all four sides, so any vertical padding from the layout becomes 0.
            view.setPadding(DisplayHelper.instance.dpToPxInt(12.0f), 0, DisplayHelper.instance.dpToPxInt(12.0f), 0);
            view.setBackgroundResource(R.drawable.bricks_item_normal_card_bg_pionner_r12);
        }
    }
}
