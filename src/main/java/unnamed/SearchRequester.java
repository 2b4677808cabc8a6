/*
 * Builds and sends a paged search request. requestSearch copies the query, city, coordinates and
 * paging values into a CommonSearchRequest and hands it to the supplied Shawshank instance, to be
 * parsed as a CommonSearchResponse for the listener. A runtime patch hook may take over the whole
 * call first.
 */
package unnamed;

public class SearchRequester {
  private static transient com.alibaba.surgeon.bridge.ISurgeon $surgeonFlag;

  public static void requestSearch(int requestCode, com.taobao.movie.shawshank.Shawshank shawshank, java.lang.String target, java.lang.String keyword, java.lang.String cityCode, double longitude, double latitude, int pageStart, int pageSize, com.taobao.movie.android.net.listener.MtopResultListener<com.taobao.movie.android.integration.oscar.model.SearchResult> listener) {
    com.alibaba.surgeon.bridge.ISurgeon surgeon = $surgeonFlag;
    // When a hook supports key "1", it receives every argument and no request is built here.
    if (com.alibaba.surgeon.instrument.InstrumentAPI.support(surgeon, "1")) {
      surgeon.surgeon$dispatch("1", new java.lang.Object[]{ requestCode, shawshank, target, keyword, cityCode, longitude, latitude, pageStart, pageSize, listener });
      return;
    }
    com.taobao.movie.android.app.oscar.biz.mtop.CommonSearchRequest request = new com.taobao.movie.android.app.oscar.biz.mtop.CommonSearchRequest();
    request.target = target;
    request.keyword = keyword;
    request.cityCode = cityCode;
    request.longitude = longitude;
    request.latitude = latitude;
    request.pageStart = pageStart;
    request.pageSize = pageSize;
    // requestCode and listener travel inside the request wrapper, and both boolean flags are
    // passed as true.
    shawshank.sendRequest(new com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT<>(request, com.taobao.movie.android.app.oscar.biz.mtop.CommonSearchResponse.class, true, requestCode, listener), true);
  }
}
