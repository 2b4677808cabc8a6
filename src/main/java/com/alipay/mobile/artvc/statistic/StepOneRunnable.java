/*
 * Runs the first reporting phase on the manager's Handler: each run adds a snapshot to the shared
 * batch and posts the batch once it holds stepOneSampleCount entries. It reschedules itself every
 * sampleInterval1 seconds while stepOneCount is positive.
 */
package com.alipay.mobile.artvc.statistic;

import android.os.Message;

import com.alibaba.fastjson.JSONArray;

class StepOneRunnable implements Runnable {

    final StatisticsManager manager;

    StepOneRunnable(StatisticsManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if(manager.jsonArray == null){
            manager.jsonArray = new JSONArray();
        }

        manager.jsonArray.add(manager.getCallStatstic());


        // With stepOneSampleCount 5, every fifth run sends a batch, clears it and uses up one of
        // the stepOneCount batches.
        if(manager.jsonArray.size() >= manager.stepOneSampleCount){

            Message msg = new Message();
            msg.what = StatisticsManager.MSG_REPORT_STATISTIC_INFO;

            StatisticsManager.ReportInfo reportInfo = new StatisticsManager.ReportInfo();
            reportInfo.extraInfo = manager.extraInfo;
            reportInfo.report = manager.jsonArray.toJSONString();
            msg.obj = reportInfo;
            manager.transferHandler.sendMessage(msg);


            manager.jsonArray.clear();

            manager.stepOneCount--;

        }

        // This check runs after every sample, not only after a batch. Example: stepOneCount 6 and
        // 5 samples per batch give 30 runs, and then no further run is scheduled.
        if(manager.stepOneCount > 0){
            manager.transferHandler.postDelayed(manager.stepOneRunnable,manager.reportConfig.sampleInterval1 * 1000);
        }

    }
}
