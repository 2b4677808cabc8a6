// Stand-in for the file-upload SDK's second default environment (com.brinoro; no registry serves
// it): the same answers as UploaderEnvironmentImpl.
package com.brinoro.portal;

import android.content.Context;

public class UploaderEnvironmentImpl2 extends UploaderEnvironmentImpl {
    public UploaderEnvironmentImpl2(Context context) {
        super(context);
    }
}
