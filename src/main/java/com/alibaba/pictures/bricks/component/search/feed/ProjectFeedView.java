/*
 * Card view for the search project feed. It reuses the home feed project view holder, inflating
 * the holder's layout into the given root view. render passes the wrapped project bean and its
 * index to that holder.
 */
package com.alibaba.pictures.bricks.component.search.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.bean.ProjectItemBeanWrap;
import com.alibaba.pictures.bricks.component.home.feed.HomeFeedProjectViewHolder;
import com.alibaba.pictures.bricks.component.project.bean.ProjectItemBean;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsView;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;

import unnamed.AppContext;

public class ProjectFeedView extends AbsView<IItem<ItemValue>, ProjectFeedContract.Model<IItem<ItemValue>>, ProjectFeedContract.Presenter<IItem<ItemValue>, ProjectFeedContract.Model<IItem<ItemValue>>>> implements ProjectFeedContract.View {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created once in the constructor and reused on every render.
     */
    private HomeFeedProjectViewHolder<ProjectItemBean> mHolder;

    public ProjectFeedView(View view) throws Throwable {
        super(view);
        // The root view must be a ViewGroup, or this cast throws.
        ViewGroup viewGroup = (ViewGroup) view;
        // Inflating with attachToRoot false returns the inflated view itself, which the holder
        // keeps as its itemView. The next line then attaches it.
        this.mHolder = new HomeFeedProjectViewHolder<>(viewGroup, LayoutInflater.from(AppContext.getContext()).inflate(R.layout.bricks_item_discover_feed_project_home, viewGroup, false));
        // Without this, the holder's view would never appear in the card.
        viewGroup.addView(this.mHolder.itemView);
    }

    @Override
    public void render(ProjectItemBeanWrap projectItemBeanWrap, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, projectItemBeanWrap, Integer.valueOf(i)});
        } else if (projectItemBeanWrap != null && projectItemBeanWrap.mBean != null) {
            this.mHolder.bindView(projectItemBeanWrap, i);
        }
    }
}
