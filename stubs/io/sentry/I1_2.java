// Stand-in for Sentry's ITransaction.
package io.sentry;

public final class I1_2 {
}
