/*
 * Deferred call on an FBDocument, where the constructor used fixes kind: a String argument selects
 * the static FBDocument.a, and an Object[] selects the instance method a, both with the stored
 * token. apply casts its input to Void, so any non-Void input throws ClassCastException.
 */
package unnamed;

import com.braletro.FBDocument;
import com.braletro.support.utility.Fn;

public final class DocumentCallback implements Fn {
    public final int kind;
    public final FBDocument document;
    public final long token;
    public final Object args;

    public DocumentCallback(FBDocument document, long l, String str) {
        this.kind = 0;
        this.document = document;
        this.token = l;
        this.args = str;
    }

    public DocumentCallback(FBDocument document, long l, Object[] eventDataObjects) {
        this.kind = 1;
        this.document = document;
        this.token = l;
        this.args = eventDataObjects;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return FBDocument.a(document, token, (String) args, (Void) obj);
            default:
                return document.a(token, (Object[]) args, (Void) obj);
        }
    }
}
