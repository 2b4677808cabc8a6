/*
 * Shows a topic's summary in an expandable text view below the media header bound by the parent
 * class, and turns that view's callbacks into item events. onBindViewHolder calls super first, so
 * the header, time and card click handlers are set before the text part. It then hides the text
 * view for an empty summary, or fills, colors and wires it. Expand changes go out as event 107
 * with the new state, text taps as 102 with the whole data, and link taps as 103 with the url.
 */
package com.taobao.movie.android.common.item.theme;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.ExpandableThemeTextView;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

public class BaseExpandTextItem<T extends BaseExpandTextItem.ViewHolder> extends BaseMediaHeaderAndShareItem<T> {
    private static transient ISurgeon $surgeonFlag;

    public BaseExpandTextItem(TopicContentResult data, RecyclerExtDataItem.OnItemEventListener eventListener,boolean showMedia) {
        super(data, eventListener,showMedia);
    }
    @Override
    public void onBindViewHolder(T holder) {
        // When $surgeonFlag reports support for key "1", the call is handed to it with this and
        // the holder, and none of the binding below runs.
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"1")){ $surgeonFlag.surgeon$dispatch("1",new Object[]{this,holder});return;}
        super.onBindViewHolder(holder);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the view. The other
        // branch sets VISIBLE again because a recycled holder may have been hidden by an earlier
        // item.
        if(TextUtils.isEmpty(data.summary)){
            holder.title.setVisibility(View.GONE);
        }else{
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(data.summary);
            holder.title.setTextColor(holder.title.getResources().getColor(R.color.color_tpp_primary_subtitle));

            // Listeners are attached on every bind so that they capture this item's data rather
            // than whatever item last used the recycled holder.
            holder.title.setOnExpandStateChangeListener(new ExpandableThemeTextView.OnExpandStateChangeListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                    if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"1")) { $surgeonFlag.surgeon$dispatch("1",new Object[]{this,textView,isExpanded});return;}
                    dispatchEvent(107,isExpanded);
                }
            });
            holder.title.setOnTextClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"1")) { $surgeonFlag.surgeon$dispatch("1",new Object[]{this,v});return;}
                    dispatchEvent(102,data);
                }
            });
            holder.title.setOnUrlClickListener(new ExpandableThemeTextView.OnUrlClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onUrlClick(View view, String url) {
                    if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag,"1")) { $surgeonFlag.surgeon$dispatch("1",new Object[]{this,view,url});return;}
                    dispatchEvent(103,url);
                }
            });
        }
    }


    /**
     * title is looked up by R.id.theme_text. The layout must contain that id, because
     * onBindViewHolder uses title without a null check.
     */
    public static class ViewHolder extends BaseMediaHeaderAndShareItem.ViewHolder {
        public ExpandableThemeTextView title;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.theme_text);
        }

    }
}
