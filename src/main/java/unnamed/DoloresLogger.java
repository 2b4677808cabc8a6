/*
 * Static logging facade that forwards debug, warn and error messages to the logger held by the
 * DoloresBusiness singleton, prefixing each tag with "Dolores:". Each method first asks
 * InstrumentAPI whether $surgeonFlag handles its own dispatch key. If it does, the arguments go to
 * surgeon$dispatch and normal logging is skipped. When the singleton has no logger, the message is
 * dropped without error.
 */
package unnamed;

import com.alibaba.pictures.dolores.DoloresBusiness;
import com.alibaba.pictures.dolores.log.IDoloresLog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class DoloresLogger {
	private static transient ISurgeon $surgeonFlag;

	public static final void debug(@Nullable String tag, @Nullable String msg) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "3")) {
			iSurgeon.surgeon$dispatch("3", new Object[]{tag, msg});
			return;
		}
		IDoloresLog logger = DoloresBusiness.getInstance().getLogger();
		if (logger != null) {
			// A null tag is still concatenated, so it reaches the logger as "Dolores:null".
			logger.debug("Dolores:" + tag, msg);
		}
	}

	public static final void debugException(@Nullable String tag, @Nullable Exception e) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "6")) {
			iSurgeon.surgeon$dispatch("6", new Object[]{tag, e});
			return;
		}
		IDoloresLog logger = DoloresBusiness.getInstance().getLogger();
		if (logger != null) {
			// Only the exception's message is logged, not its stack trace, and a null exception
			// logs a null message.
			logger.debug(StringConcatUtils.concat("Dolores:", tag), e != null ? e.getMessage() : null);
		}
	}

	public static final void error(@Nullable String tag, @Nullable String msg) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "5")) {
			iSurgeon.surgeon$dispatch("5", new Object[]{tag, msg});
			return;
		}
		IDoloresLog logger = DoloresBusiness.getInstance().getLogger();
		if (logger != null) {
			logger.error("Dolores:" + tag, msg);
		}
	}

	public static final void warn(@Nullable String tag, @Nullable String msg) {
		ISurgeon iSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(iSurgeon, "4")) {
			iSurgeon.surgeon$dispatch("4", new Object[]{tag, msg});
			return;
		}
		IDoloresLog logger = DoloresBusiness.getInstance().getLogger();
		if (logger != null) {
			logger.warn("Dolores:" + tag, msg);
		}
	}
}
