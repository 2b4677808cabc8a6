/*
 * Records microphone PCM with AudioRecord, using one of three setups chosen by the Bundle key
 * rtcMode, and streams fixed-size chunks to a listener. openAsync builds and starts the recorder,
 * falling back to 44.1 kHz stereo if starting throws, then queues readDataAndSend on an urgent
 * executor and returns. The shared volatile status drives the flow: openAsync sets READY, the read
 * loop moves it to START and runs while it stays START, close sets STOP, and release sets
 * NO_READY. Chunks are zeroed before delivery while muted.
 */
package com.alipay.mediaflow.extensions;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;

import com.alipay.mediaflow.protocols.MFDataProvider;
import com.alipay.mediaflow.protocols.MFDefaultDataProvider;
import com.alipay.mobile.antcamera.utils.LogCameraProxy;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.Arrays;

public class AntMicphoneProvider extends MFDefaultDataProvider {
    private static final String TAG = "AntMicphoneProvider";

    public enum Status {
        // 未开始
        STATUS_NO_READY,
        // 预备
        STATUS_READY,
        // 录制
        STATUS_START,
        // 暂停
        STATUS_PAUSE,
        // 停止
        STATUS_STOP
    }

    private static final int AUDIO_SAMPLE_RATE = 44100; // 16bit 44.1kHZ
    private static final int AUDIO_SAMPLE_RATE_FOR_RTC = 16000; // 16bit 16kHZ
    private static final int AUDIO_CHANNEL_FOR_RTC = AudioFormat.CHANNEL_IN_MONO; // 单声道
    private static final int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_STEREO; // 立体声
    private static final int AUDIO_ENCODING_FMT = AudioFormat.ENCODING_PCM_16BIT;
    private static final int AUDIO_ENCODING_FMT_FOR_RTC = AudioFormat.ENCODING_PCM_16BIT;
    private static final int AUDIO_INPUT_SRC = MediaRecorder.AudioSource.MIC;
    private static final int AUDIO_INPUT_SRC_FOR_RTC = MediaRecorder.AudioSource.VOICE_COMMUNICATION;;

    /**
     * 录音对象
     */
    private AudioRecord audioRecord;

    /**
     * 录音状态
     */
    private volatile Status status = Status.STATUS_NO_READY;

    private MFDataListener mDataListener;

    private Context mContext;

    /**
     * These three describe every chunk passed to onRecv and are set together with the recorder so
     * they always match it.
     */
    private int channels;
    private int sampleRate;
    /**
     * 0 means 16-bit PCM, otherwise 1; every setup here uses 16-bit, so it is 0.
     */
    private int sampleFmt;

    /**
     * 每次读取的字节数
     */
    private int bufferSizeInBytes = 0;

    /**
     * Kept across calls: if a later Bundle lacks rtcMode, the previous mode is reused.
     */
    private int mIsRtcMode = 0;
    private boolean mIsMute = false;

    public AntMicphoneProvider(Context context){
        super();
        mContext = context;

    }

    @Override
    public int openAsync(Bundle data, final MFDataProvider.MFDataListener listener) {
        LogCameraProxy.a(TAG, "openAsync, data=" + data);

        mDataListener = listener;

        if(null != data){
            mIsRtcMode = data.getInt("rtcMode", mIsRtcMode);
        }

        switch (mIsRtcMode){
            // Mode 1 uses the voice-communication source at 16 kHz mono; 16 samples per ms times 2
            // bytes times 10 ms gives 320 bytes, so each chunk holds 10 ms of audio.
            case 1:
                // RTC模式，录音采用16000
                bufferSizeInBytes = 16000/1000*2*10;    // 320
                audioRecord = new AudioRecord(AUDIO_INPUT_SRC_FOR_RTC, AUDIO_SAMPLE_RATE_FOR_RTC, AUDIO_CHANNEL_FOR_RTC, AUDIO_ENCODING_FMT_FOR_RTC, bufferSizeInBytes);
                status = Status.STATUS_READY;
                channels = 1;
                sampleRate = AUDIO_SAMPLE_RATE_FOR_RTC;
                sampleFmt = AUDIO_ENCODING_FMT_FOR_RTC == AudioFormat.ENCODING_PCM_16BIT ? 0 : 1;
                break;
            // Same 16 kHz mono 320-byte chunks as mode 1, but from the plain microphone source.
            case 2:
                // 非RTC，采用16000低采样率
                bufferSizeInBytes = 16000/1000*2*10;    // 320
                audioRecord = new AudioRecord(AUDIO_INPUT_SRC, AUDIO_SAMPLE_RATE_FOR_RTC, AUDIO_CHANNEL_FOR_RTC, AUDIO_ENCODING_FMT, bufferSizeInBytes);
                status = Status.STATUS_READY;
                channels = 1;
                sampleRate = AUDIO_SAMPLE_RATE_FOR_RTC;
                sampleFmt = AUDIO_ENCODING_FMT == AudioFormat.ENCODING_PCM_16BIT ? 0 : 1;
                break;
            // Any rtcMode other than 1 or 2 lands here, with the platform minimum buffer for 44.1
            // kHz stereo 16-bit as both buffer and chunk size.
            default:
                // 非RTC模式，采用高质量录音
                bufferSizeInBytes = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING_FMT);
                audioRecord = new AudioRecord(AUDIO_INPUT_SRC, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING_FMT, bufferSizeInBytes);
                status = Status.STATUS_READY;
                channels = 2;
                sampleRate = AUDIO_SAMPLE_RATE;
                sampleFmt = AUDIO_ENCODING_FMT == AudioFormat.ENCODING_PCM_16BIT ? 0 : 1;
                break;
        }
        LogCameraProxy.a(TAG, "openAsync, mIsRtcMode=" + mIsRtcMode + ", mIsMute=" + mIsMute);
        LogCameraProxy.a(TAG, "openAsync, mIsRtcMode=" + mIsRtcMode + ", bufferSizeInBytes=" + bufferSizeInBytes);

