/*
 * Builds a centered, full-width dialog from one inflated layout, and callers fill in the title,
 * tip text and up to two buttons through chainable setters that each return this. The button
 * setters record in buttonCount how many distinct buttons were given text. show reads that count
 * to choose which divider lines appear, and with no buttons it makes the dialog cancellable by
 * back press and outside touch. Configure the dialog before calling show, because the divider
 * choice is made only there. Button clicks dismiss first when autoDismiss is set, then call the
 * caller's listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.pictures.R;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;

public class DamaiDialog extends Dialog {

    /**
     * 是否自动关闭
     */
    boolean autoDismiss = true;

    /**
     * 根部布局
     */
    private FrameLayout rootLayout;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * tips布局
     */
    private TextView tipView;

    /**
     * 内容布局
     */
    private LinearLayout contentLayout;
    private FrameLayout contentFrame;

    /**
     * 拓展布局
     */
    private FrameLayout expandContainer;
    private FrameLayout expandContainer3;
    private FrameLayout expandContainer4;

    /**
     * 确定按钮上的线
     */
    private View topDivider;
    /**
     * 取消
     */
    private TextView cancelButton;
    /**
     * 按钮分割线
     */
    private View buttonDivider;
    /**
     * 确定
     */
    private TextView confirmButton;

    /**
     * 已设置的按钮的数量
     */
    private int buttonCount;
    /**
     * These flags stop a button from being counted twice when its setter is called again, so
     * buttonCount stays between 0 and 2.
     */
    private boolean cancelCounted;
    private boolean confirmCounted;


    public DamaiDialog(@NonNull Context context) {
        // 设置全局主题
        super(context, R.style.BricksGenericDialogTheme);

        // 设置 contentView
        View bricksDialog = getLayoutInflater().inflate(R.layout.bricks_damai_dialog, null);
        // Every view is looked up in the inflated tree before setContentView. An id missing from
        // the layout leaves its field null, and the setters check for that.
        rootLayout = bricksDialog.findViewById(R.id.damai_root_layout);

        titleView = bricksDialog.findViewById(R.id.damai_dialog_title);

        contentLayout = bricksDialog.findViewById(R.id.dialog_content_layout);
        contentFrame = bricksDialog.findViewById(R.id.dialog_content_container2);

        ScrollView scrollView = bricksDialog.findViewById(R.id.dialog_content_container);

        tipView = bricksDialog.findViewById(R.id.damai_dialog_tip_content);

        expandContainer = bricksDialog.findViewById(R.id.dialog_expand_content_container);
        expandContainer3 = bricksDialog.findViewById(R.id.dialog_expand_content_container3);
        expandContainer4 = bricksDialog.findViewById(R.id.dialog_expand_content_container4);

        topDivider = bricksDialog.findViewById(R.id.damai_dialog_btn_top_line);
        cancelButton = bricksDialog.findViewById(R.id.damai_dialog_cancel_btn);
        buttonDivider = bricksDialog.findViewById(R.id.damai_dialog_btn_line);
        confirmButton = bricksDialog.findViewById(R.id.damai_dialog_confirm_btn);

        ImageView cancelCloseButton = bricksDialog.findViewById(R.id.damai_dialog_close_btn);

        View bottomView = bricksDialog.findViewById(R.id.damai_dialog_bottom_space);

        //高度是屏幕的5%
        double radio = 0.05;
        // The bottom spacer is 5% of the display height in pixels. For example, a display 2000 px
        // tall gives (int)(2000 * 0.05) = 100 px.
        int height = (int) (DisplayMetrics.getheightPixels(DensityUtil5.INSTANCE.getDisplayMetrics6(getContext())) * radio);
        bottomView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        // 设置内容视图
        setContentView(bricksDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window attributes are set after super.onCreate so that the theme's window size is
        // overridden.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();


        // Matching the parent's width while wrapping the height makes the dialog span the screen
        // horizontally and size itself vertically to its content. setAttributes applies the edited
        // parameters.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
    }

    /**
     * 设置取消按钮
     *
     * @param text 按钮文字
     * @param onClickListener 点击事件
     */
    public DamaiDialog setCancelButton(CharSequence text, final DialogInterface.OnClickListener onClickListener) {
        // Null or empty text leaves the button hidden and uncounted, and any listener set earlier
        // stays in place.
        if (cancelButton != null && !TextUtils.isEmpty(text)) {
            cancelButton.setText(text);
            cancelButton.setVisibility(View.VISIBLE);
            if (!cancelCounted) {
                cancelCounted = true;
                buttonCount++;
            }
            // Each call replaces the previous listener. Dismiss runs before the callback, so with
            // autoDismiss true the listener sees a dialog that is already dismissed. The which
            // argument passed is 0.
            cancelButton.setOnClickListener(v -> {
                if (autoDismiss) {
                    DamaiDialog.this.dismiss();
                }
                if (onClickListener != null) {
                    onClickListener.onClick(DamaiDialog.this, 0);
                }
            });
        }

        return this;
    }

    /**
     * 设置确认按钮
     *
     * @param text 按钮文字
     * @param onClickListener 点击事件
     */
    public DamaiDialog setConfirmButton(CharSequence text, final DialogInterface.OnClickListener onClickListener) {
        // Follows the same rules as the cancel button: empty text is ignored, and confirmCounted
        // ensures the button is counted once.
        if (confirmButton != null && !TextUtils.isEmpty(text)) {
            confirmButton.setText(text);
            confirmButton.setVisibility(View.VISIBLE);
            if (!confirmCounted) {
                confirmCounted = true;
                buttonCount++;
            }
            confirmButton.setOnClickListener(v -> {
                if (autoDismiss) {
                    DamaiDialog.this.dismiss();
                }
                if (onClickListener != null) {
                    onClickListener.onClick(DamaiDialog.this, 0);
                }
            });
        }
        return this;
    }

    /**
     * 设置Tip文字
     *
     * @param text 文字
     * @param color 文字颜色
     * @param textSize 文字大小(sp)
     */
    public DamaiDialog setTipText(CharSequence text, int color, float textSize) {
        // Non-empty text also makes contentLayout visible, and empty text changes nothing.
        // TextView.setTextSize treats textSize as sp.
        if (tipView != null && !TextUtils.isEmpty(text)) {
            tipView.setText(text);
            tipView.setTextColor(color);
            tipView.setTextSize(textSize);
            contentLayout.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置Tip文字布局
     *
     * @param gravity 对齐方式
     */
    public DamaiDialog setTipGravity(int gravity) {
        // Gravity is applied even if no tip text has been set yet.
        if (tipView != null) {
            tipView.setGravity(gravity);
        }
        return this;
    }

    /**
     * 设置标题
     *
     * @param text 文字
     */
    public DamaiDialog setTitleText(CharSequence text) {
        // The title stays hidden unless it is given non-empty text.
        if (titleView != null && !TextUtils.isEmpty(text)) {
            titleView.setText(text);
            titleView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @Override
    public void show() {
        // Returns early when the dialog is already visible, so the divider logic and super.show do
        // not run again.
        if (isShowing()) {
            return;
        }
        //没有任何按钮
        if(buttonCount == 0){
            // With no buttons, both dividers are hidden and the dialog can still be closed by back
            // press or by touching outside.
            buttonDivider.setVisibility(View.GONE);
            topDivider.setVisibility(View.GONE);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
        //有一个按钮
        else if(buttonCount == 1){
            // With one button, the line above the button row stays and the divider between buttons
            // is dropped.
            topDivider.setVisibility(View.VISIBLE);
            buttonDivider.setVisibility(View.GONE);
        }
        //有两个按钮
        else if(buttonCount == 2){
            topDivider.setVisibility(View.VISIBLE);
            buttonDivider.setVisibility(View.VISIBLE);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Dismissing only while showing makes repeated calls no-ops, such as a button click after
        // an outside dismiss.
        if(isShowing()){
            super.dismiss();
        }
    }
}
