// Stand-in for datatransport's ClientHealthMetricsStore.
package e2;

public interface c_2 {
}
