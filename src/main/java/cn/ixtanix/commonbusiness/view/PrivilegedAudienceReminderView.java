/*
 * Shows one of two panels telling the user whether priority-ticket audience members have been
 * chosen: a "not set" panel with a select button, or an "already set" panel listing the chosen
 * members with a change button. The constructors inflate the layout and cache the child views, and
 * setData then restyles them, picks the panel by whether the model is null, reports an exposure
 * event and attaches PrivilegedAudienceClickListener instances. The static on...Clicked entry
 * points forward to private handlers, which raise the refresh flag, report a click and open the
 * given URL in the "webview" route. When InstrumentAPI.support accepts a method's string key, that
 * method's work is handed to $surgeonFlag and its own body is skipped.
 */
package cn.ixtanix.commonbusiness.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.ixtanix.trade.base.PrivilegeAudienceModel;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BundleUtils;
import unnamed.NavigatorProxy;
import unnamed.PrivilegedAudienceClickListener;
import unnamed.UriNavigator;
import unnamed.UtTracker;

/**
 * 类描述：提示框控件，用来提示用户是否设置抢票观演人
 */
public class PrivilegedAudienceReminderView extends LinearLayout {
    /**
     * Read by every guarded method: when support(...) accepts that method's key, surgeon$dispatch
     * gets this and the arguments, and the method returns (or returns the dispatched result)
     * without running its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Kept from the constructor so that setData can resolve colors and openUrlByWebView can
     * navigate.
     */
    private final Context mContext;

    private RelativeLayout privileged_audience_not_set_layout;
    private RelativeLayout privileged_audience_already_set_layout;
    private TextView select_privileged_audience_btn;
    private TextView change_privileged_audience_btn;

    private TextView selected_total_number;
    private TextView selected_audience_name;

    /**
     * Each click handler sets this to true before reporting and navigating, so it is true even
     * when an empty URL stops the navigation; owners read it through isShouldRefreshReminderView.
     */
    public boolean shouldRefreshReminderView = false;

