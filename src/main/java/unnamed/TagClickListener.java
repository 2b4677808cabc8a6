/*
 * One click listener type for a ChooseImagePlugin dialog's two actions. The type fixed at
 * construction routes each click, with the dialog and the clicked view, to either the plugin's
 * album handler or its camera handler.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.commonui.component.MovieDialog;

public final class TagClickListener implements View.OnClickListener {
    public final int clickType;
    public final MovieDialog dialog;
    public final ChooseImagePlugin plugin;

    public TagClickListener(ChooseImagePlugin chooseImagePlugin, MovieDialog movieDialog, int i) {
        this.clickType = i;
        this.plugin = chooseImagePlugin;
        this.dialog = movieDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                ChooseImagePlugin.onAlbumClick(this.plugin, this.dialog, view);
                return;
            // Every type other than 0 goes to the camera handler, not just 1.
            default:
                ChooseImagePlugin.onCameraClick(this.plugin, this.dialog, view);
                return;
        }
    }
}
