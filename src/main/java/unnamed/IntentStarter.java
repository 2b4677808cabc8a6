package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts an intent when invoked: the jump that waits on something else (the map library for the
 * map pages). kind tells the call sites apart; each one starts the intent from its context.
 */
public final class IntentStarter implements Function0<Unit> {

    private final Context context;
    private final Intent intent;
    private final int kind;

    public IntentStarter(Context context, Intent intent, int kind) {
        this.context = context;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
