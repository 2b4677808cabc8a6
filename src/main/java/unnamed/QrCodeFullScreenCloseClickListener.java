/*
 * Closes the full-screen QR code activity on click with finish(), which skips onBackPressed and
 * any back handling the activity defines.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.QrCodeFullScreenActivity;

import pnf.this_.object.does.not.Exist;

public class QrCodeFullScreenCloseClickListener implements View.OnClickListener {

    private final QrCodeFullScreenActivity activity;

    public QrCodeFullScreenCloseClickListener(QrCodeFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        activity.finish();
    }

}
