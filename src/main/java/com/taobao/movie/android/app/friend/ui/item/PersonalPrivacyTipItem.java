/*
 * Builds the tip line telling a visitor which parts of a user's profile are hidden. Binding walks
 * the model's privacy entries, joins a label for each hidden section, hides the row when none
 * apply, and appends a fixed suffix to the text. The nested ViewHolder supplies the single text
 * view.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.profile.privacy.PrivacyQueryResponse;

import java.util.Iterator;

public class PersonalPrivacyTipItem extends RecyclerDataItem {
    public PersonalPrivacyTipItem(FocusedUserModel data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_privacy_tip_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        PersonalPrivacyTipItem.ViewHolder viewHolder = (PersonalPrivacyTipItem.ViewHolder) holder;
        // With a null list nothing is updated, so the view keeps whatever text and visibility it
        // already had.
        if (((FocusedUserModel) this.data).userPrivacyList != null) {
            StringBuilder sb = new StringBuilder();
            Iterator iterator = ((FocusedUserModel) this.data).userPrivacyList.iterator();

            while (iterator.hasNext()) {
                PrivacyQueryResponse privacy = (PrivacyQueryResponse) iterator.next();
                // The checks are exclusive: each entry adds at most one label, the first of want,
                // watched or comment that is off.
                if (privacy.isWantOff()) {
                    sb.append("想看、");
                } else if (privacy.isWatchedOff()) {
                    sb.append("看过、");
                } else if (privacy.isCommentOff()) {
                    sb.append("影评、");
                }
            }

            // An empty list, or entries with nothing switched off, leave sb empty and hide the
            // row.
            if (TextUtils.isEmpty(sb.toString())) {
                ((ViewHolder) viewHolder).itemView.setVisibility( View.GONE);
            } else {
                // Drops the trailing separator, e.g. "想看、看过、" becomes "想看、看过" before the suffix is
                // added.
                sb.deleteCharAt(sb.length() - 1);
                ((ViewHolder) viewHolder).itemView.setVisibility(View.VISIBLE);
            }

            // The suffix is appended even when the row is hidden, so the text is set whenever the
            // list is non-null.
            sb.append("已设置为对他人隐藏哦");
            ((ViewHolder) viewHolder).privacyTxtView.setText(sb.toString());
        }

    }

    /**
     * Looks up personal_privacy_tv once at creation; onBindViewHolder casts the holder it receives
     * to this type.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView privacyTxtView;

        public ViewHolder(View view) {
            super(view);
            this.privacyTxtView = (TextView) this.findViewById(R.id.personal_privacy_tv);
        }
    }
}
