/*
 * Builds the list of companies credited for a film, grouped by company type, for a profile page
 * whose data comes from FilmProfilePublisherPresenter. fillData passes each batch of
 * FilmProfilePublisherMo objects to covert. covert turns the batch into a label row for each
 * company type, followed by card rows whose shape marks their place in the group, and these rows
 * are appended to the adapter. covert reads the company type of the adapter's last row, so a later
 * batch continues the group the previous batch ended with instead of opening a new label.
 * MyItemDecoration then draws thin dividers only between neighbouring publisher cards.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.presenter.filmdetail.BaseFilmDetailPresenter;
import com.taobao.movie.android.app.presenter.filmdetail.FilmProfilePublisherPresenter;
import com.taobao.movie.android.app.search.v2.SearchConstant;
import com.taobao.movie.android.app.ui.filmprofile.ProfilePublisherItem;
import com.taobao.movie.android.app.ui.filmprofile.ProfilePublisherLabelItem;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FilmProfilePublisherMo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceUtils;

public class FilmProfilePublisherFragment extends FilmDetailProfileFragment {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        DividerItemDecoration dividerItemDecoration;
        // When the instrumentation hook supports method id "2", the call is handed to it and the
        // body below is skipped; the other methods in this file open with the same check under
        // their own ids.
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (RecyclerView.ItemDecoration) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        // The decoration keeps the adapter so it can compare the view types of neighbouring rows
        // when it decides each divider.
        dividerItemDecoration = new MyItemDecoration(this.layoutView.getContext(), this.adapter);
        dividerItemDecoration.setPaddingColorDrawable(new ColorDrawable(ResourceUtils.getColor(R.color.transparent)));
        // Dividers are drawn over the item content at the height of the shared line dimension, in
        // the light divider color, with transparent padding.
        dividerItemDecoration.setHeight(this.layoutView.getContext().getResources().getDimensionPixelSize(R.dimen.space_line_height));
        dividerItemDecoration.setDrawOver(true);
        dividerItemDecoration.setColor(this.layoutView.getContext().getResources().getColor(R.color.color_tpp_primary_divider_light));
        return dividerItemDecoration;
    }

    public static class MyItemDecoration extends DividerItemDecoration {
        private static transient ISurgeon $surgeonFlag;
        private CustomRecyclerAdapter adapter;

        public MyItemDecoration(Context context, CustomRecyclerAdapter customRecyclerAdapter) {
            super(context);
            this.adapter = customRecyclerAdapter;
        }

        @Override
        public boolean needDraw(RecyclerView recyclerView, int i) {
            boolean z;
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, recyclerView, Integer.valueOf(i)})).booleanValue();
            }
            // Here i is an index among the RecyclerView's attached children, not an adapter
            // position, so it is first mapped to the adapter position.
            View childAt = recyclerView.getChildAt(i);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
            // The last adapter row has no row below it, so it never gets a divider; this also
            // keeps the position + 1 lookup below in range.
            if (childAdapterPosition >= this.adapter.getItemCount() - 1) {
                return false;
            }
            // Draw a divider only between two adjacent publisher items.
            if (this.adapter.getItemViewType(childAdapterPosition) != this.adapter.getItemViewType(childAdapterPosition + 1) || this.adapter.getItemViewType(childAdapterPosition) != this.adapter.getViewTypeId(ProfilePublisherItem.class)) {
                z = false;
            } else {
                z = true;
            }
            return z;
        }
    }

    @Override
    protected void fillData(CustomRecyclerAdapter customRecyclerAdapter, Object obj) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, customRecyclerAdapter, obj});
            return;
        }
        // covert returns null for a null or empty batch, so nothing is added then; otherwise the
        // rows are appended after any rows already shown.
        List<RecyclerDataItem> covert = covert((List) obj);
        if (covert != null && covert.size() > 0) {
            for (RecyclerDataItem item : covert) {
                customRecyclerAdapter.addItem(item);
            }
        }
    }

    private List<RecyclerDataItem> covert(List<FilmProfilePublisherMo> list) {
        long companyTypeId;
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (List) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, list});
        } else if (list == null || list.size() == 0) {
            return null;
        } else {
            ArrayList<RecyclerDataItem> arrayList = new ArrayList<>();
            boolean isFirst = false;
            boolean isLast = false;
            int itemCount = this.adapter.getItemCount();
            // A divider depends on the row after it, so existing dividers are recomputed now that
            // new rows may follow the current last row.
            this.recyclerView.invalidateItemDecorations();
            // -1 means no group is open; otherwise the company type of the last shown row carries
            // over, so a batch whose first entry has that same type gets no new label.
            if (itemCount > 0) {
                companyTypeId = ((FilmProfilePublisherMo) this.adapter.getItem(this.adapter.getItemCount() - 1).getData()).companyTypeId;
            } else {
                companyTypeId = -1;
            }
            // Items are grouped by company type: each group starts with a label,
            // and the card shape marks the item's place within its group.
            for (int i = 0; i < list.size(); i++) {
                FilmProfilePublisherMo filmProfilePublisherMo = list.get(i);
                // Null entries and entries whose status is not 0 produce no rows at all.
                if (filmProfilePublisherMo != null && filmProfilePublisherMo.status == 0) {
                    if (companyTypeId == -1 || companyTypeId != filmProfilePublisherMo.companyTypeId) {
                        isFirst = true;
                        arrayList.add(new ProfilePublisherLabelItem(filmProfilePublisherMo));
                        isLast = false;
                        companyTypeId = filmProfilePublisherMo.companyTypeId;
                    }
                    int i2 = i + 1;
                    // The next entry decides whether this one closes its group; a null next entry
                    // leaves isLast false, and the final entry of the batch always closes its
                    // group.
                    if (i2 < list.size()) {
                        FilmProfilePublisherMo filmProfilePublisherMo2 = list.get(i2);
                        if (filmProfilePublisherMo2 != null) {
                            isLast = filmProfilePublisherMo2.companyTypeId != companyTypeId;
                        }
                    } else {
                        isLast = true;
                    }
                    // Example with types A, A, B on an empty adapter: the first A gets a label and
                    // TOP_ROUND_CARD, and the second A gets BOTTOM_ROUND_CARD. B gets a label and
                    // ROUND_CARD, since it both opens and closes its group; an entry in the middle
                    // of a group gets NORMAL_CARD.
                    if (isFirst && isLast) {
                        arrayList.add(new ProfilePublisherItem(filmProfilePublisherMo, this.adapter, SearchConstant.ResultItemType.ROUND_CARD));
                        isFirst = false;
                    } else if (isFirst) {
                        arrayList.add(new ProfilePublisherItem(filmProfilePublisherMo, this.adapter, SearchConstant.ResultItemType.TOP_ROUND_CARD));
                    } else if (!isLast) {
                        arrayList.add(new ProfilePublisherItem(filmProfilePublisherMo, this.adapter, SearchConstant.ResultItemType.NORMAL_CARD));
                    } else {
                        arrayList.add(new ProfilePublisherItem(filmProfilePublisherMo, this.adapter, SearchConstant.ResultItemType.BOTTOM_ROUND_CARD));
                    }
                    // Both flags are reset so that the next entry starts as a middle card unless
                    // its own checks say otherwise.
                    isLast = false;
                    isFirst = false;
                }
            }
            return arrayList;
        }
    }

    @Override
    public BaseFilmDetailPresenter createPresenter() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (BaseFilmDetailPresenter) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return new FilmProfilePublisherPresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // Enables tracking under a fixed page name and sets the page title.
        setUTPageName("Page_Publisher_Company_Detail");
        setUTPageEnable(true);
        setTitle("出品发行");
    }
}
