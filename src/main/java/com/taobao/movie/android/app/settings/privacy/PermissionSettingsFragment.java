/*
 * Builds the permission settings screen in code. onViewCreated inflates rows for location, a
 * location scenario entry, camera, storage and calendar into one container, and a clipboard switch
 * into another. Tapping a direct row opens the system details page for this app. onResume
 * re-checks location permission each time the screen returns, updating the location row's status
 * and showing the scenario row only while permission is held. The scenario row opens a
 * PermissionChildDialog built from setScenarioLocationInfo, and the clipboard switch reads and
 * writes PermissionUtil's flag.
 */
package com.taobao.movie.android.app.settings.privacy;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.SwitchButton;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.home.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.LocationPermissionUtil;
import unnamed.PermissionUtil;
import unnamed.StringConcatUtils;

public class PermissionSettingsFragment extends BaseFragment {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Vertical list that addItem and addDivider append to. It is assigned in onViewCreated, which
     * must run before either helper.
     */
    private LinearLayout scrollContainer;
    private LinearLayout switchLayout;
    /**
     * Location row, whose status text onResume rewrites on every return to the screen.
     */
    private View locationView;
    /**
     * The scenario row and its divider are always shown or hidden together by
     * showScenarioLocationPermissionItem.
     */
    private View scenarioLocationView;
    private View scenarioDivideView;

    public static void onAppSettingsItemClicked(PermissionSettingsFragment permissionSettingsFragment, boolean isDirect, View view) {
        // Rows added with isDirect false ignore taps here. The scenario row is the only such row,
        // and its listener is replaced anyway.
        if (!isDirect) {
            return;
        }
        try {
            String packageName = permissionSettingsFragment.getActivity().getPackageName(); // 获取应用的 Packagename
            // For example, a package name of com.example.app gives the URI
            // package:com.example.app, which tells the system details screen which app to show.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + packageName));
            permissionSettingsFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // If no activity handles the details screen, this falls back to the general list of
            // applications; this second start is not inside a try block.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            permissionSettingsFragment.startActivity(intent);
        }
    }

