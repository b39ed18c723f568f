// Stand-in for OneSignal's outcome source body (not served by any registry).
package outcome;

import org.json.JSONArray;

public class SourceBody {
    public JSONArray notificationIds;
    public JSONArray iamIds;
}
