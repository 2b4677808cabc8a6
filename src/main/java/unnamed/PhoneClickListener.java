/*
 * Lets the user phone the cinema shown in a CinemaInfoHeader. After logging the click on the
 * header's activity, it dials directly when there is one number and offers a picker dialog when
 * there are several. Without an activity it sends a dial intent for the first number through
 * header.context, with FLAG_ACTIVITY_NEW_TASK set on that intent.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaInfoHeader;
import com.taobao.movie.android.commonui.component.BaseActivity;

public class PhoneClickListener implements View.OnClickListener {
    final CinemaInfoHeader header;

    public PhoneClickListener(final CinemaInfoHeader header) {
        this.header = header;
    }
    @Override
    public void onClick(View v) {
    	if(header.activity!=null){
	    	((BaseActivity)header.activity).onUTButtonClick(
	    			"Phone_Click");
    	}
        String[] phones = ShowUtils.getCinemaPhoneArray(header.cinemaMo);
        // A null phone array makes the tap do nothing beyond the tracking call.
        if (phones != null) {
            if (header.activity != null) {
                if (phones.length == 1) {
                    MovieNavigator.dial(header.activity, phones[0]);
                } else {
                    // The dialog lists the same array its item listener indexes into.
                    new AlertDialog.Builder(header.activity).setItems(phones, new PhoneDialogClickListener2(this, phones)).show();
                }
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:" + phones[0]));
                header.context.startActivity(intent);
            }
        }
    }
}
