/*
 * Member-less API interface, used only as a type.
 */
package unnamed;

import com.uc.webview.export.annotations.Api;

@Api
public interface SdkMarker {
}
