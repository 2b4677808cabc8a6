/*
 * Click handler for the login row: it calls the LoginItem's listener as onChildClick with type 0,
 * position 0, a null cinema and clickable true.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.cinema.view.LoginItem;

import pnf.this_.object.does.not.Exist;

public class LoginItemClickListener implements View.OnClickListener {
    final LoginItem item;

    public LoginItemClickListener(LoginItem viewitem) {
        item = viewitem;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // When no listener is set, the click is ignored.
        if (LoginItem.getListener(item) != null) {
            LoginItem.getListener(item).onChildClick(0, 0, null, true);
        }
    }
}
