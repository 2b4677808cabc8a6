/*
 * Fills the project-detail header area that shows rolling status tips and a single-line row of
 * service tags, and hides the whole area when neither exists. bindData reads tips from the item
 * bean and service notes from the static bean through ProjectItemHelper, builds one TextView per
 * non-empty tip for the marquee and one inflated tag view per note, then sets the arrow, click
 * target and visibility from a combined enable flag. Both the whole-view click and marquee item
 * clicks end in the same listener.onServiceEtcClick call from ProjectHeaderBase. The constructor's
 * view lookups must have run before bindData uses them.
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
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectItemDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticDataBean;
import cn.ixtanix.uikit.flowlayout.FlowLayout;

import com.alibaba.pictures.bricks.view.DMUpMarqueeView;
import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppEnvironment;
import unnamed.AttrResolver;
import unnamed.CollectionUtils3;
import unnamed.DensityUtil5;
import unnamed.ProjectItemHelper;
import unnamed.TrackHelper;

// 服务及各种提示
public class ServiceEtcHeader extends ProjectHeaderBase implements View.OnClickListener {
    /**
     * Hook checked at the start of each method; when InstrumentAPI.support accepts that method's
     * key, the call and its arguments go to surgeon$dispatch and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * 通知跑马灯
     */
    private DMUpMarqueeView notificationView;

    // 服务内容
    private final FlowLayout serviceFlowLayout;


    /**
     * Arrow beside the header; bindData shows it only when there are tips or service notes.
     */
    private final View serviceArrow;

    public ServiceEtcHeader(Activity activity, long id, View view, OnHeadClickListener listener) {
        super(activity, id, view, listener);
        notificationView = (DMUpMarqueeView) view.findViewById(R.id.notification_ui);
        serviceFlowLayout = (FlowLayout) view.findViewById(R.id.project_service_flow_layout);
        serviceArrow = view.findViewById(R.id.service_arrow);
        serviceFlowLayout.setSingleLine(true);
    }


    @Override
    public int getHeaderId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            return R.id.header_service_etc_ui;
        }
    }


    public void bindData(ProjectItemDataBean projectItemDataBean, ProjectStaticDataBean projectStaticDataBean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, projectItemDataBean, projectStaticDataBean});
        } else {
            List<String> statusTips = ProjectItemHelper.getStatusTips(projectItemDataBean);
            boolean tipEnable = !CollectionUtils3.isEmpty(statusTips);
            // enable starts as whether any tip exists and is later OR-ed with the service-note
            // check, so the header stays visible if either source has content.
            boolean enable = tipEnable;
            notificationView.setVisibility(tipEnable ? View.VISIBLE : View.GONE);
            if (enable) {
                ISurgeon tipSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(tipSurgeon, "4")) {
                    tipSurgeon.surgeon$dispatch("4", new Object[]{this, statusTips});
                } else {
                    // Item taps reuse the header's own click action through the wrapper listener.
                    notificationView.setOnItemClickListener(new NotificationItemClickListener(this));
                    // Tips flip every 5000 ms with a 500 ms transition.
                    notificationView.setFlipInterval(5 * 1000);
                    notificationView.setAnimationDuration(500L);
                    ArrayList<View> views = new ArrayList<>();
                    for (String info : statusTips) {
                        // Empty tips are skipped, so the marquee can get fewer views than
                        // statusTips has entries; three tips with one empty give two views.
                        if (!TextUtils.isEmpty(info)) {
                            TextView textView = new TextView(activity);
                            // Each tip line is 14 dp tall, single-line, end-ellipsized, with 12 dp
                            // text, so long tips are cut instead of wrapped.
                            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil5.INSTANCE.dpToPxInt(activity, 14)));
                            textView.setSingleLine();
                            textView.setEllipsize(TextUtils.TruncateAt.END);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                            // Tips are parsed as HTML, so markup in the tip text renders as styled
                            // text rather than showing raw tags.
                            textView.setText(Html.fromHtml(info));
                            textView.setTextColor(activity.getResources().getColor(R.color.bricks_9c9ca5));
                            views.add(textView);
                        }
                    }
                    notificationView.setItems(views);
                }
            }

            // 服务提示
            List<ServiceNote> serviceNotes = ProjectItemHelper.getServiceNotes(projectStaticDataBean);

            boolean serviceNotesEmpty = CollectionUtils3.isEmpty(serviceNotes);
            enable = !serviceNotesEmpty || enable;

            if (!serviceNotesEmpty) {
                // Old tags are removed first because the header can be bound again; without this,
                // tags from each bind would pile up.
                serviceFlowLayout.removeAllViews();
                serviceFlowLayout.setVisibility(View.VISIBLE);

                for (ServiceNote service : serviceNotes) {
                    // Inflating with attachToRoot false gives the tag layout params from the flow
                    // layout, while addView below does the attaching.
                    View tagView = LayoutInflater.from(activity).inflate(R.layout.item_service_tag, serviceFlowLayout, false);

                    // This local shadows the serviceArrow field and holds the per-tag status icon;
                    // the field itself is only touched after the loop.
                    TextView serviceArrow = (TextView) tagView.findViewById(R.id.service_support);
                    TextView serviceTagView = (TextView) tagView.findViewById(R.id.service_tv);
                    // Supported services get the success icon in a theme-resolved colour;
                    // unsupported ones get the warning icon.
                    if (service.isSupport()) {
                        serviceArrow.setText(getString(R.string.iconfont_chenggong1));
                        serviceArrow.setTextColor(AttrResolver.resolveColor(R.attr.bgDetailServiceIconColor, activity));
                    } else {
                        serviceArrow.setText(getString(R.string.iconfont_tanhao));
                        // The warning icon colour depends on the app config flag read through
                        // AppEnvironment.
                        if (AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
                            serviceArrow.setTextColor(Color.parseColor("#FF5000"));
                        } else {
                            serviceArrow.setTextColor(Color.parseColor("#8CFE2757"));
                        }
                    }
                    serviceTagView.setText(service.tagName);
                    serviceFlowLayout.addView(tagView);
                }
            } else {
                serviceFlowLayout.setVisibility(View.GONE);
            }
            // 有提示或有服务内容时显示箭头并响应点击
            serviceArrow.setVisibility(enable ? View.VISIBLE : View.GONE);
            // Passing null removes the click handler when there is nothing to show.
            view.setOnClickListener(enable ? this : null);

            view.setVisibility(enable ? View.VISIBLE : View.GONE);

            // 服务和各种提示暴光埋点
            TrackHelper.INSTANCE.exposeServiceEtc(view, String.valueOf(id));
        }
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, v});
        } else {
            // Whole-header taps go to the same listener call as marquee item taps.
            listener.onServiceEtcClick();
        }
    }
}