    /**
     * Under key "1", the dispatched result is unboxed to a Boolean.
     */
    public boolean isShouldRefreshReminderView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return shouldRefreshReminderView;
    }

    /**
     * Set by setData; while it is null, all four report methods send nothing.
     */
    private HashMap<String, String> commonReportMap;


    /**
     * All three constructors store the context before init runs, so the fields are ready before
     * any later setData call.
     */
    public PrivilegedAudienceReminderView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public PrivilegedAudienceReminderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public PrivilegedAudienceReminderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        this.setOrientation(HORIZONTAL);

        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children are added to this view, and the
        // findViewById lookups below search that hierarchy.
        View itemView = inflater.inflate(R.layout.privileged_audience_reminder_view, this, true);
        //未设置抢票观演人
        privileged_audience_not_set_layout = itemView.findViewById(R.id.privileged_audience_not_set_layout);

        //已设置抢票观演人
        privileged_audience_already_set_layout = itemView.findViewById(R.id.privileged_audience_already_set_layout);

        //设置抢票观演人按钮
        select_privileged_audience_btn = itemView.findViewById(R.id.select_privileged_audience_btn);

        //修改抢票观演人按钮
        change_privileged_audience_btn = itemView.findViewById(R.id.change_privileged_audience_btn);

        //抢票观演人数目
        selected_total_number = itemView.findViewById(R.id.privileged_audience_selected_total_number);

        //抢票观演人姓名
        selected_audience_name = itemView.findViewById(R.id.privileged_audience_selected_name);
    }


    /**
     * The static entry takes the target view explicitly and forwards to the private handler for
     * the not-set panel.
     */
    public static void onNotSetLayoutClicked(PrivilegedAudienceReminderView reminderView, String url, View clickedView) {
        reminderView.handleNotSetLayoutClick(url, clickedView);
    }

    private void handleNotSetLayoutClick(String url, View v) {
        // The flag goes up first, so the owner will know to refresh even if navigation is skipped.
        shouldRefreshReminderView = true;
        onReportNotSetLayoutClickEvent();

        openUrlByWebView(url);
    }


    public static void onSelectButtonClicked(PrivilegedAudienceReminderView reminderView, String url, View clickedView) {
        reminderView.handleSelectButtonClick(url, clickedView);
    }

    private void handleSelectButtonClick(String url, View v) {
        shouldRefreshReminderView = true;
        // The select button reports the same "selecttheaudience" click as the not-set panel
        // itself.
        onReportNotSetLayoutClickEvent();

        openUrlByWebView(url);
    }


    public static void onChangeButtonClicked(PrivilegedAudienceReminderView reminderView, String url, View clickedView) {
        reminderView.handleChangeButtonClick(url, clickedView);
    }

    private void handleChangeButtonClick(String url, View v) {
        shouldRefreshReminderView = true;
        // The only handler that reports "changetheaudience", matching the already-set panel.
        onReportAlreadySetLayoutClickEvent();

        openUrlByWebView(url);
    }


    //已设置抢票界面 click 事件上报
    private void onReportAlreadySetLayoutClickEvent() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        // The click report uses the map given to the most recent setData call.
        if (commonReportMap != null) {
            //控件名：preemption_layer
            //按钮名：changetheaudience
            UtTracker.INSTANCE.clickBuilder()
                    .setControlAndButtonName("preemption_layer", "changetheaudience")
                    .buildParams(commonReportMap)
                    .commit();
        }
    }


    //已设置抢票界面 show 事件上报
    private void onReportAlreadySetLayoutShowEvent() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // The exposure builder is given this view, unlike the click builder, which takes no view.
        if (commonReportMap != null) {
            //控件名：preemption_layer
            //按钮名：changetheaudience
            UtTracker.INSTANCE.exposureBuilder(this)
                    .setControlAndButtonName("preemption_layer", "changetheaudience")
                    .buildParams(commonReportMap)
                    .commit();
        }
    }


    //未设置抢票界面 click 事件上报
    private void onReportNotSetLayoutClickEvent() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        if (commonReportMap != null) {
            //控件名：preemption_layer
            //按钮名：selecttheaudience
            UtTracker.INSTANCE.clickBuilder()
                    .setControlAndButtonName("preemption_layer", "selecttheaudience")
                    .buildParams(commonReportMap)
                    .commit();
        }
    }


    //未设置抢票界面 show 事件上报
    private void onReportNotSetLayoutShowEvent() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        if (commonReportMap != null) {
            //控件名：preemption_layer
            //按钮名：selecttheaudience
            UtTracker.INSTANCE.exposureBuilder(this)
                    .setControlAndButtonName("preemption_layer", "selecttheaudience")
                    .buildParams(commonReportMap)
                    .commit();
        }
    }


    private void openUrlByWebView(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, url});
            return;
        }
        // A null or empty URL ends here silently, after the caller has already set the flag and
        // reported the click.
        if (TextUtils.isEmpty(url)) return;

        // The URL travels under the "url" key to the "webview" route, using the context stored at
        // construction.
        Bundle bundle = BundleUtils.createBundle("url", url);
        UriNavigator.navigate("webview", NavigatorProxy.INSTANCE, mContext, bundle);
    }


    /**
     * Each call restyles the views, reports a fresh exposure event and replaces the listeners. The
     * refresh flag is not reset here.
     */
    public void setData(PrivilegeAudienceModel data, String url, HashMap<String, String> common, String pageType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, data, url, common, pageType});
            return;
        }
        // Stored before the branch below so that the show report in either branch can see the new
        // map.
        this.commonReportMap = common;

        int initColor = ContextCompat.getColor(mContext, R.color.color_vip_2);
        // Unlike the other views, this hint is looked up on each call rather than cached in init.
        TextView privileged_audience_select_hint = findViewById(R.id.select_hint_second);
        privileged_audience_select_hint.setTextColor(initColor);

        selected_total_number.setTextColor(initColor);

        select_privileged_audience_btn.setBackgroundResource(R.drawable.privileged_audience_set_btn_bg_v2);
        select_privileged_audience_btn.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        change_privileged_audience_btn.setBackgroundResource(R.drawable.privileged_audience_change_btn_bg_v2);
        change_privileged_audience_btn.setTextColor(initColor);


        // A null model selects the not-set panel. Both the panel (code 0) and its button (code 1)
        // get a listener carrying the same URL.
        if (data == null) {
            privileged_audience_not_set_layout.setVisibility(VISIBLE);
            privileged_audience_already_set_layout.setVisibility(GONE);

            //show事件上报
            onReportNotSetLayoutShowEvent();

            privileged_audience_not_set_layout.setOnClickListener(new PrivilegedAudienceClickListener(this, url, 0));
            select_privileged_audience_btn.setOnClickListener(new PrivilegedAudienceClickListener(this, url, 1));
        } else {
            privileged_audience_not_set_layout.setVisibility(GONE);
            // The already-set panel gets no listener of its own, so only its change button (code
            // 2) can be clicked.
            privileged_audience_already_set_layout.setVisibility(VISIBLE);

            //show事件上报
            onReportAlreadySetLayoutShowEvent();

            // If the user list is null, the count and name texts keep whatever a previous call
            // set.
            if (data.getUserList() != null) {
                ArrayList<PrivilegeAudienceModel.PrivilegeAudienceInfo> userList = data.getUserList();
                selected_total_number.setText(String.valueOf(userList.size()));
                StringBuilder builder = new StringBuilder();
                for (PrivilegeAudienceModel.PrivilegeAudienceInfo model : userList) {
                    builder.append(model.getUserNick() == null ? "" : model.getUserNick());
                    // The separator is skipped only for the element whose index is the last one.
                    // For example, nicks "A", null and "B" give the count 3 and the text "A，，B",
                    // because a null nick adds nothing but still gets a separator.
                    boolean addSeparation = userList.indexOf(model) != (userList.size() - 1);
                    if (addSeparation) {
                        builder.append("，");
                    }
                }
                selected_audience_name.setText(builder.toString());
            }

            change_privileged_audience_btn.setOnClickListener(new PrivilegedAudienceClickListener(this, url, 2));
        }
    }
}
