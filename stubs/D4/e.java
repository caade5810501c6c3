// Stand-in for Remote Config's ConfigContainer.
package D4;

public final class e {
}
