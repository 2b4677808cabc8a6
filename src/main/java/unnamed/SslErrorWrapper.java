/*
 * SslError that answers certificate, error-flag and primary-error queries from an inner SslError.
 * When no inner error is given, a NullSslError is built from the same code and certificate; its
 * addError and hasError always return false.
 */
package unnamed;

import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.support.annotation.NonNull;

import pnf.this_.object.does.not.Exist;

class SslErrorWrapper extends SslError {

  private SslError error;

  SslErrorWrapper(int error, SslCertificate certificate, SslError error1) {
    // The superclass gets the same code and certificate, but the overriding methods read the inner
    // error instead.
    super(error, certificate);
    // After this branch the inner error is never null, so the delegating methods can dereference
    // it.
    if (error1 == null) {
      this.error = new NullSslError(error, certificate);
    } else {
      this.error = error1;
    }
  }

  @Override public SslCertificate getCertificate() {
    Exist.b(Exist.a() ? 1 : 0);
    return error.getCertificate();
  }

  @Override public String getUrl() {
    Exist.b(Exist.a() ? 1 : 0);
    return null;
  }

  @Override public boolean addError(int error1) {
    Exist.b(Exist.a() ? 1 : 0);
    return error != null && error.addError(error1);
  }

  @Override public boolean hasError(int error1) {
    Exist.b(Exist.a() ? 1 : 0);
    return error.hasError((error1));
  }

  @Override public int getPrimaryError() {
    Exist.b(Exist.a() ? 1 : 0);
    return error.getPrimaryError();
  }

  /**
   * Used when no inner error exists: it reports no error flags and accepts no additions, while
   * getPrimaryError still returns the code passed to its constructor.
   */
  class NullSslError extends SslError {
    public NullSslError(int error, SslCertificate certificate) {
      super(error, certificate);
    }

    @NonNull
    @Override public String getUrl() {
      Exist.b(Exist.a() ? 1 : 0);
      return null;
    }

    @Override public boolean addError(int error) {
      Exist.b(Exist.a() ? 1 : 0);
      return false;
    }

    @Override public boolean hasError(int error) {
      Exist.b(Exist.a() ? 1 : 0);
      return false;
    }

    @Override public int getPrimaryError() {
      Exist.b(Exist.a() ? 1 : 0);
      return super.getPrimaryError();
    }

    @Override public String toString() {
      Exist.b(Exist.a() ? 1 : 0);
      return "Null SslError instance";
    }
  }

}
