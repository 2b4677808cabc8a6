/*
 * Binds a ticket note's title and content to two TextViews and a divider line inside one inflated
 * row. The constructor inflates the row and looks up its views. handlerView, called by the adapter
 * on each bind, passes the note's texts to loadTagNameView, which sets text and visibility.
 */
package com.alibaba.pictures.bricks.component.instructions;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.R;
import cn.ixtanix.commonbusiness.servicenotice.TicketNote;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;

/**
 * Shows one TicketNote: title and content each hide when empty, and the line view hides only for
 * the last item.
 */
public class ProjectSupportServiceViewHolder extends RecyclerView.ViewHolder {

    private static transient ISurgeon $surgeonFlag;

    private TextView mTvTagTitle, mTvContent;
    private View mLineView;
    private int picWidth = 0;
    public Context mContext;
    private ArrayList<TicketNote> mCardTypes;


    public ProjectSupportServiceViewHolder(Context context, ViewGroup parent) {
        // Inflated without attaching, because RecyclerView attaches the row itself. itemView
        // exists only after this super call, so initViews has to come after it.
        super(LayoutInflater.from(context).inflate(R.layout.bricks_layout_service_notice_item, parent, false));
        this.mContext = context;
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            // If the hook takes key "2", the three view fields stay unset here and loadTagNameView
            // depends on them.
            surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            mTvTagTitle = itemView.findViewById(R.id.project_service_item_tag_name_tv);
            mTvContent = (TextView) itemView.findViewById(R.id.project_service_item_tag_desc_tv);
            mLineView = itemView.findViewById(R.id.line);

        }
    }

    private void loadTagNameView(String title, String content, boolean isLast) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, title, content, isLast});
        } else {
            // Visibility is set on both branches because holders are reused. Without that, a view
            // hidden for one note would stay hidden for the next.
            if (!TextUtils.isEmpty(title)) {
                mTvTagTitle.setText(title);
                mTvTagTitle.setVisibility(View.VISIBLE);
            } else {
                mTvTagTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(content)) {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(content);
            } else {
                mTvContent.setVisibility(View.GONE);
            }

            if (!isLast) {
                mLineView.setVisibility(View.VISIBLE);
            } else {
                mLineView.setVisibility(View.GONE);
            }
        }
    }

    public void handlerView(TicketNote topic, boolean isLast) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, topic, isLast});
        } else {

            // A null note returns before any view is touched, so the views keep whatever they
            // showed before.
            if (topic == null) {
                return;
            }
            loadTagNameView(topic.getTitle(), topic.getContent(), isLast);
        }
    }

    public void setCardTypes(ArrayList<TicketNote> cardTypes) {
        // When the hook supports key "1", the list is handed to it and not stored.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, cardTypes});
        } else {
            // Only stores the reference, with no copy and no view update.
            this.mCardTypes = cardTypes;
        }
    }

}
