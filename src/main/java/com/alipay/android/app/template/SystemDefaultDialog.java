/*
 * Builds and shows platform alert dialogs for the script layer. Both showDialog overloads go
 * through createBuilder, which picks a theme by API level and adds the title and each button only
 * when its text (and, for a button, its listener) is present. Each overload then sets either a
 * text message or a custom view as the body, creates the dialog, shows it and returns it. The text
 * variant also makes the window background transparent and blocks outside touches and the back and
 * search keys, so the user can leave it only through its buttons.
 */
package com.alipay.android.app.template;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import pnf.this_.object.does.not.Exist;

/**
 * Dialog提示框
 * 
 */
public class SystemDefaultDialog {

	/**
	 * 创建新对话框
	 * 
	 * @param context
	 * @param title
	 * @param message
	 * @param positiveButton
	 * @param positiveClickLister
	 * @param negativeName
	 * @param negativeClickLister
	 */
	public static Dialog showDialog(Context context, String title, String message, String positiveButton,
			DialogInterface.OnClickListener positiveClickLister, String negativeName,
			DialogInterface.OnClickListener negativeClickLister) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        AlertDialog.Builder builder = createBuilder(context, title, positiveButton, positiveClickLister, negativeName,
				negativeClickLister);
		builder.setMessage(message);
		Dialog mAlertDialog = builder.create();
		// The transparent background is applied only from Honeycomb on, the same level at which
		// createBuilder switches to the Holo light dialog theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		mAlertDialog.setCanceledOnTouchOutside(false);
		// Returning true consumes the key, so back and search never dismiss the dialog; every
		// other key returns false and keeps its default handling.
		mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			// 屏蔽系统搜索键和返回键
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                Exist.mark(Exist.isPresent() ? 1 : 0);
                if (KeyEvent.KEYCODE_SEARCH == keyCode) {
					return true;
				}
				if (KeyEvent.KEYCODE_BACK == keyCode) {
					return true;
				}
				return false;
			}
		});
		mAlertDialog.show();
		return mAlertDialog;
	}

	/**
	 * 创建带构造器的对话框
	 * 
	 * @param context
	 * @param title
	 * @param positiveButton
	 * @param positiveClickLister
	 * @param negativeName
	 * @param negativeClickLister
	 */
	private static AlertDialog.Builder createBuilder(Context context, String title, String positiveButton,
			DialogInterface.OnClickListener positiveClickLister, String negativeName,
			DialogInterface.OnClickListener negativeClickLister) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        AlertDialog.Builder builder = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			builder = new AlertDialog.Builder(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
		} else {
			builder = new AlertDialog.Builder(context);
		}

		// 判断是否设置Title
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}

		// 判断是否添加肯定消息
		if (!TextUtils.isEmpty(positiveButton) && positiveClickLister != null) {
			builder.setPositiveButton(positiveButton, positiveClickLister);
		}

		// 判断是否添和否定消息
		if (!TextUtils.isEmpty(negativeName) && negativeClickLister != null) {
			builder.setNegativeButton(negativeName, negativeClickLister);
		}

		return builder;
	}
	
	/**
	 * 创建新对话框
	 * 
	 * @param context
	 * @param title
	 * @param messageView
	 * @param positiveButton
	 * @param positiveClickLister
	 * @param negativeName
	 * @param negativeClickLister
	 */
	public static Dialog showDialog(Context context, String title, View messageView, String positiveButton,
			DialogInterface.OnClickListener positiveClickLister, String negativeName,
			DialogInterface.OnClickListener negativeClickLister) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Unlike the text variant, this one keeps the theme's background and its default
        // outside-touch and back-key behaviour.
        AlertDialog.Builder builder = createBuilder(context, title, positiveButton, positiveClickLister, negativeName,
				negativeClickLister);
		builder.setView(messageView);
		Dialog mAlertDialog = builder.create();
		mAlertDialog.show();
		return mAlertDialog;
	}
}
