/*
 * Runnable that carries out one httpdns task chosen by its ThreadType. The system DNS and HTTP
 * test types and the file read and write types do nothing here. Every other type goes to
 * HttpDnsTaskRunner.runTask, and any Throwable is caught and logged.
 */
package com.zenrelin.httpdns;

import unnamed.HttpDnsLog;
import unnamed.HttpDnsTaskRunner;

public class TaskThread implements Runnable {
	ThreadType type;
	DnsEvent event;
	public TaskThread(ThreadType type,DnsEvent event) {
		this.type=type;
		this.event=event;
	}
	@Override
	public void run() {
		try{
			if(type==ThreadType.SYSTEMDNSTEST || type==ThreadType.SYSTEMHTTPTEST || type==ThreadType.HTTPDNSFILE_READ || 
					type==ThreadType.HTTPDNSFILE_WRITE){
				
			}else{
			  HttpDnsTaskRunner.runTask(type);
			}
		}catch(Throwable e){
			HttpDnsLog.log("httpdns", "run error!");
		}
	}
}
