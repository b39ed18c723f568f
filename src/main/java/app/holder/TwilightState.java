package app.holder;

/** Whether it is night, and when that answer has to be worked out again. */
public class TwilightState {
    public boolean isNight;
    public long nextUpdate;
}
