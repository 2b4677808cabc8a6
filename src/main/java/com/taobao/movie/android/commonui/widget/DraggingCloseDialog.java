/*
 * Shows a bottom sheet dialog of fixed height with no dim layer, and treats the release of a
 * downward drag as a request to dismiss it. onCreate sizes and positions the window, then calls
 * initMember, which configures the sheet's BottomSheetBehavior and installs a callback. In that
 * callback, onSlide records the drag direction in slidingUp, and onStateChanged reads it once the
 * sheet moves from dragging to settling. Both setters only store values that onCreate and
 * initMember read, so they take effect only when called before the dialog is first created. show
 * resets the sheet to expanded each time it is called.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.utils.DisplayUtil;

/**
 * 支持手势拖动关闭的弹窗
 * 利用BottomSheetDialog的原理更改了状态关闭原由sliding转为setState(5)
 */
public class DraggingCloseDialog extends BottomSheetDialog {
    /**
     * Each method below first asks the runtime whether its key is handled; if so, the call is
     * forwarded with its arguments and the rest of the body is skipped.
     */
    private static transient IpChange $ipChange;

    /**
     * State from the previous onStateChanged call; 0 matches neither DRAGGING nor SETTLING, so it
     * means no drag is in progress.
     */
    private int lastState = 0;
    /**
     * Offset from the previous onSlide call, compared with the next one to tell the drag
     * direction.
     */
    private float lastSlideOffset = 0;
    /**
     * Written by onSlide and read by onStateChanged when a drag ends; false means the last slide
     * step moved down or stayed level.
     */
    private boolean slidingUp;
    private boolean enableDraggingClose = false;//是否支持手势关闭
    /**
     * Defaults to the full device height and sets both the window height and the sheet's peek
     * height.
     */
    private int dialogHeight = DisplayUtil.getDeviceHeight();

    public DraggingCloseDialog(@NonNull Context context) {
        super(context);
    }

    public DraggingCloseDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected DraggingCloseDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "948263414")) {
            ipChange.ipc$dispatch("948263414", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0f; // 取消dialog的遮罩层效果
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.slide_in_out_bottom_anim);//自定义的过渡动画
        // The height is read from dialogHeight as it stands now, so setDialogHeight has no effect
        // once the dialog has been created.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, dialogHeight);//自定义当前setContentView的高度
        // Runs after the window is configured, and reads dialogHeight and enableDraggingClose as
        // they are at this moment.
        initMember();
    }

    /**
     * 设置高度
     */
    public void setDialogHeight(int dialogHeight) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "507144195")) {
            ipChange.ipc$dispatch("507144195", new Object[]{this, Integer.valueOf(dialogHeight)});
            return;
        }
        this.dialogHeight = dialogHeight;
    }

    /**
     * 设置是否支持手势关闭
     */
    public void setEnableDraggingClose(boolean enableDraggingClose) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "396524703")) {
            ipChange.ipc$dispatch("396524703", new Object[]{this, Boolean.valueOf(enableDraggingClose)});
            return;
        }
        this.enableDraggingClose = enableDraggingClose;
    }


    /**
     * 设置BottomSheetBehavior的特殊属性及拖动监听
     */
    private void initMember() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-570463016")) {
            ipChange.ipc$dispatch("-570463016", new Object[]{this});
            return;
        }
        View view = this.getDelegate().findViewById(R.id.design_bottom_sheet);//BottomSheetDialog中的host view 的id
        view.setBackgroundColor(this.getContext().getResources().getColor(android.R.color.transparent));//透明背景
        final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
        // Peek height equals the whole dialog height, so the collapsed state already shows the
        // full content.
        behavior.setPeekHeight(dialogHeight);//初始高度
        // enableDraggingClose reaches the behavior only through this flag; the dismissal in
        // onStateChanged does not check it.
        behavior.setHideable(enableDraggingClose);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            private static transient IpChange $ipChange;

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-901253227")) {
                    ipChange.ipc$dispatch("-901253227", new Object[]{this, bottomSheet, Integer.valueOf(newState)});
                    return;
                }
                // Releasing a drag moves the sheet from DRAGGING to SETTLING. If the last slide
                // step went down, for example offsets 0.9 then 0.7, the dialog is dismissed
                // instead of letting the sheet settle.
                if (lastState == BottomSheetBehavior.STATE_DRAGGING && newState == BottomSheetBehavior.STATE_SETTLING) {
                    if (!slidingUp) {//拖拽结束且sliding向下判断为关闭
                        dismiss();
                        // Resetting lastState to 0 after hiding keeps a later SETTLING from being
                        // read as the end of this drag.
                        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);//修改状态为HIDDEN
                        lastState = 0;
                        return;
                    }
                }
                // Recorded only when no dismissal happened, so a SETTLING that follows any state
                // other than DRAGGING never closes the dialog.
                lastState = newState;
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1257831200")) {
                    ipChange.ipc$dispatch("1257831200", new Object[]{this, bottomSheet, Float.valueOf(slideOffset)});
                    return;
                }
                //偏移量变大时判断为向上sliding
                if (lastSlideOffset != Float.NaN && slideOffset != Float.NaN && slideOffset > lastSlideOffset) {
                    // A growing offset means the sheet is moving up: 0.5 then 0.6 sets true, while
                    // 0.6 then 0.6 sets false.
                    slidingUp = true;
                } else {
                    slidingUp = false;
                }
                lastSlideOffset = slideOffset;
            }
        });
    }

    @Override
    public void show() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1049717148")) {
            ipChange.ipc$dispatch("1049717148", new Object[]{this});
            return;
        }
        // After the dialog appears, the sheet is forced to EXPANDED, undoing the HIDDEN state left
        // by a drag dismissal so a reshown dialog is visible again.
        super.show();
        /**
         * 显示之后重置状态为展开
         */
        BottomSheetBehavior.from(getDelegate().findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

}
