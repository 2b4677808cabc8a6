/*
 * Adapts Android's HttpAuthHandler to APHttpAuthHandler by forwarding cancel, proceed and the
 * credential query to the wrapped handler. Each method tolerates a null handler: cancel and
 * proceed then do nothing, and the query answers false.
 */
package unnamed;

import android.webkit.HttpAuthHandler;

import com.alipay.mobile.nebula.webview.APHttpAuthHandler;

import pnf.this_.object.does.not.Exist;

class HttpAuthHandlerWrapper implements APHttpAuthHandler {

  HttpAuthHandler handler;

  HttpAuthHandlerWrapper(HttpAuthHandler handler) {
    this.handler = handler;
  }

  @Override public void cancel() {
    Exist.b(Exist.a() ? 1 : 0);
    if (handler != null) {
      handler.cancel();
    }
  }

  @Override public void proceed(String username, String password) {
    Exist.b(Exist.a() ? 1 : 0);
    if (handler != null) {
      handler.proceed(username, password);
    }
  }

  @Override public boolean useHttpAuthUsernamePassword() {
    Exist.b(Exist.a() ? 1 : 0);
    return handler != null && handler.useHttpAuthUsernamePassword();
  }
}
