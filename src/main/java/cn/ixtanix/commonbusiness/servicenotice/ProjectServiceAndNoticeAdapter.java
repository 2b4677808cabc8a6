/*
 * Pages a ViewPager through notices: an optional first page built from the service notes, then one
 * page per ticket note list. Each page inflates a layout holding an IRecyclerView, fills it with a
 * ProjectSupportServiceAdapter and adds it to the container. The view itself is returned as the
 * page key, which isViewFromObject matches by identity and destroyItem removes.
 */
package cn.ixtanix.commonbusiness.servicenotice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import cn.ixtanix.uikit.irecycler.IRecyclerView;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.CollectionUtils5;

public class ProjectServiceAndNoticeAdapter extends PagerAdapter {
    private static transient ISurgeon $surgeonFlag;
    private Context context;
    private List<TicketNoteList> ticketNoteList;
    private List<ServiceNoteList> serviceNoteList;
    /**
     * Computed once in the constructor, so later changes to serviceNoteList do not change the page
     * count.
     */
    private boolean hasServiceNoteList;

    public ProjectServiceAndNoticeAdapter(Context context, List<TicketNoteList> ticketNoteList, List<ServiceNoteList> serviceNoteList) {
        this.context = context;
        this.ticketNoteList = ticketNoteList;
        this.serviceNoteList = serviceNoteList;
        hasServiceNoteList = CollectionUtils5.size(serviceNoteList) > 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, container, position, object});
            return;
        }
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Example: a service list of two entries plus three ticket lists gives 1 + 3 = 4 pages; a
        // null ticket list adds nothing.
        int count = 0;
        if (hasServiceNoteList) {
            count++;
        }
        if (ticketNoteList != null) {
            count += ticketNoteList.size();
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon.surgeon$dispatch("2", new Object[]{this, container, position});
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_project_ticket_notice, null);

        IRecyclerView recyclerView = view.findViewById(R.id.project_item_pop_notice_matter_irc);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        ProjectSupportServiceAdapter adapter;
        // 有服务说明时第一页展示服务说明，其余页展示购票须知
        if (position == 0 && hasServiceNoteList) {
            // position is 0 here, so only serviceNoteList.get(0) is ever shown.
            adapter = new ProjectSupportServiceAdapter<>(context, serviceNoteList.get(position).getServiceNoteList());
        } else {
            // Ticket pages shift back by one when a service page exists: page 2 then reads
            // ticketNoteList.get(1).
            adapter = new ProjectSupportServiceAdapter<>(context, ticketNoteList.get(hasServiceNoteList ? position - 1 : position).getTicketNoteList());
        }
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh and load-more are turned off; the list shows only the notes it was
        // given.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setIsAutoToDefault(false);
        recyclerView.setOnLoadMoreListener(null);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, view, o});
        }
        // Identity match works because instantiateItem returns the page view itself.
        return view == o;
    }
}
