/*
 * Reports seat and region data failures through ErrorReporter, with each method pairing a fixed
 * error code with a fixed description string. Every method first checks the static surgeon flag
 * with its own id; when InstrumentAPI reports support for that id, the arguments go to the flag's
 * dispatch instead and nothing is reported locally. Otherwise ErrorInfoBuilder.build receives
 * source, code, message, detail and extra in that order.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class SeatErrorReporter {
    private static transient ISurgeon $surgeonFlag;

    public static void reportSeatUnzipError(String source, String code, String message, String detail, String extra) {
        ISurgeon iSurgeon = $surgeonFlag;
        // The id string differs per method, and the dispatch array packs the parameters in their
        // declared order.
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{source, code, message, detail, extra});
        } else {
            ErrorReporter.report(ErrorInfoBuilder.build(source, code, message, detail, extra), "-4033", "\u5ea7\u4f4d\u6570\u636e\u89e3\u538b\u5931\u8d25");
        }
    }

    public static void reportRegionInfoMissing(String source, String extra, String detail) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{source, extra, detail});
        } else {
            // No code or message is passed in here, so an empty code and a fixed English message
            // fill those slots of the built info.
            ErrorReporter.report(ErrorInfoBuilder.build(source, "", "Region info has missing", detail, extra), "-4017", "\u770b\u53f0\u6570\u636e\u6709\u7f3a\u5931");
        }
    }

    public static void reportRegionStaticDataError(String source, String code, String message, String extra, String detail) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{source, code, message, extra, detail});
        } else {
            // The parameters arrive as extra then detail but are passed to the builder as detail
            // then extra, the same order the other methods use.
            ErrorReporter.report(ErrorInfoBuilder.build(source, code, message, detail, extra), "-4010", "\u770b\u53f0\u9759\u6001\u6570\u636e\u5f02\u5e38");
        }
    }

    public static void reportError(String source, String detail, String extra, String errorMessage) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{source, detail, extra, errorMessage});
        } else {
            // Code and message are both filled with "unknown", and the caller's errorMessage
            // becomes the description instead of a fixed string.
            ErrorReporter.report(ErrorInfoBuilder.build(source, "unknown", "unknown", detail, extra), "-4034", errorMessage);
        }
    }

    public static void reportSeatDeserializeError(String source, String code, String message, String detail, String extra) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{source, code, message, detail, extra});
        } else {
            ErrorReporter.report(ErrorInfoBuilder.build(source, code, message, detail, extra), "-4037",
                    "\u5ea7\u4f4d\u9759\u6001\u6570\u636e\u53cd\u5e8f\u5217\u5316\u5f02\u5e38");
        }
    }

    public static void reportSeatVerifyError(String source, String code, String message, String detail, String extra) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{source, code, message, detail, extra});
        } else {
            ErrorReporter.report(ErrorInfoBuilder.build(source, code, message, detail, extra), "-4038", "\u5ea7\u4f4d\u9759\u6001\u6570\u636e\u6821\u9a8c\u5931\u8d25");
        }
    }
}
