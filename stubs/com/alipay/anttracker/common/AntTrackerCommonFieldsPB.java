// Stand-in for the tracking log's wire message AntTrackerCommonFieldsPB (com.alipay.anttracker.common): a record's common fields, encoded with the served protobuf runtime (field numbers are this stand-in's own).
package com.alipay.anttracker.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * A Wire message holding a record's common fields as nullable boxed values. The Builder gathers
 * them through chained setters, or copies them from an existing message when given one (null gives
 * an empty Builder). build() passes every field into a new instance. equals compares each field in
 * turn, and hashCode folds them in the same order, multiplying by 37 at each step.
 */
public final class AntTrackerCommonFieldsPB extends Message {
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String bizType;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String eventId;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public Long eventTime;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public Long logTime;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public Long seqId;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String sampleLevel;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public Integer sampleRate;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public Integer floodRate;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String floodEvent;

    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public String platformId;

    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public String clientVersion;

    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public String innerVersion;

    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public String channelId;

    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public String clientId;

    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public String utdid;

    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public String userId;

    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public String sessionId;

    @ProtoField(tag = 18, type = Message.Datatype.STRING)
    public String appSession;

    @ProtoField(tag = 19, type = Message.Datatype.STRING)
    public String clientIP;

    @ProtoField(tag = 20, type = Message.Datatype.STRING)
    public String adId;

    @ProtoField(tag = 21, type = Message.Datatype.STRING)
    public String brand;

    @ProtoField(tag = 22, type = Message.Datatype.STRING)
    public String deviceModel;

    @ProtoField(tag = 23, type = Message.Datatype.STRING)
    public String sysType;

    @ProtoField(tag = 24, type = Message.Datatype.STRING)
    public String sysVersion;

    @ProtoField(tag = 25, type = Message.Datatype.STRING)
    public String romVersion;

    @ProtoField(tag = 26, type = Message.Datatype.STRING)
    public String resolution;

    @ProtoField(tag = 27, type = Message.Datatype.STRING)
    public String carrier;

    @ProtoField(tag = 28, type = Message.Datatype.STRING)
    public String netType;

    @ProtoField(tag = 29, type = Message.Datatype.STRING)
    public String language;

    @ProtoField(tag = 30, type = Message.Datatype.STRING)
    public String timeZone;

    @ProtoField(tag = 31, type = Message.Datatype.STRING)
    public String processName;

    @ProtoField(tag = 32, type = Message.Datatype.STRING)
    public String hpVersion;

    @ProtoField(tag = 33, type = Message.Datatype.STRING)
    public String hpDesc;

    @ProtoField(tag = 34, type = Message.Datatype.STRING)
    public String hpBundleVersion;

    @ProtoField(tag = 35, type = Message.Datatype.INT32)
    public Integer cpuCoreNum;

    @ProtoField(tag = 36, type = Message.Datatype.INT32)
    public Integer cpuMaxFreq;

    @ProtoField(tag = 37, type = Message.Datatype.INT32)
    public Integer totalMem;

    @ProtoField(tag = 38, type = Message.Datatype.BOOL)
    public Boolean isForground;

    @ProtoField(tag = 39, type = Message.Datatype.BOOL)
    public Boolean voiceOver;

    public AntTrackerCommonFieldsPB() {
    }

