/*
 * Empty marker interface used as the callback type for JavaScript dialogs.
 */
package unnamed;

import com.uc.webview.export.annotations.Api;

@Api
public interface BaseCallback {

}
