package cn.ixtanix.commonbusiness.servicenotice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.picturesbiz.R;

import java.util.ArrayList;

import unnamed.CollectionUtils5;

/**
 * The service and notice panel: the service notes of one section followed by the ticket notes,
 * in a sheet at the bottom of a full-screen view. Its close button reports completion.
 */
public class ProjectSupportServiceFragment extends Fragment {

    public interface AfterCreateViewHook {
        void afterCreateView();
    }

    private ArrayList<ServiceNoteList> serviceNoteLists;
    private ArrayList<TicketNoteList> ticketNoteLists;
    private ArrayList<DmUtBean> utBeans;
    private int currentIndex;
    private boolean pioneerTheme;
    private OnCompleteListener onCompleteListener;
    private AfterCreateViewHook afterCreateViewHook;

    public View outView;
    public LinearLayout layoutBottom;

    /**
     * The section shown is the service list at index, or the first one when index is out of range.
     */
    public static ProjectSupportServiceFragment genInstance(ArrayList<ServiceNoteList> serviceNoteLists,
            ArrayList<TicketNoteList> ticketNoteLists, ArrayList<DmUtBean> utBeans, int index) {
        ProjectSupportServiceFragment fragment = new ProjectSupportServiceFragment();
        fragment.serviceNoteLists = serviceNoteLists;
        fragment.ticketNoteLists = ticketNoteLists;
        fragment.utBeans = utBeans;
        fragment.currentIndex = index;
        return fragment;
    }

    /** Whether the panel is opened from the new show detail page (the one this fragment serves). */
    public static boolean checkIsNewHomePage() {
        return true;
    }

    public void setPioneerTheme(boolean pioneerTheme) {
        this.pioneerTheme = pioneerTheme;
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public void setAfterCreateViewHook(AfterCreateViewHook afterCreateViewHook) {
        this.afterCreateViewHook = afterCreateViewHook;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        outView = inflater.inflate(R.layout.fragment_project_support_service, container, false);
        layoutBottom = outView.findViewById(R.id.layout_bottom);
        RecyclerView list = outView.findViewById(R.id.project_support_service_irc);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        int size = CollectionUtils5.size(serviceNoteLists);
        ServiceNoteList section = size == 0 ? null
                : serviceNoteLists.get(currentIndex >= 0 && currentIndex < size ? currentIndex : 0);
        ProjectServiceAndNoticeScrollAdapter adapter =
                new ProjectServiceAndNoticeScrollAdapter(getContext(), section, ticketNoteLists);
        adapter.setPioneerTheme(pioneerTheme);
        list.setAdapter(adapter);
        outView.findViewById(R.id.close).setOnClickListener(v -> {
            if (onCompleteListener != null) {
                onCompleteListener.onComplete(layoutBottom.getHeight());
            }
        });
        // Keeps taps on the sheet from reaching the full-screen view behind it.
        layoutBottom.setClickable(true);
        if (afterCreateViewHook != null) {
            afterCreateViewHook.afterCreateView();
        }
        return outView;
    }
}
