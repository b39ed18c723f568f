package androidx.appcompat.app;

/** Reaches AppCompat's package-private TwilightCalculator: {sunrise, sunset, state}. */
public final class TwilightAccess {
    public static long[] calculate(long time, double latitude, double longitude) {
        TwilightCalculator calculator = TwilightCalculator.getInstance();
        synchronized (calculator) {
            calculator.calculateTwilight(time, latitude, longitude);
            return new long[] {calculator.sunrise, calculator.sunset, calculator.state};
        }
    }
}
