// Stand-in for RxJava 2's Disposable under the name the shrunk build gave it
// (io.reactivex.disposables.b): it is the served io.reactivex.disposables.Disposable, nothing more.
package io.reactivex.disposables;

public interface b extends Disposable {
}
