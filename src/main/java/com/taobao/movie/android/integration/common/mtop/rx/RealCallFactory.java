package com.taobao.movie.android.integration.common.mtop.rx;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.taobao.movie.shawshank.ShawShankCall;

public class RealCallFactory {
	private static SparseArray<ShawShankCall> shawShankCache;


	/**
	 * Calls are cached per style for the whole process. An invalid call is evicted and replaced,
	 * so the result is never null.
	 */
	@NonNull
	public static synchronized ShawShankCall getShawShank(int style) {
		ShawShankCall call = null;

		if (shawShankCache == null) {
			shawShankCache = new SparseArray<>();
			call = push(style, shawShankCache);
		}else{
			call = shawShankCache.get(style);
		}

		// a cached call that is no longer usable gets replaced by a fresh one
		if (call == null) {
			call = push(style, shawShankCache);
		}else if(call.isInvalid()){
			shawShankCache.remove(style);
			call = push(style, shawShankCache);
		}

		return call;
	}

	@NonNull
	private static ShawShankCall push(int style, @NonNull SparseArray<ShawShankCall> cache) {
		ShawShankCall call;
		call = new ShawShankCall();
		cache.put(style, call);
		return call;
	}
}
