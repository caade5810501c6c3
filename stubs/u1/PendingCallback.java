// Stand-in for Sentry's PropagationContext: trace id and baggage.
package u1;

public final class PendingCallback {
    public final io.sentry.protocol.t_2 L = new io.sentry.protocol.t_2();
    public Object Q;
}
