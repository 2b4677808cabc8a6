/*
 * Click handler that calls c on the simple password widget for any click on its view.
 */
package unnamed;

import android.view.View;

import com.alipay.android.app.template.view.widget.TSimplePassword;

import pnf.this_.object.does.not.Exist;

public class PasswordClickListener implements View.OnClickListener {
    final TSimplePassword password;

    public PasswordClickListener(TSimplePassword password) {
        this.password = password;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        password.c();
    }
}
