/*
 * Dialog callback that adds onPrompt, which receives a string value.
 */
package unnamed;

import com.uc.webview.export.annotations.Api;

@Api
public interface PromptCallback extends BaseCallback {

    public void onPrompt(String value);
}