        // If starting throws, the recorder is rebuilt with the default 44.1 kHz stereo settings
        // and started once more. A second failure releases the recorder and returns an error.
        try{
            audioRecord.startRecording();
        }catch (Exception e){
            // 回退缺省时的选择
            audioRecord.release();
            bufferSizeInBytes = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING_FMT);
            audioRecord = new AudioRecord(AUDIO_INPUT_SRC, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING_FMT, bufferSizeInBytes);
            status = Status.STATUS_READY;
            channels = 2;
            sampleRate = AUDIO_SAMPLE_RATE;
            sampleFmt = AUDIO_ENCODING_FMT == AudioFormat.ENCODING_PCM_16BIT ? 0 : 1;
            try{
                audioRecord.startRecording();
            }catch(Exception e1){
                // Both exceptions are logged, release resets status to NO_READY, and -1 is
                // returned without scheduling the read loop.
                LogCameraProxy.a(TAG, e1);
                LogCameraProxy.a(TAG, e);
                release();
                return -1;
            }
            // The first exception is logged only once the fallback has started.
            LogCameraProxy.a(TAG, e);
        }

        TaskScheduleService scheduleService = (TaskScheduleService)
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        // The read loop runs on the executor thread; openAsync returns 0 without waiting for any
        // data.
        scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new Runnable() {
            @Override
            public void run() {
                readDataAndSend();
            }
        });

        return 0;
    }

    @Override
    public int close(){
        // Nothing is stopped in NO_READY; other states stop and release the
        // recorder.
        synchronized (this) {
            if(status == Status.STATUS_NO_READY){
            }else {
                // Setting STOP is what ends the read loop, whose while condition checks status on
                // each pass.
                audioRecord.stop();
                status = Status.STATUS_STOP;
                release();
            }
        }

        // MFDefaultDataProvider.close returns 0, so close always reports 0.
        return super.close();
    }

    public void setMute(boolean bMute){
        mIsMute = bMute;
    }

    /**
     * 读取录音数据并发送
     */
    final void readDataAndSend() {
        // One array is reused for the whole loop, so every onRecv call receives the same array,
        // overwritten by the next read.
        byte[] data = new byte[bufferSizeInBytes];
        AudioRecord record;
        synchronized (this) {
            // Only READY proceeds, so a second call while the loop runs, or one after close,
            // returns without reading.
            if (status != Status.STATUS_READY) {
                return;
            }
            // The recorder is copied to a local under the lock because release later sets the
            // field to null.
            record = audioRecord;
            status = Status.STATUS_START;
        }
        while (status == Status.STATUS_START) {
            // Only full chunks are delivered below: a short read, such as 200 of 320 bytes, or an
            // error code is dropped and the loop reads again.
            int audioRead = record.read(data, 0, bufferSizeInBytes);
            /**
             * 如果读取音频数据没有出现错误，就将数据发送出去
             */
            if (AudioRecord.ERROR_INVALID_OPERATION != audioRead && audioRead == bufferSizeInBytes) {
                try {
                    if(null != mDataListener){
                        if(mIsMute){
                            // Muting zeroes the chunk after reading, so recording continues and
                            // the listener keeps getting chunks at the same rate, filled with
                            // silence.
                            Arrays.fill(data, (byte)0);
                        }
                        mDataListener.onRecv(data, channels, sampleRate, sampleFmt, null);
                    }
                } catch (Exception e) {
                    // An exception from the listener is logged and the loop carries on with the
                    // next chunk.
                    Log.e("AudioRecorder", e.getMessage());
                }
            }
        }

    }

    /**
     * Can be called more than once, because the recorder is released only if still set; status
     * goes back to NO_READY, so a later close skips stop.
     */
    private void release() {
        if(null != audioRecord){
            audioRecord.release();
            audioRecord = null;
        }

        status = Status.STATUS_NO_READY;
    }

}
