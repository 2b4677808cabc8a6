/*
 * HTTP/HTTPS session built on the anet Session base: b() starts a connection by running a GET to
 * the session's scheme, host and port on the concurrent executor, c() sets the status to
 * DISCONNECTED, and a(URL, ...) sends single requests asynchronously with errors reported to a
 * listener. Network work runs in ConnectTask and ResponseDispatchTask off the calling thread, so
 * these methods return before any response arrives.
 */
package unnamed;

import android.content.Context;

import anet.channel.Session;
import anet.channel.entity.ConnType;
import anet.channel.entity.EventType;
import anet.channel.util.ALog;

import java.net.URL;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class HttpSession extends Session
{

  public HttpSession(Context context, SessionParams sessionParams)
  {
    // The connection type is read from the same params object before the base constructor runs, so
    // a null sessionParams throws here.
    super(context, sessionParams, sessionParams.getConnType());
  }


  /* (non-Javadoc)
   * @see anet.channel.Session#g()
   */
  @Override
  public boolean g() {
    Exist.b( Exist.a() ? 1 : 0 );
    // Counts as available only when the status equals Status.AUTH_SUCC; any other status gives
    // false.
    return h == Status.AUTH_SUCC;
  }


  /* (non-Javadoc)
   * @see anet.channel.Session#b()
   */
  @Override
  protected void b()
  {
    Exist.b( Exist.a() ? 1 : 0 );
    try
    {
      // Any connection type other than ConnType.HTTP gets the https scheme.
      String _scheme = g == ConnType.HTTP ? "http" 
          : "https";
      String _host = c;
      int port = d;
      // The port is always written explicitly in the URL, even when it is the scheme's default.
      String url = String.format( "%s://%s:%s", _scheme, _host, port );
      HttpConnector.HttpRequest2 request = new HttpConnector.HttpRequest2( url, Method.GET, null, null );
      request.setHost( HttpUtils.toHost( k() ) );
      // Exceptions from building the request or submitting the task are caught below and only
      // logged; failures inside ConnectTask happen on another thread and are not caught here.
      ThreadPools.getConcurrentExecutor().execute( 
          new ConnectTask( this, request ) );
    }
    catch( Throwable e )
    {
      ALog.b( "HTTP connect fail.", null, e, new Object[0] );
    }
  }


  /* (non-Javadoc)
   * @see anet.channel.Session#c()
   */
  @Override
  protected void c()
  {
    Exist.b( Exist.a() ? 1 : 0 );
    a( Status.DISCONNECTED, null );
  }


  /* (non-Javadoc)
   * @see anet.channel.Session#d()
   */
  @Override
  protected Runnable d()
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return null;
  }


  /* (non-Javadoc)
   * @see anet.channel.Session#c(boolean)
   */
  @Override
  protected void c( boolean b )
  {
    Exist.b( Exist.a() ? 1 : 0 );
  }


  /* (non-Javadoc)
   * @see anet.channel.Session#a(java.net.URL, anet.channel.Session.Method, java.util.Map, byte[], ExceptionListener)
   */
  @Override
  public void a( URL url, Method method, Map<String, String> headers, byte[] body, 
      ExceptionListener listener )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    // A null url is reported as -2 with "url null" and nothing is sent; without a listener the
    // call is silently ignored.
    if( url == null )
    {
      if( listener != null )
      {
        listener.onException( -2, "url null" );
      }
      return;
    }
    try
    {
      // Keep the request's path but send it to this session's host and port
      URL urlActual = new URL( url.getProtocol(), c, d, 
          url.getFile() );
      HttpConnector.HttpRequest2 request = new HttpConnector.HttpRequest2( urlActual.toString(), 
          method, headers, body );
      // The request keeps the caller's original host name even though the URL now points at the
      // session's endpoint.
      request.setHost( url.getHost() );
      ThreadPools.getConcurrentExecutor().execute( 
          new ResponseDispatchTask( this, request, listener ) );
    }
    catch( Throwable ex )
    {
      if( listener != null )
      {
        // Any failure while building or submitting, such as a malformed URL, is reported as -101
        // with the exception text; errors inside ResponseDispatchTask are not caught here.
        listener.onException( -101, ex.toString() );
      }
    }
  }
}
