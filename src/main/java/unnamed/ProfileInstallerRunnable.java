/*
 * Runnable that forwards a stored DiagnosticsCallback, integer code and argument to
 * ProfileInstaller's static a when type is 0 and to its static b otherwise.
 */
package unnamed;

import androidx.profileinstaller.ProfileInstaller;

public final class ProfileInstallerRunnable implements Runnable {
    public final int type;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int code;
    public final Object arg;

    public ProfileInstallerRunnable(ProfileInstaller.DiagnosticsCallback callback, int code, Object arg, int type) {
        this.type = type;
        this.callback = callback;
        this.code = code;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ProfileInstaller.a(this.callback, this.code, this.arg);
                return;
            // Any type other than 0, negatives included, lands here.
            default:
                ProfileInstaller.b(this.callback, this.code, this.arg);
                return;
        }
    }
}
