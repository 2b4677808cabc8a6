/*
 * Declares what an activity wrapper offers its callers: alerts built from a title, message, button
 * labels and click listeners, progress dialogs in several forms, toasts and the current alert
 * dialog. It also inherits the page tracking calls of MovieUTResponsable.
 */
package com.taobao.movie.android.commonui.wrapper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public interface MovieActivityResponsable extends MovieUTResponsable {

    /**
     * 弹提示(只有确定没有取消)
     *
     * @param title               提示的title
     * @param msg                 提示的内容
     * @param ensure              确认按钮模块
     * @param positiveOnClickListener   确认按钮的动作
     */
    void alertTips(String title, String msg, String ensure,
                   DialogInterface.OnClickListener positiveOnClickListener);

    /**
     * 弹提示
     *
     */
    void alert(final String title, String msg, String ensure,
               final DialogInterface.OnClickListener positiveOnClickListener,
               String cancel,
               final DialogInterface.OnClickListener negativeOnClickListener);

    /**
     * Takes a CharSequence message, so styled text can pass, plus flags for cancelable and
     * showClose.
     */
    void alert(final String title, CharSequence msg, String ensure,
               DialogInterface.OnClickListener positiveOnClickListener, String cancel,
               DialogInterface.OnClickListener negativeOnClickListener, boolean cancelable, boolean showClose);

    /**
     * @param msg                 提示的内容
     * @param ensure              确认按钮模块
     * @param positiveOnClickListener   确认按钮的动作
     * @param cancel              取消按钮模块
     * @param negativeOnClickListener   点击取消后的动作
     * @param cancelable          这个提示是否可以取消 true可以取消,false不能取消
     */
    void alert(final String title, String msg, String ensure,
               final DialogInterface.OnClickListener positiveOnClickListener, String cancel,
               final DialogInterface.OnClickListener negativeOnClickListener,Boolean cancelable);


    /**
     * 弹提示
     *
     */
    void alert(final String title, CharSequence msg, String ensure,
               final DialogInterface.OnClickListener positiveOnClickListener,
               String cancel,
               final DialogInterface.OnClickListener negativeOnClickListener,Boolean cancelable,View ignoreView,boolean ignore,boolean isChecked);

    /**
     * Shortest alert form: one confirm button with its listener and no cancel button.
     */
    void alert(final String title, String msg, String ensure,
               final DialogInterface.OnClickListener positiveOnClickListener);

    /**
     * The overloads differ in message type, whether the dialog can be cancelled, a showLogo flag
     * and a cancel listener; dismissProgressDialog closes the dialog.
     */
    void showProgressDialog(String msg);

    void showProgressDialog(CharSequence msg);

    void showProgressDialog(String msg, boolean cancelable);

    void showProgressDialog(CharSequence msg, boolean showLogo, boolean cancelable);

    void showProgressDialog(String msg, boolean cancelable,
                            DialogInterface.OnCancelListener onCancelListener);

    void showProgressDialog(CharSequence msg, boolean cancelable,
                            DialogInterface.OnCancelListener onCancelListener);

    void dismissProgressDialog();

    /**
     * Shows msg as a toast, with an int second argument named langth.
     */
    void toast(final String msg, final int langth);

    Dialog getAlertDialog();
}
