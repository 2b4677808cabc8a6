package unnamed;

import android.view.View;

public final class DispatchClickListener2 implements View.OnClickListener {
    public final int kind;
    public final SearchInputManager owner;
    public final String tag;

    /**
     * Kind 0 routes clicks to the image handler, and any other value to the animation handler. Note the
     * argument order differs from the field order.
     */
    public DispatchClickListener2(SearchInputManager searchInputManager, String str, int i) {
        this.kind = i;
        this.owner = searchInputManager;
        this.tag = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SearchInputManager.onAiImageClick(this.owner, this.tag, view);
                return;
            default:
                SearchInputManager.onAiLottieClick(this.owner, this.tag, view);
                return;
        }
    }
}
