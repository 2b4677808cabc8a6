// Stand-in for the sectioned-list layout library's linear section layout (com.tonicartos.superslim): its id.
package com.tonicartos.superslim;

public final class LinearSLM {
    /** The id of the linear section layout. */
    public static final int a = 1;

    private LinearSLM() {
    }
}
