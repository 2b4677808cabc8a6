/*
 * Callback that receives a frame stack, one PayFrame and an isTop flag, and may throw
 * AppErrorException.
 */
package unnamed;

import com.alipay.android.app.exception.AppErrorException;

/**
 * <p>WindowFrame状态变化的callback</p>
 *
 */
public interface FrameCallback {
    void onFrame(FrameStack windowFrameStack, PayFrame windowFrame, boolean isTop) throws AppErrorException;
}
