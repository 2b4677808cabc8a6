/*
 * Wraps an Intent launch as a Kotlin Function0 so it can be invoked later by code that takes a
 * lambda. The int given at construction decides how invoke() launches. One path passes the context
 * and intent to ApplicationInitHelp.doJump; the other calls startActivity on the stored context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.taobao.movie.android.app.home.ApplicationInitHelp;
import com.taobao.movie.android.common.scheme.MovieNavigator;

import kotlin.jvm.functions.Function0;

public final class ContextIntentAction implements Function0 {
    // Selects whether invoke() jumps via ApplicationInitHelp or starts the activity directly
    public final int switching_field;
    public final Context context;
    public final Intent intent;

    public ContextIntentAction(Context context, Intent intent, int i) {
        this.switching_field = i;
        this.context = context;
        this.intent = intent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // Returns whatever doJump returns.
                return ApplicationInitHelp.doJump(this.context, this.intent);
            default:
                // Any non-zero value starts the activity directly from the stored context. Callers
                // of invoke() then receive null.
                Context context = this.context;
                Intent intent = this.intent;
                int i = MovieNavigator.DEFAULT_FLAG;
                context.startActivity(intent);
                return null;
        }
    }
}
