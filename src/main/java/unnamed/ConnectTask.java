/*
 * Runs a single HTTP request on behalf of an HttpSession as a connect check. On a positive status
 * it reports AUTH_SUCC with a CONNECTED event carrying the measured handshake time; otherwise it
 * dispatches CONNECT_FAIL.
 */
package unnamed;

import anet.channel.Session;
import anet.channel.entity.EventType;

import pnf.this_.object.does.not.Exist;

class ConnectTask
  implements Runnable
{
  final HttpSession owner;
  final HttpClient.HttpRequest info;

  ConnectTask(HttpSession paramHttpSession, HttpClient.HttpRequest paramHttpRequest)
  {
    this.owner = paramHttpSession;
    this.info = paramHttpRequest;
  }

  @Override
  public void run()
  {
    Exist.mark(Exist.check() ? 1 : 0);
    long startTime = System.currentTimeMillis();
    // Any status code above zero counts as success, whatever its class. Zero or below falls
    // through to the failure event.
    if (HttpClient.send(this.info).statusCode > 0)
    {
      SessionEvent localSessionEvent = new SessionEvent(EventType.CONNECTED);
      // Wall-clock time elapsed across send: a start at 1000 ms and a finish at 1250 ms records
      // 250.
      localSessionEvent.handShakeTime = (System.currentTimeMillis() - startTime);
      this.owner.notifyStatus(Session.Status.AUTH_SUCC, localSessionEvent);
      return;
    }
    this.owner.dispatchEvent(EventType.CONNECT_FAIL, new EventMessage(EventType.CONNECT_FAIL, 0, "Http connect fail"));
  }
}
