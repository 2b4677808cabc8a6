/*
 * Renders a cinema-detail list row whose error report control logs a click and opens the error
 * report screen for that cinema. The bound CinemaMo supplies the name and id sent to that screen.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.item;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.pnf.dex2jar2;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaDetailActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaErrorReportActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class CinemaDetailErrReportItem extends ComboItem<CinemaMo> {

    public CinemaDetailErrReportItem(CinemaMo cinemaMo) {
        super(cinemaMo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_cinema_activity_cinemadetail_amap_err_list_item;
    }

    @Override
    protected void onBindView(final ComboViewHolder holder) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // The listener is set on the error_report view alone, so taps elsewhere in the row open
        // nothing.
        holder.<TextView> findViewById(R.id.error_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                // The click is logged under the detail activity's simple class name as the page,
                // with no extra arguments.
                UTFacade.trackControlInPage(CinemaDetailActivity.class.getSimpleName(), "ErrorReport_Click", new String[0]);
                Intent intent = new Intent();
                intent.setClass(holder.getContext(), CinemaErrorReportActivity.class);
                // The holder's context may not be an Activity, and Android requires NEW_TASK when
                // starting an activity from one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Both extras are read from data when the tap happens, not when the row is bound.
                intent.putExtra("cinemaname", data.cinemaName);
                intent.putExtra("KEY_CINEMA_ID", data.id);
                holder.getContext().startActivity(intent);
            }
        });

    }
}
