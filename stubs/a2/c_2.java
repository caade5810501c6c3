// Stand-in for datatransport's LogEventDropped.Reason.
package a2;

public enum c_2 {
    INVALID_PAYLOD
}
