/*
 * Sends captured PCM frames through a chosen audio encoder and passes the encoded bytes on to
 * downstream consumers. openEncoder picks an encoder from the shared selector by format, opens it
 * with the capture and encoder configs, and sizes a reusable output buffer. executeConsume then
 * encodes each frame into that buffer and hands it on through notifyConsumer. mEncoder also serves
 * as the busy flag: innerClose and cancel clear it under mLock and notify, which lets a waiting
 * openEncoder go ahead. Encoder callbacks come through a wrapper listener that logs them, forwards
 * them to the caller's listener, reports them, and closes the encoder on error or finish.
 */
package com.alipay.xmedia.audioencoder;

import com.alipay.xmedia.audioencoder.api.APMAudioEncoder;
import com.alipay.xmedia.audioencoder.api.APMAudioEncoderConfig;
import com.alipay.xmedia.audioencoder.api.APMEncoderListener;
import com.alipay.xmedia.audioencoder.api.EncodeResult;
import com.alipay.xmedia.audioencoder.api.EncoderParam;
import com.alipay.xmedia.audioencoder.encoder.Utils;
import com.alipay.xmedia.audioencoder.encoder.aac.AACEncoder;
import com.alipay.xmedia.audioencoder.encoder.mp3.MP3Encoder;
import com.alipay.xmedia.audioencoder.selector.EncoderSelector;
import com.alipay.xmedia.capture.api.APMAudioConfig;
import com.alipay.xmedia.capture.api.AudioCaptureOutput;
import com.alipay.xmedia.common.basicmodule.pcmodel.impl.MediaDataConsumer;
import com.alipay.xmedia.common.biz.log.Logger;

import java.util.Arrays;

/**
 * 对外访问入口
 */
public class EncoderManager extends MediaDataConsumer<AudioCaptureOutput, byte[]> {
    static final Logger mLogger = Utils.getLog("EncoderManager");
    private final Object mLock = new Object();
    /**
     * Holds the param of the last consumed frame, so closeEncoder can flush into the same
     * destination buffer; it stays null if no frame was consumed, and MP3Encoder.endEncode then
     * skips the flush.
     */
    private EncoderParam mEncoderParam;//pcm转换信息
    APMAudioConfig mAudioConfig;
    APMAudioEncoderConfig mEncoderConfig;
    /**
     * Non-null while an encoder is open; checkWait blocks until it is cleared, and every close or
     * cancel path clears it under mLock.
     */
    private APMAudioEncoder mEncoder;//当前编码器
    /**
     * Allocated once per open and reused for every frame, so consumers get the same array each
     * time, zeroed and overwritten on the next frame.
     */
    private byte[] mEncodedData;//编码后数据存取

    APMEncoderListener mListener;

    //先给一些原始的编码器
    static {
        EncoderSelector.INS.addEncoder(MP3Encoder.class);
        EncoderSelector.INS.addEncoder(AACEncoder.class);
    }


    public EncoderManager() {
        super();
    }

    /**
     * 启动编码
     *
     * @param audioInfo    录音的配置参数

     * @param encodeConfig 编码参数
     * @return 0 成功，<0 失败
     */
    public int openEncoder(APMAudioConfig audioInfo, APMAudioEncoderConfig encodeConfig) {
        int ret = -1;
        try {
            // Must run before any field is replaced: it blocks until a previous session's encoder
            // has been closed or cancelled.
            checkWait();
            mAudioConfig = audioInfo;
            mEncoderConfig = encodeConfig;
            mLogger.d("open ~config:" + audioInfo + ",encodeConfig=" + encodeConfig);
            // A null result throws on the next line, and the catch turns that into -1.
            mEncoder = EncoderSelector.INS.selectEncoder(encodeConfig.encoderFormat);
            // Set before open so MP3Encoder.open can pass the listener to the output handler it
            // creates.
            mEncoder.setAudioEncoderListener(mWrapperListener);
            // Must precede open, because the MP3 handler creates its file at recordPath during
            // open.
            PathManager.autoModifyPath(encodeConfig);//修改存储路径
            ret = mEncoder.open(audioInfo, encodeConfig);
            if (ret < 0) {
                // Clears mEncoder after a failed open, so the next openEncoder does not wait on it
                // forever.
                innerClose("openEncoder");
                return ret;
            }
            // For MP3 this is frameSize * 4 bytes; a frame size of 1024 gives a 4096-byte buffer.
            mEncodedData = mEncoder.makeEncodedBuffer(audioInfo.getFrameSize());
            mWrapperListener.onEncodeOpened();
        } catch (Exception e) {
            ret = -1;
        }
        return ret;
    }

    /**
     * 关闭编码器
     */
    public void closeEncoder() {
        if (mEncoder != null) {
            mLogger.d("closeEncoder~");
            // endEncode can fire the finish or error callback, which already closes the encoder;
            // innerClose then only notifies waiters.
            mEncoder.endEncode(mEncoderParam);
            innerClose("closeEncoder");
            mWrapperListener.onEncoderClosed();
        }
    }

