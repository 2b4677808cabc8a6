/*
 * Before the hooked call runs, passes its third argument as the SQL text to SqliteHook.record,
 * with 1 in the last numeric argument and 0 in the other three.
 */
package com.taobao.barrier.biz.io;

import com.taobao.android.dexposed.XC_MethodHook;

import unnamed.SqliteHook;

public class SqliteExecHook extends XC_MethodHook {
    final SqliteHook hook;

    SqliteExecHook(SqliteHook hook) {
        this.hook = hook;
    }

    @Override
    protected void beforeHookedMethod(MethodHookParam param)
            throws Throwable {
        String sql = (String) param.args[2];
        SqliteHook.record(hook, sql, 0L, 0L, 0L, 1L);
    }
}
