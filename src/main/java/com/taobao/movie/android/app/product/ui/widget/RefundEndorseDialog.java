/*
 * Shows a modal refund or endorse notice with a title, up to four optional notes and
 * cancel/confirm buttons. The constructor inflates the layout and looks up every view, so
 * setContent can fill them before the dialog is shown. setContent hides each empty note, splits
 * the third note into one inflated row per segment, and stores the two listeners. A click on
 * either button runs the matching listener, if one is set, and then dismisses the dialog.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.home.R;
import com.taobao.movie.appinfo.util.DisplayUtil;

public class RefundEndorseDialog extends AppCompatDialog implements View.OnClickListener {
    private Context context;

    private TextView titleView;

    private TextView note1View;

    private TextView note2View;

    private ViewGroup note3Container;

    private TextView note4View;

    private View cancelButton;

    private View confirmButton;

    private OnClickListener confirmListener;

    private OnClickListener cancelListener;

    public RefundEndorseDialog(Context context) {
        super(context, R.style.round_dialog);


        initViews(context);
    }

    /**
     * Window features are requested before setContentView, as Android requires, through both the
     * framework call and the support call. Touching outside does not close the dialog, but back
     * still cancels it, and that path never calls cancelListener.
     */
    private void initViews(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        // Kept for the LayoutInflater that builds the rows of the third note.
        this.context = context;
        setContentView(R.layout.product_refund_endorse_dialog);
        titleView = (TextView) findViewById(R.id.refund_endorse_title);
        note1View = (TextView) findViewById(R.id.refund_endorse_note1);
        note2View = (TextView) findViewById(R.id.refund_endorse_note2);
        note4View = (TextView) findViewById(R.id.refund_endorse_note4);
        note3Container = (ViewGroup) findViewById(R.id.refund_endorse_note3);
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        confirmButton = findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);
    }

    public RefundEndorseDialog setContent(String title
            , CharSequence note1
            , CharSequence note2
            , CharSequence note3
            , String note4
            , OnClickListener confirmListener
            , OnClickListener cancelListener) {
        titleView.setText(title);
        if (TextUtils.isEmpty(note1)) {
            note1View.setVisibility(View.GONE);
        } else {
            note1View.setText(note1);
            note1View.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(note2)) {
            note2View.setVisibility(View.GONE);
        } else {
            note2View.setText(note2);
            note2View.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(note4)) {
            note4View.setVisibility(View.GONE);
        } else {
            note4View.setText(UiUtils.formatStyledText(
                    note4, DisplayUtil.dipToPx(16f), ContextCompat.getColor(note4View.getContext(), R.color.common_text_color1)));
            note4View.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(note3)) {
            note3Container.setVisibility(View.GONE);
        } else {
            // Rows are cleared first so calling setContent again doesn't duplicate them. Empty
            // segments, such as those from a trailing "<br/>", are skipped.
            String[] note3s = note3.toString().split("<br/>");
            note3Container.removeAllViews();
            for (int i = 0; i < note3s.length; i++) {
                if (!TextUtils.isEmpty(note3s[i])) {
                    View noteView = LayoutInflater.from(context).inflate(R.layout.product_refund_endorse_dialog_note, note3Container, false);
                    TextView tv1 = (TextView) noteView.findViewById(R.id.tag);
                    TextView tv2 = (TextView) noteView.findViewById(R.id.content);
                    int pot = note3s[i].indexOf(".");
                    // A dot within the first four characters marks a numbered prefix. For "1.
                    // Refund fee" the dot is at 1, so the tag shows "1." and the content shows
                    // "Refund fee". Otherwise the tag is hidden and the whole segment goes into
                    // the content.
                    if (pot >= 0 && pot < 4) {
                        tv1.setText(note3s[i].substring(0, pot + 1));
                        tv2.setText(note3s[i].substring(pot + 1).trim());
                    } else {
                        tv1.setVisibility(View.GONE);
                        tv2.setText(note3s[i]);
                    }
                    note3Container.addView(noteView);
                }
            }
            note3Container.setVisibility(View.VISIBLE);
        }
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        // Returns this so the call can be chained with show().
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm && confirmListener != null) {
            confirmListener.onClick(this, 0);
        } else if (v.getId() == R.id.cancel && cancelListener != null) {
            cancelListener.onClick(this, 0);
        }
        // The dialog closes after either button, whether or not a listener was set. Each listener
        // receives this dialog and 0.
        dismiss();
    }
}
