/*
 * Sends a report on a comment or on a discussion to the server as an asynchronous Dolores request
 * and passes the outcome to a MtopResultListener. Each public method first offers the call to the
 * class's surgeon hook. Otherwise it fills a request object, binds it to the owner's clear-store
 * provider, and chains pre-handle, start, success and fail actions. Each anonymous action has its
 * own hook and otherwise forwards to the listener: start to onPreExecute, success to onSuccess,
 * and failure to onFail.
 */
package com.taobao.movie.android.app.oscar.biz.services;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.business.SuccessAction;
import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.CommentReportRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.DiscussReportRequest;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;

public class BricksReportBizService {
   // hot-patch hook; when it supports a method id, the call is dispatched to it instead
   private static transient ISurgeon $surgeonFlag;

   /**
    * Reports the comment given by commentId with a numeric type and a free-text reason, and the
    * listener gets the server's String result. The method returns at once, and results arrive only
    * through the listener.
    */
   public static void reportComment(PreHandleResponseAction preHandleResponseAction,
                                    DoloresClearStoreProvider owner, final String
                                            commentId, int type, String reason, final
                                    MtopResultListener<String> listener) {
       ISurgeon surgeon2Instrumentation=$surgeonFlag;
       // Method id "1" stands for this method on the outer hook. When the hook takes it, nothing
       // below runs, so no request is built and the listener is not called here.
       if (InstrumentAPI.support(surgeon2Instrumentation,"1")){
           surgeon2Instrumentation.surgeon$dispatch("1",new Object[]{null,owner,commentId,type,reason,listener});
           return;
       }
        // A null or empty id fails at once with codes -1, -1 and a fixed message, before any
        // request exists, so onPreExecute is never called in this case.
        if (TextUtils.isEmpty(commentId)) {
           listener.onFail(-1, -1, "参数错误");
           return;
        }
       // The fields are copied as given, and type and reason are not checked here.
       CommentReportRequest request=new CommentReportRequest();
       request.commentId=commentId;
       request.type=type;
       request.reason=reason;
       // The clear-store provider from the caller is attached before execution, and the callbacks
       // are chained afterwards in the order pre-handle, start, success, fail.
       Dolores
               .ofBaseRequest(request)
               .withClearStoreProvider(owner)
               .executeAsync()
               .doOnPreHandleResponse(preHandleResponseAction)
               .doOnStart(new StartAction<String>(){
             private static transient ISurgeon $surgeonFlag;

             @Override
             public void onRequestStart(@Nullable DoloresRequest<String> request) {
                 ISurgeon surgeon2Instrumentation=$surgeonFlag;
                 // Each anonymous action checks id "1" against its own static hook, which is
                 // separate from the outer class's hook and from the other actions' hooks.
                 if (InstrumentAPI.support(surgeon2Instrumentation,"1")){
                     surgeon2Instrumentation.surgeon$dispatch("1",new Object[]{this,request});
                     return;
                 }
                 listener.onPreExecute();
             }
         }).doOnSuccess(new SuccessAction<String>(){
             private static transient ISurgeon $surgeonFlag;

             @Override
             public void onSuccess(String response) {
                 String str=response;
                 ISurgeon surgeon2Instrumentation=$surgeonFlag;
                 // There is no early return here; the if/else alone makes the hook and the
                 // listener exclusive, so exactly one of them gets the response.
                 if (InstrumentAPI.support(surgeon2Instrumentation,"1")){
                     surgeon2Instrumentation.surgeon$dispatch("1",new Object[]{this,str});
                 }else {
                     listener.onSuccess(str);
                 }
             }
         }).doOnFail(new FailAction<String>(){
             private static transient ISurgeon $surgeonFlag;

             @Override
             public void onFail(@Nullable DoloresResponse<String> response) {
                 ISurgeon surgeon2Instrumentation=$surgeonFlag;
                 if (InstrumentAPI.support(surgeon2Instrumentation,"1")){
                     surgeon2Instrumentation.surgeon$dispatch("1",new Object[]{this,response});
                     return;
                 }else{
                     // A null response still reaches the listener, as onFail(-1, -1, null), so the
                     // caller always hears about the failure.
                     if (response == null) {
                         listener.onFail(-1, -1, null);
                         return;
                     }
                     // The response status fills both code arguments, so a status of 500 arrives
                     // as onFail(500, 500, message).
                     listener.onFail(response.getStatus(),response.getStatus(),response.getMessage());
                 }
             }
         });
    }
   /**
    * Follows the same flow as reportComment, but for a discussion with a long id and a Boolean
    * result. Id "2" selects this method on the outer hook.
    */
   public static void reportDiscussion(PreHandleResponseAction preHandleResponseAction,
                                       DoloresClearStoreProvider owner, long discussionId,int type,
                                       String reason, final MtopResultListener<Boolean> listener) {
       ISurgeon surgeon2Instrumentation=$surgeonFlag;
       if (InstrumentAPI.support(surgeon2Instrumentation,"2")){
           surgeon2Instrumentation.surgeon$dispatch("2",new Object[]{null,owner,
                   discussionId,type,reason,listener});
           return;
       }
       // No id check is made here, so any long value, zero included, is sent as it is.
       DiscussReportRequest request=new DiscussReportRequest();
       request.discussionId=discussionId;
       request.type=type;
       request.reason=reason;
       Dolores
               .ofBaseRequest(request)
               .withClearStoreProvider(owner)
               .executeAsync()
               .doOnPreHandleResponse(preHandleResponseAction)
               .doOnStart(new StartAction<Boolean>(){
         private static transient ISurgeon $surgeonFlag;

         @Override
         public void onRequestStart(@Nullable DoloresRequest<Boolean> request) {
             ISurgeon surgeon2Instrumentation=$surgeonFlag;
             if (InstrumentAPI.support(surgeon2Instrumentation,"1")){
                 surgeon2Instrumentation.surgeon$dispatch("1",new Object[]{this,request});
                 return;
             }
             listener.onPreExecute();
         }
     }).doOnSuccess(new SuccessAction<Boolean>(){
             private static transient ISurgeon $surgeonFlag;

             @Override
             public void onSuccess(Boolean response) {
                 Boolean bl=response;
                 ISurgeon surgeon2Instrumentation=$surgeonFlag;
                 // Forwards the Boolean as given, so a null result from the request layer would
                 // reach onSuccess unchanged.
                 if (InstrumentAPI.support(surgeon2Instrumentation,"1")){
                     surgeon2Instrumentation.surgeon$dispatch("1",new Object[]{this,bl});
                 }else{
                     listener.onSuccess(bl);
                 }
             }
         }).doOnFail(new FailAction<Boolean>(){
             private static transient ISurgeon $surgeonFlag;

             @Override
             public void onFail(@Nullable DoloresResponse<Boolean> response) {
                 ISurgeon surgeon2Instrumentation=$surgeonFlag;
                 if (InstrumentAPI.support(surgeon2Instrumentation,"1")){
                     surgeon2Instrumentation.surgeon$dispatch("1",new Object[]{this,response});
                     return;
                 }else{
                     // A null response is reported as -1, -1 with no message, the same shape as in
                     // the comment path.
                     if (response == null) {
                         listener.onFail(-1, -1, null);
                         return;
                     }
                     // As in the comment path, the status is passed twice, so both code arguments
                     // carry the same value.
                     listener.onFail(response.getStatus(),response.getStatus(),response.getMessage());
                 }
             }
         });
    }
}
