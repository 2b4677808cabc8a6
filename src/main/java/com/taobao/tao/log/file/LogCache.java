/*
 * Queues log entities onto one background thread that formats them and either writes them to a log
 * file or passes them to the real-time uploader. enqueue starts the thread if needed and picks the
 * file path or the upload path from the uploader's isEnabled. The thread opens its file manager
 * lazily on the first write and also handles flush, rotate and priority-change requests.
 * queuedBytes tracks the size of entities not yet processed, so callers can check isQueueFull
 * before adding more.
 */
package com.taobao.tao.log.file;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Printer;

import com.pnf.dex2jar0;
import com.taobao.tao.log.TLogConstant;
import com.taobao.tao.log.TLogEntity;
import com.taobao.tao.log.TLogFileSaveStrategy;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.TLogUtils;
import com.taobao.tao.log.collect.LogFileUploadManager;
import com.taobao.tao.log.collect.RealTimeUploaderManager;

import java.util.Formatter;
import java.util.Locale;

public class LogCache {

    private static LogCache instance = new LogCache();

    /**
     * These buffers and the formatter are reused on every call and hold no per-call state; both
     * callers of formatEntity run on the worker thread.
     */
    private StringBuilder   messageBuffer          = new StringBuilder(512);
    private StringBuilder   formatBuffer           = new StringBuilder(512);
    private Formatter       formatter              = new Formatter(formatBuffer, Locale.getDefault());

    HandlerThread           handlerThread;
    Handler                 handler;

    private volatile boolean  running              = false;
    /**
     * Raised by enqueue and lowered by the worker for each entity, so it approximates the bytes
     * still waiting in the queue.
     */
    long                      queuedBytes          = 0l;

    private long              maxQueuedBytes       = 512000L;

    /**
     * Used when the thread is created; setThreadPriority also changes the running thread.
     */
    private int               threadPriority = Process.THREAD_PRIORITY_LOWEST;

    private  LogCache() {

    }

    public static LogCache getInstance(){
        return instance;
    }


    /**
     * Builds level, time, module, "thread,id", tag and message joined by TLogConstant.SEPARATOR
     * plus a line separator; returns null for a null entity or if any step throws.
     */
    final String formatEntity(TLogEntity entity ){
    			dex2jar0.b(dex2jar0.a() ? 1 : 0);
    			String message = null;

    			try {
    				if(entity != null){
    					messageBuffer.setLength(0);

						if(entity.logLevel != null){
							messageBuffer.append(entity.logLevel.getName());
						}
						messageBuffer.append(TLogConstant.SEPARATOR);

						messageBuffer.append(entity.time);
						messageBuffer.append(TLogConstant.SEPARATOR);

						messageBuffer.append(entity.module);
						messageBuffer.append(TLogConstant.SEPARATOR);

						messageBuffer.append(entity.threadName);
						messageBuffer.append(",");
						messageBuffer.append(entity.threadId);
						messageBuffer.append(TLogConstant.SEPARATOR);
						messageBuffer.append(entity.tag);
						messageBuffer.append(TLogConstant.SEPARATOR);
						// Without a format the args are joined by single spaces, e.g. {"a", 3}
						// gives "a 3".
						if(TextUtils.isEmpty(entity.format)){
							int i = 0;
							if(entity.args != null){
								while(i < entity.args.length){
									messageBuffer.append(entity.args[i]);
									if(i != entity.args.length-1){
										messageBuffer.append(" ");
									}
									i++;
								}
							}
						}else{
							// The formatter appends into formatBuffer, so it is cleared first to
							// keep the previous message out.
							formatBuffer.setLength(0);
							messageBuffer.append(formatter.format(entity.format, entity.args).toString());
						}
						messageBuffer.append(TLogConstant.LINE_SEPARATOR);
    					message = messageBuffer.substring(0);
    				}
    			}catch (Exception ex) {
    			}
    			return message;
    }

