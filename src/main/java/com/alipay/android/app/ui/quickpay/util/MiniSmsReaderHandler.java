/*
 * Runs one background thread that polls SMS for tasks handed in from other threads and writes back
 * the first value found. enqueue pushes a task under queueLock and wakes the thread through
 * smsLock. The thread pops tasks newest first and, for each, parses its params and calls
 * circleRead, which asks the shared SmsReader for a value until one is found, the reader is
 * stopped or the task's time limit passes. cancelReading stops the shared reader, and the next
 * enqueue clears that stop.
 */
package com.alipay.android.app.ui.quickpay.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.Stack;

import unnamed.GlobalContext;
import unnamed.MspLogger;
import unnamed.ReadSmsTask;
import unnamed.SmsActionParams;
import unnamed.SmsReader;

public class MiniSmsReaderHandler {
    private Object smsLock = new Object();
    private Object queueLock = new Object();
    private boolean running = true;
    /**
     * A stack, so the most recently enqueued task is served first.
     */
    private Stack<ReadSmsTask> pendingTasks = new Stack<ReadSmsTask>();
    private static MiniSmsReaderHandler instance;
    /**
     * One reader shared by every task; enqueue clears its stopped flag and cancelReading sets it.
     */
    private SmsReader reader = new SmsReader();

    private ReadThread readThread = null;

    private Object startLock = new Object();

    /**
     * start runs inside the startLock block, so run() can only notify after this wait has released
     * the lock; the constructor returns once the thread is running, or early on interrupt.
     */
    private MiniSmsReaderHandler() {
        if (readThread == null) {
            readThread = new ReadThread();

            try {
                synchronized (startLock) {
                    readThread.start();
                    startLock.wait();
                }
            } catch (InterruptedException e) {
            }
        }

    }

    /**
     * The first call creates the instance, which also starts the read thread.
     */
    public static MiniSmsReaderHandler getInstance() {
        if (instance == null) {
            instance = new MiniSmsReaderHandler();
        }
        return instance;
    }

    public void enqueue(ReadSmsTask task) {
        // Clearing the flag first lets a new task poll even after an earlier cancelReading.
        reader.setStopped(false);
        synchronized (queueLock) {
            pendingTasks.push(task);
        }

        synchronized (smsLock) {
            smsLock.notifyAll();
        }
    }

    private boolean isQueueEmpty() {
        synchronized (queueLock) {
            return pendingTasks.isEmpty();
        }
    }

    /**
     * Does nothing before the first getInstance; once the reader is stopped, circleRead's loop
     * ends at its next check.
     */
    public static void cancelReading() {
        if (instance != null) {
            instance.getReader().stop();
        }
    }

    private void readSms(ReadSmsTask readSmsTask) {

        Context context = GlobalContext.getInstance().getContext();
        SmsActionParams params = readSmsTask.getParams();
        String rules = params.getParam("rules");
        String temp = params.getParam("temp");
        String tmpGroup = params.getParam("tmp_group");
        // read_time and tmp_group must parse as integers, or NumberFormatException reaches
        // ReadThread, which logs it.
        int readTime = Integer.parseInt(params.getParam("read_time"));
        String[] ruleArray = rules.split(",");
        int tmpGroupNum = Integer.parseInt(tmpGroup);

        long startTime = System.currentTimeMillis();
        // read_time is in seconds, for example "60" gives 60000 ms.
        long deadline = readTime * 1000;
        MspLogger.record(15, "phonecashiermsp", "MiniSmsReaderHandler.readSms", "Runnable" + deadline + "  " + startTime);

        circleRead(params, reader, ruleArray, temp, tmpGroupNum, context, startTime, deadline, readSmsTask.getEventStartTime());
    }

    public SmsReader getReader() {
        return reader;
    }

    /**
     * Because smsRecentKey starts at now, even the first read waits the full 2.5 s.
     */
    private void circleRead(SmsActionParams params, SmsReader reader, String[] rules, String temp, int tmpGroup, Context context, long startTime, long deadline, long eventStartTime) {
        long smsRecentKey = System.currentTimeMillis();//读取短信的时间

        String dyncKey = null;
        while (!reader.isStopped() && (System.currentTimeMillis() - startTime < deadline) && TextUtils.isEmpty(dyncKey)) {
            MspLogger.record(15, "phonecashiermsp", "MiniSmsReaderHandler.circleRead", "ReadSms while");

            try {
                // For example, if the last read began 1000 ms ago this sleeps 1500 ms; after a
                // read longer than 2500 ms it does not sleep.
                long sleepTime = 2500 - (System.currentTimeMillis() - smsRecentKey);
                if (sleepTime > 0) {
                    Thread.sleep(sleepTime);//两次读取之间至少间隔2.5秒
                }
            } catch (InterruptedException ex) {
            }
            // Taken before the read, so the spacing counts from the start of each read.
            smsRecentKey = System.currentTimeMillis();

            //读取短信
            if (TextUtils.isEmpty(dyncKey)) {
                dyncKey = reader.readSms(context, rules, temp, tmpGroup, eventStartTime);
            }
            //读不到随机短信
            if (TextUtils.isEmpty(dyncKey)) {
                MspLogger.record(2, "phonecashiermsp", "MiniSmsReaderHandler.circleRead", "read sms value is empty");
                continue;
            }
            //如果读到了，则回填结果，并停止循环读取
            params.setResult(dyncKey);
            break;
        }

    }

    class ReadThread extends Thread {
        @Override
        public void run() {
            synchronized (startLock) {
                startLock.notify();
            }

            while (running) {
                synchronized (smsLock) {
                    try {
                        // The check and the wait both happen while smsLock is held, and enqueue's
                        // notifyAll needs that lock too, so a task pushed after the check still
                        // wakes the thread.
                        if (isQueueEmpty()) {
                            smsLock.wait();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                if (!running)
                    break;

                // Each task polls to its own end before the next one starts; caught exceptions
                // keep the thread alive.
                while (!isQueueEmpty()) {
                    ReadSmsTask task = pendingTasks.pop();
                    try {
                        readSms(task);
                    } catch (Exception e) {
                        MspLogger.printException(e);
                    }
                }
            }
        }
    }
}
