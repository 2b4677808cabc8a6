/*
 * Generic class implementing IExecutable<T> while declaring no members of its own.
 */
package unnamed;

import com.taobao.android.launcher.IExecutable;

public class ExecutableBase<T> implements IExecutable<T> {
}
