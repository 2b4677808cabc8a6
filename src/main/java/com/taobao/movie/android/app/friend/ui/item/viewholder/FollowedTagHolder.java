/*
 * Shows a single tag string in a list row; the constructor finds the text view once and renderData
 * only sets its text.
 */
package com.taobao.movie.android.app.friend.ui.item.viewholder;

import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;

public class FollowedTagHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private TextView tag;

    public FollowedTagHolder(View itemView) {
        super(itemView);
        this.tag = itemView.findViewById(R.id.tag);
    }

    /**
     * The string is passed through as is, including null, unless the hook with key "1" takes the
     * call.
     */
    public void renderData(String item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, item});
            return;
        }
        this.tag.setText(item);
    }

}
