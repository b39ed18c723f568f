package app.holder;

import androidx.appcompat.app.TwilightAccess;

/** Sunrise, sunset and day/night state (1 = night) for a time and place; -1 = no such event. */
public class TwilightCalculator {
    public static TwilightCalculator instance;
    public long sunrise;
    public long sunset;
    public int state;

    public void calculate(long time, double latitude, double longitude) {
        long[] result = TwilightAccess.calculate(time, latitude, longitude);
        sunrise = result[0];
        sunset = result[1];
        state = (int) result[2];
    }
}
