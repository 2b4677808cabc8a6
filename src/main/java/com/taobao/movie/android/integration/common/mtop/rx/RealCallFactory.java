/*
 * Keeps one Shawshank per style in a static cache guarded by the class lock. It creates the
 * instance on first request and replaces it whenever isStale reports it as no longer usable.
 */
package com.taobao.movie.android.integration.common.mtop.rx;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.taobao.movie.shawshank.Shawshank;

public class RealCallFactory {
	private static SparseArray<Shawshank> shawShankCache;


	@NonNull
	public static synchronized Shawshank getShawShank(int style) {
		Shawshank call = null;

		if (shawShankCache == null) {
			shawShankCache = new SparseArray<>();
			call = push(style, shawShankCache);
		}else{
			call = shawShankCache.get(style);
		}

		// a cached call that is no longer usable gets replaced by a fresh one
		if (call == null) {
			call = push(style, shawShankCache);
		}else if(call.isStale()){
			// The stale instance is removed first, and push then stores its fresh replacement
			// under the same style.
			shawShankCache.remove(style);
			call = push(style, shawShankCache);
		}

		return call;
	}

	@NonNull
	private static Shawshank push(int style, @NonNull SparseArray<Shawshank> cache) {
		Shawshank call;
		call = new Shawshank();
		cache.put(style, call);
		return call;
	}
}
