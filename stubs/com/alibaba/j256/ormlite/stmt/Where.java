// Stand-in for the repackaged object-relational mapping library's where clause (com.alibaba.j256.ormlite.stmt).
package com.alibaba.j256.ormlite.stmt;

import java.sql.SQLException;

public interface Where<T, ID> {
    Where<T, ID> eq(String columnName, Object value) throws SQLException;
}
