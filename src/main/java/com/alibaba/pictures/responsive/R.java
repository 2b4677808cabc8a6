package com.alibaba.pictures.responsive;

public final class R {
    /**
     * Holds the single attribute ID that R$styleable.OneResponsiveLayout refers to; the two values
     * must stay equal.
     */
    public static final class attr {
        public static final int rc;

        static {
            rc = 2130970175;
        }

        private attr() {
        }
    }

    /**
     * Holds view ID constants only; the private constructor keeps it from being instantiated.
     */
    public static final class id {
        public static final int l1s1;
        public static final int l4s1;

        private id() {
        }

        static {
            l1s1 = 2131366229;
            l4s1 = 2131366241;
        }
    }

    public static final class styleable {
        public static final int[] OneResponsiveLayout;
        public static final int OneResponsiveLayout_rc;

        private styleable() {
        }

        static {
            // Index of rc within OneResponsiveLayout, whose only element must equal R$attr.rc.
            OneResponsiveLayout_rc = 0;
            OneResponsiveLayout = new int[]{2130970175};
        }
    }
}
