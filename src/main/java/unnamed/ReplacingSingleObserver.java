/*
 * Passes a Single's success or error straight to a downstream observer and stores the upstream
 * Disposable in a reference owned by the caller, so the holder of that reference can cancel it.
 * downstream.onSubscribe is not called.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplacingSingleObserver<T> implements SingleObserver<T> {
   final AtomicReference<Disposable> disposableRef;
   final SingleObserver<? super T> downstream;

   public ReplacingSingleObserver(AtomicReference<Disposable> disposableRef, SingleObserver<? super T> downstream) {
      this.disposableRef = disposableRef;
      this.downstream = downstream;
   }

   @Override
   public void onError(Throwable e) {
      this.downstream.onError(e);
   }

   @Override
   public void onSubscribe(Disposable d) {
      // replace swaps in d without disposing the previous value; if the reference is already
      // disposed, d is disposed instead.
      DisposableHelper.replace(this.disposableRef, d);
   }

   @Override
   public void onSuccess(T t) {
      this.downstream.onSuccess(t);
   }
}
