/*
 * Shows a horizontally scrolling row of creator entries in a film-detail block. initView builds
 * the RecyclerView around one adapter kept in a field. Each bind refills that adapter with one
 * CreatorCommentListItem per ShowCreatorDetailMo. Item events are relayed through the block's
 * sendEvent with their type, item and data unchanged. initView must run before bindData, because
 * the adapter only exists after it.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.app.ui.filmdetail.view.CreatorCommentListItem;
import com.taobao.movie.android.commonui.widget.DividerLine;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowCreatorDetailMo;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.DisplayUtil;

import java.util.List;

public class FilmDetailCreatorBlock extends TbmovieBaseBlock{

    private CustomRecyclerAdapter adapter;

    @Override protected void bindData(Object data) {
        bindCreators((List<ShowCreatorDetailMo>) data);
    }

    @Override protected void initView(View view) {
        RecyclerView recyclerView = (RecyclerView)findView(R.id.recycler_view);

        adapter = new CustomRecyclerAdapter(view.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Item animations are turned off, so the full refresh in bindCreators redraws without
        // animating each change.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        DividerLine dividerLine = new DividerLine(0);
        // Adds a 1dp gap between items, converted from dp to pixels, with the divider color set to
        // 0.
        dividerLine.setSize((int) DisplayUtil.dp2px(1.0f));
        dividerLine.setColor(0);
        recyclerView.addItemDecoration(dividerLine);
        recyclerView.setAdapter(adapter);
        findView(R.id.film_detail_block_title);

    }

    protected void bindCreators(List<ShowCreatorDetailMo> showCreatorDetailMos) {
        // When the list is reported empty, the method returns early and the adapter keeps the
        // items from the previous bind.
        if (!DataUtil.isEmpty(showCreatorDetailMos)) {
            adapter.clearItems();
            for (ShowCreatorDetailMo mo:showCreatorDetailMos) {
                adapter.addItem(new CreatorCommentListItem(mo, itemEventListener));
            }
            // A single notifyDataSetChanged after the loop redraws the whole refilled list at
            // once.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true for every event, whatever sendEvent does with it.
     */
    private RecyclerExtDataItem.OnItemEventListener itemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        @Override public boolean onEvent(int eventType, Object item, Object eventData) {
            sendEvent(eventType, item, eventData);
            return true;
        }
    };

    @Override public int getLayoutId() {
        return R.layout.oscar_film_detail_creator_comment_block;
    }

    @Override public int getBlockType() {
        return 9;
    }
}
