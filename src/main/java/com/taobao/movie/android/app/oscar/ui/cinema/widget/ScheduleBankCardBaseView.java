/*
 * Shows a bank-card promotion in a row. The row is hidden when there is no info; otherwise the tag
 * and description are filled and up to three icon views are rebuilt. Clicks go to a listener with
 * the activity URL and the page name. Subclasses decide how each icon view is built, and
 * getSimpleDraweeView is called once per icon on every bind.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.model.schedule.ScheduleBankCardInfo;
import com.taobao.movie.android.app.oscar.ui.cinema.listener.OnItemClickedListener;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;

public abstract class ScheduleBankCardBaseView extends LinearLayout {
    private TextView tagText;
    private TextView descText;
    private LinearLayout iconContainer;

    public ScheduleBankCardBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this LinearLayout, so the findViewById calls below resolve
        // against its children.
        LayoutInflater.from(context).inflate(R.layout.schedule_bank_card_item, this, true);

        tagText = (TextView) findViewById(R.id.bank_card_tag);
        descText = (TextView) findViewById(R.id.bank_card_desc);
        iconContainer = (LinearLayout) findViewById(R.id.bank_icon_container);
    }

    protected abstract SimpleDraweeView getSimpleDraweeView();

    public void setBankCardInfo(final ScheduleBankCardInfo info, final OnItemClickedListener listener, final String pageName) {
        if (info == null) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        tagText.setText(info.activityTag);
        descText.setText(info.activityDesc);

        // A null or empty icon list counts as zero icons, and only the first three URLs are used;
        // for example, five URLs show three icons.
        int size = DataUtil.isEmpty(info.activityIcons) ? 0 : info.activityIcons.size();
        int count = Math.min(3, size);
        // Old icons are cleared first so that rebinding does not pile icons onto those from an
        // earlier bind.
        iconContainer.removeAllViews();
        for (int i = 0; i < count; i++) {
            SimpleDraweeView iconView = getSimpleDraweeView();
            // Each icon is 20dp square with an 8dp left gap, converted to pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)DisplayUtil.dpToPx(20), (int)DisplayUtil.dpToPx(20));
            layoutParams.leftMargin = (int)DisplayUtil.dpToPx(8);
            iconContainer.addView(iconView, layoutParams);
            iconView.setUrl(info.activityIcons.get(i));
        }


        // The click listener is replaced on every bind and captures this info. A click reports the
        // most recent activityUrl, and nothing happens when the listener is null.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClicked(info.activityUrl, pageName);
                }
            }
        });
    }
}
