/*
 * Binds one daily box office figure into a list row and makes the row open a link.
 * onBindViewHolder formats the amount from the TodayBoxOfficeMo data and picks the text color by
 * whether that amount is positive. It then installs a debounced click listener that reads the
 * data's url when clicked. The nested ViewHolder looks up its single TextView once and hands it
 * out through a static accessor.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.TodayBoxOfficeMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import java.text.DecimalFormat;

import unnamed.PreferenceHelper;
import unnamed.ResourceUtils;
import unnamed.UtTracker;

public class BoxOfficItem extends RecyclerExtDataItem<BoxOfficItem.ViewHolder, TodayBoxOfficeMo> {
    /**
     * Each method first checks this hook with its own key; when InstrumentAPI.support accepts it,
     * the call goes to surgeon$dispatch and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    public BoxOfficItem(TodayBoxOfficeMo todayBoxOfficeMo) {
        super(todayBoxOfficeMo);
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.oscar_film_box_office_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        long j = this.data.boxOffice;
        // Amounts of 10000 or more are divided by 10000 and shown with one decimal plus 万, so
        // 123456 gives 12.3456 and then "12.3万". Amounts from 1 to 9999 print as whole numbers,
        // and zero or negative shows "--".
        String format = j >= 10000 ? new DecimalFormat("#.0").format(this.data.boxOffice / 10000.0f) + "万" : j > 0 ? new DecimalFormat("#").format(this.data.boxOffice) : "--";
        // Both branches set a color, so the TextView never keeps a color from an earlier bind.
        if (this.data.boxOffice > 0) {
            ViewHolder.getBoxOfficeView(viewHolder).setTextColor(Color.parseColor("#ff4d64"));
        } else {
            ViewHolder.getBoxOfficeView(viewHolder).setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle));
        }
        ViewHolder.getBoxOfficeView(viewHolder).setText(format);
        viewHolder.itemView.setOnClickListener(new DebounceClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClicked(View view) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (!InstrumentAPI.support(iSurgeon, "1")) {
                    // An empty or null url makes the click do nothing; otherwise the click is
                    // recorded through PreferenceHelper before navigating.
                    if (!TextUtils.isEmpty(BoxOfficItem.this.data.url)) {
                        PreferenceHelper.putPreference(UtTracker.instance, "BoxofficeEntryClick", "toparea.dboxoffice", true);
                        MovieNavigator.canOpenUrl(viewHolder.itemView.getContext(), BoxOfficItem.this.data.url);
                    }
                } else {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                }
            }
        });
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private TextView boxOfficeView;

        public ViewHolder(View view) {
            super(view);
            this.boxOfficeView = view.findViewById(R.id.box_office);
        }

        static TextView getBoxOfficeView(ViewHolder viewHolder) {
            return viewHolder.boxOfficeView;
        }
    }
}
