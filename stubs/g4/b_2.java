// Stand-in for Firebase's Event.
package g4;

public class b_2 {
}
