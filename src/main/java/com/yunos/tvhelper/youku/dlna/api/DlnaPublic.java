/*
 * Defines the public DLNA casting API: enums for projection mode, scene, exit reason, success
 * rules, and projection and player status, plus the request, runtime and metadata value classes
 * and the listener and manager interfaces. A caller fills a DlnaProjReqBuilder and calls build().
 * The DlnaProjReq constructor then validates and defaults the builder's fields once, copying them
 * into final fields or leaving every field null or zero with checkValid() false. Each request owns
 * a mutable DlnaProjRuntimeInfo for timing ticks and a free-form attribute map. DlnaProjMgr and
 * DlnaProjListener declare the control and callback surface that consumes such a request.
 */
package com.yunos.tvhelper.youku.dlna.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.renretra.tv.lib.ali_tvsharelib.all.appcfgs.Appcfgs;
import com.renretra.tv.lib.ali_tvsharelib.all.dataobj.DataObj;
import com.renretra.tv.lib.ali_tvsharelib.all.dataobj.IDataObj;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.StrUtil;
import com.youku.multiscreen.Client;
import com.yunos.tvhelper.youku.dlna.api.branding.DlnaBranding_preBiz;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import unnamed.AppContextHolder;
import unnamed.UrlDecorator;

public class DlnaPublic {

    /**
     * 将数值限定在 0 - 100 之间
     */
    public static int clampPercent(int val) {
        // Clamps to the range 0 to 100. For example, -5 returns 0, 150 returns 100, and 42 is
        // returned unchanged.
        if (val < 0) {
            val = 0;
        } else if (val > 100) {
            val = 100;
        }
        return val;
    }

    public interface DlnaMarker { }

	/**
	 * DLNA 投屏模式
	 */
	public enum DlnaProjMode {

		/**
		 * Constructor flags are (mSupportNowbar, mIsLive). This is the only mode with
		 * mSupportNowbar true, and since it is not live, DlnaProjReq validates its duration and
		 * positions.
		 */
		NORMAL_2(true, false),

		/**
		 * Weex 直播
		 */
		LIVE_WEEX(false, true),

		/**
		 * Neither flag is set, so DlnaProjReq treats this mode like a non-live request and keeps
		 * its duration and position checks.
		 */
		LIVE_PLAYBACK_WEEX(false, false);

        DlnaProjMode(boolean supportNowbar, boolean isLive) {
            mSupportNowbar = supportNowbar;
            mIsLive = isLive;
        }

        final public boolean mSupportNowbar;

        /**
         * When true, the DlnaProjReq constructor forces duration, startPos and stopPos to 0
         * whatever the builder holds.
         */
        final public boolean mIsLive;

        /**
         * 对 {@link #name()} 的忽略大小写的封装, 如果传入的 name 非法, 则返回 null
         */
        @Nullable
        public static DlnaProjMode safeValueOf(String name) {
            // Null or invalid input returns null before the loop, so callers must handle null.
            // Matching ignores case: "live_weex" yields LIVE_WEEX, and an unknown name falls
            // through to null.
            if (!StrUtil.isValidStr(name)) {
                return null;
            }

            for (DlnaProjMode mode : values()) {
                if (name.equalsIgnoreCase(mode.name())) {
                    return mode;
                }
            }

            return null;
        }
    }

    /**
     * 投屏控制场景
     */
	public enum DlnaProjScene {
		/**
		 * 未知场景
		 */
		UNKNOWN,

        DEVPICKER,

        DEVPICKER_AD,

        LASTUSEDEV,

        LASTUSEDEV_AD,

        AUTOSELECT,

        AUTOSELECT_AD,

        CHANGE_DEFINITION/* 切换清晰度 */,

        CHANGE_LANGUAGE/* 切换语言 */,

        RETRY,

        AUTO,

        AUTO_2,

        TRACKING,

        BOOSTER,
	}

	/**
	 * 投屏结束的原因
	 * <p>
	 * -------------------------
	 * <p>
	 * 枚举变量的属性说明:<br />
     * {@link #mNeedRetry} - 收到投屏结束的通知后, 是否需要做重试处理
	 */
	public enum DlnaProjExitReason {
        /**
         * Flags are (mNeedRetry, mProcessFastReq). PLAYER_KICKOUT is the only value with both set.
         */
        PRE_BIZ_FAILED(true/* retry */, false/* process fast req */),

        NEW_REQ(false, true),

        STOP_REQ(false, true),

