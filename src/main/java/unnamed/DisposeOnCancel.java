/*
 * A coroutine job node that disposes the DisposableHandle it was built with once onCancel fires.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.DisposableHandle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DisposeOnCancel extends JobNode {
   @NotNull
   private final DisposableHandle handle;

   public DisposeOnCancel(@NotNull DisposableHandle handle) {
      this.handle = handle;
   }

   @Override
   public void onCancel(@Nullable Throwable cause) {
      this.handle.dispose();
   }

   @Override
   public Object invoke(Object cause) {
      // Kotlin calls handlers through invoke, so the argument is cast to Throwable and routed to
      // onCancel, and Unit is returned.
      this.onCancel((Throwable)cause);
      return Unit.INSTANCE;
   }
}
