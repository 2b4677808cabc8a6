/*
 * Packs a log record into one protobuf envelope and Base64 text, and turns stored records back
 * into a single upload payload. A renderer is built through either create overload with common,
 * event and business parts. doRender fills the common part with current device, app and session
 * values, sets a missing appId on the event part, serializes the envelope, encodes it and appends
 * the "$$" record separator. The static decodeSchemaUploadContent runs the other way over text
 * made of such records: it decrypts entries marked as encrypted and merges all entries into one
 * report message, which is encoded again.
 */
package com.alipay.mobile.common.logging.render;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.anttracker.common.AntTrackerAllFieldsPB;
import com.alipay.anttracker.common.AntTrackerCommonFieldsPB;
import com.alipay.anttracker.common.AntTrackerReportDatasPB;
import com.alipay.fulllink.msg.ProtobufUtil;
import com.alipay.mobile.common.logging.api.DeviceInfo;
import com.alipay.mobile.common.logging.api.IRender;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.encrypt.LogEncryptClient;
import com.alipay.mobile.common.logging.helper.DeviceHWRenderHelper;
import com.alipay.mobile.common.logging.strategy.LogStrategyManager;
import com.alipay.mobile.common.logging.strategy.StoreFloodManager;
import com.alipay.mobile.common.logging.util.Base64;
import com.alipay.mobile.common.logging.util.DeviceUtil;
import com.alipay.mobile.common.logging.util.NetUtil;
import com.alipay.mobile.common.logging.util.inner.LoggingHelper;
import com.squareup.wire.Message;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.TimeZone;

import okio.ByteString;

/**
 * 模板协议渲染封装
 *
 */
public class SchemaRender implements IRender {
    /** 日志信息的公共字段 */
    private Message commonFields;
    /** 日志信息的事件字段 */
    private Message eventFields;
    /** 日志信息的业务自定义字段 */
    private Message bizCustomFields;
    /** 日志信息的业务自定义字段的类型，原始类型数据字节流 */
    private byte[] bizCustomFieldsBytes;

    /** 创建一个信息 */
    public static SchemaRender create(Message commonFields, Message eventFields, Message bizCustomFields) {
        // Leaves bizCustomFieldsBytes null, so buildAllFields serializes bizCustomFields when
        // building the envelope.
        return new SchemaRender(commonFields, eventFields, bizCustomFields);
    }

    /** 创建一个信息 */
    public static SchemaRender create(Message commonFields, Message eventFields, byte[] bizCustomFieldsBytes) {
        // Leaves bizCustomFields null; buildAllFields places these raw bytes into the envelope as
        // they are, without serializing anything again.
        return new SchemaRender(commonFields, eventFields, bizCustomFieldsBytes);
    }

    /**
     * 创建模板协议信息
     * 
     * @param commonFields 公共字段
     * @param eventFields 事件字段
     * @param bizFields 业务自定义字段
     */
    private SchemaRender(Message commonFields, Message eventFields, Message bizFields) {
        this.commonFields = commonFields;
        this.eventFields = eventFields;
        this.bizCustomFields = bizFields;

    }
    
    private SchemaRender(Message commonFields, Message eventFields, byte[] bizCustomFieldsBytes) {
        this.commonFields = commonFields;
        this.eventFields = eventFields;
        this.bizCustomFieldsBytes = bizCustomFieldsBytes;
    }

