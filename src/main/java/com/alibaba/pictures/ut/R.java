package com.alibaba.pictures.ut;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class id {
        public static final int movie_spm_page_apm_b = 2131367061;
        public static final int movie_spm_value = 2131367062;
    }
}
