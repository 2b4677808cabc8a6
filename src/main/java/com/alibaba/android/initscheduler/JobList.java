package com.alibaba.android.initscheduler;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.Job;
import unnamed.Logger;
import unnamed.ProxyManager;
import unnamed.ThreadPool;

/**
 * A list contains multi-jobs.
 * 
 */
public class JobList{
    /**
     * ID of this JobList, used in log output.
     */
    protected int listId;

    /**
     * the timeout of waiting this JobList to finish, in milliseconds. Default value is 1s.
     */
    protected long timeout = 1000;

    /**
     * All jobs in this list
     */
    protected Vector<Job> jobs = new Vector<Job>();

    /**
     * name every job is checked against before it runs.
     */
    protected String name;

    /**
     * logger.
     */
    protected Logger logger;

    public JobList(int listId,String processName){
        this.name = processName;
        this.listId = listId;
        logger = (Logger) (ProxyManager.getProxy("proxy_init_scheduler"))
            .getService("common_logger");
    }

    /**
     * add new job in this list.
     */
    public void addJob(Job job){
        jobs.add(job);
    }

    /**
     * run all jobs in this list.
     */
    public void runJobs(String token){
        logger.log("INIT_SCHEDULER",this.name + "---"+ "Start job list: "+listId);
        long startTime = System.currentTimeMillis();

        // Blocking jobs are collected first so every non-blocking job is already submitted before
        // the wait starts. Non-blocking jobs are never waited for.
        Vector<Job> blockingJobs = new Vector<Job>();
        ThreadPool threadPool = (ThreadPool) (ProxyManager.getProxy(
            "proxy_init_scheduler").getService("common_thread_pool"));

        // parallel all non blocking tasks.
        for(Job job : jobs)
        {
            // Only jobs accepting this list's process name are submitted or counted, so a skipped
            // blocking job never holds up the wait.
            if(!job.shouldRun(this.name)){
                continue;
            }
            if(!job.isBlocking()){
                threadPool.execute(new ParallelTask(job,token), 0);
            }else{
                blockingJobs.add(job);
            }
        }
        // atomic number to count blocking task
        if(blockingJobs.size() > 0)
        {
            CountDownLatch counter = new CountDownLatch(blockingJobs.size());

            // run blocking jobs of this list.
            for(Job job : blockingJobs)
            {
                threadPool.execute(new ParallelTask(job,counter,token), 0);
            }

            // waiting all blocking tasks finishing.
            try
            {
                // Returns after at most timeout ms whether or not every job counted down. The
                // boolean result is ignored, so the list finishes with blocking jobs possibly
                // still running.
                counter.await(timeout,TimeUnit.MILLISECONDS);
            }catch(InterruptedException e)
            {
                logger.log("INIT_SCHEDULER","Warning: Timeout when executing job list: " + listId + "!!!!!");
            }
        }

        logger.log("INIT_SCHEDULER",this.name + "---"+ "Finish job list: "+ listId + ", time cost(ms): " + (System.currentTimeMillis() - startTime));
    }

    /**
     * Running wrapper of Job. e.g. delay-running.
     * 
     */
    class ParallelTask implements Runnable{
        private Job job;
        private CountDownLatch counter;
        private String action;

        /**
         * A null counter marks a non-blocking job, both for the log text and for skipping
         * countDown.
         */
        public ParallelTask(Job job, String pAction){
            this.job = job;
            this.action = pAction;
        }

        public ParallelTask(Job job, CountDownLatch counter, String pAction){
            this.job = job;
            this.counter = counter;
            this.action = pAction;
        }

        @Override
        public void run(){
            if(job.getDelay() > 0){ // need delay.
                logger.log("INIT_SCHEDULER",JobList.this.name + "---"+ "Job list " + listId + ", job :"
                    + job.getName()
                    + " sleep " + job.getDelay() + "ms before executing.");
                try
                {
                    // The delay is spent on the pool thread. An interrupt cuts it short and the
                    // job still runs.
                    Thread.sleep(job.getDelay()); // run job after sometime
                }
                catch(InterruptedException e)
                {
                }
            }

            // Taken after the delay, so the logged cost excludes the sleep.
            long startTime = System.currentTimeMillis();
            logger.log("INIT_SCHEDULER",JobList.this.name + "---"+ "Job list " + listId + ", start " +
                (counter != null ? "blocking" : "")
                + " job :" + job.getName());
            job.execute(this.action);
            if(counter != null)
            {
                // Reached only if execute returns normally. A job that throws never counts down,
                // and the wait then lasts the full timeout.
                counter.countDown();
            }

            logger.log("INIT_SCHEDULER",JobList.this.name + "---"+ "Job list " + listId + ", finish " +
                (counter != null ? "blocking" : "")
                + " job :" + job.getName()
                + ", time cost(ms): " + (System.currentTimeMillis() - startTime));

        }
    }
}
