// Stand-in for the repackaged object-relational mapping library's data-access object (com.alibaba.j256.ormlite.dao): the operations the app calls; the database helper that hands out a Dao implements them.
package com.alibaba.j256.ormlite.dao;

import com.alibaba.j256.ormlite.stmt.DeleteBuilder;
import com.alibaba.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public interface Dao<T, ID> {
    List<T> queryForAll() throws SQLException;

    QueryBuilder<T, ID> queryBuilder();

    DeleteBuilder<T, ID> deleteBuilder();

    int create(T data) throws SQLException;

    int update(T data) throws SQLException;
}
