// Stand-in for Sentry's number deserializer.
package G;

public final class w0 {
}
