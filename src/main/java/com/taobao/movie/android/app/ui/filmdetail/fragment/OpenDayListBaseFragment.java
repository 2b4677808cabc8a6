/*
 * Shows a scrolling list of opening dates, each with its country, from a serialized list passed in
 * through the fragment arguments. onCreate reads that list under "KEY_OPEN_DAY" and closes the
 * host activity when it is absent. initViewContent later passes the same list to an
 * OpenDayAdapter, which inflates one row per entry and lets OpenDayViewHolder fill that row's two
 * text views. The presenter is an empty anonymous LceeDefaultPresenter. Every method except the
 * two constructors first asks the static surgeon hook whether it handles that method's key; if it
 * does, the method returns the dispatched result instead of running its local body.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.OpenTimeMo;

import java.util.ArrayList;
import java.util.List;

public class OpenDayListBaseFragment extends LceeFragment<LceeDefaultPresenter> {
    /**
     * Keeps a reference to the list it is given rather than a copy, so each row shows whatever the
     * list holds when that row is bound.
     */
    public static class OpenDayAdapter extends RecyclerView.Adapter {
        private static transient ISurgeon $surgeonFlag;
        private List<OpenTimeMo> openTimes;

        public OpenDayAdapter(List<OpenTimeMo> list) {
            this.openTimes = list;
        }

        @Override
        public int getItemCount() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                // The dispatched result is read through Number, so any boxed numeric type is
                // accepted.
                return ((Number) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
            }
            List<OpenTimeMo> list = this.openTimes;
            // A null list reports zero rows, so RecyclerView never asks onBindViewHolder for a
            // position and the get there is not reached.
            if (list != null) {
                return list.size();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, viewHolder, Integer.valueOf(i)});
                return;
            }
            ((OpenDayViewHolder) viewHolder).bind(this.openTimes.get(i));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (OpenDayViewHolder) surgeon.surgeon$dispatch("1", new Object[]{this, viewGroup, Integer.valueOf(i)});
            }
            // Inflating against the parent without attaching gives the row the parent's layout
            // params and leaves attaching to RecyclerView.
            return new OpenDayViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.open_day_list_item, viewGroup, false));
        }
    }

    /**
     * Both TextViews are looked up once at construction, so bind only has to set text.
     */
    public static class OpenDayViewHolder extends RecyclerView.ViewHolder {
        private static transient ISurgeon $surgeonFlag;
        private TextView openCountry;
        private TextView openDay;

        public OpenDayViewHolder(View view) {
            super(view);
            this.openDay = view.findViewById(R.id.openday);
            this.openCountry = view.findViewById(R.id.opencountry);
        }

        public void bind(OpenTimeMo openTimeMo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, openTimeMo});
                return;
            }
            // Needs a non-null OpenTimeMo; both of its fields are shown as given.
            this.openDay.setText(openTimeMo.openTime);
            this.openCountry.setText(openTimeMo.openCountry);
        }
    }

    private static transient ISurgeon $surgeonFlag;
    /**
     * Shared with subclasses; it is filled in onCreate and read in initViewContent, so the
     * lifecycle must run onCreate first.
     */
    protected ArrayList<OpenTimeMo> openTimeList;
    private RecyclerView recyclerView;

    @Override
    public LceeDefaultPresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (LceeDefaultPresenter) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return new LceeDefaultPresenter() {
        };
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Number) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        // The common_list layout must contain R.id.recyclerview, because initViewContent looks the
        // list up by that id.
        return R.layout.common_list;
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, view, bundle});
            return;
        }
        this.recyclerView = view.findViewById(R.id.recyclerview);
        // The adapter captures the list reference as it stands at this moment.
        this.recyclerView.setAdapter(new OpenDayAdapter(this.openTimeList));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity());
        dividerItemDecoration.setLinePaddingLeft(0);
        this.recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The cast is unchecked: elements are taken to be OpenTimeMo without a check here.
            // getSerializable gives null when the key is absent.
            this.openTimeList = (ArrayList) arguments.getSerializable("KEY_OPEN_DAY");
        }
        // Covers both a missing argument bundle and a missing key.
        if (this.openTimeList == null) {
            getActivity().finish();
        }
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        }
    }
}
