/*
 * Shows one topic row in a recycler list, bound to a TopicResult. It fills the row's picture,
 * title and a last-published line, and turns a tap anywhere on the row into an item event. Each
 * method first checks whether the surgeon flag supports its method id and, if so, dispatches the
 * call there and skips the rest of its body.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.utils.DateUtils;

public class TopicItem extends RecyclerExtDataItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    public TopicItem(TopicResult data, OnItemEventListener onItemEventListener) {
        super(data, onItemEventListener);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Without a dispatch, the layout is always the subscribe list item.
        return R.layout.mine_subscribe_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        CustomRecyclerViewHolder holder = (CustomRecyclerViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        Resources resources = holder.itemView.getResources();
        SimpleDraweeView pictureView = (SimpleDraweeView) holder.findViewById(R.id.topic_pic);
        // data is cast to TopicResult each time, which holds because the constructor only takes
        // that type.
        pictureView.setUrl(((TopicResult) data).image);

        TextView titleView = (TextView) holder.findViewById(R.id.topic_title);
        titleView.setText(((TopicResult) data).name);

        TextView descView = (TextView) holder.findViewById(R.id.topic_desc);
        try {
            // Only a positive lastPubTime is formatted into the last_pub_time string; zero or a
            // negative value leaves the description empty.
            if (((TopicResult) data).lastPubTime > 0) {
                descView.setText(resources.getString(R.string.last_pub_time,
                        DateUtils.formatRelativeOrDate(((TopicResult) data).lastPubTime)));
            } else {
                descView.setText("");
            }
        } catch (Exception e) {
            // Any exception while formatting also blanks the line, so a bad time never stops the
            // row from binding.
            descView.setText("");
        }

        // The whole row is clickable, unlike items that attach the listener to a single view.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, v});
            return;
        }
        // Sends event code 1 to the listener given at construction.
        onEvent(1);
    }

}
