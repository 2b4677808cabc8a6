/*
 * Opens the screen for the bindfcode action when clicked, passing no extras.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.MyTicketsActivity;

import pnf.this_.object.does.not.Exist;

public class MyTicketsBindClickListener implements View.OnClickListener {

    private final MyTicketsActivity activity;

    public MyTicketsBindClickListener(MyTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Casting to Context and Bundle selects the intended gotoAction overload even though the
        // Bundle argument is null.
        MovieNavigator.gotoAction((Context) activity, "bindfcode", (Bundle) null);
    }

}
