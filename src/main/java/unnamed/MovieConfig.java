/*
 * Read-only connection settings: sync host, port and secure flag, other hosts, app id, image base
 * URL.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface MovieConfig {
	@NonNull
	String getSyncHost();

	int getSyncPort();

	boolean isSecure();

	@NonNull
	String getYqHost();

	@NonNull
	String getAppId();

	@NonNull
	String getImageBaseUrl();
}
