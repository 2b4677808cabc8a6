/*
 * Interface for something that collects RxJava Disposables through add and lets them be cleared as
 * a group.
 */
package com.taobao.movie.android.integration.common.mtop.rx;

import io.reactivex.disposables.Disposable;

public interface AutomaticResource {
	void add(Disposable disposable);
	void clear();
}
