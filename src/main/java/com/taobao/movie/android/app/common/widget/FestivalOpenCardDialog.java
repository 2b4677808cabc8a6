/*
 * Shows a full-screen, non-cancelable prompt about opening a card, with texts taken from a
 * TipMessage and a title that can come from the config center. The constructor only stores the
 * message, type and callback; views are bound in onCreate, so the TipMessage must be non-null by
 * the time the dialog is shown. The type picks both the layout, where HAS_BUY_ONCE shows a cancel
 * button and the others show a tips line, and the confirm callback. Cancel maps to doGiveUp and
 * close to doClose, and every button except a confirm without a callback dismisses the dialog.
 */
package com.taobao.movie.android.app.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.seat.model.TipMessage;
import com.taobao.movie.android.trade.R;

import unnamed.OptionalWrapper;

public class FestivalOpenCardDialog extends AppCompatDialog implements
        View.OnClickListener {

    /**
     * Type values for mType; each selects a different confirm callback in onClick.
     */
    public static final int NEW_OPEN = 1;
    public static final int HZ_TYPE = 2;
    public static final int HAS_BUY_ONCE = 3;

    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvCancle;
    private TextView tvConfirm;
    private TextView tvTips;
    private TextView tvCloase;
    private int mType;
    private TipMessage mTipMessage;
    private FestivalOpenCardInterface mFestivalOpenCardInterface;

    public FestivalOpenCardDialog(Context context, TipMessage tipMessage, int type, FestivalOpenCardInterface iFestivalOpenCardInterface) {
        super(context, R.style.DialogTheme);
        mFestivalOpenCardInterface = iFestivalOpenCardInterface;
        mTipMessage = tipMessage;
        mType = type;
    }

    @Override
    public void onClick(View v) {
        // With no callback, confirm returns before dismiss, so the dialog stays open.
        if (v.getId() == R.id.confirm) {
            if (OptionalWrapper.ofNullable(mFestivalOpenCardInterface).isPresent()) {
                switch (mType) {
                    case NEW_OPEN:
                        mFestivalOpenCardInterface.doNewOpen();
                        break;
                    case HZ_TYPE:
                        mFestivalOpenCardInterface.doHzOpen();
                        break;
                    case HAS_BUY_ONCE:
                        mFestivalOpenCardInterface.doBuyOnce();
                        break;
                    // An unknown type makes confirm do nothing except dismiss.
                    default:
                        break;
                }
            } else {
                return;
            }
        } else if (v.getId() == R.id.cancle) {
            if (mFestivalOpenCardInterface != null) {
                mFestivalOpenCardInterface.doGiveUp();
            }
        } else if (v.getId() == R.id.tv_close) {
            if (mFestivalOpenCardInterface != null) {
                mFestivalOpenCardInterface.doClose();
            }
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.festival_open_card_dialog, null);
        // Requesting a window feature must come before content is added, hence before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither back nor an outside tap closes the dialog; only its buttons can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(contentView);


        tvTitle = findViewById(R.id.title);
        tvMessage = findViewById(R.id.message);
        tvCancle = findViewById(R.id.cancle);
        tvConfirm = findViewById(R.id.confirm);
        tvCloase = findViewById(R.id.tv_close);
        tvTips = findViewById(R.id.tips);

        // The default is empty, and an empty value keeps the title from the layout.
        String title = ConfigUtil.getConfigCenterString("sCardAlertTitle", "");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // Example: type 3 hides the tips line and shows cancel with cancelText; types 1 and 2 show
        // tips with the message title and hide cancel.
        if (mType == HAS_BUY_ONCE) {
            tvTips.setVisibility(View.GONE);
            tvCancle.setVisibility(View.VISIBLE);
            tvCancle.setText(mTipMessage.cancelText);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvCancle.setVisibility(View.GONE);
            tvTips.setText(mTipMessage.title);
        }
        // mTipMessage is dereferenced without a check, so a null message fails here.
        tvMessage.setText(mTipMessage.message);
        tvConfirm.setText(mTipMessage.confirmText);

        tvConfirm.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        tvCloase.setOnClickListener(this);

        // The window fills the screen and applies no dim to what lies behind it.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.0f);
    }

    public interface FestivalOpenCardInterface{
        void doNewOpen();
        void doHzOpen();
        void doBuyOnce();
        void doGiveUp();
        void doClose();
    }
}
