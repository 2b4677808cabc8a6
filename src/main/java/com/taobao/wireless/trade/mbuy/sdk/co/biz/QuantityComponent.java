package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar0;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngineContext;
import com.taobao.wireless.trade.mbuy.sdk.engine.RollbackProtocol;

public class QuantityComponent extends Component {

    public QuantityComponent(JSONObject data, BuyEngine engine) {
        super(data, engine);
    }

    public int getQuantity() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return fields.getIntValue("quantity");
    }

    /**
     * The early exit compares the requested value before clamping. The value is then clamped to
     * min and max and rounded up to min plus a multiple of step, or down when rounding up would
     * pass max. Example: min=1, step=3, request 5
     * gives 1 + (6/3)*3 = 7. The value is stored as a string; getIntValue parses it back.
     */
    public void setQuantity(int quantity) {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        if (quantity != getQuantity()) {
            BuyEngineContext context = engine.getContext();
            final int min = getMin();
            final int max = getMax();
            final int step = getStep();
            if (quantity < min) {
                quantity = min;
            } else if (quantity > max) {
                quantity = max;
            }
            // The value before the write is captured for the rollback.
            final int current = getQuantity();
            context.addRollback(new RollbackProtocol() {
                @Override
                public void rollback() {
                    dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
                    fields.put("quantity", current);
                }
            });
            
            // round up to the next multiple of step above min
            int newQuantity = min + ((quantity - min + step - 1) / step) * step;
            if (newQuantity > max) {
                newQuantity -= step;
            }

            fields.put("quantity", String.valueOf(newQuantity));
            engine.markChanged(this);
            onDataChanged();
            requestRefresh();
        }
    }

    /**
     * Does nothing at max; setQuantity clamps any overshoot.
     */
    public void increase() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        int current = getQuantity();
        if (current != getMax()) {
            setQuantity(current + getStep());
        }
    }

    /**
     * Does nothing at min; setQuantity clamps any undershoot.
     */
    public void decrease() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        int current = getQuantity();
        if (current != getMin()) {
            setQuantity(current - getStep());
        }
    }

    public int getMax() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        int min = getMin();
        int max = fields.getIntValue("max");
        // A max not above min collapses to min. Example: min=2 and max=0 gives 2.
        return max <= min ? min : max;
    }

    public int getMin() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        int min = fields.getIntValue("min");
        // A zero or negative min becomes 1.
        return min <= 0 ? 1 : min;
    }

    public int getStep() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        int step = fields.getIntValue("step");
        // A step of 0 becomes 1, which keeps the rounding in setQuantity from dividing by zero.
        return step == 0 ? 1 : step;
    }

    @Override
    public String toString() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return super.toString() + " - QuantityComponent [quantity=" + getQuantity() + ", max=" + getMax() + "]";
    }

}
