/*
 * Builds its whole view in code: a name line, a venue-and-time line, a star bar and an OK button,
 * so no layout resource is involved. Call r and q before show, because show fires exposureUt only
 * when the tracking callback is already set, and the star bar reads selectListener at each change.
 * The confirmed flag is the one state shared between the OK button and the dismiss listener, and
 * it decides whether a dismissal is tracked as a close.
 */
package cn.ixtanix.picpopup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.ixtanix.commonbusiness.coupondialog.net.CouponListResponse;

/**
 * Home-page popup that asks the user to score a show they have seen. The chosen score goes to the
 * tracking callback's confirmUt; closing without a score goes to closeUt. The finish callback runs
 * once when the dialog goes away, whichever way it was closed.
 */
public class HomepageEvaluateDialog extends Dialog {

    /** Score options shown, one star each. */
    public static int x = 5;

    /** Told which score the user picked while the dialog is open. */
    public interface OnScoreSelectListener {
        void onScoreSelected(String score);
    }

    private final Activity activity;
    private final CouponListResponse.ContentList item;
    private final String pageName;
    private final int index;
    private final Runnable onFinish;
    private UTHelperCallback utCallback;
    private OnScoreSelectListener selectListener;
    private String score = "";
    private boolean confirmed;

    public HomepageEvaluateDialog(Activity activity, CouponListResponse.ContentList item, String pageName,
                                  int index, Runnable onFinish) {
        super(activity);
        this.activity = activity;
        this.item = item;
        this.pageName = pageName;
        this.index = index;
        this.onFinish = onFinish;
        // Every way out ends in this listener: the back key, a touch outside and the OK button.
        // That is why close tracking and onFinish are handled here rather than in each path.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // OK sets confirmed before it calls dismiss, so a confirmed dialog reports only
                // confirmUt and never closeUt.
                if (!confirmed && utCallback != null) {
                    utCallback.closeUt();
                }
                if (HomepageEvaluateDialog.this.onFinish != null) {
                    HomepageEvaluateDialog.this.onFinish.run();
                }
            }
        });
    }

    /** Sets the tracking callback. */
    public void r(UTHelperCallback callback) {
        this.utCallback = callback;
    }

    /** Sets the score selection listener. */
    public void q(OnScoreSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // Turns 16 dp into pixels; at a density of 2.0 this gives 32 px on each side.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView name = new TextView(getContext());
        name.setText(item != null ? item.itemName : null);
        root.addView(name);
        TextView where = new TextView(getContext());
        where.setText(item != null ? join(item.venuesName, item.projectDatetime) : null);
        root.addView(where);

        RatingBar ratingBar = new RatingBar(getContext());
        ratingBar.setNumStars(x);
        ratingBar.setStepSize(1f);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // Steps are whole stars, so a rating of 3.0 becomes "3". A rating of 0 leaves
                // score empty, and that empty string is what OK sends if no star was picked.
                score = rating > 0 ? String.valueOf((int) rating) : "";
                if (selectListener != null) {
                    selectListener.onScoreSelected(score);
                }
            }
        });
        root.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            confirmed = true;
            if (utCallback != null) {
                utCallback.confirmUt(score);
            }
            dismiss();
        });
        root.addView(ok);
        setContentView(root);
        // A touch outside dismisses without setting confirmed, so it is tracked through closeUt.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // Showing the dialog for an absent or finishing activity is skipped, and in that case no
        // exposure is tracked either.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
        if (utCallback != null) {
            utCallback.exposureUt(0L);
        }
    }

    /**
     * Joins the two parts with one space and drops a side that is null or empty, so ("Hall", "")
     * gives "Hall". If a is empty, b is returned as it is, possibly null.
     */
    private static String join(String a, String b) {
        if (a == null || a.isEmpty()) {
            return b;
        }
        if (b == null || b.isEmpty()) {
            return a;
        }
        return a + " " + b;
    }
}
