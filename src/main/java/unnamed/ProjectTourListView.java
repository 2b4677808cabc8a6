/*
 * Shows a project's tour stops in a horizontal list. The constructor gives the passed view a
 * horizontal linear layout when that view is non-null. bindProjectTours then sets the adapter and
 * may scroll to the current stop.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectTour;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.adapter.ProjectTourAdapter;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class ProjectTourListView {
    private static transient ISurgeon $surgeonFlag;

    private RecyclerView recyclerView;

    public ProjectTourListView(Context context, View tourlistView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        if (tourlistView != null) {
            recyclerView = (RecyclerView) tourlistView;
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    public void bindProjectTours(Context context, List<ProjectTour> projectTours, long itemid) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context, projectTours, itemid});
            return;
        }
        int size = CollectionUtils5.size(projectTours);

        // Zero or one tour leaves the list unbound, so no adapter is set.
        if (size <= 1) {
            return;
        }
        ProjectTourAdapter projectTourAdapter = new ProjectTourAdapter(context, projectTours, itemid, size);
        recyclerView.setAdapter(projectTourAdapter);
        // Scrolling only happens for more than three tours, and only when the matching stop's
        // index is above 1. With five tours and a match at index 3, the list scrolls to 3. A match
        // at index 0 or 1, or no match (j stays 0), leaves the start position.
        if (size > 3) {
            int j = 0;
            for (int i = 0; i < size; i++) {
                ProjectTour projectTour = projectTours.get(i);
                // Matching compares against the decimal string of itemid, and the first match
                // wins.
                if (projectTour.isCurrentCityProject(String.valueOf(itemid))) {
                    j = i;
                    break;
                }
            }
            if (j > 1) {
                recyclerView.scrollToPosition(j);
            }
        }
    }
}
