/*
 * Class with one constructor taking an int and two nullable strings.
 */
package unnamed;

import androidx.annotation.Nullable;

public class StatusInfo {
    public StatusInfo(int i, @Nullable String s, @Nullable String s1)
    {
    }
}
