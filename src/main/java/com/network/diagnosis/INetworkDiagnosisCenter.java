package com.network.diagnosis;

import android.content.Context;

/** The diagnosis engine that NetworkDiagnosis loads by name and starts with the app context. */
public interface INetworkDiagnosisCenter {

    void initialize(Context context);
}
