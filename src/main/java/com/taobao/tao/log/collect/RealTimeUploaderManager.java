/*
 * Batches formatted log lines in memory and ships them to a remote endpoint from one low-priority
 * background thread. addLog appends lines until the controller decides the batch is due, then
 * hands a snapshot of the buffer to the worker as a message. The worker encrypts and gzips each
 * batch with compress and posts it as a multipart form with uploadData, retrying up to the
 * controller's upload level. pendingCount links both sides: addLog raises it per batch handed off,
 * the worker lowers it per batch finished, and once it passes 8 new batches are discarded instead
 * of queued.
 */
package com.taobao.tao.log.collect;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.pnf.dex2jar0;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.TLogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class RealTimeUploaderManager {

    final static String TAG = RealTimeUploaderManager.class.getName();

    private String uploadUrl = "https://upload.example/push2.do";

    private HttpClient             httpClient;
    private HandlerThread          handlerThread;
    private Handler                handler;
    /**
     * Batches handed to the worker and not yet finished; the worker decrements it once per batch
     * whether the upload succeeded, failed or was skipped.
     */
    int                            pendingCount      = 0;
    private boolean                threadStarted     = false;
    /**
     * Stays -1 until the first addLog, then is reset to the current time whenever a batch is
     * handed off or dropped, so shouldUpload sees the age of the current batch.
     */
    private long                   lastFlushTime     = -1;
    private int                    bufferedCount     = 0;

    private StringBuilder          buffer            = new StringBuilder();
    RealTimeUploadController controller = RealTimeUploadController.getInstance();


    /**
     * The holder class defers building the single instance until getInstance first touches it.
     */
    static class SingletonHolder {
        private static final RealTimeUploaderManager INSTANCE = new RealTimeUploaderManager();
    }

	private RealTimeUploaderManager(){
	}

	public static RealTimeUploaderManager getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Must run before anything is posted to handler; addLog calls it exactly once, guarded by
	 * threadStarted.
	 */
	private void startWorker() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        handlerThread = new HandlerThread("realtime-uploader", Process.THREAD_PRIORITY_LOWEST);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                dex2jar0.b(dex2jar0.a() ? 1 : 0);
                switch (msg.what) {
                case 1:
                    String msgStr = (String) msg.obj;

                    // Uploads only while the controller's interval has not elapsed and the network
                    // is allowed; otherwise the batch is dropped, and the controller is stopped if
                    // the network was allowed.
                    if (!controller.isIntervalElapsed() && (controller.isNetworkAllowed())) {
                        int retryCount = 0;
                        // With an upload level of 3, the batch is compressed and posted at most
                        // three times, and the first success ends the handling at once.
                        while(retryCount < controller.getUploadLevel()){
							byte[] data = compress(msgStr);
							boolean success = uploadData(data);
                            if (success) {
                                pendingCount--;
                                return;
                            }
                            retryCount ++;
                        }
                        // Reached only after every attempt failed, so repeated upload failures
                        // turn real-time uploading off.
                        controller.stop();
                    }else if(controller.isNetworkAllowed()){
                        controller.stop();
                    }
                    // Counts the batch as finished on every non-success path, keeping pendingCount
                    // in step with addLog.
                    pendingCount--;
                    break;

                default:
                    break;
                }
            }
        };
    }

    public boolean isEnabled(){
        return controller.isIntervalElapsed();
    }

    /**
     * Returns false only when a due batch was discarded because too many were pending; an empty or
     * null log returns true and changes nothing.
     */
    public boolean addLog(String log) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        boolean push = true;
        if (TextUtils.isEmpty(log)) {
            return push;
        }
        if (!threadStarted) {
            startWorker();
            threadStarted = true;
            lastFlushTime = System.currentTimeMillis();
        }

        long currentTime = System.currentTimeMillis();

        // The controller decides from the buffered character count, the number of buffered entries
        // and the milliseconds since the last hand-off.
        if (controller.shouldUpload(buffer.length(), bufferedCount,
                currentTime - lastFlushTime)) {

            // too many uploads still pending: drop the buffered logs
            if (pendingCount > 8) {
                Log.e(TAG,"delete mseeage!");
                bufferedCount = 0;
                lastFlushTime = System.currentTimeMillis();
                buffer.setLength(0);
                push = false;
                return push;
            }

            Message message = Message.obtain();
            message.what = 1;
            // A String snapshot is sent, so clearing the buffer just below does not alter the
            // queued batch.
            message.obj = buffer.toString();
            handler.sendMessage(message);
            pendingCount++;
            buffer.setLength(0);
            bufferedCount = 0;
            lastFlushTime = System.currentTimeMillis();
        }else{
            buffer.append(log);
            bufferedCount ++;
        }

        return push;
    }

    /**
     * Returns true only when the server answers HTTP 200; a null payload, any other status or any
     * exception gives false.
     */
    private boolean uploadData(byte[] data) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        boolean uploadResult = false;
        if (data == null) {
            return false;
        }
        HttpPost httpPost = new HttpPost(uploadUrl);
        HttpParams parameters = httpPost.getParams();
        // Socket reads time out after 30000 ms.
        parameters.setParameter("http.socket.timeout",
                30000);
        String BOUNDARY = "****************fD4fH3gL0hK7aI6";
        // The same boundary string separates every part written below and closes the body.
        httpPost.setHeader("Content-Type", "multipart/form-data" + "; boundary=" + BOUNDARY);
        ByteArrayOutputStream out = null;
        try {

            out = new ByteArrayOutputStream();
            // Add the parameters to the post
            StringBuilder sb = new StringBuilder();
            sb.append("--").append(BOUNDARY).append("\r\n").toString();
            sb.append("Content-Disposition: form-data; name=\"appkey\"").append(
                    "\r\n").toString();
            // Each text field is URL-encoded as UTF-8 before it goes into its form part.
            sb.append("\r\n")
                    .append(URLEncoder.encode(TLogInitializer.getAppkey(),"utf-8"))
                    .append("\r\n").toString();
            out.write(sb.toString().getBytes());

            sb = new StringBuilder();
            sb.append("--").append(BOUNDARY).append("\r\n").toString();
            sb.append("Content-Disposition: form-data; name=\"appversion\"")
                    .append("\r\n").toString();
            sb.append("\r\n")
                    .append(URLEncoder.encode(TLogInitializer.getAppVersion(),"utf-8"))
                    .append("\r\n").toString();
            out.write(sb.toString().getBytes());

            sb = new StringBuilder();
            sb.append("--").append(BOUNDARY).append("\r\n").toString();
            sb.append("Content-Disposition: form-data; name=\"platform\"")
                    .append("\r\n").toString();
            sb.append("\r\n")
                    .append(URLEncoder.encode("Android","utf-8"))
                    .append("\r\n").toString();
            out.write(sb.toString().getBytes());

            sb = new StringBuilder();
            sb.append("--").append(BOUNDARY).append("\r\n").toString();
            sb.append("Content-Disposition: form-data; name=\"utdid\"")
                    .append("\r\n").toString();
            sb.append("\r\n")
                    .append(URLEncoder.encode(TLogInitializer.getUTDID(),"utf-8")).append("\r\n").toString();
            out.write(sb.toString().getBytes());

            sb = new StringBuilder();
            sb.append("--").append(BOUNDARY).append("\r\n").toString();
            sb.append("Content-Disposition: form-data; name=\"user\"").append(
                    "\r\n").toString();
            sb.append("\r\n");

            String userNick = TLogInitializer.getUserNick();

            // A missing or empty nick is sent as an empty user field rather than failing.
            sb.append(URLEncoder.encode(TextUtils.isEmpty(userNick)?"":userNick,"utf-8")).append(
                    "\r\n")
                    .toString();
            out.write(sb.toString().getBytes());

            // Add the data to the byte array, binary file
            StringBuilder fileStrBuilder = new StringBuilder();
            fileStrBuilder.append("--").append(BOUNDARY).append("\r\n")
                    .toString();
            // The compressed batch is sent as a file part named content with a fixed file name.
            fileStrBuilder
                    .append(
                            "Content-Disposition: form-data; name=\"content\"; filename=\"")
                    .append("1.log").append("\"").append("\r\n").toString();
            fileStrBuilder.append("Content-Type: ").append(
                    "application/octet-stream").append("\r\n").append("\r\n")
                    .toString();

            // Write the start of the file content:
            out.write(fileStrBuilder.toString().getBytes());
            out.write(data);
            out.write("\r\n".getBytes());
            // The boundary followed by two dashes marks the end of the multipart body.
            out.write(new StringBuilder().append("--").append(BOUNDARY)
                    .append("--").append("\r\n").toString().getBytes());

            ByteArrayEntity postEntity = new ByteArrayEntity(out.toByteArray());
            httpPost.setEntity(postEntity);

            // The client is created on first use and reused for later uploads on the worker
            // thread.
            if (httpClient == null) {
                httpClient = new DefaultHttpClient();
            }
            HttpResponse response = httpClient.execute(httpPost);
            if (response != null
                    && response.getStatusLine().getStatusCode() == 200) {
                HttpEntity HEntity = response.getEntity();
                if (HEntity != null) {
                    // The response body is read into a string that is not used afterwards.
                    String results = EntityUtils.toString(HEntity, "UTF-8");
                }
                uploadResult = true;
            } else if (response != null) {
                HttpEntity HEntity = response.getEntity();
                if (HEntity != null) {
                    String results = EntityUtils.toString(HEntity, "UTF-8");
                }
            }
        } catch (Exception e) {
            uploadResult = false;
            if (e != null) {
                e.printStackTrace();
            }

        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                }
            }
        }
        return uploadResult;
    }


	/**
	 * Encrypts the string's bytes with TLogUtils.encrypt, then gzips the result; returns null for
	 * null input, a null encryption result or an IOException.
	 */
	public static final byte[] compress(String orginStr) {
		byte[] encryptedBytes = null;
		if (orginStr != null) {
			ByteArrayOutputStream out = null;
			GZIPOutputStream gzout = null;
			try {
				encryptedBytes = TLogUtils.encrypt(orginStr
						.getBytes());
				if (encryptedBytes != null) {
					out = new ByteArrayOutputStream();
					gzout = new GZIPOutputStream(out);
					gzout.write(encryptedBytes);
					// finish writes the gzip trailer; without it toByteArray would return a
					// truncated stream.
					gzout.finish();
					encryptedBytes = out.toByteArray();
				}
			} catch (IOException e) {
				encryptedBytes = null;
			} finally {
				if (gzout != null) {
					try {
						gzout.close();
					} catch (IOException e) {
					}
				}
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return encryptedBytes;
	}


}
