/*
 * Routes a click on a NoteView to its content handler or its action handler, chosen by a kind
 * fixed at construction.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.component.home.feed.NoteView;

public final class NoteClickListener implements View.OnClickListener {
    public final int kind;
    public final NoteView noteView;

    public NoteClickListener(NoteView noteView, int i) {
        this.kind = i;
        this.noteView = noteView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 selects onContentClick; any other kind, including negatives, selects
        // onActionClick.
        switch (this.kind) {
            case 0:
                NoteView.onContentClick(this.noteView, view);
                return;
            default:
                NoteView.onActionClick(this.noteView, view);
                return;
        }
    }
}
