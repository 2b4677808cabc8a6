/*
 * Shows a full-screen dialog fragment announcing points earned on an order. showDialog puts the
 * HappyCoinDialogVo in the arguments bundle and keeps the event listener in a field. onCreate
 * reads the data back. onCreateView inflates the layout, fills the top view, and picks one of
 * three content views by the doubling progress, passing it the data and listener. onStart and
 * onResume then set the window dim and system bars, and a failure in onActivityCreated or onStart
 * dismisses the dialog.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taobao.movie.android.commonui.MoThemeDialogFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.integration.order.model.HappyCoinDialogVo;
import com.taobao.movie.android.integration.order.model.HappyCoinDoubleVo;
import com.taobao.movie.android.trade.R;

import unnamed.ClickTrackHelper;
import unnamed.FailureMonitor;
import unnamed.Logger4;
import unnamed.UtTracker;

/**
 * 恭喜获得积分 dialog
 */
public class HappyCoinDialog extends MoThemeDialogFragment {

    private HappyCoinDialogBaseContent happyCoinContent;//积分弹窗内容组
    private HappyCoinDialogVo happyCoinDialogVo;//弹窗数据
    private HappyCoinDialogBaseContent.OnEventListener eventListener;//弹窗事件监听器
    private View rootView;
    private FrameLayout frameLayout;
    private BaseActivity activity;


    /**
     * Adds nothing, not even the top view's data, when the data or container is missing. It must
     * therefore run after rootView and frameLayout are assigned in onCreateView.
     */
    private void addContentView() {
        if (happyCoinDialogVo == null || frameLayout == null) {
            return;
        }
        HappyCoinTopView happyCoinTopView = rootView.findViewById(R.id.happy_coin_top_View);
        happyCoinTopView.setHappyCoinDialogVo(happyCoinDialogVo);

        // The variant depends on happycoin_double. If it is absent, the small view is used;
        // progress 1 or lower gives the middle view; progress 2 gives the large view. Both
        // doubling variants log the same exposure event.
        if (happyCoinDialogVo.happycoin_double != null && happyCoinDialogVo.happycoin_double.progress <= 1) {//progress <= 1中等型
            happyCoinContent = new HappyCoinDialogContentMiddle(getContext());
            ClickTrackHelper.trackExposure(UtTracker.instance, "HappyCoinDoubleShown", "member.dcoin", "hasbtn", "0");
        } else if (happyCoinDialogVo.happycoin_double != null && happyCoinDialogVo.happycoin_double.progress > 1) {//progresss > 1 高级型
            happyCoinContent = new HappyCoinDialogContentLarge(getContext());
            ClickTrackHelper.trackExposure(UtTracker.instance, "HappyCoinDoubleShown", "member.dcoin", "hasbtn", "0");
        } else {//无积分双倍功能
            happyCoinContent = new HappyCoinDialogContentSmall(getContext());
        }

        happyCoinContent.setHappyCoinDialogVo(happyCoinDialogVo);
        happyCoinContent.setOnEventListener(eventListener);
        frameLayout.addView(happyCoinContent);
    }

    public static HappyCoinDialog showDialog(FragmentManager fragmentManager, String title, HappyCoinDialogVo happyCoinDialogVo, HappyCoinDialogBaseContent.OnEventListener eventListener) {
        HappyCoinDialog coinDialog = new HappyCoinDialog();
        // The listener is kept in a field; only the Vo goes into the arguments bundle, under the
        // key that onCreate reads.
        coinDialog.eventListener = eventListener;
        Bundle bundle = new Bundle();
        bundle.putSerializable("happycoindialogdata", happyCoinDialogVo);
        coinDialog.setArguments(bundle);
        // Goes through the overridden show below, which commits with state loss allowed.
        coinDialog.show(fragmentManager, title);
        Logger4.log("happyCoin","showDialog");
        return coinDialog;
    }

