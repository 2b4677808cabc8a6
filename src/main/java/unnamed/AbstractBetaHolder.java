/*
 * Empty generic abstract base marked with RxJava's Beta annotation, declaring no members.
 */
package unnamed;

import io.reactivex.annotations.Beta;

@Beta
public abstract class AbstractBetaHolder<T> {
}
