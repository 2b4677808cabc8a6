/*
 * Runnable that sends a quality statistics report for one stream. It copies the report from a
 * ReportInfo, and the session and stream ids from its extraInfo, into a QualityReportReqInfo, then
 * hands that to the client's signalSender.
 */
package com.alipay.mobile.artvc.client;

import com.alipay.mobile.artvc.params.QualityReportReqInfo;
import com.alipay.mobile.artvc.statistic.StatisticsManager;

class AlipayRtcClient$14 implements Runnable {
   final AlipayRtcClient this$0;
   final StatisticsManager.ReportInfo val$reportInfo;

   AlipayRtcClient$14(AlipayRtcClient client, StatisticsManager.ReportInfo reportInfo) {
      this.this$0 = client;
      this.val$reportInfo = reportInfo;
   }

   public void run() {
      QualityReportReqInfo reqInfo = new QualityReportReqInfo();
      reqInfo.info.report = this.val$reportInfo.report;
      // extraInfo must be a StreamHandlerInfo, or the cast throws ClassCastException.
      reqInfo.info.sessionId = ((AlipayRtcClient.StreamHandlerInfo)this.val$reportInfo.extraInfo).sessionId;
      reqInfo.info.streamId = ((AlipayRtcClient.StreamHandlerInfo)this.val$reportInfo.extraInfo).streamId;
      this.this$0.signalSender.qualityStatistic(reqInfo);
   }
}
