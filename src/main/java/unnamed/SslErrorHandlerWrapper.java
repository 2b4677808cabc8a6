/*
 * Adapts Android's SslErrorHandler to APSslErrorHandler by forwarding cancel and proceed directly.
 * Both calls dereference the handler, so it must be non-null.
 */
package unnamed;

import android.webkit.SslErrorHandler;

import com.alipay.mobile.nebula.webview.APSslErrorHandler;

import pnf.this_.object.does.not.Exist;

class SslErrorHandlerWrapper implements APSslErrorHandler {

  private SslErrorHandler handler;

  SslErrorHandlerWrapper(SslErrorHandler handler) {
    this.handler = handler;
  }

  @Override public void cancel() {
    Exist.b(Exist.a() ? 1 : 0);
    handler.cancel();
  }

  @Override public void proceed() {
    Exist.b(Exist.a() ? 1 : 0);
    handler.proceed();
  }
}
