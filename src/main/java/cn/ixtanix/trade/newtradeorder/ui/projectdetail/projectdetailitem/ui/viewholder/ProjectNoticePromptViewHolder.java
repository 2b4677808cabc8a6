/*
 * Binds one ticket-notice row of the project detail list. The constructor inflates the layout and
 * looks up two title/description pairs, and handleView fills them from a ProjectDataHolder's first
 * TicketNote and its optional second one. The row's bottom padding depends on whether the row ends
 * the notice block. A tap on the row reports the stored more-type, richType and the row's current
 * top offset to the OnSectionMoreClickListener. Each method first asks InstrumentAPI whether the
 * surgeon hook supports its key; if it does, the call and its arguments go to surgeon$dispatch and
 * the normal body is skipped.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.commonbusiness.servicenotice.TicketNote;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.listeners.OnSectionMoreClickListener;

import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.DensityUtil2;
import unnamed.ViewClickDispatcher;

public class ProjectNoticePromptViewHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private View line2Ll;
    private Context mContext;
    /**
     * Set from the data holder's more type on each bind and passed back to the listener on click.
     */
    private int mEvaluateType;
    private OnSectionMoreClickListener mOnEvaluateMoreClickListener;
    private int richType;
    private TextView tvNoticePromptDesc;
    private TextView tvNoticePromptDesc2;
    private TextView tvNoticePromptName;
    private TextView tvNoticePromptName2;

    public ProjectNoticePromptViewHolder(Context context, OnSectionMoreClickListener onSectionMoreClickListener, ViewGroup viewGroup) {
        super(LayoutInflater.from(context).inflate(R.layout.project_item_notice_matter_item_layout, viewGroup, false));
        this.mOnEvaluateMoreClickListener = onSectionMoreClickListener;
        this.mContext = context;
        // The views are looked up once here, and handleView relies on these fields already being
        // set.
        initViews();
    }

    private void initViews() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        this.tvNoticePromptName = (TextView) this.itemView.findViewById(R.id.project_item_prompt_tag_name_tv);
        this.tvNoticePromptDesc = (TextView) this.itemView.findViewById(R.id.project_item_prompt_tag_desc_tv);
        this.tvNoticePromptName2 = (TextView) this.itemView.findViewById(R.id.project_item_prompt_tag_name_tv2);
        this.tvNoticePromptDesc2 = (TextView) this.itemView.findViewById(R.id.project_item_prompt_tag_desc_tv2);
        this.line2Ll = this.itemView.findViewById(R.id.project_item_prompt_tag_desc_ll);
        // The whole row is the click target, not any single text view.
        this.itemView.setOnClickListener(new ViewClickDispatcher(this));
    }

    private void onNoticePromptClick(View view) {
        OnSectionMoreClickListener onSectionMoreClickListener = this.mOnEvaluateMoreClickListener;
        if (onSectionMoreClickListener != null) {
            // getTop is read at click time, so the listener gets the row's offset within its
            // parent as it is laid out now.
            onSectionMoreClickListener.onMoreClick(this.mEvaluateType, this.richType, this.itemView.getTop());
        }
    }

    /**
     * Static entry point that runs the click handling of the given holder.
     */
    public static void dispatchClick(ProjectNoticePromptViewHolder projectNoticePromptViewHolder, View view) {
        projectNoticePromptViewHolder.onNoticePromptClick(view);
    }

    public void handleView(ProjectDataHolder projectDataHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, projectDataHolder});
        } else if (projectDataHolder != null) {
            TicketNote ticketNote = projectDataHolder.getTicketNote();
            boolean isTicketNoteEndPos = projectDataHolder.isTicketNoteEndPos();
            this.mEvaluateType = projectDataHolder.getMoreType();
            // Padding is set in both branches because holders are reused: a row that once ended
            // the block must lose its 15 dp bottom padding when it is bound as an inner row.
            if (!isTicketNoteEndPos) {
                View view = this.itemView;
                view.setPadding(view.getPaddingLeft(), this.itemView.getPaddingTop(), this.itemView.getPaddingRight(), 0);
            } else {
                View view2 = this.itemView;
                view2.setPadding(view2.getPaddingLeft(), this.itemView.getPaddingTop(), this.itemView.getPaddingRight(), DensityUtil2.dpToPx(this.mContext, 15.0f));
            }
            // With no first note, the two top text views keep whatever they showed before.
            if (ticketNote != null) {
                String title = ticketNote.getTitle();
                String content = ticketNote.getContent();
                TextView textView = this.tvNoticePromptName;
                // A null title and an empty title both become an empty string.
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                textView.setText(title);
                TextView textView2 = this.tvNoticePromptDesc;
                if (TextUtils.isEmpty(content)) {
                    content = "";
                }
                textView2.setText(content);
            }
            TicketNote ticketNote2rd = projectDataHolder.getTicketNote2rd();
            if (ticketNote2rd != null) {
                // 0 is View.VISIBLE, so the second line appears only when a second note exists.
                this.line2Ll.setVisibility(0);
                this.tvNoticePromptName2.setText(!TextUtils.isEmpty(ticketNote2rd.getTitle()) ? ticketNote2rd.getTitle() : "");
                this.tvNoticePromptDesc2.setText(!TextUtils.isEmpty(ticketNote2rd.getContent()) ? ticketNote2rd.getContent() : "");
                return;
            }
            // 4 is View.INVISIBLE, which hides the second line but keeps its space in the layout.
            this.line2Ll.setVisibility(4);
        }
    }
}