    private AntTrackerCommonFieldsPB(Builder builder) {
        this.bizType = builder.bizType;
        this.eventId = builder.eventId;
        this.eventTime = builder.eventTime;
        this.logTime = builder.logTime;
        this.seqId = builder.seqId;
        this.sampleLevel = builder.sampleLevel;
        this.sampleRate = builder.sampleRate;
        this.floodRate = builder.floodRate;
        this.floodEvent = builder.floodEvent;
        this.platformId = builder.platformId;
        this.clientVersion = builder.clientVersion;
        this.innerVersion = builder.innerVersion;
        this.channelId = builder.channelId;
        this.clientId = builder.clientId;
        this.utdid = builder.utdid;
        this.userId = builder.userId;
        this.sessionId = builder.sessionId;
        this.appSession = builder.appSession;
        this.clientIP = builder.clientIP;
        this.adId = builder.adId;
        this.brand = builder.brand;
        this.deviceModel = builder.deviceModel;
        this.sysType = builder.sysType;
        this.sysVersion = builder.sysVersion;
        this.romVersion = builder.romVersion;
        this.resolution = builder.resolution;
        this.carrier = builder.carrier;
        this.netType = builder.netType;
        this.language = builder.language;
        this.timeZone = builder.timeZone;
        this.processName = builder.processName;
        this.hpVersion = builder.hpVersion;
        this.hpDesc = builder.hpDesc;
        this.hpBundleVersion = builder.hpBundleVersion;
        this.cpuCoreNum = builder.cpuCoreNum;
        this.cpuMaxFreq = builder.cpuMaxFreq;
        this.totalMem = builder.totalMem;
        this.isForground = builder.isForground;
        this.voiceOver = builder.voiceOver;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AntTrackerCommonFieldsPB)) {
            return false;
        }
        AntTrackerCommonFieldsPB o = (AntTrackerCommonFieldsPB) other;
        return equals(bizType, o.bizType) && equals(eventId, o.eventId) && equals(eventTime, o.eventTime) && equals(logTime, o.logTime) && equals(seqId, o.seqId) && equals(sampleLevel, o.sampleLevel) && equals(sampleRate, o.sampleRate) && equals(floodRate, o.floodRate) && equals(floodEvent, o.floodEvent) && equals(platformId, o.platformId) && equals(clientVersion, o.clientVersion) && equals(innerVersion, o.innerVersion) && equals(channelId, o.channelId) && equals(clientId, o.clientId) && equals(utdid, o.utdid) && equals(userId, o.userId) && equals(sessionId, o.sessionId) && equals(appSession, o.appSession) && equals(clientIP, o.clientIP) && equals(adId, o.adId) && equals(brand, o.brand) && equals(deviceModel, o.deviceModel) && equals(sysType, o.sysType) && equals(sysVersion, o.sysVersion) && equals(romVersion, o.romVersion) && equals(resolution, o.resolution) && equals(carrier, o.carrier) && equals(netType, o.netType) && equals(language, o.language) && equals(timeZone, o.timeZone) && equals(processName, o.processName) && equals(hpVersion, o.hpVersion) && equals(hpDesc, o.hpDesc) && equals(hpBundleVersion, o.hpBundleVersion) && equals(cpuCoreNum, o.cpuCoreNum) && equals(cpuMaxFreq, o.cpuMaxFreq) && equals(totalMem, o.totalMem) && equals(isForground, o.isForground) && equals(voiceOver, o.voiceOver);
    }

    @Override
    public int hashCode() {
        // The result is stored in the inherited hashCode field, so later calls skip the loop. A
        // record whose fields all hash to zero, such as an empty one, stores zero and is worked
        // out again on every call.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (bizType != null ? bizType.hashCode() : 0);
            result = result * 37 + (eventId != null ? eventId.hashCode() : 0);
            result = result * 37 + (eventTime != null ? eventTime.hashCode() : 0);
            result = result * 37 + (logTime != null ? logTime.hashCode() : 0);
            result = result * 37 + (seqId != null ? seqId.hashCode() : 0);
            result = result * 37 + (sampleLevel != null ? sampleLevel.hashCode() : 0);
            result = result * 37 + (sampleRate != null ? sampleRate.hashCode() : 0);
            result = result * 37 + (floodRate != null ? floodRate.hashCode() : 0);
            result = result * 37 + (floodEvent != null ? floodEvent.hashCode() : 0);
            result = result * 37 + (platformId != null ? platformId.hashCode() : 0);
            result = result * 37 + (clientVersion != null ? clientVersion.hashCode() : 0);
            result = result * 37 + (innerVersion != null ? innerVersion.hashCode() : 0);
            result = result * 37 + (channelId != null ? channelId.hashCode() : 0);
            result = result * 37 + (clientId != null ? clientId.hashCode() : 0);
            result = result * 37 + (utdid != null ? utdid.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (sessionId != null ? sessionId.hashCode() : 0);
            result = result * 37 + (appSession != null ? appSession.hashCode() : 0);
            result = result * 37 + (clientIP != null ? clientIP.hashCode() : 0);
            result = result * 37 + (adId != null ? adId.hashCode() : 0);
            result = result * 37 + (brand != null ? brand.hashCode() : 0);
            result = result * 37 + (deviceModel != null ? deviceModel.hashCode() : 0);
            result = result * 37 + (sysType != null ? sysType.hashCode() : 0);
            result = result * 37 + (sysVersion != null ? sysVersion.hashCode() : 0);
            result = result * 37 + (romVersion != null ? romVersion.hashCode() : 0);
            result = result * 37 + (resolution != null ? resolution.hashCode() : 0);
            result = result * 37 + (carrier != null ? carrier.hashCode() : 0);
            result = result * 37 + (netType != null ? netType.hashCode() : 0);
            result = result * 37 + (language != null ? language.hashCode() : 0);
            result = result * 37 + (timeZone != null ? timeZone.hashCode() : 0);
            result = result * 37 + (processName != null ? processName.hashCode() : 0);
            result = result * 37 + (hpVersion != null ? hpVersion.hashCode() : 0);
            result = result * 37 + (hpDesc != null ? hpDesc.hashCode() : 0);
            result = result * 37 + (hpBundleVersion != null ? hpBundleVersion.hashCode() : 0);
            result = result * 37 + (cpuCoreNum != null ? cpuCoreNum.hashCode() : 0);
            result = result * 37 + (cpuMaxFreq != null ? cpuMaxFreq.hashCode() : 0);
            result = result * 37 + (totalMem != null ? totalMem.hashCode() : 0);
            result = result * 37 + (isForground != null ? isForground.hashCode() : 0);
            result = result * 37 + (voiceOver != null ? voiceOver.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AntTrackerCommonFieldsPB> {
        public String bizType;
        public String eventId;
        public Long eventTime;
        public Long logTime;
        public Long seqId;
        public String sampleLevel;
        public Integer sampleRate;
        public Integer floodRate;
        public String floodEvent;
        public String platformId;
        public String clientVersion;
        public String innerVersion;
        public String channelId;
        public String clientId;
        public String utdid;
        public String userId;
        public String sessionId;
        public String appSession;
        public String clientIP;
        public String adId;
        public String brand;
        public String deviceModel;
        public String sysType;
        public String sysVersion;
        public String romVersion;
        public String resolution;
        public String carrier;
        public String netType;
        public String language;
        public String timeZone;
        public String processName;
        public String hpVersion;
        public String hpDesc;
        public String hpBundleVersion;
        public Integer cpuCoreNum;
        public Integer cpuMaxFreq;
        public Integer totalMem;
        public Boolean isForground;
        public Boolean voiceOver;

        public Builder() {
        }

        public Builder(AntTrackerCommonFieldsPB message) {
            super(message);
            if (message == null) {
                return;
            }
            this.bizType = message.bizType;
            this.eventId = message.eventId;
            this.eventTime = message.eventTime;
            this.logTime = message.logTime;
            this.seqId = message.seqId;
            this.sampleLevel = message.sampleLevel;
            this.sampleRate = message.sampleRate;
            this.floodRate = message.floodRate;
            this.floodEvent = message.floodEvent;
            this.platformId = message.platformId;
            this.clientVersion = message.clientVersion;
            this.innerVersion = message.innerVersion;
            this.channelId = message.channelId;
            this.clientId = message.clientId;
            this.utdid = message.utdid;
            this.userId = message.userId;
            this.sessionId = message.sessionId;
            this.appSession = message.appSession;
            this.clientIP = message.clientIP;
            this.adId = message.adId;
            this.brand = message.brand;
            this.deviceModel = message.deviceModel;
            this.sysType = message.sysType;
            this.sysVersion = message.sysVersion;
            this.romVersion = message.romVersion;
            this.resolution = message.resolution;
            this.carrier = message.carrier;
            this.netType = message.netType;
            this.language = message.language;
            this.timeZone = message.timeZone;
            this.processName = message.processName;
            this.hpVersion = message.hpVersion;
            this.hpDesc = message.hpDesc;
            this.hpBundleVersion = message.hpBundleVersion;
            this.cpuCoreNum = message.cpuCoreNum;
            this.cpuMaxFreq = message.cpuMaxFreq;
            this.totalMem = message.totalMem;
            this.isForground = message.isForground;
            this.voiceOver = message.voiceOver;
        }

        public Builder bizType(String bizType) {
            this.bizType = bizType;
            return this;
        }

        public Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder eventTime(Long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public Builder logTime(Long logTime) {
            this.logTime = logTime;
            return this;
        }

        public Builder seqId(Long seqId) {
            this.seqId = seqId;
            return this;
        }

        public Builder sampleLevel(String sampleLevel) {
            this.sampleLevel = sampleLevel;
            return this;
        }

        public Builder sampleRate(Integer sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder floodRate(Integer floodRate) {
            this.floodRate = floodRate;
            return this;
        }

        public Builder floodEvent(String floodEvent) {
            this.floodEvent = floodEvent;
            return this;
        }

        public Builder platformId(String platformId) {
            this.platformId = platformId;
            return this;
        }

        public Builder clientVersion(String clientVersion) {
            this.clientVersion = clientVersion;
            return this;
        }

        public Builder innerVersion(String innerVersion) {
            this.innerVersion = innerVersion;
            return this;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder utdid(String utdid) {
            this.utdid = utdid;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder sessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder appSession(String appSession) {
            this.appSession = appSession;
            return this;
        }

        public Builder clientIP(String clientIP) {
            this.clientIP = clientIP;
            return this;
        }

        public Builder adId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder brand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder deviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        public Builder sysType(String sysType) {
            this.sysType = sysType;
            return this;
        }

        public Builder sysVersion(String sysVersion) {
            this.sysVersion = sysVersion;
            return this;
        }

        public Builder romVersion(String romVersion) {
            this.romVersion = romVersion;
            return this;
        }

        public Builder resolution(String resolution) {
            this.resolution = resolution;
            return this;
        }

        public Builder carrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public Builder netType(String netType) {
            this.netType = netType;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder timeZone(String timeZone) {
            this.timeZone = timeZone;
            return this;
        }

        public Builder processName(String processName) {
            this.processName = processName;
            return this;
        }

        public Builder hpVersion(String hpVersion) {
            this.hpVersion = hpVersion;
            return this;
        }

        public Builder hpDesc(String hpDesc) {
            this.hpDesc = hpDesc;
            return this;
        }

        public Builder hpBundleVersion(String hpBundleVersion) {
            this.hpBundleVersion = hpBundleVersion;
            return this;
        }

        public Builder cpuCoreNum(Integer cpuCoreNum) {
            this.cpuCoreNum = cpuCoreNum;
            return this;
        }

        public Builder cpuMaxFreq(Integer cpuMaxFreq) {
            this.cpuMaxFreq = cpuMaxFreq;
            return this;
        }

        public Builder totalMem(Integer totalMem) {
            this.totalMem = totalMem;
            return this;
        }

        public Builder isForground(Boolean isForground) {
            this.isForground = isForground;
            return this;
        }

        public Builder voiceOver(Boolean voiceOver) {
            this.voiceOver = voiceOver;
            return this;
        }

        @Override
        public AntTrackerCommonFieldsPB build() {
            return new AntTrackerCommonFieldsPB(this);
        }
    }
}
