package com.alipay.android.phone.fulllinktracker.api.component;

import com.alipay.android.phone.fulllinktracker.api.data.FLException;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.diagnosis.IDiagnosisManager;

import java.util.Map;

/**
 * Reports what the full-link tracker collects: single chain points (nodes), the links that a
 * chain of points matches (transactions: started, recorded point by point, ended or rolled back)
 * and exceptions with their diagnosis results.
 */
public interface ILogProcessor {

    /** A new page point was put into the chain. */
    void onNewPage(ChainPoint point);

    /** Adds what a point needs before it is reported (diagnosis results, for one). */
    void preProcess(ChainPoint point, IDiagnosisManager diagnosisManager);

    boolean allowReportNode(ChainPoint point, int grayValue);

    void logNode(ChainPoint point, int grayValue);

    boolean allowMatchNewLink(ChainPoint point);

    void startTransaction(String transactionId, String linkCode, String linkVersion, int rate);

    void recordTransaction(String transactionId, String linkKey, int index, boolean reportNode, ChainPoint point);

    void endTransaction(String transactionId);

    void endTransaction(String transactionId, String logFinish);

    void rollbackTransaction(String transactionId);

    void logException(FLException exception, Map<String, Map<String, String>> diagnosisResults);

    /** Writes out everything that is still buffered, on the calling thread. */
    void forceFlushSync();
}
