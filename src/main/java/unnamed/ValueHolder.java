/*
 * Turns an asynchronously loaded result into a String value. applyResult lets AsyncLoader handle
 * the result, then checkValid decides whether computeValue replaces the stored value; nothing is
 * delivered there. publish re-delivers the stored value when it is valid, and clearResult resets
 * it and delivers an empty string. Both return false once the loader is cancelled, and
 * blockedOperation throws unless the surgeon takes it.
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 一个异步加载<T>类型的数据, 然后根据数据结果取得一个String value, 认为这是一个合法的String value
 */
public abstract class ValueHolder<T> extends AsyncLoader<T> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Starts empty; it changes only on a valid applyResult and is reset by clearResult.
     */
    protected String value = "";
    public boolean valid = false;

    public ValueHolder(Context context) {
        super(context);
    }

    @Override
    protected void applyResult(boolean f, T t) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, f, t});
            return;
        }
        super.applyResult(f, t);
        // An invalid result clears valid but keeps the previous value, so getValue still returns
        // the old string while publish delivers nothing and returns false.
        valid = checkValid(f, t);
        if (valid) {
            value = computeValue(f, t);
        }
    }

    @Override
    protected final void blockedOperation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // The method is final, so no subclass can replace this throw.
        throw new IllegalStateException("这个方法不使用");
    }

    //从结果计算得到value
    protected abstract String computeValue(boolean f, T t);

    /**
     * 检查结果的合法性
     */
    protected abstract boolean checkValid(boolean f, T t);

    //把value发布到订阅者
    protected abstract void deliverValue(String value);

    //清除value并发布空值
    public boolean clearResult() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // A cancelled holder keeps its value and delivers nothing.
        if (cancelled) {
            return false;
        }
        value = "";
        valid = false;
        deliverValue(value);
        return true;
    }

    //重新发布已有的合法value
    public boolean publish() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        if (cancelled) {
            return false;
        }

        // Returns true only when a value was actually delivered.
        if (valid) {
            deliverValue(value);
            return true;
        } else {
            return false;
        }
    }

    public String getValue() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return value;
    }

    public boolean isValid() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return valid;
    }

}
