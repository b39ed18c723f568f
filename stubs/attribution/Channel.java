// Stand-in for OneSignal's influence channel (not served by any registry).
package attribution;

public enum Channel {
    IAM, NOTIFICATION
}
