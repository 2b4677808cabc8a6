/*
 * Consumer that writes each accepted value into the held TextView; the stored type picks a switch
 * branch, but both constructor paths store the same view and every branch casts the value to
 * String and calls setText, so type never changes the outcome.
 */
package unnamed;

import android.widget.TextView;

import com.annimon.stream.function.Consumer;

public final class TextViewConsumer implements Consumer {
    public final int type;
    public final TextView textView;

    public TextViewConsumer(TextView textView, int type) {
        this.type = type;
        if (type != 1) {
            this.textView = textView;
            return;
        }
        this.textView = textView;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                this.textView.setText((String) obj);
                return;
            case 1:
                this.textView.setText((String) obj);
                return;
            default:
                this.textView.setText((String) obj);
                return;
        }
    }
}
