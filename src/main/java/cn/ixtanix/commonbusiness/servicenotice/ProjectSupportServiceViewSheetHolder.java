/*
 * Binds one grouped section of service notices: a titled container holding a vertical inner
 * RecyclerView whose adapter is rebuilt from the list on each bind. Both handlerView overloads
 * call baseHandle to style the container, title and trailing padding, then create a
 * ProjectServiceNoticeAdapter, copy the stored pioneer theme into it and attach it. The ticket
 * overload uses the plain color background. The service overload uses the drawable background and
 * also passes identity card types to the adapter. As in the other holders, each method defers to
 * surgeon$dispatch when InstrumentAPI.support reports its key.
 */
package cn.ixtanix.commonbusiness.servicenotice;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.commonbusiness.contacts.bean.IdCardTypes;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

public class ProjectSupportServiceViewSheetHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    public Context mContext;
    private LinearLayout mContainer;
    private View mLastPadding;
    private RecyclerView mRecyclerView;
    private TextView mTitle;
    /**
     * Read only when an adapter is built in handlerView, so setPioneerTheme must be called before
     * handlerView for the theme to take effect.
     */
    private boolean pioneerTheme = false;

    public ProjectSupportServiceViewSheetHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.layout_service_notice_sheet_item, parent, false));
        this.mContext = context;
        initViews();
    }

    private void baseHandle(String title, boolean isContent, boolean showLastPadding) {
        if (!InstrumentAPI.support($surgeonFlag, "5")) {
            // isContent is true for service-note sections, which get the drawable background;
            // ticket sections get a flat color.
            if (isContent) {
                this.mContainer.setBackground(AppCompatResources.getDrawable(this.mContext, R.drawable.service_notice_dialog_bg));
            } else {
                this.mContainer.setBackgroundColor(this.mContext.getResources().getColor(R.color.color_F4F5F6));
            }
            // Trailing spacer below the section, shown only when the caller asks for it.
            this.mLastPadding.setVisibility(showLastPadding ? View.VISIBLE : View.GONE);
            // A null or empty title hides the title view and switches the list to the background
            // variant without a title area.
            if (TextUtils.isEmpty(title)) {
                this.mTitle.setVisibility(View.GONE);
                this.mRecyclerView.setBackground(AppCompatResources.getDrawable(this.mContext, R.drawable.service_notice_dialog_content_no_title_bg));
                return;
            }
            this.mTitle.setText(title);
            this.mTitle.setVisibility(View.VISIBLE);
            this.mRecyclerView.setBackground(AppCompatResources.getDrawable(this.mContext, R.drawable.service_notice_dialog_content_bg));
            return;
        }
        $surgeonFlag.surgeon$dispatch("5", new Object[]{this, title, Boolean.valueOf(isContent), Boolean.valueOf(showLastPadding)});
    }

    private void initViews() {
        if (!InstrumentAPI.support($surgeonFlag, "2")) {
            this.mContainer = this.itemView.findViewById(R.id.sheet_container);
            this.mTitle = this.itemView.findViewById(R.id.sheet_title);
            this.mRecyclerView = this.itemView.findViewById(R.id.sheet_content);
            this.mLastPadding = this.itemView.findViewById(R.id.last_padding);
            // The value 1 is LinearLayoutManager.VERTICAL, so notes stack top to bottom without
            // reversing.
            this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, 1, false));
            // Nested scrolling is off so the inner list does not scroll on its own and its content
            // scrolls with the outer list.
            this.mRecyclerView.setNestedScrollingEnabled(false);
            return;
        }
        $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
    }

    public void setPioneerTheme(boolean pioneerTheme2) {
        if (!InstrumentAPI.support($surgeonFlag, "1")) {
            this.pioneerTheme = pioneerTheme2;
        } else {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, Boolean.valueOf(pioneerTheme2)});
        }
    }

    public void handlerView(List<TicketNote> list, String title, boolean showLastPadding) {
        if (!InstrumentAPI.support($surgeonFlag, "3")) {
            if (list != null) {
                baseHandle(title, false, showLastPadding);
                // A new adapter is created on every bind, so no item state carries over from the
                // list shown before the holder was recycled.
                ProjectServiceNoticeAdapter adapter = new ProjectServiceNoticeAdapter(this.mContext, list);
                adapter.setPioneerTheme(this.pioneerTheme);
                this.mRecyclerView.setAdapter(adapter);
                return;
            }
            // A null list returns before baseHandle, leaving the views styled and filled as the
            // previous bind left them.
            return;
        }
        $surgeonFlag.surgeon$dispatch("3", new Object[]{this, list, title, Boolean.valueOf(showLastPadding)});
    }

    public void handlerView(List<ServiceNote> list, String title, ArrayList<IdCardTypes> idCardTypes, boolean showLastPadding) {
        if (!InstrumentAPI.support($surgeonFlag, "4")) {
            if (list != null) {
                baseHandle(title, true, showLastPadding);
                ProjectServiceNoticeAdapter adapter = new ProjectServiceNoticeAdapter(this.mContext, list);
                adapter.setPioneerTheme(this.pioneerTheme);
                // The card types reach the adapter, which can hand them to each row's setCardTypes
                // for the contacts action.
                adapter.setIdCardTypes(idCardTypes);
                this.mRecyclerView.setAdapter(adapter);
                return;
            }
            return;
        }
        $surgeonFlag.surgeon$dispatch("4", new Object[]{this, list, title, idCardTypes, Boolean.valueOf(showLastPadding)});
    }
}
