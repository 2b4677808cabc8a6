/*
 * Confirm handler for the bind result screen: it posts an EmptyMarker2 event, opens the list that
 * matches the bound code's type, then closes the screen.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.BindResultActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.product.model.FCodeDetailMo;

import pnf.this_.object.does.not.Exist;

public class BindResultConfirmListener implements View.OnClickListener {
    final BindResultActivity activity;
    final FCodeDetailMo detail;

    public BindResultConfirmListener(BindResultActivity activity, FCodeDetailMo fCodeDetailMo) {
        this.activity = activity;
        this.detail = fCodeDetailMo;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        EventBus2.getDefault().post(new EmptyMarker2());
        // Type 2 opens the fcode list and type 1 the ticket list; any other type opens nothing,
        // but the screen still closes.
        if (this.detail.type == 2) {
            MovieNavigator.gotoAction((Context) this.activity, "myfcode", (Bundle) null);
        }
        if (this.detail.type == 1) {
            MovieNavigator.gotoAction((Context) this.activity, "myticket", (Bundle) null);
        }
        this.activity.finish();
    }
}
