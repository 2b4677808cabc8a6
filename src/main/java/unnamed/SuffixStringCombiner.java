/*
 * A TextResolver that appends a fixed suffix to its second argument. resolveFirst and
 * resolveSecond compute the same thing and ignore first, and each checks its own hook id ("2" and
 * "1") before falling back to this.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuffixStringCombiner extends TextResolver {
    private static transient ISurgeon $surgeonFlag;
    final String suffix;

    SuffixStringCombiner(String suffix) {
        super();
        this.suffix = suffix;
    }

    @Override
    @NotNull
    public String resolveFirst(@Nullable String first, @Nullable String second) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (String) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, first, second});
        }
        // Example: second "12" with suffix "min" gives "12min".
        return StringBuilderUtil2.createBuilder(second).append(this.suffix).toString();
    }

    @Override
    @NotNull
    public String resolveSecond(@Nullable String first, @Nullable String second) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, first, second});
        }
        return StringBuilderUtil2.createBuilder(second).append(this.suffix).toString();
    }
}
