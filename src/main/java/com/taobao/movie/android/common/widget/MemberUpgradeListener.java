/*
 * Callback set with four methods: click, toMemberCenter, close and expose. Every method except
 * close requires a non-null spm string.
 */
package com.taobao.movie.android.common.widget;

import org.jetbrains.annotations.NotNull;

public interface MemberUpgradeListener {

    public void click(@NotNull String spm);

    public void toMemberCenter(@NotNull String spm);

    public void close();

    public void expose(@NotNull String spm);
}
