package unnamed;

import android.content.Intent;

/**
 * 功能描述：Intent工具类；
 */
public final class IntentUtil {
    /**
     * 方法功能描述：创建一个带action的intent；
     *
     * @param action Action
     * @return Intent
     */
    public static Intent newActionIntent(String action){
        // Only the action is set, with no component, data or extras.
        Intent intent = new Intent();
        intent.setAction(action);
        return intent;
    }
}
