// Stand-in for Sentry's ITransaction.
package io.sentry;

public interface Q_2 {
    String getName();
}
