package com.taobao.movie.android.integration.common.mtop.rx;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.component.lcee.LceeLifecycle;
import com.taobao.movie.shawshank.ShawshankRequest;

import java.lang.reflect.Type;

/**
 * shawShankRequest 到observable的转换.
 */
public class ShawShankRequestAdapter<T> implements RequestAdapter<RequestObservable<T>> {

	public transient static volatile IpChange $ipChange;

	private Type type;

	public ShawShankRequestAdapter(@Nullable Type type) {
		this.type = type;
	}

	@NonNull
	@Override
	public RequestObservable<T> adapt(@Nullable LceeLifecycle lceeLifecycle, @Nullable Object... args) {
		// The first ShawshankRequest among args is used and the rest are ignored. If args is null
		// or holds no ShawshankRequest, a NullPointerException is thrown. A null type is passed
		// through, so every response then fails in the post interceptor.
		if ($ipChange != null) {
			return (RequestObservable<T>)($ipChange.ipc$dispatch("adapt.(Lcom/taobao/movie/android/commonui/component/lcee/a;[Ljava/lang/Object;)Lcom/taobao/movie/android/integration/common/mtop/rx/RequestObservable;", new Object[]{this, lceeLifecycle, args}));
		} else {
			ShawshankRequest shawShankRequest = null;
			if (args != null) {
				for (Object object : args) {
					if (object instanceof ShawshankRequest) {
						shawShankRequest = (ShawshankRequest)object;
						break;
					}
				}
			}
			if (shawShankRequest == null) {
				throw new NullPointerException("Please set a shawShankRequest");
			}
			return new RequestObservable<>(type, shawShankRequest, lceeLifecycle);
		}
	}

}
