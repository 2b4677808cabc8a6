/*
 * Holds one greenDAO session over the seven entity tables defined by DaoMaster. For each DAO, the
 * constructor copies the config from the master's map and gives the copy its own identity scope of
 * the requested type. It then builds the DAO around that copy and registers it under its entity
 * class, so generic session calls on an entity reach the right DAO. The getters return those same
 * DAO instances for the life of the session, and every method apart from the constructor first
 * offers its call to the surgeon hook under its own key.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    /**
     * Keys "1" to "8" belong to clear() and the seven getters, in that order.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Per-session copies of the master's configs; each owns the identity scope that clear()
     * empties.
     */
    private final DaoConfig dbFavorFeedInfoModelDaoConfig;
    private final DaoConfig dbFeedInfoModelDaoConfig;
    private final DaoConfig dbVideoMissionInfoModelDaoConfig;
    private final DaoConfig imGroupInfoModelDaoConfig;
    private final DaoConfig imMsgHasReadSPModelDaoConfig;
    private final DaoConfig imMsgInfoModelDaoConfig;
    private final DaoConfig imUserInfoModelDaoConfig;

    /**
     * Built once in the constructor and shared by every caller of the matching getter.
     */
    private final DbFavorFeedInfoModelDao dbFavorFeedInfoModelDao;
    private final DbFeedInfoModelDao dbFeedInfoModelDao;
    private final DbVideoMissionInfoModelDao dbVideoMissionInfoModelDao;
    private final ImGroupInfoModelDao imGroupInfoModelDao;
    private final ImMsgHasReadSPModelDao imMsgHasReadSPModelDao;
    private final ImMsgInfoModelDao imMsgInfoModelDao;
    private final ImUserInfoModelDao imUserInfoModelDao;


    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone() gives this session a config of its own, so one session's cache never leaks into
        // another. The map must hold every DAO class that DaoMaster registers, or this line fails.
        dbFavorFeedInfoModelDaoConfig = daoConfigMap.get(DbFavorFeedInfoModelDao.class).clone();
        // Sets up the cache for the given type: Session keeps loaded entities, while None keeps
        // none.
        dbFavorFeedInfoModelDaoConfig.initIdentityScope(type);

        dbFeedInfoModelDaoConfig = daoConfigMap.get(DbFeedInfoModelDao.class).clone();
        dbFeedInfoModelDaoConfig.initIdentityScope(type);

        dbVideoMissionInfoModelDaoConfig = daoConfigMap.get(DbVideoMissionInfoModelDao.class).clone();
        dbVideoMissionInfoModelDaoConfig.initIdentityScope(type);

        imGroupInfoModelDaoConfig = daoConfigMap.get(ImGroupInfoModelDao.class).clone();
        imGroupInfoModelDaoConfig.initIdentityScope(type);

        imMsgHasReadSPModelDaoConfig = daoConfigMap.get(ImMsgHasReadSPModelDao.class).clone();
        imMsgHasReadSPModelDaoConfig.initIdentityScope(type);

        imMsgInfoModelDaoConfig = daoConfigMap.get(ImMsgInfoModelDao.class).clone();
        imMsgInfoModelDaoConfig.initIdentityScope(type);

        imUserInfoModelDaoConfig = daoConfigMap.get(ImUserInfoModelDao.class).clone();
        imUserInfoModelDaoConfig.initIdentityScope(type);

        // The configs are finished before the DAOs are built because each DAO picks up its
        // config's identity scope when constructed; passing this lets the DAO reach its session.
        dbFavorFeedInfoModelDao = new DbFavorFeedInfoModelDao(dbFavorFeedInfoModelDaoConfig, this);
        dbFeedInfoModelDao = new DbFeedInfoModelDao(dbFeedInfoModelDaoConfig, this);
        dbVideoMissionInfoModelDao = new DbVideoMissionInfoModelDao(dbVideoMissionInfoModelDaoConfig, this);
        imGroupInfoModelDao = new ImGroupInfoModelDao(imGroupInfoModelDaoConfig, this);
        imMsgHasReadSPModelDao = new ImMsgHasReadSPModelDao(imMsgHasReadSPModelDaoConfig, this);
        imMsgInfoModelDao = new ImMsgInfoModelDao(imMsgInfoModelDaoConfig, this);
        imUserInfoModelDao = new ImUserInfoModelDao(imUserInfoModelDaoConfig, this);

        // Maps entity classes to DAOs, so session-level methods such as insert or load, which take
        // an entity or its class, find the right DAO.
        registerDao(DbFavorFeedInfoModel.class, dbFavorFeedInfoModelDao);
        registerDao(DbFeedInfoModel.class, dbFeedInfoModelDao);
        registerDao(DbVideoMissionInfoModel.class, dbVideoMissionInfoModelDao);
        registerDao(ImGroupInfoModel.class, imGroupInfoModelDao);
        registerDao(ImMsgHasReadSPModel.class, imMsgHasReadSPModelDao);
        registerDao(ImMsgInfoModel.class, imMsgInfoModelDao);
        registerDao(ImUserInfoModel.class, imUserInfoModelDao);
    }
    
    /**
     * Empties only the in-memory caches: rows stay in the database and the DAOs stay usable, but
     * later loads build new objects.
     */
    public void clear() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }

        dbFavorFeedInfoModelDaoConfig.clearIdentityScope();
        dbFeedInfoModelDaoConfig.clearIdentityScope();
        dbVideoMissionInfoModelDaoConfig.clearIdentityScope();
        imGroupInfoModelDaoConfig.clearIdentityScope();
        imMsgHasReadSPModelDaoConfig.clearIdentityScope();
        imMsgInfoModelDaoConfig.clearIdentityScope();
        imUserInfoModelDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, the same instance on every call, unless the hook
     * supplies another.
     */
    public DbFavorFeedInfoModelDao getDbFavorFeedInfoModelDao() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (DbFavorFeedInfoModelDao) surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            return dbFavorFeedInfoModelDao;
        }
    }

    public DbFeedInfoModelDao getDbFeedInfoModelDao() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (DbFeedInfoModelDao) surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            return dbFeedInfoModelDao;
        }
    }

    public DbVideoMissionInfoModelDao getDbVideoMissionInfoModelDao() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (DbVideoMissionInfoModelDao) surgeon.surgeon$dispatch("4", new Object[]{this});
        } else {
            return dbVideoMissionInfoModelDao;
        }
    }

    public ImGroupInfoModelDao getImGroupInfoModelDao() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (ImGroupInfoModelDao) surgeon.surgeon$dispatch("5", new Object[]{this});
        } else {
            return imGroupInfoModelDao;
        }
    }

    public ImMsgHasReadSPModelDao getImMsgHasReadSPModelDao() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (ImMsgHasReadSPModelDao) surgeon.surgeon$dispatch("6", new Object[]{this});
        } else {
            return imMsgHasReadSPModelDao;
        }
    }

    public ImMsgInfoModelDao getImMsgInfoModelDao() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (ImMsgInfoModelDao) surgeon.surgeon$dispatch("7", new Object[]{this});
        } else {
            return imMsgInfoModelDao;
        }
    }

    /**
     * Last of the seven getters; like the others it returns the instance fixed at construction, so
     * a caller may keep it for the lifetime of this session.
     */
    public ImUserInfoModelDao getImUserInfoModelDao() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (ImUserInfoModelDao) surgeon.surgeon$dispatch("8", new Object[]{this});
        } else {
            return imUserInfoModelDao;
        }
    }

}
