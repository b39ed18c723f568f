package app.holder;

import androidx.appcompat.app.TwilightCalculatorAccess;

/**
 * Sunrise and sunset (civil twilight) for a time and place, and whether it is then day (0) or
 * night (1); -1 when the sun does not rise or set that day. Computed by AppCompat's TwilightCalculator.
 */
public class TwilightCalculator {
    public static TwilightCalculator instance;
    public long sunrise;
    public long sunset;
    public int state;

    public void calculate(long time, double latitude, double longitude) {
        long[] result = TwilightCalculatorAccess.calculate(time, latitude, longitude);
        sunrise = result[0];
        sunset = result[1];
        state = (int) result[2];
    }
}
