/*
 * Declares a timeout getter and builder, plus shared G.I_2 constants built from 6000.
 */
package app.callbacks;

public interface RetryPolicy {
	long getTimeout();

	y0_2 build(G.G_2 config);

	G.I_2 TIMEOUT =
		new G.I_2(3000 * 2L, 0);

	static boolean initialize() {
		new G.I_2(3000 * 2L, 1);
		return true;
	}

	boolean INITIALIZED = initialize();
}