        DETACH_REQ(false, true),

        PLAYER_TERMINATE(true, false),

        PLAYER_COMPLETE(false, false),

        PLAYER_KICKOUT(true, true),

        NO_WIFI(false, true),

        UNREGISTER_LISTENER(false, false),

        ;

        DlnaProjExitReason(boolean needRetry, boolean processFastReq) {
            mNeedRetry = needRetry;
            mProcessFastReq = processFastReq;
        }

        /**
         * 是否需要重试
         */
        final public boolean mNeedRetry;

        /**
         * Set true for NEW_REQ, STOP_REQ, DETACH_REQ, PLAYER_KICKOUT and NO_WIFI, and false for
         * the others.
         */
        final public boolean mProcessFastReq;
	}

	/**
	 * Chooses how the two DlnaProjSuccReason signals, STAT and PROG, combine into success.
	 */
	public enum DlnaProjSuccMode {
        /**
         * 收到 stat 或者收到播放进度后, 认为投屏控制成功 (任一种都算成功)
         */
        STAT_OR_PROG,

        /**
         * 收到 stat 和 播放进度后, 才认为投屏控制成功 (需要同时满足)
         */
        STAT_AND_PROG,
	}

	public enum DlnaProjSuccReason {
        /**
         * 投屏控制的状态为正常
         */
        STAT,

        /**
         * 播放进度已经开始汇报
         */
        PROG,
	}

    /**
     * 投屏状态
     */
    public enum DlnaProjStat {

        /**
         * 初始状态
         */
        IDLE,

        STARTING,

        PLAYING,
    }

    /**
     * DLNA 播放器状态
     */
    public enum DlnaPlayerStat {

        /**
         * 无状态
         */
        NONE(false),

        /**
         * 停止播放
         */
        STOPPED(false),

        /**
         * 暂停播放
         */
        PAUSED_PLAYBACK(true),

        /**
         * 正在播放
         */
        PLAYING(true),

        /**
         * 中间状态
         */
        TRANSITIONING(false),
        ;
        /**
         * mIsStatSucc is true only for PAUSED_PLAYBACK and PLAYING.
         */
        DlnaPlayerStat(boolean isStatSucc) {
            mIsStatSucc = isStatSucc;
        }

        public final boolean mIsStatSucc;

        @NonNull
        public static DlnaPlayerStat safeValueOf(String name) {
            // Unlike DlnaProjMode.safeValueOf, this never returns null. Empty input and unmatched
            // names both map to NONE: "playing" gives PLAYING, while "buffering" gives NONE.
            if (!StrUtil.isValidStr(name)) {
                return DlnaPlayerStat.NONE;
            }

            for (DlnaPlayerStat stat : values()) {
                if (name.equalsIgnoreCase(stat.name())) {
                    return stat;
                }
            }

            return DlnaPlayerStat.NONE;
        }
    }

    /**
	 * 播放器属性
	 */
	public enum DlnaPlayerAttr {

        /**
         * 播放状态
         */
        STAT,

        /**
         * 播放进度
         */
        PROGRESS,

        /**
         * 音量
         */
        VOLUME,

        /**
         * 当前播放链接
         */
        URI,

        /**
         * 播放附加信息
         */
        METADATA,

        /**
         * 播放总时长
         */
        DURATION,

        /**
         * 倍速播放
         */
        PLAYSPEED,
	}

	/**
	 * 投屏需求
	 */
	public static class DlnaProjReq implements Serializable {

        /**
         * 返回的字符串是 Json 格式的
         */
        @Override
        @NonNull
        public String toString() {
            // Serialized with fastjson. A request that failed validation prints its fields as null
            // or zero.
            return JSON.toJSONString(this);
        }

