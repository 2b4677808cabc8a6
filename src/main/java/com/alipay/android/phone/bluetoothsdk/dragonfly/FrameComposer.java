/*
 * Reassembles protocol frames from a stream fed one byte at a time, returning each complete frame
 * as a byte array and null for every other byte. composeFrame offers each byte to a chain of
 * stages (header, version, four-byte length, tail, then content), and the first stage that claims
 * the byte ends the chain. The stages share flag fields that mark progress and one output stream
 * that collects the frame. A frame is returned only after its checksum byte matches and three tail
 * bytes follow. After a second with no bytes, a delayed reset on the main looper clears the
 * partial frame so the next header byte can start fresh.
 */
package com.alipay.android.phone.bluetoothsdk.dragonfly;

import android.os.Looper;

import com.alipay.android.phone.bluetoothsdk.BluetoothHelper;
import com.alipay.mobile.nebula.util.H5Log;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * 合成一个有效的报文
 */

public class FrameComposer implements IFrameComposer {
    private static final String TAG = "DragonflyManager#FrameComposer";
    private static final int HEADER_SIZE = 3;
    private static final int VERSION_SIZE = 1;
    private static final int TAIL_SIZE = 3;
    private static final int LENGTH_SIZE = 4;
    private static final int CHECK_SUM_SIZE = 1;

    /**
     * Progress flags for header begun, header complete, first tail byte seen and all tail bytes
     * matched; together they decide which stage claims the next byte.
     */
    boolean mStartFrame = false;
    boolean mHeaderComposed = false;
    boolean mEndFrame = false;
    boolean mTailComposed = false;
    private boolean mVersionComposed = false;

    // 缓冲区初始大小与最大大小
    private static final int BUFFER_SIZE = 128;
    /**
     * Content lengths above this are rejected when decoded, and the stream is abandoned once it
     * exceeds this plus the 12 fixed bytes of header, version, length, checksum and tail.
     */
    private static final int MAX_BUFFER_SIZE = 16 * 1024;

    private int mHeaderIndex = 0;
    private int mTailIndex = 0;
    private int mContentLength;
    private int mContentLengthIndex = 0;
    private int mFrameSize = 0;
    /**
     * Counts bytes after the length field: content, the checksum byte and the later tail bytes.
     * composeTail expects the first tail byte once this equals mContentLength + 1.
     */
    private int mReceviedContentBytes;
    private byte mVersion = 0;
    /**
     * Holds the four length bytes until all have arrived and can be decoded.
     */
    private byte[] mByteArray = new byte[4];
    private byte mCheckSum;

    private static final int TIMEOUT = 1000;
    private TaskHandler mHandler = new TaskHandler(Looper.getMainLooper());

