// Stand-in for RxJava 2's Observable under the name the shrunk build gave it (io.reactivex.b): it is
// the served io.reactivex.Observable, nothing more.
package io.reactivex;

public abstract class b<T> extends Observable<T> {
}
