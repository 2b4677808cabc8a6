/*
 * Before the hooked call runs, passes its first argument as SQL to SqliteHook.record, with 1 in
 * the second numeric argument and 0 in the rest.
 */
package com.taobao.barrier.biz.io;

import com.taobao.android.dexposed.XC_MethodHook;

import unnamed.SqliteHook;

public class SqliteUpdateHook extends XC_MethodHook {
    final SqliteHook hook;

    SqliteUpdateHook(SqliteHook hook) {
        this.hook = hook;
    }

    @Override
    protected void beforeHookedMethod(MethodHookParam param)
            throws Throwable {
        String sql = (String) param.args[0];
        SqliteHook.record(hook, sql, 0L, 1L, 0L, 0L);
    }
}
