/*
 * Adapter for a comment list whose rows are inflated from the comment item layout and hold an
 * author text view. It reports zero items, so no row is created or bound.
 */
package com.taobao.movie.android.app.oscar.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.home.R;

public class CommentAutoPlayAdapter extends RecyclerView.Adapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // RecyclerView adds the view itself.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_homepage_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        if (vh != null) {
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public TextView tvAuthor;

        VH(@NonNull View itemView) {
            super(itemView);
            this.tvAuthor = itemView.findViewById(R.id.tv_author);
        }
    }
}
