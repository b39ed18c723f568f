package androidx.appcompat.app;

/** Opens AppCompat's package-private TwilightCalculator to the app: {sunrise, sunset, state}. */
public final class TwilightCalculatorAccess {
    public static long[] calculate(long time, double latitude, double longitude) {
        TwilightCalculator calculator = new TwilightCalculator();
        calculator.calculateTwilight(time, latitude, longitude);
        return new long[]{calculator.sunrise, calculator.sunset, calculator.state};
    }
}
