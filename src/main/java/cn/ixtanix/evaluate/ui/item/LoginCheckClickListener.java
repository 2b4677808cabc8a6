/*
 * Checks login state through the shared LoginManagerProxy instance on each click. If the user is
 * not logged in, it opens the login page with the binder's context and returns.
 */
package cn.ixtanix.evaluate.ui.item;

import android.view.View;
import android.widget.TextView;

import cn.ixtanix.comment.bean.CommentsItemBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Objects;

import unnamed.LoginManagerProxy;

public class LoginCheckClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Only the binder is stored. Its context is read at click time, not captured at construction.
     */
    final EvaluateItemDataBinder binder;

    LoginCheckClickListener(EvaluateItemDataBinder binder, TextView replyUserName, CommentsItemBean commentsItemBean) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        LoginManagerProxy loginManager = LoginManagerProxy.instance;
        // Because the check runs on every click, a user who logs in later is let through without a
        // new listener being set.
        if (!loginManager.isLogin()) {
            loginManager.doLoginWithCustomPage(this.binder.context, null);
            return;
        }
        if (this.binder.context != null) {
            Objects.requireNonNull(this.binder);
        }
    }
}
