/*
 * Applies a delivered skin file through the manager only when the file exists and SkinValidator
 * returns 0 for it against the expected SkinMo; otherwise the file is ignored.
 */
package unnamed;

import com.taobao.movie.android.sdk.infrastructure.tms.model.SkinMo;

import java.io.File;

class SkinFileCallbackImpl implements SkinFileCallback {
    final SkinManager manager;
    final SkinMo skin;

    SkinFileCallbackImpl(SkinManager manager, SkinMo skin) {
        this.manager = manager;
        this.skin = skin;
    }

    @Override
    public void onFileReady(File skinFile) {
        if (skinFile != null && skinFile.exists() && SkinValidator.checkSkinValid(skin, skinFile) == 0) {
            manager.setSkin(skinFile.getAbsolutePath());
        }
    }
}
