/*
 * Holds no views and offers only getRoot. When InstrumentAPI.support accepts the static
 * $surgeonFlag handler for key "1", getRoot returns the handler's dispatch result cast to plain
 * View; otherwise it returns null.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class PreNumSufViewBinding implements ViewBinding {
	private static transient ISurgeon $surgeonFlag;

	@Override
	@NonNull
	public View getRoot() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
		}
		return null;
	}
}
