/*
 * Lists the api types a call may carry, each with the text returned by getApiType.
 */
package mtopsdk.mtop.domain;

public enum ApiTypeEnum {
    ISV_OPEN_API("isv_open_api");

    private final String apiType;

    ApiTypeEnum(String apiType) {
        this.apiType = apiType;
    }

    public String getApiType() {
        return apiType;
    }
}
