/*
 * Shows one name and value pair as a row in a RecyclerView list, using the personal_tag_view
 * layout and rendering through PersonalTagHolder.
 */
package com.taobao.movie.android.app.friend.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.friend.ui.item.viewholder.PersonalTagHolder;
import com.taobao.movie.android.home.R;

public class PersonalTagItem extends RecyclerDataItem<PersonalTagHolder, PersonalTagItem.PersonalTagData> {
    private static transient ISurgeon $surgeonFlag;

    public PersonalTagItem(PersonalTagData tagData) {
        super(tagData);
    }


    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.personal_tag_view;
    }

    @Override
    public void onBindViewHolder(PersonalTagHolder holder) {
        PersonalTagHolder viewHolder = (PersonalTagHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        // getData is cast to PersonalTagData, the type this item is declared with, and handed
        // whole to the holder.
        viewHolder.renderData((PersonalTagData) getData());
    }

    /**
     * The fields are public and mutable, but an edit after binding only shows at the next
     * onBindViewHolder, because renderData runs only there.
     */
    public static class PersonalTagData {
        public String name;
        public String value;

        public PersonalTagData(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
