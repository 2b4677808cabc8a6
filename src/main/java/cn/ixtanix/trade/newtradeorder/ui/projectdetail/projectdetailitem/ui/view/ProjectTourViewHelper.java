/*
 * Shows a project's tour stops in a horizontal RecyclerView and scrolls it toward the stop that
 * matches the current project. The constructor installs a horizontal LinearLayoutManager on the
 * passed view. bindTours later installs a ProjectTourAdapter and may scroll the list. The
 * constructor must have received a non-null view before bindTours reaches the adapter step.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.common.util.StringUtil;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectTour;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.adapter.ProjectTourAdapter;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class ProjectTourViewHelper {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Stays null when the constructor is given a null view.
     */
    private RecyclerView recyclerView;

    public ProjectTourViewHelper(Context context, View view) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        if (view != null) {
            // The view is cast directly, so it must be a RecyclerView or a ClassCastException is
            // thrown.
            recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(mLinearLayoutManager);

        }

    }

    public void bindTours(final Context context, final List<ProjectTour> tours, long bountyProjectId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context, tours, bountyProjectId});
            return;
        }
        final int total = StringUtil.getListSize(tours);
        // With zero or one tour no adapter is set, so any adapter bound by an earlier call stays
        // in place.
        if (total <= 1) {
            return;
        }

        ProjectTourAdapter adapter = new ProjectTourAdapter(context, tours, bountyProjectId,total);
        recyclerView.setAdapter(adapter);
        // Lists of two or three tours are bound but not scrolled, so they stay at position 0.
        if (total <= 3) {
            return;
        }
        // Falls back to the first item when no tour matches the current project
        int index = 0;
        for (int i = 0; i < total; i++) {
            // The project id is compared as its decimal string, and the first matching tour wins.
            if (tours.get(i).isCurrentCityProject(String.valueOf(bountyProjectId))) {
                index = i;
                break;
            }
        }

        // A match at index 0 or 1 is already near the start, so no scroll is done. Example: with 5
        // tours and the match at index 3 the list scrolls to 3, while a match at index 1 leaves it
        // at the start.
        if (index <= 1) {
            return;
        }

        // scrollToPosition jumps without animation and only ensures the item is visible, not that
        // it sits at the left edge.
        recyclerView.scrollToPosition(index);

    }
}
