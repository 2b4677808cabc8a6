/*
 * Abstract base for text watchers that supplies beforeTextChanged and onTextChanged. Those two
 * only forward to the surgeon dispatcher when InstrumentAPI supports their key, so concrete
 * subclasses must still implement afterTextChanged.
 */
package unnamed;

import android.text.TextWatcher;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 某些方法的实现不是 必须 一定要实现
 *
 */
public abstract class TextWatcherAdapter implements TextWatcher {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void beforeTextChanged(CharSequence tCharSequence, int start, int before, int count) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, tCharSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)});
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, charSequence, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after)});
        }
    }

}