    //检查等待一下
    private void checkWait() {
        try {
            synchronized (mLock) {
                while (mEncoder != null) {
                    mLogger.d("wait for...");
                    mLock.wait(500);
                }
            }
            if (mEncoder != null) {
                mLogger.d("exist thread proplem");
            }

        } catch (Throwable e) {
            mLogger.e("checkWait", e.getMessage());
        }
    }

    /**
     * 开始对数据包使用编码器进行处理，对处理后格式以及错误进行通知
     *
     * @param captureOutput
     */
    @Override
    public void executeConsume(AudioCaptureOutput captureOutput) {
        // Frames that arrive with no open encoder are dropped, with only a log line.
        if (captureOutput != null && mEncoder != null) {
            Arrays.fill(mEncodedData, (byte) 0);
            // A fresh param for each frame; the last one stays in mEncoderParam for closeEncoder.
            mEncoderParam = new EncoderParam();
            mEncoderParam.shortSrc = captureOutput.outputData;
            mEncoderParam.srcLength = captureOutput.outputDataLength;
            mEncoderParam.byteDest = mEncodedData;
            mEncoderParam.totalPauseDuration = captureOutput.pauseDuration;
            mEncoderParam.srcCreateTime = captureOutput.outputTime;
            //开始编码
            mEncoder.startEncode(mEncoderParam);
            // Consumers get the whole buffer, including when startEncode failed; the encoded byte
            // count is kept only in destLength.
            notifyConsumer(mEncoderParam.byteDest);
        } else {
            mLogger.d("executeConsume~ empty obj");
        }
    }


    public void setEncoderListener(APMEncoderListener listener) {
        this.mListener = listener;
    }

    /**
     * Clears mEncoder under the lock and wakes any openEncoder waiting in checkWait; for MP3 the
     * encoder's cancel also deletes the output file and fires onEncoderCancel.
     */
    public void cancel() {
        synchronized (mLock) {
            if (mEncoder != null) {
                mEncoder.cancel();
                mEncoder = null;
            }
            mLock.notifyAll();
        }
    }

    /**
     * Repeated calls do no harm: once mEncoder is null, only the notify runs. The lock is
     * reentrant, so callbacks fired from close can call this again.
     */
    final void innerClose(String from) {
        synchronized (mLock) {
            if (mEncoder != null) {
                mLogger.d("close encoder from " + from);

                mEncoder.close();
                mEncoder = null;
            }
            mLock.notifyAll();
        }
    }

    /**
     * 资源释放
     */
    public void release() {
        mLogger.d("release~");
        innerClose("releasePC");
        mWrapperListener.onEncoderRelease();
    }

    /**
     * Sits between the encoder and the caller's listener, so logging, reporting and closing happen
     * on every callback whether or not a listener is set.
     */
    private APMEncoderListener mWrapperListener = new APMEncoderListener() {
        @Override
        public void onEncodeError(int errorCode, String errorMsg) {
            mLogger.d("onEncodeError code=" + errorCode + ",msg = " + errorMsg);
            if (mListener != null) {
                mListener.onEncodeError(errorCode, errorMsg);
            }
            if (mAudioConfig != null && mEncoderConfig != null) {
                //上报
                AudioEncoderReport.reportAudioEncoder(mAudioConfig, mEncoderConfig, errorCode, 6, 0, mEncoderConfig.recordPath, errorMsg);
            }
            // An error ends the session, so the next openEncoder does not block.
            innerClose("onEncodeError");
        }

        @Override
        public void onEncoderClosed() {
            mLogger.d("onEncoderClosed~");
            if (mListener != null) {
                mListener.onEncoderClosed();
            }

        }

        @Override
        public void onEncodeOpened() {
            mLogger.d("onEncodeOpened~");
            if (mListener != null) {
                mListener.onEncodeOpened();
            }
        }

        @Override
        public void onEncoderCancel() {
            mLogger.d("onEncoderCancel~");
            if (mListener != null) {
                mListener.onEncoderCancel();
            }
            if (mAudioConfig != null && mEncoderConfig != null) {
                //上报
                AudioEncoderReport.reportAudioEncoder(mAudioConfig, mEncoderConfig, 0, 9, 0, mEncoderConfig.recordPath, "encoder cancel");
            }
        }

        @Override
        public void onEncoderRelease() {
            mLogger.d("onEncoderRelease~");
            if (mListener != null) {
                mListener.onEncoderRelease();
            }

        }

        @Override
        public void onEncodeFinished(EncodeResult result) {
            mLogger.d("onEncodeFinished~result=" + result);
            if (mListener != null) {
                mListener.onEncodeFinished(result);
            }
            if (mAudioConfig != null && mEncoderConfig != null && result != null) {
                //上报
                AudioEncoderReport.reportAudioEncoder(mAudioConfig, mEncoderConfig, 0, 7, result.duration, result.path, "encoder success");
            }
            //关闭编码器相应
            innerClose("onEncodeFinished");

        }
    };
}