		DlnaProjReq(DlnaProjReqBuilder builder) {
			// The builder is required, and the checks below read its fields without further null
			// guards.
			AssertEx.logic(null != builder);

			// The first failure among dev, url and mode logs an error and skips all defaulting,
			// leaving mValid false. Device problems are reported before a missing url.
			if (null == builder.dev || !builder.dev.checkValid()) {
				LogEx.e("", "invalid dev");
			} else if (!StrUtil.isValidStr(builder.url)) {
				LogEx.e("", "null url");
			} else if (null == builder.mode) {
				LogEx.e("", "no proj mode");
			} else {

				// Defaults are written back into the builder itself, so building again from the
				// same builder sees the filled-in values.
				if (null == builder.scene) {
					builder.scene = DlnaProjScene.UNKNOWN;
				}

				if (!StrUtil.isValidStr(builder.title)) {
					builder.title = AppContextHolder.getDefaultTitle();
				}

				if (!StrUtil.isValidStr(builder.vid)) {
					// Missing identifiers become the literal string "NULL", so these fields are
					// never null on a valid request.
					builder.vid = "NULL";
				}

				if (!StrUtil.isValidStr(builder.showTitle)) {
					builder.showTitle = "NULL";
				}

				if (!StrUtil.isValidStr(builder.showId)) {
					builder.showId = "NULL";
				}

				// Live modes zero all timing values regardless of input.
				if (builder.mode.mIsLive) {
					builder.duration = 0;
					builder.startPos = 0;
					builder.stopPos = 0;
				} else {
					// A non-positive duration also zeroes both positions, since they cannot be
					// checked against it.
					if (builder.duration <= 0) {
						LogEx.e("", "invalid duration: " + builder.duration);
						builder.duration = 0;
						// 时长非法, 重置 start/stop pos
						builder.startPos = 0;
						builder.stopPos = 0;
					} else {
						// The start must lie in [0, duration). For example, with duration 600000 a
						// start of 600000 or -1 is reset to 0.
						if (builder.startPos < 0 || builder.startPos >= builder.duration) {
							LogEx.e("", "invalid start pos: " + builder.startPos + ", duration: " + builder.duration);

							builder.startPos = 0;
						}

						// The stop must be strictly after the start, otherwise it becomes 0. For
						// example, start 120000 with stop 120000 gives stop 0.
						if (builder.stopPos <= builder.startPos) {
							LogEx.e("", "invalid stop pos: " + builder.stopPos + ", start pos: "
									+ builder.startPos);

							builder.stopPos = 0;
						}
					}
				}

				// Runs for every mode after the checks above. Any start below 30 * 1000 is
				// dropped: 25000 becomes 0, while 45000 is kept.
				if (builder.startPos < 30 * 1000) {
					LogEx.i("", "ignore small start pos");

					builder.startPos = 0;
				}

				if (!StrUtil.isValidStr(builder.definition)) {
					builder.definition = "NULL";
				}

				// Reached only when dev, url and mode all passed.
				mValid = true;
			}

			//
			// 保存字段
			//

			if (mValid) {
				mDev = builder.dev;
				// mUrlDecorator is a field initializer, so it already exists when the constructor
				// body runs. The URL is derived from the whole builder rather than copied from
				// builder.url, and mReqSeq comes from the same decorator instance.
				mUrl = mUrlDecorator.decorateUrl(builder);
				mMode = builder.mode;
				mScene = builder.scene;
				mTitle = builder.title;
				mVid = builder.vid;
				mShowTitle = builder.showTitle;
				mShowId = builder.showId;
				mDuration = builder.duration;
				mStartPos = builder.startPos;
				mStopPos = builder.stopPos;
				mDefinition = builder.definition;
				mDefinitionInnerDef = builder.definitionInnerDef;
				mLang = builder.lang;
				mDrmType = builder.drmType;
				mDrmCopyrightKey = builder.drmCopyrightKey;
				mLiveTracker = builder.liveTracker;

				mReqSeq = mUrlDecorator.reqSeq();

			} else {
				// Invalid request: every public field is null or zero, so readers must check
				// checkValid() first.
				mDev = null;
				mUrl = null;
				mMode = null;
				mScene = null;
				mTitle = null;
				mVid = null;
				mShowTitle = null;
				mShowId = null;
				mDuration = 0;
				mStartPos = 0;
				mStopPos = 0;
				mDefinition = null;
				mDefinitionInnerDef = null;
				mLang = null;
				mDrmType = 0;
				mDrmCopyrightKey = null;
				mLiveTracker = null;
				mReqSeq = 0;
			}
		}

		/**
		 * 投屏目标设备
		 */
		final public Client mDev;

		/**
		 * 投屏 url
		 */
		final public String mUrl;

		/**
		 * 投屏模式. 直播时 mDuration/mStartPos/mStopPos 均为 0
		 */
		final public DlnaProjMode mMode;

		/**
		 * 投屏场景信息
		 */
		final public DlnaProjScene mScene;

		/**
		 * Falls back to AppContextHolder.getDefaultTitle() when the builder's title is empty.
		 */
		final public String mTitle;

        /**
         * 视频唯一标识. 未知时设为 NULL
         */
		final public String mVid;

