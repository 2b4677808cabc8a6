/*
 * Bottom sheet that lists the children of one PermissionBean, each as a name, a description and a
 * switch whose state lives in the AppEntry.getAbGroups() store under the child's pStatusKey. The
 * constructor inflates the layout, fixes the content height at three quarters of the screen, and
 * builds one row per child. Toggling a switch writes the new value back under the same key, so
 * reopening the dialog shows it. show() then stretches the window to the full screen width, and
 * the close view dismisses the dialog.
 */
package com.taobao.movie.android.app.settings.privacy;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.taobao.movie.android.commonui.SwitchButton;
import com.taobao.movie.android.home.R;

import unnamed.AppEntry;
import unnamed.ScreenUtil;

public class PermissionChildDialog extends BottomSheetDialog {
    private static transient ISurgeon $surgeonFlag;

    public PermissionChildDialog(@NonNull Context context, PermissionBean pBean) {
        this(context, R.style.translucent_dialog_style, pBean);
    }

    public PermissionChildDialog(@NonNull Context context, int theme, PermissionBean pBean) {
        super(context, theme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_child_permission_setting, null);
        setContentView(view);
        //让dialog的高度占屏幕高度的0.75倍
        //获取布局
        LinearLayout layout = view.findViewById(R.id.dialog_content);
        DisplayMetrics localDisplayMetrics = ScreenUtil.INSTANCE.getDisplayMetrics(context);
        // For example, a 2400 px tall screen gives 2400 * 0.75 = 1800 px; the int cast drops any
        // fraction.
        int height = (int) (com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getheightPixels(localDisplayMetrics) * 0.75);
        //将layout高度设置为屏幕的0.75倍
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        layout.setLayoutParams(lp);

        TextView title = layout.findViewById(R.id.child_permission_sub_title);
        title.setText(pBean.pTitle);
        LinearLayout childLayout = layout.findViewById(R.id.child_permission_container);
        // Clears the container so that it holds only the rows added by the loop below.
        childLayout.removeAllViews();
        // pBean and its child list must be non-null; an empty list just leaves the container
        // empty.
        for (final PermissionBean child : pBean.child) {
            LinearLayout childItemLayout = (LinearLayout) LayoutInflater.from(childLayout.getContext()).inflate(R.layout.item_dialog_permission_child_entrance, childLayout, false);

            TextView name = childItemLayout.findViewById(R.id.child_ipe_name);
            name.getPaint().setFakeBoldText(true);
            name.setText(child.pName);

            TextView desc = childItemLayout.findViewById(R.id.child_ipe_desc);
            desc.setText(child.pDesc);

            final SwitchButton button = childItemLayout.findViewById(R.id.child_permission_switch);
            button.setEnabled(true);
            // A key with no stored value shows as off. The listener is attached only after this
            // line, so setting the initial state cannot trigger a write.
            button.setInitChecked(AppEntry.getAbGroups().getBoolean(child.pStatusKey, false));
            button.setOnCheckedChangeListener((buttonView, isChecked) -> onPermissionSwitchChanged(button, child, buttonView, isChecked));

            childLayout.addView(childItemLayout);
        }

        TextView titleTV = view.findViewById(R.id.child_permission_title);
        titleTV.getPaint().setFakeBoldText(true);

        view.findViewById(R.id.close).setOnClickListener(v -> onCloseClicked(this, v));
    }

    public static void onCloseClicked(PermissionChildDialog permissionChildDialog, View view) {
        permissionChildDialog.dismiss();
    }

    public static void onPermissionSwitchChanged(final SwitchButton button, final PermissionBean child, SwitchButton buttonView, boolean isChecked) {
        button.setEnabled(true);
        // Stores the new state under the child's key, the same key read when the dialog was built,
        // so the choice carries over to later dialog instances.
        AppEntry.getAbGroups().putBoolean(child.pStatusKey, isChecked);
    }

    @Override
    public void show() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The width change is applied after super.show(), once the dialog's window is showing.
        super.show();
        Window window = getWindow();
        Context context = getContext();
        if (window != null && window.getAttributes() != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics localDisplayMetrics = ScreenUtil.INSTANCE.getDisplayMetrics(context);
            if (localDisplayMetrics != null) {
                // For example, on a 1080 px wide screen the dialog becomes 1080 px wide. If no
                // display metrics are returned, the width stays as it was, but the attributes are
                // still written back.
                layoutParams.width = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(localDisplayMetrics);//设置dialog宽度为屏幕宽度
            }
            window.setAttributes(layoutParams);
        }
    }
}
