/*
 * Shows a small popup with share, report and delete actions, themed light or dark, and routes each
 * tap to a caller-supplied ExtraButtonListener. The four-argument constructor inflates and themes
 * the layout, can hide share and its divider, and registers this object as the click handler of
 * all three buttons. The five-argument constructor runs that first and then reports the share
 * button's exposure to an optional tracking listener. onClick dispatches by view id: share needs a
 * logged-in user, report opens a ReportDialog that gets the same listener, and delete asks for
 * confirmation first; the popup dismisses itself after every tap.
 */
package com.taobao.movie.android.app.common.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.component.MovieDialog;

import unnamed.LoginManagerProxy;
import unnamed.ResourceUtils;

/**
 * "举报"的弹层window(新版)。
 */
public class ExtraPopupWindow extends PopupWindow implements View.OnClickListener {

    private View layoutView;
    private ExtraButtonListener extraButtonListener;
    private ExtraButtonInfo extraButtonInfo;

    /**
     * Delegating first guarantees layoutView is built before the exposure check; with a null
     * tracking listener the result is identical to the four-argument form.
     */
    public ExtraPopupWindow(Context context, boolean lightTheme, ExtraButtonInfo extraInfo, ExtraButtonListener extraButtonListener, ExtraButtonBuriedListener extraButtonBuriedListener) {
        this(context, lightTheme, extraInfo, extraButtonListener);
        if (extraButtonBuriedListener == null) {
            return;
        }
        this.extraButtonBuriedListener = extraButtonBuriedListener;
        // Exposure is reported only while share is still VISIBLE, so it is skipped when extraInfo
        // set shareVisible to false.
        if (layoutView != null && layoutView.findViewById(R.id.share) != null && layoutView.findViewById(R.id.share).getVisibility() == View.VISIBLE) {
            extraButtonBuriedListener.exposeShareBottom(layoutView.findViewById(R.id.share));
        }
    }

    /**
     * 构造方法(带隐藏分享按钮)。
     *
     * @param context               Context
     * @param extraInfo             弹层按钮的属性信息
     * @param extraButtonListener   按钮点击监听
     */
    public ExtraPopupWindow(Context context, boolean lightTheme, ExtraButtonInfo extraInfo, ExtraButtonListener extraButtonListener) {
        super(context);
        extraButtonInfo = extraInfo;
        this.extraButtonListener = extraButtonListener;
        this.context = context;
        // Inflated with no parent, so the popup's size comes from the WRAP_CONTENT values set
        // below.
        layoutView = LayoutInflater.from(context).inflate(R.layout.user_nick_extra_view, null);
        // A light theme gets the white background with main-title text color; otherwise the dark
        // background with white text. All three buttons always share one color.
        if (lightTheme) {
            layoutView.setBackgroundResource(R.drawable.comment_report_bg_white);
            ((TextView) layoutView.findViewById(R.id.delete)).setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_main_title));
            ((TextView) layoutView.findViewById(R.id.share)).setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_main_title));
            ((TextView) layoutView.findViewById(R.id.report)).setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_main_title));
        } else {
            layoutView.setBackgroundResource(R.drawable.comment_report_bg);
            ((TextView) layoutView.findViewById(R.id.delete)).setTextColor(ResourceUtils.getColor(R.color.white));
            ((TextView) layoutView.findViewById(R.id.share)).setTextColor(ResourceUtils.getColor(R.color.white));
            ((TextView) layoutView.findViewById(R.id.report)).setTextColor(ResourceUtils.getColor(R.color.white));
        }
        // A null extraInfo leaves share shown; only an explicit false hides share together with
        // its divider.
        if (extraInfo != null && !extraInfo.shareVisible) {
            layoutView.findViewById(R.id.share).setVisibility(View.GONE);
            layoutView.findViewById(R.id.divider).setVisibility(View.GONE);
        }
        layoutView.findViewById(R.id.share).setOnClickListener(this);
        layoutView.findViewById(R.id.report).setOnClickListener(this);
        layoutView.findViewById(R.id.delete).setOnClickListener(this);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(layoutView);
        // Focusable plus outside-touchable lets a tap outside the popup or the back key close it;
        // the transparent background keeps only the layout's own drawable visible.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Assigned only by the five-argument constructor and null otherwise, so every use is
     * null-checked.
     */
    private ExtraButtonBuriedListener extraButtonBuriedListener;
    public interface ExtraButtonBuriedListener{
        void clickReportBottom();
        void exposeShareBottom(View view);//弹出框埋点
    }

    //context
    private Context context;

    /**
     * 弹层按钮监听器。
     */
    public interface ExtraButtonListener {
        void share();
        void report(int reason, String reasonText);
        void delete();
    }

    /**
     * 按钮属性实体类。
     */
    public static class ExtraButtonInfo {
        /**
         * Read once, in the constructor; changing it after the popup is built has no effect.
         */
        public boolean shareVisible;
        public ExtraButtonInfo(boolean shareVisible) {
            this.shareVisible = shareVisible;
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener no action runs, but the popup is still dismissed below.
        if (extraButtonListener != null) {
            if (v.getId() == R.id.share) {
                // A logged-out user is sent to login instead of sharing, and share is not retried
                // here afterwards; any exception from the login call is swallowed so the popup
                // still closes.
                if (LoginManagerProxy.instance.isLogin()) {
                    extraButtonListener.share();
                } else {
                    try{
                        LoginManagerProxy.instance.doLogin(true,null);
                    }catch (Exception e){
                    }
                }
            } else if (v.getId() == R.id.report) {
                // The tracking callback fires before the report dialog is shown.
                if (extraButtonBuriedListener != null) {
                    extraButtonBuriedListener.clickReportBottom();
                }
                ReportDialog reportDialog = new ReportDialog(context);
                reportDialog.setExtraButtonListener(extraButtonListener);
                reportDialog.show();
            } else if (v.getId() == R.id.delete) {
                // Delete runs only on the positive button, and the listener is checked again at
                // that moment because the popup has already been dismissed.
                new MovieDialog.Builder(v.getContext()).setMessage(R.string.comment_delete).setPositiveButton(R.string.tpp_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (extraButtonListener != null) {
                            extraButtonListener.delete();
                        }
                    }}).setNegativeButton(R.string.tpp_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }}).show();
            }
        }
        // Reached for all three buttons and also when no listener is set, so every tap closes the
        // popup.
        dismiss();
    }
}
