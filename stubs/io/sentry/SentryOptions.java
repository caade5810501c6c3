// Stand-in for Sentry's SentryOptions: the settings the callbacks read, with a logger to android.util.Log.
package io.sentry;

public class SentryOptions {
    /**
     * Logs to logcat from the start; Sentry's options start with a no-op logger and wrap a set
     * logger so that it writes only when debug is on.
     */
    private ILogger logger = new AndroidLogger();
    private String dsn;
    private String release;
    private String environment = "production";
    private String spotlightConnectionUrl;
    private long shutdownTimeoutMillis = 2000;
    private final JsonSerializer serializer = new JsonSerializer();

    public ILogger getLogger() { return logger; }
    public void setLogger(ILogger logger) { this.logger = logger; }
    public String getDsn() { return dsn; }
    public void setDsn(String dsn) { this.dsn = dsn; }
    public ParsedDsn retrieveParsedDsn() { return new ParsedDsn(dsn); }
    public String getRelease() { return release; }
    public void setRelease(String release) { this.release = release; }
    public String getEnvironment() { return environment; }
    public void setEnvironment(String environment) { this.environment = environment; }
    public String getSpotlightConnectionUrl() { return spotlightConnectionUrl; }
    public void setSpotlightConnectionUrl(String url) { this.spotlightConnectionUrl = url; }
    public long getShutdownTimeoutMillis() { return shutdownTimeoutMillis; }
    public void setShutdownTimeoutMillis(long millis) { this.shutdownTimeoutMillis = millis; }
    public JsonSerializer getSerializer() { return serializer; }
}
