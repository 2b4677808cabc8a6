/*
 * Builds and shows an alert dialog with its own layout. Builder writes title, message, icon,
 * custom view, button labels and listeners into one DialogCache, and create() hands that same
 * cache object to a new dialog. apply() passes each labelled button to setButton, which turns its
 * listener into a Message and stores it back in the cache. onCreate then reads the cache to fill
 * the views and show or hide them. A click sends a copy of the button's Message to ButtonHandler
 * on the main looper, which calls the listener, and then a second message that dismisses the
 * dialog.
 */
package com.taobao.movie.android.commonui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.movie.android.R;

import java.lang.ref.WeakReference;

/**
 * Keeps the DialogCache by reference, so the writes from the builder and from setButton are
 * exactly what onCreate later reads.
 */
public class CustomAlertDialog extends AlertDialog implements DialogInterface {

    /**
     * Decides the button sides in setupButtons: from API 11 on, positive sits on the right and
     * negative on the left, and below that they swap.
     */
    private boolean isHoneycombOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    private Button leftButton;
    private Button rightButton;
    private View splitView;

    private TextView titleView;
    private TextView messageView;
    private View dividerView;
    private FrameLayout contentView;
    private View buttonGroup;
    private DialogCache dialogCache;

    /**
     * Both are set in the constructor, and the handler carries both the button messages and the
     * dismiss message that targets dialogInterface.
     */
    DialogInterface dialogInterface;
    Handler handler;

    /**
     * The cache must carry a non-null mContext, which becomes the dialog's context together with
     * alert_dialog_theme; the handler is created here so setButton can build messages before
     * onCreate runs.
     */
    public CustomAlertDialog(DialogCache cache) {
        super(cache.mContext, R.style.alert_dialog_theme);
        this.dialogCache = cache;

        dialogInterface = this;
        handler = new ButtonHandler(dialogInterface);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.onCreate(savedInstanceState);

        // Replaces the AlertDialog layout with customer_alert_layout, and the setup calls below
        // use these views without null checks, so every id must resolve in that layout.
        setContentView(R.layout.customer_alert_layout);

        leftButton = findViewById(R.id.left_button);
        rightButton = findViewById(R.id.right_button);
        splitView = findViewById(R.id.dialog_split_v);

        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.dialog_message);
        dividerView = findViewById(R.id.dialog_divider);
        contentView = findViewById(R.id.dialog_content_view);
        buttonGroup = findViewById(R.id.dialog_button_group);

