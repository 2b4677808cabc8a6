/*
 * Binds a list of comment share templates to FilmReviewTemplateItem holders, each inflated from
 * share_template_item and handed the same TemplateItemListener. setTemplates swaps the whole list
 * and redraws every row, while notifyTemplateChanged redraws only the row holding a given
 * template. A null list counts as zero rows.
 */
package com.taobao.movie.android.app.member.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.app.member.ui.listener.TemplateItemListener;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.member.model.ShareTemplateMo.CommentShareTemplate;

import java.util.List;

public class FilmReviewTemplateAdapter extends RecyclerView.Adapter<FilmReviewTemplateItem> {
    private Context context;
    private TemplateItemListener listener;
    private List<CommentShareTemplate> templates;

    public FilmReviewTemplateAdapter(Context context, TemplateItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setTemplates(List<CommentShareTemplate> templates) {
        this.templates = templates;
        notifyDataSetChanged();
    }

    /**
     * The row is found with List.indexOf, which compares by equals. A template not in the list
     * gives -1 and causes no redraw.
     */
    public void notifyTemplateChanged(@NonNull CommentShareTemplate template) {
        if (templates == null) {
            return;
        }
        int index = templates.indexOf(template);
        if (index >= 0 && index < getItemCount()) {
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return (templates != null) ? templates.size() : 0;
    }

    @Override
    public FilmReviewTemplateItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public FilmReviewTemplateItem createItemView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_template_item, parent, false);
        FilmReviewTemplateItem item = new FilmReviewTemplateItem(itemView, listener);
        return item;
    }

    public void bindItemView(FilmReviewTemplateItem holder, int position) {
        // A null or empty list skips binding; getItemCount reports zero rows in that case anyway.
        if (null == templates || templates.isEmpty()) {
            return;
        }

        final CommentShareTemplate mo = templates.get(position);
        holder.bindView(mo);
        if (listener != null) {
            // The listener is told after the holder has drawn the template, with the adapter
            // position.
            listener.onBindItem(mo, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FilmReviewTemplateItem holder, int position) {
        bindItemView(holder, position);
    }
}
