/*
 * Fetches the index document from a CDN URL, verifies it against an expected MD5 when one is
 * given, and parses it into an IndexDO. execute() runs fetchIndex(), which gets the text from
 * downloadContent() and then checks and parses it. On any failure it returns null and leaves the
 * reason in code and message: 8003 for an empty URL, the HTTP status for a non-200 reply, 8000 for
 * empty content, 8004 for a wrong MD5 and 8001 for an exception.
 */
package unnamed;

import android.text.TextUtils;

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.alibaba.fastjson.JSON;
import com.taobao.orange.GlobalOrange;
import com.taobao.orange.model.IndexDO;
import com.taobao.orange.util.OLog;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class CdnIndexRequest extends BaseRequest2<IndexDO> {
    public String url;
    public String md5;

    public CdnIndexRequest(String url,String md5) {
        this.url = url;
        this.md5 = md5;
    }

    @Override
    public IndexDO execute() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return fetchIndex();
    }

    public IndexDO fetchIndex(){
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        // Checked here as well as in downloadContent(), so an empty URL returns before any network
        // work.
        if(TextUtils.isEmpty(url)) {
            code = 8003;
            return null;
        }

        try {
            String content = downloadContent(this.url);
            if (TextUtils.isEmpty(content)) {
                // A code still at its default 8002 means downloadContent() recorded nothing, as
                // for a null reply or an empty 200 body; that case becomes 8000, while a stored
                // HTTP status is kept.
                if ( code == 8002) {
                    code = 8000;  // content == null
                }
                OLog.d("CdnIndexResourceRequest", "[syncRequest]get content from cdn is null!");
            } else {
                //MD5校验
                if ( TextUtils.isEmpty(md5) || Md5Util.md5(content).equals(md5)){
                    // Reached when no MD5 was supplied or the content's hash matches the expected
                    // one.
                    IndexDO appindexDO = JSON.parseObject(content, IndexDO.class);
                    success = true;
                    if (OLog.a(OLog.Level.I))
                    {
                        OLog.b("CdnIndexResourceRequest", "cdn syncRequest", "appindexDO",appindexDO.toString());
                    }
                    return appindexDO;
                }else{
                    code = 8004;
                    OLog.d("CdnIndexResourceRequest", "[syncRequest]get content from cdn MD5 error!");
                }
            }
        } catch (Exception e) {
            success = false;
            code = 8001;
            message = e.toString();
            OLog.b("CdnIndexResourceRequest", "[syncRequest] String content to IndexDO failed", e);
        }
        return null;
    }

    public String downloadContent(String url) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (TextUtils.isEmpty(url)) {
            code = 8003;
            return null;
        }

        if (OLog.a(OLog.Level.I)) {
            OLog.b("CdnIndexResourceRequest", "[syncCDN] cdn url:" + url);
        }

        try {
            anetwork.channel.Request requestImpl = new RequestImpl(this.url);
            DegradableNetwork mDegradableNetwork = new DegradableNetwork(GlobalOrange.b());
            Response response = mDegradableNetwork.syncSend(requestImpl, null);
            if (response == null) {
                OLog.d("CdnIndexResourceRequest", "[syncCDN]get content by http error,result is null!" + "url:" + url);
                return null;
            }
            if (response.getStatusCode() == 200) {
                // An empty body returns "" rather than null, but fetchIndex() handles both the
                // same way.
                if(response.getBytedata() == null){
                    return "";
                }else{
                    return new String(response.getBytedata(),getCharset(response));
                }
            } else {
                // A non-200 reply keeps its status as code and builds a message such as "cdn
                // 404::<desc>" before falling through to return null.
                code = response.getStatusCode();
                message = "cdn " + response.getStatusCode() + "::" + response.getDesc();
                OLog.d("CdnIndexResourceRequest", "[syncCDN]get content from cdn failed!", "url", url, "detail", message);
            }
        } catch (Exception e) {
            success = false;
            code = 8001;
            message = e.toString();
            OLog.b("CdnIndexResourceRequest", "[syncCDN]get content from cdn exception," + "url:" + url + ",detail:", e);
        }
        return null;
    }

    private static String getCharset(Response response) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        String contentType = null;
        List<String> values = response.getConnHeadFields().get("Content-Type");
        // Only a single Content-Type value is read; a missing header or several values default the
        // charset to GBK.
        if (values != null && values.size() == 1) {
            contentType = values.get(0);
        }
        // Checks run in order on the lowercased value, so a type mentioning both utf-8 and gbk
        // picks UTF-8, and an unrecognised charset falls back to UTF-8.
        if (contentType == null) {
            return "GBK";
        } else if (contentType.toLowerCase().indexOf("utf-8") >= 0) {
            return "UTF-8";
        } else if (contentType.toLowerCase().indexOf("gb2312") >= 0) {
            return "GBK";
        } else if (contentType.toLowerCase().indexOf("gbk") >= 0) {
            return "GBK";
        } else {
            return "UTF-8";
        }
    }
}
