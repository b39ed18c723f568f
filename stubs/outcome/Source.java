// Stand-in for OneSignal's outcome source (not served by any registry).
package outcome;

public class Source {
    public SourceBody direct;
    public SourceBody indirect;

    public Source(SourceBody direct, SourceBody indirect) {
        this.direct = direct;
        this.indirect = indirect;
    }
}
