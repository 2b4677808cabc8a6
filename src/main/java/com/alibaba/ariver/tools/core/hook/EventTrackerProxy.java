/*
 * Wraps the tracker registered with RVProxy so that timing events also reach the tools manager as
 * messages. replaceEventTracker installs the wrapper over the current tracker, and
 * resetEventTracker puts the wrapped tracker back. Every tracker method is forwarded to that
 * wrapped instance. The stub and cost calls first build a JSON payload keyed by the event id and
 * dispatch it, and only then delegate, so the tools message goes out before the real tracker runs.
 */
package com.alibaba.ariver.tools.core.hook;

import android.os.SystemClock;

import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.ariver.kernel.api.track.Event;
import com.alibaba.ariver.kernel.api.track.EventTracker;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.tools.core.RVToolsManager;
import com.alibaba.ariver.tools.message.MessageType;
import com.alibaba.ariver.tools.message.RVToolsMessage;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class EventTrackerProxy implements EventTracker
{

    /**
     * The tracker that was registered before wrapping; all calls end up here, and reset restores
     * it.
     */
    private EventTracker realEventTracker;

    private EventTrackerProxy( EventTracker realTracker ) {
        realEventTracker = realTracker;
    }

    EventTracker getRealEventTracker() {
        return realEventTracker;
    }

    /**
     * Skips wrapping when no tracker is registered or when the current one is already a proxy, so
     * repeated calls never nest proxies and reset needs only one unwrap.
     */
    public static void replaceEventTracker() {
        EventTracker eventTracker = RVProxy.get( EventTracker.class );
        if ( ! ( eventTracker instanceof EventTrackerProxy ) && eventTracker != null ) {
            RVProxy.set( EventTracker.class, new EventTrackerProxy( eventTracker ) );
        }
    }

    /**
     * Unwraps only when the registered tracker is this proxy type; otherwise the registration is
     * left as it is.
     */
    public static void resetEventTracker() {
        EventTracker eventTracker = RVProxy.get( EventTracker.class );
        if ( eventTracker instanceof EventTrackerProxy ) {
            RVProxy.set( EventTracker.class, ( (EventTrackerProxy) eventTracker ).getRealEventTracker() );
        }
    }

    /**
     * Without an explicit start time, the tools message is stamped with the current
     * elapsed-since-boot clock, which also counts time spent in deep sleep.
     */
    @Override
    public Event stub( Node target, String eventId ) {
        dispatchStartupTime( eventId, SystemClock.elapsedRealtime() );
        return realEventTracker.stub( target, eventId );
    }

    @Override
    public Event stub( Node target, String eventId, long startTime ) {
        dispatchStartupTime( eventId, startTime );
        return realEventTracker.stub( target, eventId, startTime );
    }

    @Override
    public Event cost( Node target, String eventId, long costTime ) {
        dispatchCostTime( eventId, costTime );
        return realEventTracker.cost( target, eventId, costTime );
    }

    @Override
    public Event error( Node target, String errorType, String errorMessage ) {
        System.out.println( errorType );
        return realEventTracker.error( target, errorType, errorMessage );
    }

    @Override
    public Event whiteScreen( Node target, String type, String message, Map<String, Object> extras ) {
        return realEventTracker.whiteScreen( target, type, message, extras );
    }

    @Override
    public Event whiteScreen( Node target, String type, String message, String detail, Map<String, Object> extras ) {
        return realEventTracker.whiteScreen( target, type, message, detail, extras );
    }

    @Override
    public Event whiteScreen( String type, String message, Map<String, Object> extras ) {
        return realEventTracker.whiteScreen( type, message, extras );
    }

    @Override
    public Event interceptLoad( Node target, String url, Map<String, Object> extras ) {
        return realEventTracker.interceptLoad( target, url, extras );
    }

    @Override
    public void event( Node target, Event event ) {
        System.out.println( event.getKey() );
        realEventTracker.event( target, event );
    }

    @Override
    public void addAttr( Node target, String key, String value ) {
        realEventTracker.addAttr( target, key, value );
    }

    @Override
    public void logPageAbnormal( Node target ) {
        realEventTracker.logPageAbnormal( target );
    }

    /**
     * Does nothing when no tools manager is registered; otherwise it sends a startup-time message
     * whose content holds just trackId and timestamp.
     */
    private static void dispatchStartupTime( String eventId, long timestamp ) {
        if ( RVProxy.get( RVToolsManager.class ) != null ) {
            JSONObject content = new JSONObject();
            content.put( "trackId", eventId );
            content.put( "timestamp", timestamp );
            RVProxy.get( RVToolsManager.class ).dispatchOperationMessage( RVToolsMessage.create( MessageType.STARTUP_TIME, content ) );
        }
    }

    /**
     * Uses the same startup-time message type as stub, and costTime is added only when it is
     * positive, so a cost of 0 or -5 sends just the trackId.
     */
    private static void dispatchCostTime( String eventId, long costTime ) {
        if ( RVProxy.get( RVToolsManager.class ) != null ) {
            JSONObject content = new JSONObject();
            content.put( "trackId", eventId );
            if ( costTime > 0 ) {
                content.put( "costTime", costTime );
            }
            RVProxy.get( RVToolsManager.class ).dispatchOperationMessage( RVToolsMessage.create( MessageType.STARTUP_TIME, content ) );
        }
    }

}
