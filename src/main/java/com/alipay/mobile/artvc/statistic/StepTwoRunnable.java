/*
 * Runs the second reporting phase: each run adds a snapshot to the shared batch, posts the batch
 * once it holds stepTwoSampleCount entries, and schedules itself again.
 */
package com.alipay.mobile.artvc.statistic;

import android.os.Message;

import com.alibaba.fastjson.JSONArray;

class StepTwoRunnable implements Runnable {

    final StatisticsManager manager;

    StepTwoRunnable(StatisticsManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {

        if(manager.jsonArray == null){
            manager.jsonArray = new JSONArray();
        }



        manager.jsonArray.add(manager.getCallStatstic());

        // The batch is sent and cleared once it reaches stepTwoSampleCount entries; with a count
        // of 0 or less, every run sends a batch.
        if(manager.jsonArray.size() >= manager.stepTwoSampleCount){

            Message msg = new Message();
            msg.what = StatisticsManager.MSG_REPORT_STATISTIC_INFO;
            StatisticsManager.ReportInfo reportInfo = new StatisticsManager.ReportInfo();
            reportInfo.extraInfo = manager.extraInfo;
            reportInfo.report = manager.jsonArray.toJSONString();
            msg.obj = reportInfo;
            manager.transferHandler.sendMessage(msg);


            manager.jsonArray.clear();

        }


        // Reschedules every sampleInterval2 seconds with no stop condition; only stopReport's
        // removeCallbacks ends the loop.
        manager.transferHandler.postDelayed(manager.stepTwoRunnable,manager.reportConfig.sampleInterval2 * 1000);

    }
}