		/**
		 * "NULL" when unset, the same as mShowId.
		 */
		final public String mShowTitle;

		final public String mShowId;

		/**
		 * 总时长
		 */
		final public int mDuration;

		/**
		 * 起始位置. {@link #mDuration} 非法时设置为 0
		 */
		final public int mStartPos;

		/**
		 * 结束位置. {@link #mDuration} 非法时设置为 0
		 */
		final public int mStopPos;

		/**
		 * 清晰度
		 */
		final public String mDefinition;

		/**
		 * Copied from the builder with no default, so it may be null even on a valid request. The
		 * same holds for mLang, mDrmCopyrightKey and mLiveTracker.
		 */
		final public String mDefinitionInnerDef;

		/**
		 * 语言
		 */
		final public String mLang;

		/**
		 * DRM 类型
		 */
		final public int mDrmType;

		final public String mDrmCopyrightKey;

		final public String mLiveTracker;

		/**
		 * 投屏序列号
		 */
		final public int mReqSeq;

		/**
		 * 内部使用
		 */
		private final UrlDecorator mUrlDecorator = new UrlDecorator();

		/**
		 * mValid is written only in the constructor, so this result is fixed for the object's
		 * lifetime.
		 */
		public boolean checkValid() {
			return mValid;
		}

		/**
		 * 内部使用
		 */
		private boolean mValid;

        /**
         * 内部使用
         */
        private final DlnaProjRuntimeInfo mRuntimeInfo = new DlnaProjRuntimeInfo();

		/**
		 * 返回此投屏需求中的运行时信息
		 */
		public DlnaProjRuntimeInfo runtime() {
			// Returns the same mutable instance on every call, so tick values written through it
			// are seen by every holder of this request.
			return mRuntimeInfo;
		}

		/**
		 * 由 {@link #setUsed()} 设置, 只能设置一次
		 */
		private boolean mUsed;

		/**
		 * Returned directly by atts(), so callers modify this HashMap in place. It has no
		 * synchronization.
		 */
		private final Map<String, Serializable> mAtts = new HashMap<String, Serializable>();

		/**
		 * @see #mAtts
		 */
		public Map<String, Serializable> atts() {
			return mAtts;
		}

		/**
		 * mUsed flips once; a second call fails the AssertEx.logic check.
		 */
		public void setUsed() {
			AssertEx.logic("duplicated called", !mUsed);
			mUsed = true;
		}

		/**
		 * 是否是跟踪投屏
		 */
		public boolean isTracking () {
			// An invalid request has a null scene, so this returns false for it.
			return DlnaProjScene.TRACKING == mScene;
		}

	}

    /**
     * 用于生成 {@link DlnaProjReq} 实例的辅助类, 设置相关属性后, 调用
     * {@link #build()} 方法生成 {@link DlnaProjReq} 对象
     */
    public static class DlnaProjReqBuilder {

        /**
         * 投屏目标设备
         */
        public Client dev;

        /**
         * 投屏 url
         */
        public String url;

        /**
         * 投屏模式, 必须设置
         */
        public DlnaProjMode mode;

        /**
         * 默认 {@link DlnaProjScene#UNKNOWN}
         */
        public DlnaProjScene scene;

        /**
         * 未设置时取 {@link AppContextHolder} 提供的默认值
         */
        String title;

        /**
         * 视频唯一标识. 未知时设为 NULL
         */
        String vid;

        /**
         * Defaulted to "NULL" by DlnaProjReq when empty, like showId.
         */
        String showTitle;

        String showId;

        /**
         * 非直播时, 必须大于 0
         */
        int duration;

        /**
         * 起始位置
         */
        int startPos;

        /**
         * 结束播放位置
         */
        int stopPos;

        /**
         * 清晰度
         */
        String definition;

        /**
         * Passed through unchecked. There is no setter here, so it is set directly within the
         * package, as are lang, stopPos and liveTracker.
         */
        String definitionInnerDef;

        /**
         * 语言
         */
        String lang;

        /**
         * Copied as-is on a valid request; an invalid request stores 0.
         */
        int drmType;

        String drmCopyrightKey;

        String liveTracker;

        /**
         * Every setter returns this for chaining. scene, showTitle, showId, stopPos,
         * definitionInnerDef, lang and liveTracker have no setter and are assigned as fields.
         */
        public DlnaProjReqBuilder setDev(Client dev) {
            this.dev = dev;
            return this;
        }

