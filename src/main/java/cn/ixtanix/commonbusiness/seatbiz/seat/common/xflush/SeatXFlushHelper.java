/*
 * Static helpers that report seat parsing and static seat data failures through XFlushUtil.report.
 * Every method has the same shape: it first asks InstrumentAPI whether the ISurgeon in
 * $surgeonFlag supports that method's own string key, and if so it passes its arguments to
 * surgeon$dispatch and returns without reporting. Otherwise it packs five strings with
 * SeatXFlushConstant.buildArgs and reports them with a fixed negative code and a fixed message.
 * One method passes the seat id as the message instead.
 */
package cn.ixtanix.commonbusiness.seatbiz.seat.common.xflush;

import cn.ixtanix.common.app.xflush.XFlushUtil;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/***
 * 看台监控xflush辅助类
 */
public class SeatXFlushHelper {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 上报座位解压缩失败错误
     */
    public static void reportSeatDecodeError(
            String performId,String sessionId,String regionId,String seatId,String seatData){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{performId, sessionId, regionId, seatId, seatData});
            return;
        }
        XFlushUtil.report(
                SeatXFlushConstant.buildArgs(performId,sessionId,regionId,seatId,seatData),
                "-4033",
                "座位数据解压失败");
    }

    /**
     *上报区域id 问题
     */
    public static void reportMissingRegionInfo(String performId,String sessionId,String regionId){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{performId, sessionId, regionId});
            return;
        }
        // The buildArgs slots here hold the perform id, an empty string, a fixed text, the region
        // id and then the session id, so the session and region values sit in different positions
        // than in the other reports.
        XFlushUtil.report(SeatXFlushConstant.
                buildArgs(performId,"","Region info has missing",regionId,sessionId),
                "-4017",
                "看台数据有缺失");
    }

    /**
     *上报静态数据异常
     */
    public static void reportStaticDataError(String performId,String sessionId,String regionId,String origin,String seatId){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{performId, sessionId, regionId, origin, seatId});
            return;
        }
        // origin and seatId go to buildArgs in the reverse of their parameter order, with seatId
        // fourth and origin fifth.
        XFlushUtil.report(
                SeatXFlushConstant.buildArgs(performId,sessionId,regionId,seatId,origin),
                "-4010",
                "看台静态数据异常");
    }


    /**
     *座位id无法在map中找到
     */
    public static void reportUnknownSeatError(String performId, String sessionId,String regionId, String seatId){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{performId, sessionId, regionId, seatId});
            return;
        }
        // The session and region slots carry the literal "unknown", the real session and region
        // ids move to the last two slots, and seatId becomes the report message in place of a
        // fixed text.
        XFlushUtil.report(
                SeatXFlushConstant.buildArgs(performId,"unknown","unknown",sessionId,regionId),
                "-4034",
                seatId);
    }

    /**
     *静态信息拆部缓存异常
     */
    public static void reportStaticDeserializeError(String performId, String sessionId, String regionId, String seatId,String  error){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{performId, sessionId, regionId, seatId, error});
            return;
        }
        XFlushUtil.report(
                SeatXFlushConstant.buildArgs(performId,sessionId,regionId,seatId,error),
                "-4037",
                "座位静态数据反序列化异常");
    }

    /**
     *静态信息校验失败
     */
    public static void reportStaticVerifyError(String performId, String sessionId, String regionId, String seatId,String  error){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{performId, sessionId, regionId, seatId, error});
            return;
        }
        XFlushUtil.report(
                SeatXFlushConstant.buildArgs(performId,sessionId,regionId,seatId,error),
                "-4038",
                "座位静态数据校验失败");
    }

}
