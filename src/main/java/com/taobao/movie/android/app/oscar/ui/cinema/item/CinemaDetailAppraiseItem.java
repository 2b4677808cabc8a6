/*
 * A combo list component that binds a CinemaEvaluateMo to the appraise overview widget in its row
 * layout. The constructor stores the data and a FeatureClickListener. onBindView finds the
 * overview view by id and passes it the data. getLayoutId names the row layout the holder is built
 * from.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.item;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaDetailAppraiseOverview;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.CinemaEvaluateMo;
import com.taobao.movie.combolist.component.ComponentItem;
import com.taobao.movie.combolist.component.ComponentViewHolder;

public class CinemaDetailAppraiseItem extends ComponentItem<CinemaEvaluateMo> {
    private static transient IpChange $ipChange;
    private FeatureClickListener clickListener;

    @Override
    protected void onBindView(ComponentViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12764")) {
            ipChange.ipc$dispatch("12764", new Object[]{this, holder});
            return;
        }
        // Binding is skipped when there is no data or no holder, so the overview keeps whatever it
        // last showed.
        if (data == null || holder == null) return;
        // The cast assumes the row layout declares this id as a CinemaDetailAppraiseOverview.
        CinemaDetailAppraiseOverview overview = (CinemaDetailAppraiseOverview) holder.findViewById(R.id.oscar_cinema_detail_item_appraise_overview);
        overview.updateOverviewData(data, true);
    }

    public CinemaDetailAppraiseItem(CinemaEvaluateMo data,FeatureClickListener listener) {
        super(data);
        this.clickListener = listener;
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "12763")) {
            return (Integer) ipChange.ipc$dispatch("12763", new Object[]{this});
        }


        return R.layout.oscar_cinema_activity_cinemadetail_appraise_item;
    }

    /**
     * Callback contract for item events: an int type plus the related item object.
     */
    public interface FeatureClickListener{
        void onEvent(int type,Object item);
    }
}
