/*
 * Shows a topic plate name as a text row in the common text layout. Each bind also reports an
 * exposure keyed by the name's hash code. data must be a non-null String, because it is cast to
 * String and hashed.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;

import unnamed.StringBuilderUtil;
import unnamed.UtTracker;

public class TopicTextItem extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;

    public TopicTextItem(String topicName) {
        super(topicName);

    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.common_text_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this,vh});
            return;
        }
        vh.getTagText().setText((CharSequence)data);

        // The key joins "TopicPlateNameCardShow." with the String hash, e.g. "abc" hashes to 96354
        // and gives "TopicPlateNameCardShow.96354". Longer names can hash to negative values,
        // which then carry a minus sign.
        UtTracker.instance.exposeView(vh.itemView)
            .j("TopicPlateNameCardShow")
            .y(StringBuilderUtil.createBuilder("TopicPlateNameCardShow.").append( ((String)data).hashCode()).toString())
            .u("topicPlateName", (String)data)
            .k();
    }


    public static class ViewHolder extends CustomRecyclerViewHolder {

        private TextView tagTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            tagTxt = (TextView) findViewById(R.id.tag_txt);
        }

        TextView getTagText() {
            return tagTxt;
        }
    }
}