        public DlnaProjReqBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public DlnaProjReqBuilder setMode(DlnaProjMode mode) {
            this.mode = mode;
            return this;
        }

        public DlnaProjReqBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DlnaProjReqBuilder setVid(String vid) {
            this.vid = vid;
            return this;
        }

        public DlnaProjReqBuilder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public DlnaProjReqBuilder setStartPos(int startPos) {
            this.startPos = startPos;
            return this;
        }

        public DlnaProjReqBuilder setDefinition(String definition) {
            this.definition = definition;
            return this;
        }

        public DlnaProjReqBuilder setDrmType(int drmType) {
            this.drmType = drmType;
            return this;
        }

        public DlnaProjReqBuilder setDrmCopyrightKey(String drmCopyrightKey) {
            this.drmCopyrightKey = drmCopyrightKey;
            return this;
        }

        /**
         * Each call constructs a new request and may rewrite this builder's fields with defaults.
         * Check checkValid() on the result.
         */
        public DlnaProjReq build() {
            return new DlnaProjReq(this);
        }
    }

    public static class DlnaProjRuntimeInfo extends DataObj {

		@Override
		public boolean checkValid() {
			// Runtime info imposes no validity rule of its own; tick ordering is checked
			// separately by checkTick().
			return true;
		}

		public boolean checkTick() {
			// Checks ordering with differences: req after preReq, resp after req, stat and
			// progress success after resp, and exit after preReq. A zero tick skips only its own
			// check. Only the first violation is logged. For example, req 1000 with preReq 1200
			// warns and returns false.
			if (0 != mReqTick && mReqTick - mPreReqTick < 0) {
				LogEx.w("", "req tick < pre req tick");
			} else if (0 != mReqRespTick && mReqRespTick - mReqTick < 0) {
				LogEx.w("", "req resp tick < req tick");
			} else if (0 != mStatSuccTick && mStatSuccTick - mReqRespTick < 0) {
				LogEx.w("", "req stat succ tick < req resp tick");
			} else if (0 != mProgSuccTick && mProgSuccTick - mReqRespTick < 0) {
				LogEx.w("", "req prog succ tick < req resp tick");
			} else if (0 != mExitTick && mExitTick - mPreReqTick < 0) {
				LogEx.w("", "req exit tick < pre req tick");
			} else {
				return true;
			}

			return false;
		}

		/**
		 * 为 0 时不做 tick 逆转检查
		 */
		public long mReqTick;

		public long mPreReqTick;

		/**
		 * 为 0 时不做 tick 逆转检查
		 */
		public long mReqRespTick;

		/**
		 * Stored as given; checkTick() does not examine it.
		 */
		public int mReqRespCode;

		/**
		 * 为 0 时不做 tick 逆转检查
		 */
		public long mStatSuccTick;

		/**
		 * 为 0 时不做 tick 逆转检查
		 */
		public long mProgSuccTick;

		/**
		 * 投屏结束的 tick, 为 0 时不做 tick 逆转检查
		 */
		public long mExitTick;

		/**
		 * 投屏结束的原因
		 */
		public DlnaProjExitReason mExitReason;
	}

    /**
     * 元信息
     */
    public static class DlnaMetadataInfo implements Serializable {

        /**
         * 当前播放链接
         */
        public String mUri;

        public String mTitle;

        public int mDuration;

        public int mStartPos;

        public String mVid;

        public String mShowTitle;

        public String mShowId;

        /**
         * 当前清晰度
         */
        public String mDefinition;

        /**
         * 当前语言
         */
        public String mLang;

        /**
         * The same enum used by DlnaProjReq.mMode, so the mode's live and nowbar flags can be read
         * from metadata.
         */
        public DlnaProjMode mProjMode;

        /**
         * 返回的字符串是 Json 格式的
         */
        @Override
        @NonNull
        public String toString() {
            // Serialized with fastjson, matching DlnaProjReq.toString().
            return JSON.toJSONString(this);
        }
    }

	public static class MediaUriInfo {

	    public int duration;
	    public String uri;
	    public String metadata;

		@Override
		@NonNull
		public String toString() {
			// Three labelled lines joined by StrUtil.LINE_SEPARATOR. A null uri or metadata prints
			// as "null", following StringBuilder.append.
			StringBuilder sb = new StringBuilder();

			sb.append("uri: ").append(uri);
			sb.append(StrUtil.LINE_SEPARATOR).append("duration: ").append(duration);
			sb.append(StrUtil.LINE_SEPARATOR).append("metadata: ").append(metadata);

			return sb.toString();
		}
	}

