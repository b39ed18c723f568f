// Stand-in for OneSignal's influence type (not served by any registry).
package attribution;

public enum InfluenceType {
    DIRECT, INDIRECT, UNATTRIBUTED, DISABLED
}
