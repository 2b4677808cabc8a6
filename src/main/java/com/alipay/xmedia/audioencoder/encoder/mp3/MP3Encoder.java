/*
 * Encodes PCM frames to MP3 with a native engine, registered for the "MP3" format through the
 * annotation. open loads the library, configures sample rate, frame size, channel count and
 * bitrate at a fixed quality, and creates an MP3OutputHandler that writes to the record file.
 * startEncode encodes one frame into param.byteDest and passes the bytes to the handler. endEncode
 * flushes the tail and asks the handler to finish. cancel deletes the file. Failures reach the
 * listener as negative error codes.
 */
package com.alipay.xmedia.audioencoder.encoder.mp3;

import com.alipay.streammedia.mmengine.audio.Mp3Encoder;
import com.alipay.xmedia.audioencoder.api.APMAudioEncoder;
import com.alipay.xmedia.audioencoder.api.APMAudioEncoderConfig;
import com.alipay.xmedia.audioencoder.api.APMEncoderListener;
import com.alipay.xmedia.audioencoder.api.AudioEncoder;
import com.alipay.xmedia.audioencoder.api.EncoderParam;
import com.alipay.xmedia.audioencoder.encoder.Utils;
import com.alipay.xmedia.capture.api.APMAudioConfig;
import com.alipay.xmedia.capture.biz.utils.AudioUtils;
import com.alipay.xmedia.common.biz.log.Logger;
import com.alipay.xmedia.mp3encoder.AudioRecorderParams;
import com.alipay.xmedia.mp3encoder.ILibLoader;
import com.alipay.xmedia.mp3encoder.MP3EncoderException;

@AudioEncoder(encodeFormat = "MP3")
public class MP3Encoder implements APMAudioEncoder {
    private static final String TAG = "MP3Coder";
    private static final int MP3_QUALITY = 7;// encode quality
    private static final Logger mLogger = Utils.getLog(TAG);
    private Mp3Encoder mAudioEngine = null;
    private MP3OutputHandler mHandler;
    private APMEncoderListener mListener;


    @Override
    public int open(APMAudioConfig audioInfo, APMAudioEncoderConfig encoderConfig) {
        // Returns the engine's init result; any throwable during setup, including the handler
        // failing to create its file, gives -106.
        int retCode;
        try {
            Mp3Encoder.loadLibrary((ILibLoader) null);

            mAudioEngine = new Mp3Encoder();
            AudioRecorderParams param = AudioRecorderParams.createMP3(MP3_QUALITY);
            param.setSampleRate(audioInfo.getSampleRateInHz());
            int frameSize = AudioUtils.getDefaultFrameSize(audioInfo.getFrameSize(), audioInfo.numberOfChannels());
            param.setFrameSize(frameSize);
            param.setNumberOfChannels(audioInfo.numberOfChannels());
            param.setEncodeBitRate(encoderConfig.encodeBitRate);
            // The constructor creates the record file and opens its stream, so a bad path fails
            // open here.
            mHandler = new MP3OutputHandler(encoderConfig, audioInfo.business());
            if (mListener != null) {
                mHandler.setEncoderListener(mListener);
            }
            retCode = mAudioEngine.init(param);
        } catch (Throwable e) {
            mLogger.e(e, "openAudioEncoder e=" + e.toString());
            retCode = -106;
        }
        return retCode;
    }

    @Override
    public int startEncode(EncoderParam param) {
        try {
            if (mAudioEngine != null && param != null) {
                // The encoded byte count is written into byteDest from index 0; a negative count
                // is passed to the handler, which treats it as an error.
                int encodedLength = mAudioEngine.encode(param.shortSrc, param.srcLength, param.byteDest);
                param.destLength = encodedLength;
                mLogger.d("retLength:" + encodedLength + ">>>>encodedLength:" + param.destLength);
                mHandler.handle(param.byteDest, encodedLength);
                return encodedLength;
            }
        } catch (Exception e) {
            int errCode = 0;
            if (e instanceof MP3EncoderException) {
                errCode = ((MP3EncoderException) e).getErrorCode();
            }
            mLogger.e(e, "encodeAudio exp codesize=" + param.srcLength);
            onError(-101, "mp3 encode error,errCode=" + errCode + ",msg:" + e.getMessage());
        }
        // 0 means nothing was encoded: the engine is not open, param is null, or encoding failed.
        return 0;
    }

    @Override
    public void endEncode(EncoderParam param) {
        try {
            if (mAudioEngine != null && param != null) {
                // Flushes the frames still held by the engine into the same buffer used for the
                // last frame.
                int retLength = mAudioEngine.flush(param.byteDest);
                mHandler.handle(param.byteDest, retLength);
                mLogger.d("endEncode last  retLength:" + retLength + ">>>>encodedLength:" + param.destLength);
                // Closes the file, caches it and fires onEncodeFinished, which makes
                // EncoderManager close this encoder.
                mHandler.handleFinished();
            }

        } catch (MP3EncoderException e) {
            mLogger.e(e, "closeAudioEncoder e=" + e.toString());
            onError(-101, "mp3 endencode error," + e.getMessage());
        }
    }


    @Override
    public byte[] makeEncodedBuffer(int frameSize) {
        // Four bytes of output room per unit of frame size; 1152 gives 4608 bytes.
        return new byte[frameSize * 4];
    }

    @Override
    public void close() {
        if (mAudioEngine != null) {
            try {
                mLogger.d("close ~");
                mAudioEngine.close();
                mAudioEngine = null;
            } catch (MP3EncoderException e) {
                mLogger.e(e, "closeAudioEncoder e=" + e.toString());
                // Cleared before onError, so a close started from the error callback does nothing
                // here.
                mAudioEngine = null;
                onError(-102, "mp3 encode close error," + e.getMessage());
            }
        }
    }


    @Override
    public void cancel() {
        // The handler deletes the file before the engine is closed. The cancel callback fires even
        // if the encoder was never opened.
        if (mAudioEngine != null) {
            if (mHandler != null) {
                mHandler.cancel();
            }
            close();
        }
        if (mListener != null) {
            mListener.onEncoderCancel();
        }
    }

    @Override
    public void setAudioEncoderListener(APMEncoderListener listener) {
        // Also updates an existing handler, so the listener can be set before or after open.
        this.mListener = listener;
        if (mHandler != null) {
            mHandler.setEncoderListener(listener);
        }
    }

    private void onError(int errCode, String msg) {
        if (mListener != null) {
            mListener.onEncodeError(errCode, msg);
        }
    }
}
