/*
 * Abstract base for home page cards that hold a horizontal strip of items under a title row. It
 * fixes the layout and a shared ViewHolder and leaves binding to subclasses. The holder sets up
 * the inner RecyclerView once, with a horizontal LinearLayoutManager, edge spacing and its own
 * FilmRecommendAdapter. Subclasses then fill the adapter and header views for each item.
 */
package com.taobao.movie.android.commonui.item.homepage;

import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;

import unnamed.BaseListItem;
import com.taobao.movie.android.utils.DensityUtils;
import unnamed.FilmRecommendAdapter;

public abstract class HomepageShowContainerBaseItem<D> extends BaseListItem<HomepageShowContainerBaseItem.ViewHolder, D> {

    public HomepageShowContainerBaseItem(D data, ItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_adapter_homepage_show_container;
    }


    /**
     * Each holder owns its inner RecyclerView and adapter for its whole life, so the manager,
     * decoration and adapter are not built again on rebind.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public RecyclerView rvArticleFilmExpress;
        public FilmRecommendAdapter videoExpressAdapter;
        public TextView title;
        public TextView count;
        public TextView arrow;
        public SimpleDraweeView columnIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            rvArticleFilmExpress = (RecyclerView) itemView.findViewById(R.id.rv_smart_video_express);

            rvArticleFilmExpress.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvArticleFilmExpress.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // First child: 15dp left. Last child: 6dp on both sides. Others: 6dp left.
                    // With a single child, position 0 takes the first branch, so it gets 15dp left
                    // and no right margin. The last branch calls getAdapter(), which is set later
                    // in this constructor, before any layout runs.
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = (int) DensityUtils.dipToPx(15f);
                    } else if (parent.getChildLayoutPosition(view) == (parent.getAdapter().getItemCount() - 1)) {
                        outRect.left = (int) DensityUtils.dipToPx(6f);
                        outRect.right = (int) DensityUtils.dipToPx(6f);
                    } else {
                        outRect.left = (int) DensityUtils.dipToPx(6f);
                    }
                }
            });

            videoExpressAdapter = new FilmRecommendAdapter(itemView.getContext());

            rvArticleFilmExpress.setAdapter(videoExpressAdapter);
            title = (TextView) itemView.findViewById(R.id.tv_homepage_show_container_title);
            count = (TextView) itemView.findViewById(R.id.tv_homepage_show_container_count);
            arrow = (TextView) itemView.findViewById(R.id.tv_homepage_show_container_right_arrow);
            columnIcon = (SimpleDraweeView) itemView.findViewById(R.id.column_icon);

        }
    }
}
