// Stand-in for the repackaged object-relational mapping library's query builder (com.alibaba.j256.ormlite.stmt).
package com.alibaba.j256.ormlite.stmt;

import java.sql.SQLException;

public interface QueryBuilder<T, ID> {
    Where<T, ID> where();

    T queryForFirst() throws SQLException;
}
