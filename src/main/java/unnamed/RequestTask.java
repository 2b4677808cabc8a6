/*
 * Pool task that performs one HTTP request through HttpRequestClient. It hands the response, or a
 * cv exception, together with callback2 to the client's access$4100 or access$4700.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class RequestTask 
extends ThreadTask
{
    HttpRequest2 request;
    
    RequestCallback callback2;
    
    HttpRequestClient client;
    
    @Override
    public void execute()
    {
        Exist.touch(Exist.check() ? 1 : 0);
        try
        {
            // Exceptions other than cv propagate to ThreadTask.run, which logs them, and neither
            // access$ method is called.
            HttpResponse2 response2 = this.client.performRequest(this.request, false);
            HttpRequestClient.access$4100(this.client, response2, this.callback2);
            return;
        }
        catch (com.amap.api.mapcore2d.cv e)
        {
            HttpRequestClient.access$4700(this.client, e, this.callback2);
        }
    }
}