        // The setup steps read the cache as it stands at this moment, and nothing else here calls
        // them, so cache writes made after creation do not reach the views.
        setupTitle();
        setupMessage();
        setupContentView();
        setupButtons();
    }

    /**
     * 安装标题，如果没有标题则隐藏标题和分割线
     */
    private void setupTitle() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (TextUtils.isEmpty(dialogCache.mTitle)) {
            titleView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            // The icon goes on the title's left side, and only when a title exists; with an empty
            // title the icon is never shown.
            if (null != dialogCache.mIcon) {
                //带图标
                titleView.setCompoundDrawablesWithIntrinsicBounds(dialogCache.mIcon, null, null,
                                                               null);
            }
            titleView.setText(dialogCache.mTitle);
        }
    }

    /**
     * 安装消息提示信息，如果有消息并且没有自定义的视图就显示消息
     */
    private void setupMessage() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // A custom view takes priority: with mView set, the message stays hidden even when text is
        // present.
        boolean msgVisible = !TextUtils.isEmpty(dialogCache.mMessage) && (dialogCache.mView == null);

        if (msgVisible) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(dialogCache.mMessage);
        } else {
            messageView.setVisibility(View.GONE);
        }

    }

    /**
     * 安装自定义的View
     */
    private void setupContentView() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (dialogCache.mView != null) {
            // Clearing first leaves the container with exactly one child. mView must not already
            // have a parent, since addView rejects a child attached elsewhere.
            contentView.removeAllViews();
            contentView.addView(dialogCache.mView);
            if(dialogCache.editBoxShow){
            }
        }
    }

    /**
     * 安装按钮组
     *
     * @return true是有按钮，否则没有
     */
    private boolean setupButtons() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Each shown button sets one bit, so whichButtons ends as 0 for none, 1 for positive, 2
        // for negative or 3 for both.
        int BIT_BUTTON_POSITIVE = 1;
        int BIT_BUTTON_NEGATIVE = 2;

        int whichButtons = 0;
        Button positiveButton =
                (isHoneycombOrLater ? rightButton : leftButton);
        Button negativeButton =
                (isHoneycombOrLater ? leftButton : rightButton);

        //确定按钮
        if (TextUtils.isEmpty(dialogCache.mPositiveButton)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            whichButtons = whichButtons | BIT_BUTTON_POSITIVE;
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(dialogCache.mPositiveButton);
            positiveButton.setOnClickListener(buttonClickListener);
            // The tag carries the Message built in setButton, and a null tag makes a click only
            // dismiss the dialog.
            positiveButton.setTag(dialogCache.mButtonPositiveMessage);
        }

        //取消按钮
        if (TextUtils.isEmpty(dialogCache.mNegativeButton)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            whichButtons = whichButtons | BIT_BUTTON_NEGATIVE;
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(dialogCache.mNegativeButton);
            negativeButton.setOnClickListener(buttonClickListener);
            negativeButton.setTag(dialogCache.mButtonNegativeMessage);
        }

        // The largest possible value is 3, so this test holds only when both buttons show;
        // positive alone gives 1 and hides the splitter.
        splitView.setVisibility(whichButtons >= (BIT_BUTTON_POSITIVE | BIT_BUTTON_NEGATIVE) ?
                View.VISIBLE : View.GONE);

        // With no labels at all, the whole button row is hidden.
        buttonGroup.setVisibility(whichButtons == 0 ? View.GONE : View.VISIBLE);

        return (whichButtons != 0);
    }

    /**
     * Sets a click listener for a button.
     *
     * @param whichButton which button, can be one of
     *                     {@link DialogInterface#BUTTON_POSITIVE},
     *                     {@link DialogInterface#BUTTON_NEGATIVE}
     * @param text         The button text
     * @param listener     The {@link DialogInterface.OnClickListener} to use.
     * @param msg          The {@link android.os.Message} to be sent when clicked
     */
    public void setButton(int whichButton, CharSequence text, OnClickListener listener,
                          Message msg) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

        // A caller-supplied Message wins. Otherwise the listener is wrapped in a handler message
        // whose what is the button constant and whose obj is the listener, which ButtonHandler
        // later unpacks. With both null the button gets no message, and a click just dismisses.
        if (null == msg && listener != null) {
            msg = handler.obtainMessage(whichButton, listener);
        }

        // Only writes into the shared cache; the views pick this up in setupButtons during
        // onCreate, so calls after that do not change the buttons already on screen.
        switch (whichButton) {

            case DialogInterface.BUTTON_POSITIVE:
                dialogCache.mPositiveButton = text;
                dialogCache.mButtonPositiveMessage = msg;
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                dialogCache.mNegativeButton = text;
                dialogCache.mButtonNegativeMessage = msg;
                break;

            default:
                // The cache has no neutral slot, so BUTTON_NEUTRAL also throws here.
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    /**
     * 按钮点击监听器
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            // The tag was set in setupButtons from the cached Message, or is null when neither a
            // listener nor a message was given.
            Message message = (Message) v.getTag();

            if (message == null) {
                dismiss();
            } else {

                // Sends a copy rather than the stored Message, because a sent Message is recycled
                // after it is handled and would be invalid for the next click.
                Message cachedMsg = Message.obtain(message);
                if (cachedMsg != null) {
                    cachedMsg.sendToTarget();
                }
                //send dismiss message
                handler.obtainMessage(ButtonHandler.MSG_DISMISS_DIALOG, dialogInterface)
                        .sendToTarget();
            }
        }
    };

    /**
     * Each Builder owns one DialogCache that every dialog it creates shares. Setters called after
     * create() therefore still change what a dialog will show if it has not been shown yet.
     */
    public static class Builder {

        private final DialogCache dialogCache = new DialogCache();

        public Builder(Context context) {
            dialogCache.mContext = context;
        }

        /**
         * Set the message to display using the given resource id.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public CustomAlertDialog.Builder setMessage(int messageId) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            // getText keeps any styling in the string resource, and the builder constructor has
            // already set the context it needs.
            dialogCache.mMessage = dialogCache.mContext.getText(messageId);
            return this;
        }

        /**
         * 添加提示信息
         */
        public CustomAlertDialog.Builder setMessage(CharSequence message) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            dialogCache.mMessage = message;
            return this;
        }

        /**
         * 添加标题，添加资源ID
         */
        public CustomAlertDialog.Builder setTitle(int textId) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            return setTitle(dialogCache.mContext.getText(textId));
        }

        /**
         * 添加标题
         */
        public CustomAlertDialog.Builder setTitle(CharSequence title) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            dialogCache.mTitle = title;
            return this;
        }

        /**
         * 添加图标
         */
        public CustomAlertDialog.Builder setIcon(int resId) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            // The drawable is loaded right away and stored exactly as the Drawable overload stores
            // it.
            return setIcon(dialogCache.mContext.getResources().getDrawable(resId));
        }

        /**
         * 添加图标
         */
        public CustomAlertDialog.Builder setIcon(Drawable drawable) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            dialogCache.mIcon = drawable;
            return this;
        }

        /**
         * 添加自定义的View
         */
        public CustomAlertDialog.Builder setView(View view) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            // A set view also suppresses the message in setupMessage.
            dialogCache.mView = view;
            return this;
        }

        /**
         * 添加确定按钮，添加资源ID
         */
        public CustomAlertDialog.Builder setPositiveButton(int textId,
                                                           final OnClickListener listener) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            // getString returns plain text without resource styling, unlike the negative-button
            // overload, which uses getText.
            return setPositiveButton(dialogCache.mContext.getString(textId), listener);
        }

        /**
         * 添加确定按钮
         */
        public CustomAlertDialog.Builder setPositiveButton(CharSequence text,
                                                           OnClickListener listener) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            dialogCache.mPositiveButton = text;
            // The listener is kept apart and becomes a Message only when apply runs setButton.
            dialogCache.mPositiveButtonListener = listener;
            return this;
        }

        /**
         * 添加取消按钮，添加资源ID
         */
        public CustomAlertDialog.Builder setNegativeButton(int textId,
                                                           final OnClickListener listener) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            return setNegativeButton(dialogCache.mContext.getText(textId), listener);
        }

        /**
         * 添加取消按钮
         */
        public CustomAlertDialog.Builder setNegativeButton(CharSequence text,
                                                           OnClickListener listener) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            dialogCache.mNegativeButton = text;
            dialogCache.mNegativeButtonListener = listener;
            return this;
        }

        /**
         * Applies the supplied parameters to the given <code>CustomAlertDialog</code>.
         */
        public void apply(CustomAlertDialog dialog) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            // Set the buttons

            if (dialogCache.mPositiveButton != null) {
                // A button is registered only when its label is non-null. A null listener is
                // allowed and yields a button that only dismisses.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                        dialogCache.mPositiveButton, dialogCache.mPositiveButtonListener, null);
            }

            if (dialogCache.mNegativeButton != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                        dialogCache.mNegativeButton, dialogCache.mNegativeButtonListener, null);
            }
        }

        /**
         * Sets whether the dialog is cancelable or not.  Default is false.
         */
        public void setCancelable(boolean cancelable) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            // The default is false, so without this call a back press does not close the dialog.
            dialogCache.mCancelable = cancelable;
        }

        public void setEditBoxShow(boolean editBoxShow) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            dialogCache.editBoxShow = editBoxShow;
        }

        /**
         * 设置OnKeyListener
         */
        public void setOnKeyListener(OnKeyListener onKeyListener) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            dialogCache.mOnKeyListener = onKeyListener;
        }

        /**
         * Creates a {@link CustomAlertDialog} with the arguments supplied to this builder. It does not
         * {@link android.app.Dialog#show()} the dialog. This allows the user to do any extra processing
         * before displaying the dialog. Use {@link #show()} if you don't have any other processing
         * to do and want this to be created and displayed.
         */
        public CustomAlertDialog create() {
            // Each call builds a new dialog over the same cache and converts the listeners again
            // through apply.
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            //create cacheDialog object
            CustomAlertDialog cacheDialog = new CustomAlertDialog(dialogCache);
            //apply the dialog bean
            apply(cacheDialog);

            //set touch outside event
            cacheDialog.setCanceledOnTouchOutside(false);

            //set cancelable
            cacheDialog.setCancelable(dialogCache.mCancelable);
            // Outside touches were turned off just above, whatever mCancelable says; the back key
            // follows mCancelable. The cancel listener is passed as is, and null leaves none.
            cacheDialog.setOnCancelListener(dialogCache.mOnCancelListener);

            //set key listener
            if (dialogCache.mOnKeyListener != null) {
                // Set only when present, so a null in the cache never replaces the dialog's key
                // listener.
                cacheDialog.setOnKeyListener(dialogCache.mOnKeyListener);
            }
            return cacheDialog;
        }

        public CustomAlertDialog show() {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            CustomAlertDialog dlg = create();
            dlg.show();
            // The window is available once show() has run, and SOFT_INPUT_STATE_VISIBLE asks for
            // the soft keyboard to open along with the dialog.
            dlg.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            return dlg;
        }
    }

    /**
     * 建造对话框所需要的所有信息属性
     */
    static class DialogCache {
        /**
         * Required by the dialog constructor and by every setter that takes a resource id.
         */
        Context mContext;

        //左右边按钮以及点击事件
        CharSequence mPositiveButton;
        /**
         * Listeners stay here until apply turns them into the Messages further down.
         */
        DialogInterface.OnClickListener mPositiveButtonListener;

        CharSequence mNegativeButton;
        DialogInterface.OnClickListener mNegativeButtonListener;

        Drawable mIcon;
        CharSequence mTitle;

        CharSequence mMessage;

        View mView;
        boolean editBoxShow;

        /**
         * Built by setButton and used as the button tags; null means a click only dismisses.
         */
        Message mButtonNegativeMessage;
        Message mButtonPositiveMessage;

        /**
         * Matches the Builder's documented default of not cancelable.
         */
        boolean mCancelable = false;

        OnKeyListener mOnKeyListener;

        DialogInterface.OnCancelListener mOnCancelListener;

        /**
         * Private, so only code inside the enclosing dialog class, here the Builder, creates
         * caches.
         */
        private DialogCache() {
        }

    }

    /**
     * Bound to the main looper whatever thread created it, so listeners and the dismiss always run
     * on the UI thread.
     */
    final static class ButtonHandler extends Handler {

        // Button clicks have Message.what as the BUTTON{1,2,3} constant
        final static int MSG_DISMISS_DIALOG = 1;

        /**
         * Held weakly, so dialogRef.get() may be null by the time a click message is handled, and
         * the listener then receives null as its dialog.
         */
        private WeakReference<DialogInterface> dialogRef;

        public ButtonHandler(DialogInterface dialog) {
            super(Looper.getMainLooper());
            dialogRef = new WeakReference<DialogInterface>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

            // The button constants are negative (-1, -2, -3), so they cannot clash with
            // MSG_DISMISS_DIALOG, which is 1.
            switch (msg.what) {

                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    ((DialogInterface.OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
                    break;

                // The dismiss target comes from msg.obj, which the click listener sets as a strong
                // reference, not from dialogRef.
                case MSG_DISMISS_DIALOG:
                    ((DialogInterface) msg.obj).dismiss();
            }
        }
    }
}
