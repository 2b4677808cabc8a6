/*
 * Shows a horizontal scrolling strip with one list item for each creator detail record and passes
 * item events on to a listener supplied from outside. Each constructor calls initView, which
 * inflates the layout and sets up the RecyclerView and its adapter; bindData then refills that
 * adapter. Item events go through itemEventListener to eventListener, which may be set before or
 * after binding.
 */
package com.taobao.movie.android.app.ui.filmdetail.view;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.base.block.OnEventListener;
import com.taobao.movie.android.commonui.widget.DividerLine;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowCreatorDetailMo;
import com.taobao.movie.appinfo.util.DisplayUtil;

import java.util.List;

public class CreatorCommentBlockView extends LinearLayout {
    private CustomRecyclerAdapter adapter;
    OnEventListener eventListener;

    /**
     * Reads eventListener at the moment each event fires, so items bound earlier still reach a
     * listener set later; with no listener the event reports false, meaning unhandled.
     */
    private RecyclerExtDataItem.OnItemEventListener itemEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        @Override
        public boolean onEvent(int what, Object o, Object data) {
            if (eventListener != null) {
                return eventListener.handleEvent(what, o, data);
            }
            return false;
        }
    };


    public CreatorCommentBlockView(Context context) {
        super(context);
        initView(context);
    }

    public CreatorCommentBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CreatorCommentBlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    /**
     * Every constructor goes through here, so the adapter exists before bindData can be called.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_creator_comment_block, this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new CustomRecyclerAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerLine dividerLine = new DividerLine(0);
        // A transparent 3dp divider adds only empty space between neighbouring items.
        dividerLine.setSize((int) DisplayUtil.dipToPx(3));
        dividerLine.setColor(Color.TRANSPARENT);
        recyclerView.addItemDecoration(dividerLine);
        recyclerView.setAdapter(adapter);

    }


    public void setOnEventListener(OnEventListener onEventListener) {
        this.eventListener = onEventListener;
    }



    /**
     * Replaces the whole content: it clears the adapter, then adds one item per record in list
     * order. A null or empty list leaves the strip empty, and a single full refresh redraws every
     * row.
     */
    public void bindData(List<ShowCreatorDetailMo> showCreatorDetailMos) {
        adapter.clearItems();

        if (showCreatorDetailMos != null) {
            for (ShowCreatorDetailMo showCreatorDetailMo : showCreatorDetailMos) {
                adapter.addItem(new CreatorCommentListItem(showCreatorDetailMo, itemEventListener));
            }
        }

        adapter.notifyDataSetChanged();
    }
}
