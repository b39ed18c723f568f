package logging;

/** Writes one log message (OkHttp's HttpLoggingInterceptor.Logger). */
public interface MessageLogger {
    void logMessage(String message);
}
