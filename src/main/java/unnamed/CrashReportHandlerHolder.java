/*
 * Holds one shared MotuReportAdapteHandler, created when this class is first initialized.
 */
package unnamed;

import com.alibaba.motu.crashreportadapter.MotuReportAdapteHandler;

class CrashReportHandlerHolder {

    final static MotuReportAdapteHandler reportHandler = new MotuReportAdapteHandler();


}
