package com.alipay.android.app.statistic.constants;

/**
 * The marks that give a statistic record its structure. Each entry is {mark, escape}: a record is
 * RECORD_PREFIX, its containers joined by CONTAINER_SEPARATOR, then RECORD_SUFFIX; the fields of a
 * container are joined by FIELD_SEPARATOR; MODULE_NAME and EVENT_NAME name the container key.
 * LogField.escapeValue replaces each mark found in a value with its escape, a full-width look-alike
 * that is no mark, so a value never breaks the record.
 */
public final class StatisticConstants {

    public static final String[] RECORD_PREFIX = {"[", "\uFF3B"};

    public static final String[] RECORD_SUFFIX = {"]", "\uFF3D"};

    public static final String[] MODULE_NAME = {"<", "\uFF1C"};

    public static final String[] EVENT_NAME = {">", "\uFF1E"};

    public static final String[] CONTAINER_SEPARATOR = {"^", "\uFF3E"};

    public static final String[] EXTRA_TOKEN = {"&", "\uFF06"};

    public static final String[] FIELD_SEPARATOR = {",", "\uFF0C"};

    public static final String[] RESERVED_TOKEN = {"|", "\uFF5C"};

    private StatisticConstants() {
    }
}
