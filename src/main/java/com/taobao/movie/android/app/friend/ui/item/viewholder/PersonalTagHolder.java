/*
 * Shows a tag name with its count in a list row; the constructor finds both text views once and
 * renderData fills them from a tag data item. Both fields are cleared when empty, so a recycled
 * row does not keep old text.
 */
package com.taobao.movie.android.app.friend.ui.item.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;

import com.taobao.movie.android.app.friend.ui.item.PersonalTagItem;
import unnamed.StringBuilderUtil2;
import unnamed.TextViewAppender2;

public class PersonalTagHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private TextView tag;
    private TextView num;

    public PersonalTagHolder(View itemView) {
        super(itemView);
        this.tag = itemView.findViewById(R.id.personal_tag_tv);
        this.num = itemView.findViewById(R.id.personal_tag_tv_num);
    }

    /**
     * The hook with key "1" may take the call; a null item returns before any view changes.
     */
    public void renderData(PersonalTagItem.PersonalTagData item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, item});
            return;
        }
        if(item == null)
            return;
        // A null or empty name clears the tag text instead of leaving the previous row's value.
        if (!TextUtils.isEmpty(item.name)) {
            tag.setText(item.name);
        } else {
            tag.setText("");
        }

        // A non-empty value gets text built from "(", the value and ")" on the count view; an
        // empty value leaves that view blank.
        if (!TextUtils.isEmpty(item.value)) {
            TextViewAppender2.appendAndSetText(StringBuilderUtil2.createBuilder("("), item.value, ")", num);

        } else {
            num.setText("");
        }
    }

}
