/*
 * Mutable holder for suggested and screen width and height, all starting at 0. Every accessor,
 * setter, reset and toString first asks InstrumentAPI whether $surgeonFlag handles that method's
 * dispatch key. If it does, the call goes to surgeon$dispatch with this and any argument, and the
 * field is neither read nor written.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

public final class ResponsiveSize {
    private transient static ISurgeon $surgeonFlag;
    private int suggestWidth;
    private int suggestHeight;
    private int screenWidth;
    private int screenHeight;

    public final void reset() {
        ISurgeon $surgeonFlag = ResponsiveSize.$surgeonFlag;
        // When the hook handles reset, none of the four fields is zeroed.
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        this.suggestWidth = 0;
        this.suggestHeight = 0;
        this.screenWidth = 0;
        this.screenHeight = 0;
    }

    public final int getScreenWidth() {
        ISurgeon $surgeonFlag = ResponsiveSize.$surgeonFlag;
        // The dispatched result is cast to Integer and unboxed, so a hook returning null or
        // another type throws instead of returning a width. The same holds for the other two
        // getters.
        return InstrumentAPI.support($surgeonFlag, "5") ? ((Integer) $surgeonFlag.surgeon$dispatch("5", new Object[]{this})).intValue() : this.screenWidth;
    }

    public final int getSuggestHeight() {
        ISurgeon $surgeonFlag = ResponsiveSize.$surgeonFlag;
        return InstrumentAPI.support($surgeonFlag, "3") ? ((Integer) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).intValue() : this.suggestHeight;
    }

    public final int getSuggestWidth() {
        ISurgeon $surgeonFlag = ResponsiveSize.$surgeonFlag;
        return InstrumentAPI.support($surgeonFlag, "1") ? ((Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this})).intValue() : this.suggestWidth;
    }

    public final void setScreenHeight(int i) {
        ISurgeon $surgeonFlag = ResponsiveSize.$surgeonFlag;
        // With the hook active, the given value is boxed into the argument array and goes only to
        // surgeon$dispatch. screenHeight keeps its old value, and the other setters behave the
        // same way.
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, i});
        } else {
            this.screenHeight = i;
        }
    }

    public final void setScreenWidth(int i) {
        ISurgeon $surgeonFlag = ResponsiveSize.$surgeonFlag;
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, i});
        } else {
            this.screenWidth = i;
        }
    }

    public final void setSuggestHeight(int i) {
        ISurgeon $surgeonFlag = ResponsiveSize.$surgeonFlag;
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, i});
        } else {
            this.suggestHeight = i;
        }
    }

    public final void setSuggestWidth(int i) {
        ISurgeon $surgeonFlag = ResponsiveSize.$surgeonFlag;
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, i});
        } else {
            this.suggestWidth = i;
        }
    }

    @Override
    @NotNull
    public String toString() {
        ISurgeon $surgeonFlag = ResponsiveSize.$surgeonFlag;
        // Without the hook, the text names suggestWidth, suggestHeight, screenWidth and
        // screenHeight in that order, each followed by its value. The final value and the closing
        // brace are handed to StringBuilderUtil.appendAndBuild.
        return InstrumentAPI.support($surgeonFlag, "10") ? (String) $surgeonFlag.surgeon$dispatch("10", new Object[]{this}) : StringBuilderUtil.appendAndBuild(StringBuilderUtil2.createBuilder("ResponsiveSize{suggestWidth=").append(this.suggestWidth).append(", suggestHeight=").append(this.suggestHeight).append(", screenWidth=").append(this.screenWidth).append(", screenHeight="), this.screenHeight, '}');
    }

}
