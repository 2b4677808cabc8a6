/*
 * Routes taps on cinema detail rows by the String tag set on the tapped view. address opens
 * CinemaListAmapActivity with the cinema and a from-detail flag, phone dials or offers a list of
 * numbers, and refund opens CinemaRefundInfoActivity with the refund text. cinema_card navigates
 * to a URL once the user is logged in. Dialog choices and login results go to
 * PhoneDialogClickListener and CinemaPhoneLoginListener, which reach the activity through this
 * listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaDetailActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaListAmapActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaRefundInfoActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class CinemaDetailItemClickListener implements View.OnClickListener {

    final CinemaDetailActivity activity;

    public CinemaDetailItemClickListener(CinemaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        // A null or empty tag does nothing, and so does a tag matching none of the four cases.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if ("address".equals(tag)) {
            Intent intent = new Intent(activity, CinemaListAmapActivity.class);
            intent.putExtra("KEY_OSCAR_CINEMA_MO", CinemaDetailActivity.access$300(activity));
            intent.putExtra("KEY_OSCAR_CINEMA_AMAP_FROMDETAIL", true);
            activity.startActivity(intent);

        }else if ("phone".equals(tag)) {
            activity.onUTButtonClick("Phone_Click");
            String[] phoneArray = ShowUtils.getCinemaPhoneArray(CinemaDetailActivity.access$300(activity));
            // A null array skips dialing. Exactly one number is dialled at once; any other length
            // shows a list dialog, and the tapped item's index picks the number.
            if (phoneArray!=null) {
               if (phoneArray.length == 1) {
                    MovieNavigator.dial(activity,phoneArray[0]);
                }else {
                    new AlertDialog.Builder(activity)
                            .setItems(phoneArray, new PhoneDialogClickListener(this, phoneArray))
                            .show();
                }
            }
        }else if ("refund".equals(tag)) {
            Intent intent = new Intent();
            intent.setClass(activity, CinemaRefundInfoActivity.class);
            intent.putExtra("REFUND_DES_KEY", CinemaDetailActivity.access$300(activity).refundDesc);
            activity.startActivity(intent);
        }else if ("cinema_card".equals(tag)) {
            // When the user is not logged in, navigation is deferred to CinemaPhoneLoginListener,
            // which makes the same handleUrlWithFlag call after a successful login.
            if (LoginManager.isLogin()) {
                MovieNavigator.handleUrlWithFlag(activity,
                        CinemaDetailActivity.access$500(activity, CinemaDetailActivity.access$400(activity)), false);
            }else {
                CinemaDetailActivity.access$600(activity)
                        .preLoginWithDialog(activity, new CinemaPhoneLoginListener(this));
            }

        }
    }
}
