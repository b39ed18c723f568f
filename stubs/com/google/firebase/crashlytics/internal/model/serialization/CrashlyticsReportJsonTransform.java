// Stand-in for firebase-crashlytics' CrashlyticsReportJsonTransform (not served): its report-to-JSON
// method.
package com.google.firebase.crashlytics.internal.model.serialization;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.gson.Gson;

public final class CrashlyticsReportJsonTransform {
    public String reportToJson(CrashlyticsReport report) {
        return new Gson().toJson(report);
    }
}