    /**
     * 按设备提供 Branding 相关信息
     */
    public interface DlnaProjController {
        /**
         * Every method takes the target device, so the answers can vary per Client.
         */
        boolean isEnabled2(Client dev);

        String getName(Client dev);

        DlnaBranding_preBiz getBranding(Client dev);

        boolean isSupported(Client dev);

        int getPriority(Client dev);

        String getTitle(Client dev);
    }

    public interface IDlnaBrandingDo extends IDataObj {

        public String desc();
    }

    public enum DlnaDiscoverSource {
        SSDP,
        SERVER,
        RECENT,
        RCS,

        /**
         * 从 ARP 列表中获取的设备
         */
        ARP,
        ;

        public boolean isEnabled() {
            // Reads "DLNA_DISCOVER_SOURCES" with a default of "all" and lowercases it. If "all"
            // appears anywhere, every source is enabled; otherwise the lowercase enum name must
            // occur as a substring. For example, "ssdp,arp" enables SSDP and ARP but not SERVER.
            String strVal = Appcfgs.getInst().getString("DLNA_DISCOVER_SOURCES", "all");
            strVal = strVal.toLowerCase();
            if (strVal.contains("all")) {
                return true;
            } else {
                return strVal.contains(this.name().toLowerCase());
            }
        }
    }

    public interface DlnaSimpleListener {

        void onEvent();
    }

    /**
     * 设备发现器接口
     */
    public interface DlnaDiscoverer {

        void start();

        List<Client> getDevices();

        void addListener(DlnaSimpleListener listener);

        void removeListener(DlnaSimpleListener listener);

        /**
         * Reports device ids together with the source that produced them, so a discoverer can tell
         * SSDP, ARP and other origins apart.
         */
        void onDevicesFound(DlnaDiscoverSource source, List<String> devIds);
    }

    public interface DlnaDevListener extends DlnaSimpleListener {

        void onStart();

        void onStop();

        void onDevAdded(Client dev);

        void onDevRemoved(Client dev);
    }

    /**
     * 设备使用信息
     */
    public static class DlnaDevUsage implements Serializable {

        /**
         * 返回的字符串是 Json 格式的
         */
        @Override
        @NonNull
        public String toString() {
            return JSON.toJSONString(this);
        }

        /**
         * Plain immutable holder; the ticks and count are stored exactly as passed, with no
         * ordering check.
         */
        public DlnaDevUsage(long firstDiscoverTick, long lastDiscoverTick, long lastUseTick,
                int usedCnt) {
            mFirstDiscoverTick = firstDiscoverTick;
            mLastDiscoverTick = lastDiscoverTick;
            mLastUseTick = lastUseTick;
            mUsedCnt = usedCnt;
        }

        /**
         * 首次发现设备的 tick
         */
        final public long mFirstDiscoverTick;

        /**
         * 最后发现设备的 tick
         */
        final public long mLastDiscoverTick;

        /**
         * 最后使用的 tick
         */
        final public long mLastUseTick;

        /**
         * 累计使用次数
         */
        final public int mUsedCnt;
    }

    /**
     * 投屏事件监听
     */
    public interface DlnaProjListener {

        void onReady();

        /**
         * 播放进度更新
         */
        void onProgress(int posInMsec);

        void onSuccess(DlnaProjSuccReason reason, DlnaProjSuccMode successMode);

        /**
         * 投屏结束
         */
        void onExit(DlnaProjExitReason reason);

        /**
         * 属性改变
         */
        void onAttrChanged(DlnaPlayerAttr attr);
    }

    /**
     * 投屏控制
     */
    public interface DlnaProjMgr {

        /**
         * Declared non-null, so implementations return a request object even before one is
         * started; checkValid() tells whether it holds data.
         */
        @NonNull
        DlnaProjReq getReq();

        void seekTo(int pos);

        void start(DlnaProjReq req);

        void registerListener(DlnaProjListener listener);

        void applyProperties(Properties props);

        boolean isAttrSupported(DlnaPlayerAttr attr);

        DlnaProjStat getProjStat();

        void setVolume(int volume);

        void unregisterListener(DlnaProjListener listener);

        void stop();

        void pause();

        void resume();

        DlnaPlayerStat getPlayerStat();

        /**
         * Pairs with onProgress(int posInMsec), which reports positions in milliseconds.
         */
        int getProgress();

        boolean isStatSucc();

        boolean isProgSucc();
    }
}
