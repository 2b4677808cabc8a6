/*
 * SuggestAdapter keeps its own copy of the row list, shows each row's suggested word in a
 * code-built SearchWordViewHolder, and sends taps through the static onSuggestClick to the one
 * listener. Exposure is reported from onBindViewHolder, so it fires again whenever a row is bound
 * again, for example after scrolling or after setData. A row whose holder has no suggestion shows
 * empty text and ignores taps.
 */
package com.alibaba.pictures.bricks.search.v2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.bricks.search.v2.bean.SearchDataHolder;
import com.alibaba.pictures.bricks.search.v2.bean.SearchSuggest;
import com.alibaba.pictures.bricks.search.v2.viewholder.SearchWordViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestion list under the search input: one row per suggested word. A row reports its
 * exposure when it is bound and its click through the listener.
 */
public class SuggestAdapter extends RecyclerView.Adapter<SearchWordViewHolder> {

    /** Clicks on and exposures of suggestion rows. */
    public interface OnSuggestListener {
        void onSuggestClick(View view, SearchSuggest suggest, int position);

        void onSuggestExpose(View view, SearchSuggest suggest, int position);
    }

    private final Context context;
    /**
     * Private copy: changes to the caller's list show only after setData is called again.
     */
    private final List<SearchDataHolder> data = new ArrayList<>();
    private OnSuggestListener listener;

    public SuggestAdapter(Context context) {
        this.context = context;
    }

    public void setOnSuggestListener(OnSuggestListener listener) {
        this.listener = listener;
    }

    /**
     * Another name for setOnSuggestListener; both replace the single listener.
     */
    public void setOnSuggestClickListener(OnSuggestListener listener) {
        setOnSuggestListener(listener);
    }

    /** Replaces the rows; null empties the list. */
    public void setData(List<SearchDataHolder> holders) {
        data.clear();
        if (holders != null) {
            data.addAll(holders);
        }
        // Rebinds every visible row, so each of them reports its exposure again.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchWordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchWordViewHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchWordViewHolder holder, int position) {
        // A holder of another row type has no suggestion, so mSuggestWord can be null here.
        final SearchSuggest suggest = data.get(position).mSuggestWord;
        if (suggest == null) {
            holder.bind("");
            // Holders are recycled, so an empty row must drop the click it may have kept from an
            // earlier suggestion.
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.bind(suggest.sugWord);
        final SearchWordViewHolder row = holder;
        // The position at bind time; this is the value a later tap reports.
        final int index = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSuggestClick(SuggestAdapter.this, row, suggest, index, view);
            }
        });
        // Exposure reaches only a listener set before the bind; rows bound earlier do not report
        // again until rebound.
        if (listener != null) {
            listener.onSuggestExpose(holder.itemView, suggest, position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** A row was tapped: passes the word and its position to the listener. */
    public static void onSuggestClick(SuggestAdapter adapter, SearchWordViewHolder holder, SearchSuggest suggest,
                                      int position, View view) {
        // The listener is read at tap time, so one set after binding still gets the click.
        if (adapter.listener != null) {
            adapter.listener.onSuggestClick(view, suggest, position);
        }
    }
}
