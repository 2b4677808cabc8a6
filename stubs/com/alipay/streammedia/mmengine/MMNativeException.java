// Stand-in for the media engine's native error (com.alipay.streammedia.mmengine): a code and a message.
package com.alipay.streammedia.mmengine;

public class MMNativeException extends Exception {
    private final int code;

    public MMNativeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public enum NativeExceptionCode {
        FILE_NOT_FOUND(1),
        DECODE_FAILED(2),
        ONLY_ONE_FRAME_IN_GIF(3);

        private final int index;

        NativeExceptionCode(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }
}
