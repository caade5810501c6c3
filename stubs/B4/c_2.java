// Stand-in for Firebase's heartbeat value.
package B4;

public final class c_2 implements G.g0_2 {
}
