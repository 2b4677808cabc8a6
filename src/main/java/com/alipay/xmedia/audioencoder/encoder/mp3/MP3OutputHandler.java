/*
 * Writes encoded MP3 bytes to the file at recordPath through a buffered stream and keeps a count
 * of the bytes written. On finish it flushes and closes the stream, saves the file in the disk
 * cache under localId, or under recordPath when localId is empty, and reports an EncodeResult with
 * path and duration. A negative length or a failed write closes the stream and sets errorStop, so
 * handleFinished then closes without saving. cancel deletes the file.
 */
package com.alipay.xmedia.audioencoder.encoder.mp3;

import android.text.TextUtils;

import com.alipay.xmedia.audioencoder.api.APMAudioEncoderConfig;
import com.alipay.xmedia.audioencoder.api.APMEncoderListener;
import com.alipay.xmedia.audioencoder.api.EncodeResult;
import com.alipay.xmedia.audioencoder.encoder.Utils;
import com.alipay.xmedia.cache.api.APMCacheService;
import com.alipay.xmedia.capture.biz.audio.AudioCaptureService;
import com.alipay.xmedia.common.biz.log.Logger;
import com.alipay.xmedia.common.biz.utils.AppUtils;
import com.alipay.xmedia.common.biz.utils.IOUtils;
import com.alipay.xmedia.common.biz.utils.XFileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 输出的处理handler,该类对数据进行合并处理
 *
 */
public class MP3OutputHandler {
    private static final Logger logger = Utils.getLog("MP3OutputHandler");

    /**
     * Running total of bytes written to the file.
     */
    private long writeLocalDataLength = 0;
    private APMAudioEncoderConfig mAudioInfo;
    /**
     * Set on the first write failure and never reset; it stops the cache save and the finish
     * callback.
     */
    private boolean errorStop = false;
    private File mSaveFile;
    private BufferedOutputStream mLocalDataOutputStream;
    private APMEncoderListener mListener;
    private String mBusinessId;

    /**
     * The file is created and opened at once; the IOException reaches MP3Encoder.open, which
     * returns -106.
     */
    public MP3OutputHandler(APMAudioEncoderConfig encoderConfig, String businessID) throws IOException {
        this.mAudioInfo = encoderConfig;
        mBusinessId = businessID;
        mSaveFile = createFile(mAudioInfo.recordPath);
        BufferedOutputStream localCompreesStream = new BufferedOutputStream(new FileOutputStream(mSaveFile));
        mLocalDataOutputStream = localCompreesStream;
    }


    /**
     * Creates missing parent directories; if the file already exists, the FileOutputStream opened
     * on it truncates it.
     */
    private File createFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        XFileUtils.mkdirs(parent);
        file.createNewFile();
        return file;
    }

    @Override
    protected void finalize() throws Throwable {
        if (mLocalDataOutputStream != null) {
            IOUtils.closeQuietly(mLocalDataOutputStream);
        }
        super.finalize();
    }

    /**
     * 数据回调
     *
     * @param encodeData
     * @param length
     */
    public void handle(byte[] encodeData, int length) {
        // A negative length means the engine failed, so the stream is closed and the error
        // reported.
        if (length < 0) {
            logger.e("handle encodeData length: " + length);
            handleExcept(length);//出错了
            onError(-104, "handle encodeData length less 0");
        } else {
            try {
                mLocalDataOutputStream.write(encodeData, 0, length);
                writeLocalDataLength += length;
            } catch (Exception e) {
                handleExcept(length);//出错了
                onError(-103, "write local data err," + e.getMessage());
            }
        }

    }

    private void handleExcept(int length) {
        IOUtils.closeQuietly(mLocalDataOutputStream);
        errorStop = true;
    }

    public void handleFinished() {
        // The error was already reported, so only the stream is closed and no result is sent.
        if (errorStop) {
            IOUtils.closeQuietly(mLocalDataOutputStream);
            return;
        }
        try {
            if (mLocalDataOutputStream != null) {
                mLocalDataOutputStream.flush();
            }
        } catch (IOException e) {
            onError(-103, "handleFinished write file mp3 end error," + e.getMessage());
            return;
        } finally {
            // Closed whether or not the flush succeeds. The save below is skipped after a failed
            // flush.
            IOUtils.closeQuietly(mLocalDataOutputStream);
        }

        // 录音成功，将录音文件存入缓存
        try {
            // Reached only after a successful flush; a throwable from the cache or the listener
            // becomes error -107.
            saveAudioRecord(mAudioInfo);
        } catch (Throwable e) {
            onError(-107, e.getMessage());
        }
    }

    /**
     * 保存audio源文件
     *
     * @param audioInfo
     */
    private void saveAudioRecord(APMAudioEncoderConfig audioInfo) {
        logger.d("saveAudioRecord()" + audioInfo);
        // With localId empty and recordPath "/a/b.mp3", the cache key is "/a/b.mp3".
        String localId = TextUtils.isEmpty(audioInfo.localId) ? audioInfo.recordPath : audioInfo.localId;
        //存入cache中
        AppUtils.getMediaService(APMCacheService.class).getDiskCache()
                .save(localId, 3, 1040, mBusinessId, Long.MAX_VALUE);
        if (mListener != null) {
            EncodeResult result = new EncodeResult();
            result.path = audioInfo.recordPath;
            // Integer division by 1,000,000, so a capture duration of 3,500,000,000 becomes 3500.
            result.duration = AudioCaptureService.INS.getCaptureDuration() / 1000000;
            mListener.onEncodeFinished(result);
        }

    }

    public void setEncoderListener(APMEncoderListener listener) {
        this.mListener = listener;
    }

    private void onError(int errCode, String msg) {
        if (mListener != null) {
            mListener.onEncodeError(errCode, msg);
        }
    }

    public void cancel() {
        // Deletes the file only when checkFile accepts it.
        if (XFileUtils.checkFile(mSaveFile)) {
            XFileUtils.delete(mSaveFile);
        }

    }
}
