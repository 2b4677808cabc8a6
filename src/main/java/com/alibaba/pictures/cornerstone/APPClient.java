package com.alibaba.pictures.cornerstone;

/** The apps that share this code base, by the client name they report. */
public enum APPClient {
    TPP("tpp"),
    DM("damai");

    private final String clientName;

    APPClient(String clientName) {
        this.clientName = clientName;
    }

    public String getClientName() {
        return clientName;
    }
}
