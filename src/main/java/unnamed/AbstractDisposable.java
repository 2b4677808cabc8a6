package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * RxJava 2
 *
 */
public abstract class AbstractDisposable implements Disposable {

}
