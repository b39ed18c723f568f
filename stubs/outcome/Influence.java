// Stand-in for OneSignal's cached unique outcome (not served by any registry).
package outcome;

public class Influence {
    public final String id;
    public final attribution.Channel channel;

    public Influence(String id, attribution.Channel channel) {
        this.id = id;
        this.channel = channel;
    }
}
