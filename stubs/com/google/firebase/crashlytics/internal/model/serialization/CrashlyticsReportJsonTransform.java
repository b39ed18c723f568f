// Stand-in for firebase-crashlytics' CrashlyticsReportJsonTransform (not served), its report-to-JSON
// method under the name the app calls.
package com.google.firebase.crashlytics.internal.model.serialization;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.gson.Gson;

public final class CrashlyticsReportJsonTransform {
    public String AUK(CrashlyticsReport report) {
        return new Gson().toJson(report);
    }
}
