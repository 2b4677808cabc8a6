// Stand-in for the repackaged object-relational mapping library's delete builder (com.alibaba.j256.ormlite.stmt).
package com.alibaba.j256.ormlite.stmt;

import java.sql.SQLException;

public interface DeleteBuilder<T, ID> {
    Where<T, ID> where();

    int delete() throws SQLException;
}