    /**
     * Runs on the main looper and locks the same monitor as composeFrame, so it never interleaves
     * with a byte being processed.
     */
    private Runnable mResetRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (FrameComposer.this) {
                mStartFrame = false;
                mEndFrame = false;
                mHeaderComposed = false;
                mTailComposed = false;
                mOutputStream.reset();
            }
        }
    };

    ByteArrayOutputStream mOutputStream = new ByteArrayOutputStream(BUFFER_SIZE);

    /**
     * 逐字节合成一个帧，并检测合法性。
     */
    @Override
    public byte[] composeFrame(byte data) {
        byte[] frame = null;
        // Each byte pushes the reset back, so it fires only after TIMEOUT milliseconds without a
        // new byte.
        mHandler.removeCallbacks(mResetRunnable);
        mHandler.postDelayed(mResetRunnable, TIMEOUT);
        H5Log.d(TAG, "composeFrame: " + BluetoothHelper.bytesToHexString(new byte[]{data}));
        synchronized (this) {
            // A stage that returns true has consumed the byte, so later stages never see it; only
            // composeContent can complete a frame.
            if (!composeHead(data)) {
                if (!composerVersion(data)) {
                    if (!composeContentLength(data)) {
                        if (!composeTail(data)) {
                            if (composeContent(data)) {
                                frame = mOutputStream.toByteArray();
                                // 帧小于1k时复用缓冲区，否则重新分配
                                if (frame.length < 1024) {
                                    mOutputStream.reset();
                                    H5Log.d(TAG, "reset");
                                } else {
                                    // reset keeps the grown internal array, so a large frame's
                                    // storage is released by replacing the stream instead.
                                    mOutputStream = new ByteArrayOutputStream(BUFFER_SIZE);
                                }
                            }
                        }
                    }
                }
            }
        }
        return frame;
    }

    /**
     * 头匹配
     */
    private boolean composeHead(byte data) {
        boolean matched = true;
        // A HEAD[0] byte starts a frame only when none is in progress; startFrame also clears any
        // stray bytes already in the stream.
        if (data == ProtocolHelper.HEAD[0] && !mStartFrame) {
            startFrame();
            mOutputStream.write(data);
            mFrameSize++;
            H5Log.d(TAG, "composeHead: " + mHeaderIndex);
        } else if (mStartFrame && !mHeaderComposed) {
            // The pre-increment compares this byte with the next expected header byte; with
            // HEADER_SIZE 3 the header is complete at index 2.
            if (data == ProtocolHelper.HEAD[++mHeaderIndex]) {
                if (mHeaderIndex >= HEADER_SIZE - 1) {
                    mHeaderComposed = true;
                }
                H5Log.d(TAG, "composeHead: " + mHeaderIndex);
                mOutputStream.write(data);
                mFrameSize++;
            } else {
                // On a mismatch the partial frame is dropped, and the byte is still reported as
                // consumed.
                mStartFrame = false;
                mOutputStream.reset();
                H5Log.d(TAG, "composeHead: failed, " + mHeaderIndex + "->" + String.format("%02X", data));
                mHeaderIndex = 0;
            }
        } else {
            matched = false;
        }
        return matched;
    }

    /**
     * 匹配版本号
     */
    private boolean composerVersion(byte decodedData) {
        boolean matched = true;
        if (mHeaderComposed && !mVersionComposed) {
            // The version byte goes into the stream, so it is part of the checksum, and it
            // advances mFrameSize.
            mVersion = decodedData;
            mVersionComposed = true;
            mOutputStream.write(decodedData);
            mFrameSize++;
        } else {
            matched = false;
        }
        return matched;
    }

    /**
     * 匹配长度
     */
    private boolean composeContentLength(byte data) {
        boolean matched = false;
        // mContentLength is -1 from startFrame until the fourth byte is decoded, so this stage
        // claims exactly the four bytes after the version.
        if (mHeaderComposed && mVersionComposed && mContentLength == -1) {
            mByteArray[mContentLengthIndex++] = data;
            if (mContentLengthIndex >= LENGTH_SIZE) {
                // ByteBuffer reads big-endian, so bytes 00 00 01 00 give 256.
                mContentLength = ByteBuffer.wrap(mByteArray).getInt();
                clearByteArray();
                H5Log.d(TAG, "composeContentLength: " + mContentLength);
                if (mContentLength < 0 || mContentLength > MAX_BUFFER_SIZE) {
                    H5Log.d(TAG, "composeContentLength: invalid length " + mContentLength);
                    abortFrame();
                    // The fourth byte is consumed without being written, and the whole frame is
                    // discarded.
                    return true;
                }
            }
            mOutputStream.write(data);
            mFrameSize++;
            mReceviedContentBytes = 0;
            matched = true;
        }
        return matched;
    }


    /**
     * 匹配内容
     */
    private boolean composeContent(byte data) {
        boolean composed = false;
        mOutputStream.write(data);
        mFrameSize++;
        mReceviedContentBytes++;
        H5Log.d(TAG, "composeContent: received bytes: " + mFrameSize + ", received content bytes: " + mReceviedContentBytes);
        // 最后一个字节是检验和字节
        if (mFrameSize == mContentLength + HEADER_SIZE + LENGTH_SIZE + VERSION_SIZE + CHECK_SUM_SIZE
                && !checkSum(data)) {
            abortFrame();
        } else if (mOutputStream.size() > MAX_BUFFER_SIZE + HEADER_SIZE + VERSION_SIZE + LENGTH_SIZE
                + CHECK_SUM_SIZE + TAIL_SIZE) {
            H5Log.d(TAG, "composeFrame: buffer overflow " + mOutputStream.size());
            abortFrame();
        } else {
            H5Log.d(TAG, "current size" + mOutputStream.size());
            // composeTail sets mTailComposed for this same byte, so the frame is finished once the
            // last tail byte is written.
            if (mTailComposed) {
                endFrame();
                composed = true;
            }
        }
        return composed;
    }

    /**
     * 匹配尾
     */
    private boolean composeTail(byte data) {
        boolean matched = true;
        // The first tail byte is recognised only right after the content and checksum, so an equal
        // byte inside the content stays content.
        if (data == ProtocolHelper.TAIL[0] && !mEndFrame && mReceviedContentBytes == mContentLength + CHECK_SUM_SIZE) {
            mEndFrame = true;
            mTailIndex = 0;
            H5Log.d(TAG, "composeTail: endFrame0 " + mTailIndex);
            mOutputStream.write(data);
            mFrameSize++;
        } else if (mEndFrame && !mTailComposed) {
            if (data == ProtocolHelper.TAIL[++mTailIndex]) {
                if (mTailIndex >= TAIL_SIZE - 1) {
                    mTailComposed = true;
                }
                H5Log.d(TAG, "composeTail: endFrame1 " + mTailIndex);
                // 后续尾字节交由 composeContent 写入
                matched = false;
            } else {
                // Unlike a header mismatch, the stream is kept here, and the byte is consumed
                // without being written.
                mEndFrame = false;
                mStartFrame = false;
                H5Log.d(TAG, "composeTail: endFrame failed " + mTailIndex + "->" + String.format("%02X", data));
                mTailIndex = 0;
            }
        } else {
            matched = false;
        }
        return matched;
    }

    /**
     * 帧开始
     */
    private void startFrame() {
        H5Log.d(TAG, "startFrame: ");
        // -1 arms composeContentLength for the four bytes after the version.
        mContentLength = -1;
        mStartFrame = true;
        mEndFrame = false;
        mHeaderComposed = false;
        mHeaderIndex = 0;
        mTailComposed = false;
        mVersionComposed = false;
        mContentLengthIndex = 0;
        mFrameSize = 0;
        mCheckSum = -1;
        mOutputStream.reset();
    }

    /**
     * 帧结束
     */
    private void endFrame() {
        H5Log.d(TAG, "endFrame: ");
        // mEndFrame stays set until the next startFrame; clearing mStartFrame lets the next
        // HEAD[0] begin a new frame.
        mHeaderComposed = false;
        mTailComposed = false;
        mStartFrame = false;
        mTailIndex = 0;
        mFrameSize = 0;
    }

    /**
     * 检验和校验
     */
    private boolean checkSum(byte data) {
        boolean valid = true;

        H5Log.d(TAG, "checkSum: " + BluetoothHelper.bytesToHexString(new byte[]{data}));
        byte[] bytes = mOutputStream.toByteArray();
        byte checkSum = 0;
        // The last byte is the checksum just written by composeContent; every earlier byte,
        // including header, version and length, is summed.
        int length = bytes.length - 1;
        for (int i = 0; i < length; i++) {
            // Byte addition wraps modulo 256, so 0xFF + 0x03 gives 0x02.
            checkSum += bytes[i];
        }

        if (checkSum == bytes[length]) {
            H5Log.d(TAG, "checkSum: success");
        } else {
            H5Log.d(TAG, "checkSum: failed " + checkSum);
            valid = false;
        }
        return valid;
    }

    /**
     * 终止该帧合成
     */
    private void abortFrame() {
        // Unlike endFrame, this also clears the stream and the version flag, so nothing of the
        // broken frame remains.
        H5Log.d(TAG, "abortFrame: ");
        mHeaderComposed = false;
        mVersionComposed = false;
        mTailComposed = false;
        mContentLength = -1;
        mStartFrame = false;
        mEndFrame = false;
        mHeaderIndex = 0;
        mFrameSize = 0;
        mCheckSum = -1;
        mOutputStream.reset();
    }

    /**
     * 清空数据
     */
    private void clearByteArray() {
        // Zeroes the length buffer after decoding; the write index is reset only by startFrame.
        for (int i = 0; i < mByteArray.length; i++){
            mByteArray[i] = 0;
        }
    }
}
