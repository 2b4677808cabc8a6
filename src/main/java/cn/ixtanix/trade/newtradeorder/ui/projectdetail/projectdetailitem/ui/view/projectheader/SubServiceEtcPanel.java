/*
 * Shows the project header's service section: a rotating strip of notice tips and a one-line row
 * of service tags. The section is hidden entirely when neither has content. The constructor finds
 * the marquee, tag row and arrow inside the headerView held by BaseHeaderPanel. bindServiceEtc
 * fills them from the item bean (tips) and the static bean (service notes). A click on a marquee
 * item or on the header goes to the same clickListener.onServiceEtcClick() callback.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixtanix.commonbusiness.servicenotice.ServiceNote;
import cn.ixtanix.commonbusiness.util.SetUtil;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectItemDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticDataBean;
import cn.ixtanix.trade.newtradeorder.ut.ProjectPageUTHelper;
import cn.ixtanix.uikit.flowlayout.FlowLayout;
import cn.ixtanix.utils.ThemeUtil;

import com.alibaba.pictures.bricks.util.DensityUtil;
import com.alibaba.pictures.bricks.view.DMUpMarqueeView;
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy;
import com.alibaba.pictures.tradecore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so the panel itself can serve as the header's click handler, and only
 * while the section has content.
 */
public class SubServiceEtcPanel extends BaseHeaderPanel implements View.OnClickListener {

    private DMUpMarqueeView notificationView;
    private final FlowLayout serviceFlowLayout;
    private final View serviceArrowView;

    public SubServiceEtcPanel(final Activity activity, final long projectId, final View headerView, final OnHeadClickListener clickListener) {
        super(activity, projectId, headerView, clickListener);
        this.notificationView = (DMUpMarqueeView) this.headerView.findViewById(R.id.notification_ui);
        this.serviceFlowLayout = (FlowLayout) this.headerView.findViewById(R.id.project_service_flow_layout);
        this.serviceArrowView = this.headerView.findViewById(R.id.service_arrow);
        // Keeps the tag row to a single line inside the header.
        this.serviceFlowLayout.setSingleLine(true);
    }

    @Override
    public int getViewId() {
        return R.id.header_service_etc_ui;
    }

    public void bindServiceEtc(final ProjectItemDataBean itemData, final ProjectStaticDataBean staticData) {
        final List<String> noticeTipsList = BeanUtil.getNoticeTips(itemData);
        final boolean notificationVisibility = !SetUtil.isEmpty(noticeTipsList);
        this.notificationView.setVisibility(notificationVisibility ? View.VISIBLE : View.GONE);
        if (notificationVisibility) {
            // The item position is ignored, so every notice routes to the same callback as a
            // header click.
            this.notificationView.setOnItemClickListener((position, view) -> clickListener.onServiceEtcClick());
            if (notificationVisibility) {
                // The marquee flips every 5000 ms, with a 500 ms transition animation.
                this.notificationView.setFlipInterval(5000);
                this.notificationView.setAnimationDuration(500L);
                final ArrayList<View> noticeTipsTextViewList = new ArrayList<View>();
                for (final String noticeStr : noticeTipsList) {
                    // Null or empty tips are skipped, so the marquee can receive fewer views than
                    // tips, or none at all if every tip is blank.
                    if (!TextUtils.isEmpty(noticeStr)) {
                        final TextView noticeTipsTextView = new TextView(this.activity);
                        // A width of -1 is MATCH_PARENT, and the height is fixed at 14dp converted
                        // to pixels so that each tip fills one line.
                        noticeTipsTextView.setLayoutParams(new ViewGroup.LayoutParams(-1, DensityUtil.INSTANCE.dpToPxInt(this.activity, 14)));
                        noticeTipsTextView.setSingleLine();
                        noticeTipsTextView.setEllipsize(TextUtils.TruncateAt.END);
                        noticeTipsTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                        // Tip strings are parsed as HTML, so markup inside a notice renders as
                        // styled text rather than as literal tags.
                        noticeTipsTextView.setText(Html.fromHtml(noticeStr));
                        noticeTipsTextView.setTextColor(this.activity.getResources().getColor(R.color.bricks_9c9ca5));
                        noticeTipsTextViewList.add(noticeTipsTextView);
                    }
                }
                this.notificationView.setItems(noticeTipsTextViewList);
            }
        }
        final List<ServiceNote> serviceNoteList = BeanUtil.getServiceNotes(staticData);
        // The section counts as visible if either source has content. For example, no tips and two
        // notes still show the arrow and header, with only the tag row filled.
        final boolean serviceEtcVisibility = notificationVisibility || !SetUtil.isEmpty(serviceNoteList);
        if (!SetUtil.isEmpty(serviceNoteList)) {
            // Clearing the row first keeps a repeated bind from appending duplicate tags.
            this.serviceFlowLayout.removeAllViews();
            this.serviceFlowLayout.setVisibility(View.VISIBLE);
            for (final ServiceNote serviceNote : serviceNoteList) {
                final View itemView = LayoutInflater.from(this.activity).inflate(R.layout.item_service_tag, this.serviceFlowLayout, false);
                final TextView serviceFlagTv = (TextView) itemView.findViewById(R.id.service_support);
                final TextView serviceNameTv = (TextView) itemView.findViewById(R.id.service_tv);
                // A supported note gets one icon glyph coloured from a theme attribute. An
                // unsupported note gets a different glyph whose colour depends on the app config
                // flag.
                if (serviceNote.isSupport()) {
                    serviceFlagTv.setText(this.getString2(R.string.iconfont_chenggong1));
                    serviceFlagTv.setTextColor(ThemeUtil.getThemeColor(R.attr.bgDetailServiceIconColor, this.activity));
                } else {
                    serviceFlagTv.setText(this.getString2(R.string.iconfont_tanhao));
                    if (AppInfoProxy.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
                        serviceFlagTv.setTextColor(Color.parseColor("#FF5000"));
                    } else {
                        serviceFlagTv.setTextColor(Color.parseColor("#8CFE2757"));
                    }
                }
                serviceNameTv.setText(serviceNote.tagName);
                this.serviceFlowLayout.addView(itemView);
            }
        } else {
            this.serviceFlowLayout.setVisibility(View.GONE);
        }
        // The arrow, the header click handler and the header visibility all follow
        // serviceEtcVisibility, and the listener is cleared to null when there is nothing to open.
        this.serviceArrowView.setVisibility(serviceEtcVisibility ? View.VISIBLE : View.GONE);
        this.headerView.setOnClickListener(serviceEtcVisibility ? this : null);
        // 0 and 8 are the values of View.VISIBLE and View.GONE.
        this.headerView.setVisibility(serviceEtcVisibility ? 0 : 8);
        // Tracking runs on every bind, even when the header has just been hidden.
        ProjectPageUTHelper.INSTANCE.trackServiceEtc(this.headerView, String.valueOf(this.projectId));
    }

    @Override
    public void onClick(final View view) {
        this.clickListener.onServiceEtcClick();
    }

}
