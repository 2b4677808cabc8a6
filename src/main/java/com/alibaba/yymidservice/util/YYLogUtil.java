/*
 * Logging facade kept as one INSTANCE, with a shared static enabled switch set through setEnabled.
 * Each method first offers the call to the ISurgeon hook under its own key, passing this along
 * with the arguments.
 */
package com.alibaba.yymidservice.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class YYLogUtil {
	
	private static transient ISurgeon $surgeonFlag;
	
	@NotNull
	public static final YYLogUtil INSTANCE = new YYLogUtil();
	
	/**
	 * False by default and static, so one setEnabled call affects every caller.
	 */
	private static boolean enabled;
	
	private YYLogUtil() {
		
	}
	
	public final void setEnabled(boolean enabled) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "3")) {
			surgeon.surgeon$dispatch("3", new Object[]{this, enabled});
			return;
		}
		YYLogUtil.enabled = enabled;
	}
	
	// Only the checks remain; no output is written
	public final void logError(@Nullable String tag, @Nullable String msg) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "5")) {
			surgeon.surgeon$dispatch("5", new Object[]{this, tag, msg});
			return;
		}
		// Proceeds only when logging is enabled, the tag is non-null and not blank, and the
		// message is non-null.
		if (enabled && tag != null && !StringsKt.isBlank(tag) && msg != null) {
			StringsKt.isBlank(msg);
		}
	}
	
	public final void logInfo(@Nullable String tag, @Nullable String msg) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "4")) {
			surgeon.surgeon$dispatch("4", new Object[]{this, tag, msg});
			return;
		}
		// Same guard as logError, under hook key "4".
		if (enabled && tag != null && !StringsKt.isBlank(tag) && msg != null) {
			StringsKt.isBlank(msg);
		}
	}
	
	public final void logDebug(@Nullable String tag, @Nullable String msg) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "6")) {
			surgeon.surgeon$dispatch("6", new Object[]{this, tag, msg});
			return;
		}
		// Same guard as logError, under hook key "6".
		if (enabled && tag != null && !StringsKt.isBlank(tag) && msg != null) {
			StringsKt.isBlank(msg);
		}
	}
	
}
