package com.taobao.android.ultron.datamodel;

/**
 * The data model of an Ultron page (its components and their state), handed along with request
 * results; the implementation (DMContext) carries the members.
 */
public interface IDMContext {
}
