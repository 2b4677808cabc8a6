/*
 * Supplies stream functions over BatchLotteryResult through three shared instances: the
 * two-argument apply merges two results, and the one-argument apply maps a single result.
 */
package unnamed;

import com.annimon.stream.function.BinaryOperator;
import com.annimon.stream.function.Function;
import com.taobao.movie.android.app.home.redpacket.TinyRedPacketActivity;
import com.taobao.movie.android.integration.profile.model.BatchLotteryResult;

public final class LotteryResultOperator implements BinaryOperator, Function {
    public static final LotteryResultOperator LOTTERY_MIX_ID = new LotteryResultOperator(0);
    public static final LotteryResultOperator LOTTERY_ID_MAPPER = new LotteryResultOperator(1);
    public static final LotteryResultOperator LOTTERY_MERGER = new LotteryResultOperator(2);
    public final int kind;

    public LotteryResultOperator(int i) {
        this.kind = i;
    }

    /**
     * Ignores kind, so every instance merges the same way.
     */
    @Override // com.annimon.stream.function.BinaryOperator
    public final Object apply(Object obj, Object obj2) {
        return TinyRedPacketActivity.mergeBatchResult((BatchLotteryResult) obj, (BatchLotteryResult) obj2);
    }

    @Override // com.annimon.stream.function.Function
    public final Object apply(Object obj) {
        // Kind 0 yields the lottery mix id; all other kinds, 1 and 2 included, go to
        // identityBatchResult.
        switch (this.kind) {
            case 0:
                return ((BatchLotteryResult) obj).getLotteryMixId();
            default:
                return TinyRedPacketActivity.identityBatchResult((BatchLotteryResult) obj);
        }
    }
}