    public static void onSystemSwitchChanged(final SwitchButton button, SwitchButton buttonView, boolean isChecked) {
        try {
            // Saves the switch's current checked state as the clipboard flag, the same value
            // addSwitchItem reads for the initial state.
            PermissionUtil.setClipboardAllowed(button.isChecked());
            button.setEnabled(true);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void onScenarioItemClicked(PermissionSettingsFragment permissionSettingsFragment, View view) {
        // The dialog needs a context, so nothing opens while the fragment is detached.
        if (permissionSettingsFragment.getContext() == null) {
            return;
        }
        // A new bean is built on every tap, while the switch states come from stored values, so
        // reopening shows the last saved choices.
        PermissionChildDialog permissionChildDialog = new PermissionChildDialog(permissionSettingsFragment.getContext(), permissionSettingsFragment.setScenarioLocationInfo());
        permissionChildDialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this, inflater, container, savedInstanceState});
        }
        return inflater.inflate(R.layout.permission_settings_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view, savedInstanceState});
            return;
        }
        scrollContainer = view.findViewById(R.id.scroll_container);
        switchLayout = view.findViewById(R.id.switch_container);

        // Rows are added in display order, with a divider between each pair of rows.
        locationView = addItem("定位", "方便您的使用位置信息找到附近的影院", true);

        addDivider();

        scenarioLocationView = addItem("使用场景授权设置", "对特定场景授权地理位置信息", false);
        // Replaces the click handler set in addItem, so this row opens the scenario
        // dialog.
        scenarioLocationView.setOnClickListener(v -> onScenarioItemClicked(this, v));

        // Only this divider is kept in a field, because it must be hidden together with the
        // scenario row.
        scenarioDivideView = addDivider();

        addItem("相机", "帮助您使用的摄像头功能进行扫码拍照", true);
        addDivider();
        addItem("存储", "帮助您实现图片和文件的保存和读取", true);
        addDivider();
        addItem("日历", "方便您将购买的电影票添加到日历提醒", true);

        // Goes into switchLayout rather than scrollContainer, so it is laid out apart from the
        // list above.
        addSwitchItem("剪切板口令信息", "关闭后，将不再读取剪切板信息，无法自动识别口令哦");

        // Starts in the no-permission state; onResume runs after view creation and replaces this
        // with the real location permission status.
        updateItemState(locationView, "去设置");
        showScenarioLocationPermissionItem(false);
    }

    @Override
    public void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onResume();
        if (getContext() == null) {
            return;
        }
        // Checked on every resume, so a change made on the system settings page shows when the
        // user comes back.
        boolean hasPermission = LocationPermissionUtil.hasLocationPermission(getContext());
        if (hasPermission) {
            updateItemState(locationView, "已开启");
            // The scenario entry is offered only while location permission is granted.
            showScenarioLocationPermissionItem(true);
        } else {
            updateItemState(locationView, "去设置");
            showScenarioLocationPermissionItem(false);
        }
    }

    private void showScenarioLocationPermissionItem(boolean show) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, show});
            return;
        }
        // Needs onViewCreated to have set both views. GONE removes them from layout, so no empty
        // gap is left.
        scenarioLocationView.setVisibility(show ? View.VISIBLE : View.GONE);
        scenarioDivideView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private View addItem(CharSequence mInfo, CharSequence mSubInfo, boolean isDirect) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (View) surgeon.surgeon$dispatch("7", new Object[]{this, mInfo, mSubInfo, isDirect});
        }
        // Inflated with scrollContainer as the parent for layout params but not attached; it is
        // added explicitly below.
        View item = LayoutInflater.from(getContext())
                .inflate(R.layout.item_permission_settings,
                        scrollContainer, false);
        TextView info = item.findViewById(R.id.tv_info);
        TextView subInfo = item.findViewById(R.id.tv_sub_info);
        TextView state = item.findViewById(R.id.tv_state);

        info.setText(mInfo);
        subInfo.setText(mSubInfo);
        // Every row starts with the status text "去设置" followed by the icon-font string
        // R.string.icon_font_right_small, which fills {0}.
        state.setText(MessageFormat.format("去设置{0}", getString(R.string.icon_font_right_small)));
        // isDirect is captured for each row and decides whether a tap opens the system settings
        // page.
        item.setOnClickListener(v -> onAppSettingsItemClicked(this, isDirect, v));
        scrollContainer.addView(item);
        return item;
    }

    private void addSwitchItem(CharSequence mInfo, CharSequence mSubInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, mInfo, mSubInfo});
            return;
        }
        View item = LayoutInflater.from(getContext())
                .inflate(R.layout.item_permission_settings_switch,
                        switchLayout, false);
        TextView info = item.findViewById(R.id.tv_info);
        TextView subInfo = item.findViewById(R.id.tv_sub_info);
        SwitchButton button = item.findViewById(R.id.system_setting_switch);

        info.setText(mInfo);
        subInfo.setText(mSubInfo);
        button.setEnabled(true);
        // The initial state comes from PermissionUtil. The listener is attached afterwards, so
        // setting it here does not write the flag back.
        button.setInitChecked(PermissionUtil.isClipboardAllowed());
        button.setOnCheckedChangeListener((buttonView, isChecked) -> onSystemSwitchChanged(button, buttonView, isChecked));
        switchLayout.addView(item);
    }

    private View addDivider() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (View) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        View view = new View(getContext());
        view.setBackgroundColor(
                ContextCompat.getColor(getContext(), R.color.gray));
        ViewGroup.MarginLayoutParams layoutParams =
                new ViewGroup.MarginLayoutParams
                        (
                                ViewGroup.LayoutParams.MATCH_PARENT, 1
                        );
        // The divider is 1 px tall and full width minus a 12 dp margin on each side; for example,
        // at a display density of 3 each margin is about 36 px.
        layoutParams.leftMargin = DensityUtil.dpToPx(12.0F);
        layoutParams.rightMargin = DensityUtil.dpToPx(12.0F);
        view.setLayoutParams(layoutParams);
        scrollContainer.addView(view);
        // Returned so a caller can hide it later, as is done with scenarioDivideView.
        return view;
    }

    private void updateItemState(View view, String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, view, text});
            return;
        }
        TextView itemState = view.findViewById(R.id.tv_state);
        // The text becomes a MessageFormat pattern: "已开启" becomes "已开启{0}", and the icon-font
        // string is then placed at {0}. Text containing braces or single quotes would be parsed as
        // pattern syntax.
        itemState.setText(MessageFormat.format(StringConcatUtils.concat(text, "{0}"), getString(R.string.icon_font_right_small)));
    }

    private PermissionBean setScenarioLocationInfo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (PermissionBean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // PermissionChildDialog reads only pTitle and child from this parent bean.
        PermissionBean pBean = new PermissionBean();
        pBean.pTitle = "为了给您提供更好的服务，建议您对以下场景开启地理位置权限的设置";
        pBean.pStatus = "去设置";
        pBean.pName = "使用场景授权设置";
        pBean.pDesc = "对特定场景授权地理位置信息";
        List<PermissionBean> childList = new ArrayList<>();
        // The single child is the search scenario. Its last string is the key the dialog's switch
        // reads and writes, so renaming it makes the switch start from the default off state.
        PermissionBean scenario = new PermissionBean(
                "",
                "搜索",
                "为您搜索附近的影院或其他服务",
                "",
                "search_location_permission",
                new ArrayList<PermissionBean>());
        childList.add(scenario);
        pBean.child = childList;
        return pBean;
    }
}
