/*
 * Binds one discussion row of a project detail list. The constructor inflates the row layout,
 * looks up its views and makes the whole row clickable. handleView runs on each bind and copies
 * the data holder's discussion text and tips into two text views. Clicks go to the listener given
 * at construction. Each method, including the click handler, first asks InstrumentAPI whether the
 * surgeon field supports its key; if so, it passes its arguments to surgeon$dispatch and skips its
 * own body.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.listeners.OnDiscussionClickListener;

import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ProjectDiscussionViewHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private Context mContext;
    private OnDiscussionClickListener mOnDiscussionClickListener;

    private TextView mTvContent;
    private LinearLayout mLvIndicator;
    private TextView mTvTip;

    public ProjectDiscussionViewHolder(Context context, ViewGroup parent,
                                       OnDiscussionClickListener onDiscussionClickListener) {
        // The layout is inflated with attachToRoot false so that RecyclerView, not this
        // constructor, adds the row to the parent.
        super(LayoutInflater.from(context).inflate(R.layout.project_item_discussion_layout, parent, false));
        this.mContext = context;
        this.mOnDiscussionClickListener = onDiscussionClickListener;
        // initViews runs before any handleView call, so the text views that handleView writes to
        // are already looked up.
        initViews();
        setupListeners();
    }

    private void initViews() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        //内容
        mTvContent = itemView.findViewById(R.id.project_discussion_content_tv);
        //指示箭头
        mLvIndicator = itemView.findViewById(R.id.project_discussion_indicator_lv);
        //底部提示tips
        mTvTip = itemView.findViewById(R.id.project_discussion_tips_tv);
    }

    private void setupListeners() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            // The anonymous listener has its own surgeon field, so its dispatch key "1" is
            // separate from the key "1" used by initViews.
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // With a null listener a click does nothing instead of throwing.
                if (mOnDiscussionClickListener != null) {
                    mOnDiscussionClickListener.onDiscussionClick(v);
                }
            }
        });
    }

    public void handleView(ProjectDataHolder dataHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, dataHolder});
            return;
        }
        // dataHolder is dereferenced without a check, so it must not be null.
        CharSequence discussion_content = dataHolder.getDiscussionContent();
        String discussion_tips = dataHolder.getDiscussionTips();
        // Null or empty content and tips are replaced by an empty string, which also clears text
        // left over from a recycled row.
        mTvContent.setText(TextUtils.isEmpty(discussion_content) ? "" : discussion_content);
        mTvTip.setText(TextUtils.isEmpty(discussion_tips) ? "" : discussion_tips);
    }
}