    @Override
    public String doRender() {
        // The empty string is the result for every failure: an exception anywhere in building or
        // encoding, or an encoded record longer than 16384 characters.
        String schemaMsg = "";
        try {
            byte[] protocolBytes = buildAllFields();
            schemaMsg = Base64.encode(protocolBytes) + "$$";
            
            // Oversized records are dropped rather than cut, and a LogMonitor behaviour event
            // carrying the bizType, the eventId and the length is logged so the drop can be seen.
            // The casts assume commonFields is an AntTrackerCommonFieldsPB; if it is not, the
            // ClassCastException falls into the catch below and the result is still empty.
            if(schemaMsg.length() > 16384) {
                String bizType = ((AntTrackerCommonFieldsPB)commonFields).bizType;
                String eventId = ((AntTrackerCommonFieldsPB)commonFields).eventId;
                LoggerFactory.getTraceLogger().warn("SchemaRender", "bizType= "+bizType+" length= "+schemaMsg.length()+", abandan it");
                Behavor behavor = new Behavor();
                behavor.setSeedID("LogLength");
                behavor.setParam1(bizType);
                behavor.setParam2(eventId);
                behavor.setParam3(schemaMsg.length()+"");
                behavor.addExtParam("schema", "T");
                behavor.setLoggerLevel(3);
                behavor.setBehaviourPro("LogMonitor");
                LoggerFactory.getBehavorLogger().event(null, behavor);
                schemaMsg = "";
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn("SchemaRender", "doRender ex: " + t.toString(), t);
            schemaMsg = "";
        }

        return schemaMsg;
    }

    /**
     * 构建所有日志字段
     */
    private byte[] buildAllFields() {

        // Writes times, the sequence number and device values into the caller's common message
        // itself. If any of that throws it returns null, and the envelope then goes out with no
        // common fields.
        AntTrackerCommonFieldsPB commonFieldsPB = fillCommonFields(this.commonFields);
        // Runs before eventFields is serialized, so any appId it sets is included in the encoded
        // bytes.
        ensureAppId(eventFields);
        AntTrackerAllFieldsPB allFieldsPB = new AntTrackerAllFieldsPB();
        allFieldsPB.commonFields = commonFieldsPB;
        
        if(eventFields != null) {
            byte[] eventFieldsBytes = ProtobufUtil.serialize(eventFields);
            allFieldsPB.eventFields = ByteString.of(eventFieldsBytes);
        } else {
            allFieldsPB.eventFields = null;
        }

        // Raw bytes win when both forms exist. Through the create overloads only one of the two is
        // ever set.
        if(bizCustomFieldsBytes != null) { // 优先自定义字段数据字节流
            allFieldsPB.bizFields = ByteString.of(bizCustomFieldsBytes);
        } else if(bizCustomFields != null) {
            byte[] bizCustomFieldsBytesVar = ProtobufUtil.serialize(bizCustomFields);
            allFieldsPB.bizFields = ByteString.of(bizCustomFieldsBytesVar);
        } else {
            allFieldsPB.bizFields = null;
        }
        byte[] protocolBytes = ProtobufUtil.serialize(allFieldsPB);

        return protocolBytes;
    }

    /**
     * 设置公共字段，传递到协议中
     */
    private static AntTrackerCommonFieldsPB fillCommonFields(Message message) {

        AntTrackerCommonFieldsPB commonFields = null;
        // Fields are written straight onto the passed message, so the caller's object is changed
        // in place. eventTime keeps a positive value the caller set and otherwise becomes now;
        // logTime is always reset to now; sampleRate is looked up from the bizType and sampleLevel
        // the caller already set.
        try {
            // The cast throws for any other message type, and a null message makes the first field
            // read throw; in either case the catch returns null.
            commonFields = (AntTrackerCommonFieldsPB)message;
            //event time
            if(commonFields.eventTime == null || commonFields.eventTime<=0)
                commonFields.eventTime = System.currentTimeMillis();

            //log time
            commonFields.logTime = System.currentTimeMillis();

            //product id
            commonFields.platformId = LoggerFactory.getLogContext().getProductId();

            //product version
            commonFields.clientVersion = LoggerFactory.getLogContext().getProductVersion();

            //client id
            commonFields.clientId = LoggerFactory.getLogContext().getClientId();

            //session id
            commonFields.sessionId = LoggerFactory.getLogContext().getSessionId();

            //user id
            commonFields.userId = LoggerFactory.getLogContext().getUserId();
            //is foreground
            commonFields.isForground = LoggingHelper.getInstance().isForeGround();
            //client ip
            commonFields.clientIP = LoggingHelper.getInstance().getClientIP();
            //app session
            commonFields.appSession = LoggingHelper.getInstance().getAppSession();
            //sampleRate
            commonFields.sampleRate = LogStrategyManager.getInstance().getHitTestRate(commonFields.bizType, commonFields.sampleLevel);

            //sys version
            commonFields.sysVersion = Build.VERSION.RELEASE;

            //sys type
            commonFields.sysType = "android";

            //net type
            commonFields.netType = NetUtil.getNetworkTypeOptimizedV2AfterStartup(LoggerFactory.getLogContext().getApplicationContext());

            //carrier
            commonFields.carrier = NetUtil.getCarrier(LoggerFactory.getLogContext().getApplicationContext());

            //device model
            commonFields.deviceModel = Build.MODEL;

            //channel id
            commonFields.channelId = LoggerFactory.getLogContext().getChannelId();

            //utdid
            commonFields.utdid = LoggerFactory.getLogContext().getDeviceId();

            //language
            commonFields.language = LoggerFactory.getLogContext().getLanguage();

            //cpu processors
            commonFields.cpuCoreNum = DeviceHWRenderHelper.getNumCoresOfCPUAfterStartup();

            //cpu max frequency
            commonFields.cpuMaxFreq = DeviceHWRenderHelper.getCPUMaxFreqMHzAfterStartup();
            
            //total memory
            commonFields.totalMem = (int)DeviceHWRenderHelper.getTotalMemAfterStartup(LoggerFactory.getLogContext().getApplicationContext());

            //hpVersion
            commonFields.hpVersion = LoggerFactory.getLogContext().getHotpatchVersion();
            
            //hpDesc
            commonFields.hpDesc = LoggerFactory.getLogContext().getHotpatchDesc();
            
            //hpBundleVersion
            commonFields.hpBundleVersion = LoggerFactory.getLogContext().getHotpatchBundleVersion();

            //resolution
            commonFields.resolution = DeviceInfo.getResolutionAfterStartup(LoggerFactory.getLogContext().getApplicationContext());

            //processName
            commonFields.processName = LoggerFactory.getProcessInfo().getProcessAlias();
            
            //sequenceId
            commonFields.seqId = Long.valueOf(BaseRender.generateSequence());

            //adid
            commonFields.adId = DeviceUtil.getAndroidId(LoggerFactory.getLogContext().getApplicationContext());

            //innerVerion
            commonFields.innerVersion = LoggerFactory.getLogContext().getReleaseCode();

            //device time zone
            commonFields.timeZone = TimeZone.getDefault().getID();
            
            //voice over
            commonFields.voiceOver = DeviceInfo.getInstance(LoggerFactory.getLogContext().getApplicationContext()).getIsAccessibilityEnabled();
            
            //rom version
            commonFields.romVersion = LoggerFactory.getDeviceProperty().getRomVersion();
            
            //brand
            commonFields.brand = LoggerFactory.getDeviceProperty().getBrandName();
            
            
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("SchemaRender", "setCommonFields ex:" + t.toString());
            commonFields = null;
        }

        return commonFields;
    }

    /**
     * 保证APPID
     */
    private static void ensureAppId(Message msg) {

        // Works on any message class by reflection on a field named appId declared on that exact
        // class. A missing field, a failing read or write, or any other error is swallowed, and
        // the message is left as it was.
        if (msg != null) {
            try {
                String appId = null;
                Field appIdFiled = msg.getClass().getDeclaredField("appId");
                Object oj = appIdFiled.get(msg);
                String value = oj == null ? null : String.valueOf(oj);
                // A non-empty existing value, taken through String.valueOf, is kept. Otherwise the
                // context parameter appID is tried first and the stored parameter appID second,
                // and the result is written even if it is null.
                if (!TextUtils.isEmpty(value)) {
                } else {
                    appId = LoggerFactory.getLogContext().getContextParam("appID");

                    if (TextUtils.isEmpty(appId)) {
                        appId = LoggerFactory.getLogContext().getStorageParam("appID");
                    }

                    appIdFiled.set(msg, appId);
                    String logInfo = "=====setEventFileds,appid=" + appId;
                }

            } catch (Throwable ignore) {

            }
        }
    }

    /**
     * 把上传内容逐条解码（加密的先解密），合并成AntTrackerReportDatasPB的protobuf字节流后再进行1次base64
     */
	public static String decodeSchemaUploadContent(final String jsonMsg , final File file , String floodEvent) {
		// Without an encryption client the input is returned unchanged, so records are only
		// re-packed when a client is configured.
		LogEncryptClient logEncryptClient = LoggerFactory.getLogContext().getLogEncryptClient();
		if(logEncryptClient != null){
			// Splits on the "$$" separator that doRender appends. For "A$$1_B$$" this gives "A"
			// and "1_B", because Java's split drops trailing empty strings; any empty piece is
			// skipped below.
			String[] schemas = jsonMsg.split("\\$\\$");
			int len = schemas.length;
			AntTrackerReportDatasPB reportDatasPB = null;
			String logMsg = "";
			try {
				byte[] schemaMsg = null;
				reportDatasPB = new AntTrackerReportDatasPB();
				reportDatasPB.pdatas = new ArrayList<AntTrackerAllFieldsPB>();
				AntTrackerAllFieldsPB pbOne ;
				for (int i = 0; i < len; i++) {
					String schemaOne = schemas[i];
					if (TextUtils.isEmpty(schemaOne)) {
						continue;
					}
					// Entries without the "1_" prefix are plain Base64 of one envelope. A decoding
					// failure here is not caught per entry, so it reaches the outer catch and the
					// whole call returns an empty string.
					if (!schemaOne.startsWith("1_")) { // 未加密，直接解码成pb即可
					    schemaMsg =  Base64.decode(schemaOne);
					    pbOne = (AntTrackerAllFieldsPB) ProtobufUtil.deserialize(AntTrackerAllFieldsPB.class, schemaMsg);
					} else { // 如果包含了特殊标记进行逆变换，在base64
					    
					    try {
	                        // The two-character prefix is removed before decryption, and the
	                        // decrypted text is itself Base64. A failed or empty decryption skips
	                        // only this entry.
	                        String rawLog = logEncryptClient.decrypt(schemaOne.substring(2));
	                        if (!TextUtils.isEmpty(rawLog)) {
	                            pbOne = (AntTrackerAllFieldsPB) ProtobufUtil.deserialize(AntTrackerAllFieldsPB.class, Base64.decode(rawLog));
	                        } else {
	                            pbOne = null;
	                        }
	                    } catch (Throwable e) {
	                        pbOne = null;
		                    Log.e("SchemaRender", "decodeSchema ex1:" + e.toString()+",fileName = "+file.getName());
	                    }
					}
					// Flood values are written on the decoded copy only. floodRate is set for its
					// bizType when the delay-upload config enables it, and floodEvent is set when
					// the passed string contains "floodDischarge".
					if (pbOne != null) {
					    if(pbOne.commonFields != null && StoreFloodManager.getInstance().getDelayUploadConfig().isFloodRateEnabled()){
					        pbOne.commonFields.floodRate = StoreFloodManager.getInstance().getFloodRate(pbOne.commonFields.bizType);
					    }
						if(pbOne.commonFields != null && floodEvent != null && floodEvent.contains("floodDischarge")){
							pbOne.commonFields.floodEvent = floodEvent;
						}
						reportDatasPB.pdatas.add(pbOne);
					}
					
				}
				// All kept entries go out as one Base64 string with no separators. If every entry
				// was skipped, the list is empty but is still serialized.
				logMsg = Base64.encode(ProtobufUtil.serialize(reportDatasPB));
			} catch (Throwable e) {
				// When anything above throws, logMsg keeps its initial empty string.
				LoggerFactory.getTraceLogger().error("SchemaRender", "decodeSchema ex2:" + e.toString());
			}
			return logMsg;
		}else{
			return jsonMsg;
		}
	}

    /**
     * Returns the held object itself, which after doRender carries the values fillCommonFields
     * wrote into it.
     */
    public Message getCommonFields() {
        return commonFields;
    }

    public Message getEventFields() {
        return eventFields;
    }

    public Message getBizCustomFields() {
        return bizCustomFields;
    }

    public byte[] getBizCustomFieldsBytes() {
        return bizCustomFieldsBytes;
    }
}
