package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.ui.quickpay.window.MiniWebActivity;

class WapPayThread extends Thread {


    final MiniPayWindowManager owner;
    final FlybirdActionType action;

    WapPayThread(MiniPayWindowManager owner, FlybirdActionType action) {
        this.owner = owner;
        this.action = action;
    }


    public void run() {
        String[] jsMethods = action.f();
        // f() must return at least one entry, because index 0 is read without a length check.
        String params = jsMethods[0];
        String title = "服务协议";
        if (jsMethods.length > 1) {
            title = jsMethods[1];
        }
        // A null value skips this branch and opens MiniWebActivity with a null url extra.
        if (params != null && params.contains("alipays://")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(params.toString()));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            owner.getPayService().startActivity(intent);
            // 展示支付样式
            owner.showPayView(null);
        } else {
            Intent it = new Intent(owner.getContext(), MiniWebActivity.class);
            it.putExtra("url", params);
            it.putExtra("title", title);
            owner.getPayService().startActivity(it);

            // 等待页面返回
            synchronized (MiniPayWindowManager.sLock) {
                try {
                    LogUtil2.debug(" MiniEventHandlerHelper wappay  wait ");
                    // Blocks only this thread. An interrupt is logged, and the code below runs as
                    // if notify had been called.
                    MiniPayWindowManager.sLock.wait();
                } catch (InterruptedException e) {
                    LogUtil2.printException(e);
                }
            }

            // After waking, the pay view is shown only when the flow has no root frame.
            if (owner.getFlow().findRootFrame() == null) {
                // 展示支付样式
                owner.showPayView(null);
            }
        }
    }

}
