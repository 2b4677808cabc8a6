// Stand-in for the sectioned-list layout library's layout manager (com.tonicartos.superslim): lays the items out as one vertical list (headers scroll with their section, they are not pinned).
package com.tonicartos.superslim;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class LayoutManager extends LinearLayoutManager {
    public LayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return LayoutParams.b(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    public enum Direction {
        START,
        END,
        NONE
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        /** Whether the item is a section header. */
        public boolean a;
        /** How the header is shown. */
        public int b;
        /** Whether the header's start margin is automatic. */
        public boolean e;
        /** Whether the header's end margin is automatic. */
        public boolean f;
        private int firstPosition;
        private int sectionLayout = LinearSLM.a;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                LayoutParams o = (LayoutParams) source;
                a = o.a;
                b = o.b;
                e = o.e;
                f = o.f;
                firstPosition = o.firstPosition;
                sectionLayout = o.sectionLayout;
            }
        }

        /** Params of this type made from any params. */
        public static LayoutParams b(ViewGroup.LayoutParams params) {
            if (params == null) {
                return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return params instanceof LayoutParams ? (LayoutParams) params : new LayoutParams(params);
        }

        /** Sets the adapter position of the section's first item. */
        public void a(int firstPosition) {
            this.firstPosition = firstPosition;
        }

        /** The adapter position of the section's first item. */
        public int d() {
            return firstPosition;
        }

        /** Sets the section layout. */
        public void b(int sectionLayout) {
            this.sectionLayout = sectionLayout;
        }
    }
}
