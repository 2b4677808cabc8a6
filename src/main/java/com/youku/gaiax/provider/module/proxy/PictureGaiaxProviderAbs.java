// Stand-in for the GaiaX template engine (not part of this build): the provider the app hands to
// PictureGaiaXProviderProxy, which builds the engine's common two-button dialog.
package com.youku.gaiax.provider.module.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

public abstract class PictureGaiaxProviderAbs {
    public abstract Dialog PictureCommonDialog(Activity activity, String title, String message, String negative,
            String positive, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener);
}
