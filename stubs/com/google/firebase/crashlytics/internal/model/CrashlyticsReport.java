// Stand-in for firebase-crashlytics' CrashlyticsReport (not served): a crash report's values are its fields.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
}
