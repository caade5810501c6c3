// Stand-in for Firebase's system clock.
package u2;

public final class a_2 {
}
