// Stand-in for mobile_scanner's camera object.
package d6;

public class n_2 {
}
