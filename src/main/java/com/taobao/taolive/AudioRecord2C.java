/*
 * Captures microphone audio through Android's AudioRecord and passes each filled buffer to native
 * code, along with the pointer given at construction. open sets the channel layout and sample
 * encoding and sizes a direct buffer, and it must run before start. start begins recording and
 * launches a reader thread that loops while started_ is true. stop clears that flag, stops the
 * recorder and joins the thread, and close releases the recorder.
 */
package com.taobao.taolive;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.Serializable;
import java.nio.ByteBuffer;

/**
 * bind system AudioRecord for native call
 */
public class AudioRecord2C implements Serializable {
    private static final String TAG = "AVSDK";

    private AudioRecord record_ = null;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
    private ByteBuffer record_buffer_ = null;
    private Thread record_thd_ = null;
    /**
     * Volatile so that the reader thread sees the flag that stop clears on the caller's thread.
     */
    private volatile boolean started_ = false;

    /**
     * Passed back unchanged with every frame to onAudioFrame.
     */
    private long pointer_ = 0;

    public AudioRecord2C(long pointer) {
        pointer_ = pointer;
    }

    public int open(int freq, int channels, int format) {
        String info = "open audio, freq: " + freq + ", channels: " + channels;

        // Channel counts other than 1 or 2 keep the previous setting, which is mono initially.
        if (channels == 1) {
            channelConfig = AudioFormat.CHANNEL_IN_MONO;
        } else if (channels == 2) {
            channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        }


        // A format of 2 selects 16-bit PCM and 1 selects 8-bit PCM; any other value keeps the
        // previous encoding.
        if (format == 2) {
            audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
        } else if (format == 1) {
            audioEncoding = AudioFormat.ENCODING_PCM_8BIT;
        }

        int record_buf_size = AudioRecord.getMinBufferSize(freq, channelConfig, audioEncoding);
        String rbv = "record_buf_size: " + record_buf_size;
        record_ = new AudioRecord(MediaRecorder.AudioSource.MIC, freq, channelConfig, audioEncoding, record_buf_size);
        if (record_ == null)
            return -1;

        // AudioRecord.read(ByteBuffer, int) needs a direct buffer, and native code receives this
        // same buffer.
        record_buffer_ = ByteBuffer.allocateDirect(record_buf_size);
        return 0;
    }

    public int close() {
        if (record_ != null) {
            record_.release();
            record_ = null;
        }
        return 0;
    }

    public int start() {
        if (!started_ && record_ != null) {
            record_.startRecording();
            record_thd_ = new RecordThread();
            // Set before the thread starts, so the loop condition in run already holds on entry.
            started_ = true;
            record_thd_.start();
        }

        return 0;
    }

    public int stop() {
        if (started_ && record_ != null) {
            // Cleared first, so the loop exits after its current read; join then waits for that to
            // happen.
            started_ = false;
            record_.stop();
            try {
                record_thd_.join();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    class RecordThread extends Thread implements Serializable {

        @Override
        public void run() {
            while (started_) {
                // sz can be smaller than the capacity, or a negative error code, and it is
                // forwarded unchanged.
                int sz = record_.read(record_buffer_, record_buffer_.capacity());
                onAudioFrame(record_buffer_, sz, pointer_);
            }
        }
    }

    private native void onAudioFrame(ByteBuffer buffer, int size, long pointer);
}