    /**
     * Synchronized so concurrent first calls create only one thread and handler.
     */
    public void start() {
    	dex2jar0.b(dex2jar0.a() ? 1 : 0);
    	synchronized (this) {
    		if (!running) {
        		handlerThread = new HandlerThread("LogCache", threadPriority);
        		handlerThread.start();
        				handler = new Handler(handlerThread.getLooper()) {
            		@Override
            		public void handleMessage(Message msg) {
            			dex2jar0.b(dex2jar0.a() ? 1 : 0);
            			String formattedMessage = null;
            			switch (msg.what) {
            			case 1:
        					TLogEntity entity = (TLogEntity) msg.obj;
        					// Entries written to file, case 1 below.
        					queuedBytes -= entity.messageLength;
        					formattedMessage = formatEntity(entity);
        					if (formattedMessage != null) {
    							if(fileManager != null){
    								fileManager.write(formattedMessage);
    							}else{
    								String preFileName = null;
    	            				// With the MOREFILE strategy the file name saved for this
    	            				// process is reused, so writing continues in the same file.
    	            				if(TLogInitializer.getFileSaveStrategy()
    	            						== TLogFileSaveStrategy.MOREFILE){
    	            					SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(TLogInitializer.getContext());
    	                				preFileName = sharedPreferences.getString("tlog_current_file_name"+TLogUtils.getProcessName(TLogInitializer.getContext()), null);
    	            				}
    	            				if(TextUtils.isEmpty(preFileName)){
    	                				String fileName = TLogUtils.getLogFileName(TLogInitializer.getContext(), null);
    	                				fileManager = new LogFileManager(fileName);
    	            				}else{
    	                				fileManager = new LogFileManager(preFileName);
    	            				}
    	            				// If the file cannot be opened the looper quits, and later
    	            				// sends are skipped because the thread is no longer alive.
    	            				if(fileManager.open()){
    		        					fileManager.write(formattedMessage);
    		        				}else{
    		        					handler.getLooper().quit();
    		        				}
    							}
        					}
            				break;
            			// Flush result; LogFileUploadManager is told whether a file was actually
            			// flushed.
            			case 2:
            				if(fileManager != null){
            					fileManager.flush();
            					LogFileUploadManager.getInstance(TLogInitializer.getContext()).onFlushed(true);
            				}else{
            					LogFileUploadManager.getInstance(TLogInitializer.getContext()).onFlushed(false);
            				}
            				break;
            			// Entries meant for real-time upload are formatted here and passed to the
            			// uploader instead of the file.
            			case 4:
            				entity = (TLogEntity) msg.obj;
        					if (entity != null) {
        						queuedBytes -= entity.messageLength;
        						formattedMessage = formatEntity(entity);
	            				if (formattedMessage != null) {
	            					RealTimeUploaderManager.getInstance().addLog(formattedMessage);
	            				}
        					}
            				break;
            			case 3:
            				if(fileManager != null){
            					fileManager.rotate();
            				}
            				break;
            			// Changes the priority of the worker thread itself; an invalid value is
            			// only logged.
            			case 5:
            			    try{
            			    	int priority = msg.arg1;
            			    	Process.setThreadPriority(handlerThread.getThreadId(), priority);
            			    }catch(IllegalArgumentException ex){
            			    	ex.printStackTrace();
            			    }
            				break;
            			default:
            			    break;
            			}
            		}
            	};
        		running = true;
    		}
		}
    }


    /**
     * A null entity is ignored; entities are sent only while the worker thread is alive.
     */
    public void enqueue(final TLogEntity entity) {
    	dex2jar0.b(dex2jar0.a() ? 1 : 0);
    	if (!running) {
    	    start();
    	}
        if (running) {
            if (entity != null) {
        		Message message = handler.obtainMessage();
        		message.obj = entity;
        		queuedBytes += entity.messageLength;
        		// isEnabled true routes to the file writer, false to the real-time uploader.
        		if(RealTimeUploaderManager.getInstance().isEnabled()){
        			if(handler.getLooper().getThread().isAlive()){
            			message.what = 1;
            			handler.sendMessage(message);
        			}
        		}else{
        			if(handler.getLooper().getThread().isAlive()){
            			message.what = 4;
            			handler.sendMessage(message);
        			}
        		}
            }
        }
    }

	/**
	 * Stored even when no thread exists yet, so a later start uses it.
	 */
	public void setThreadPriority(int priority) {
	    dex2jar0.b(dex2jar0.a() ? 1 : 0);
	    threadPriority = priority;
	    if (handler != null && handler.getLooper().getThread().isAlive()) {
	        Message message = handler.obtainMessage();
	        message.what = 5;
	        message.arg1 = priority;
            handler.sendMessage(message);
        }
	}

    /**
     * True once more than 512000 bytes of entities are waiting.
     */
    public boolean isQueueFull() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        return queuedBytes > maxQueuedBytes;
    }

    /**
     * Pending file writes are removed and the looper quits; a later enqueue starts a new thread
     * because running is false.
     */
    public void stop() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        running = false;
        if (handler != null) {
        	handler.removeMessages(1);
        	handler.getLooper().quit();
		}
        if(fileManager != null){
        	fileManager.close();
        }
    }


    LogFileManager fileManager;

    /**
     * Sent to the front of the queue, so it runs before entities still waiting there.
     */
    public void flush() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (handler != null && handler.getLooper().getThread().isAlive()) {
        	Message message = handler.obtainMessage();
        	message.what= 2;
        	handler.sendMessageAtFrontOfQueue(message);
		}
    }

    public String getFileName(){
    	String result = null;
    	if(fileManager != null){
    		result = fileManager.getFileName();
    	}
    	return result;
    }

    /**
     * Asks the worker to rotate the log file, also ahead of queued entries; nothing happens before
     * the file is opened.
     */
    public void purge(){
    	dex2jar0.b(dex2jar0.a() ? 1 : 0);
    	if(handler != null && handler.getLooper().getThread().isAlive()){
    		Message message = Message.obtain();
    		message.what = 3;
    		handler.sendMessageAtFrontOfQueue(message);
    	}
    }

    /**
     * Collects each printed line into the given builder, ending it with CRLF.
     */
    class MemoryPrinter implements Printer {
        StringBuilder buffer;
        MemoryPrinter(StringBuilder builder) {
            buffer = builder;
        }

        @Override
        public void println(String str) {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            if (buffer != null) {
                buffer.append(str);
                buffer.append("\r\n");
            }
        }
    }

    /**
     * Requires start to have run, since it dumps the current handler's queue.
     */
    public String dumpQueue(){
    	dex2jar0.b(dex2jar0.a() ? 1 : 0);
    	StringBuilder buffer = new StringBuilder();
    	MemoryPrinter printer = new MemoryPrinter(buffer);
    	handler.dump(printer,"");
    	return buffer.toString();
    }

}
