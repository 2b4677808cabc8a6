/*
 * Receives a status code and a response; NoOpCallback ignores both.
 */
package unnamed;

import com.selvanix.core.api.ApiResponse;

public interface ResponseCallback {
	void onResponse(int status, ApiResponse response);

	class NoOpCallback implements ResponseCallback {
		@Override
		public void onResponse(int status, ApiResponse response) {
		}
	}

}