    /**
     * 测试
     */
    @Deprecated
    public static void showDialogTest(final FragmentManager fragmentManager) {
        // Builds sample data with progress 2, so the large content view is chosen. The first
        // fragment in the manager is closed when the content reports code 0.
        HappyCoinDialogVo happyCoinDialogVo = new HappyCoinDialogVo();
        happyCoinDialogVo.title = "本次购票奖励";
        happyCoinDialogVo.happycoin_count = "60";
        happyCoinDialogVo.unit = "积分";
        happyCoinDialogVo.subtitle = "实付60元";
        happyCoinDialogVo.endorse_sub_title = "原订单所获积分将被扣减";
        happyCoinDialogVo.happycoin_count_double = "120";
        happyCoinDialogVo.desc = "可在 我的-会员中心 查看";
        happyCoinDialogVo.happycoin_special = "星河饮品为本单赞助1000积分，已节省5元";

        HappyCoinDoubleVo happyCoinDoubleVo = new HappyCoinDoubleVo();
        happyCoinDoubleVo.progress = 2;
        happyCoinDoubleVo.title = "春节期间(1.28-2.11)连续购票积分翻倍";
        happyCoinDoubleVo.double_sub_title = "春节期间再次观影可得 #2倍积分";
        happyCoinDoubleVo.success_title = "翻倍成功";
        happyCoinDialogVo.happycoin_double = happyCoinDoubleVo;


        HappyCoinDialog.showDialog(fragmentManager, "", happyCoinDialogVo, new HappyCoinDialogBaseContent.OnEventListener() {
            @Override
            public void onEvent(int code, Object o) {
                if (code == 0) {//关闭当前弹窗
                    HappyCoinDialog happyCoinDialog = (HappyCoinDialog) fragmentManager.getFragments().get(0);
                    happyCoinDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Any exception from the superclass setup dismisses the dialog instead of propagating.
        try {
            super.onActivityCreated(savedInstanceState);
        } catch (Exception e) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyDialog);
        // Reads back the Vo that showDialog stored under the same key; if it is null,
        // addContentView skips the content.
        happyCoinDialogVo = (HappyCoinDialogVo) getArguments().getSerializable("happycoindialogdata");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        rootView = inflater.inflate(R.layout.dialog_order_result_happy_coin, container, false);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The feature is requested here, before the inflated view is placed in the dialog, because
        // requestFeature must come before content is added.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);

        frameLayout = rootView.findViewById(R.id.container);

        ImageView happy_coin_bg = rootView.findViewById(R.id.happy_coin_bg);
        CommonImageProloadUtil.loadImageSrc(happy_coin_bg, "http://img.cdn.example/tfs/TB11TSUeROD3KVjSZFFXXcn9pXa-480-813.png");

        activity = (BaseActivity) getActivity();

        addContentView();

        // With cancelable false, neither the back key nor an outside tap closes the dialog, so it
        // stays until dismiss is called.
        setCancelable(false);//点击返回键，对话框不消失

        if (activity != null) {
            activity.onUTButtonClick("HappyCoinPopShown");
        }
        Logger4.log("happyCoin","onCreateView");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Reapplies the same 0.8 dim as onStart. Unlike onStart, the surrounding try only
            // prints a failure and leaves the dialog open.
            params.dimAmount = 0.8f;
            window.setAttributes(params);
            View decorView = window.getDecorView();
            //去除padding
            decorView.findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
            //去除半透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Drawing system bar backgrounds with a transparent status bar colour, plus the
            // layout-fullscreen flags, lets the content extend under the status bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // The dialog, window and attributes are each null-checked. Any other exception is
            // reported with its message, and the dialog is dismissed.
            if (getDialog() != null) {
                Window window = getDialog().getWindow();
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    if (params != null) {
                        params.dimAmount = 0.8f;
                        window.setAttributes(params);
                    }
                }
            }
        } catch (Exception e) {
            FailureMonitor.commitFailureWithMessage("1200024", "积分弹窗异常" + e.getMessage());
            dismiss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment in its own transaction and commits with commitAllowingStateLoss, so
        // showing after the host has saved its state does not throw. The cost is that the add can
        // be lost if that state is later restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
