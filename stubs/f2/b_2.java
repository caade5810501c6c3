// Stand-in for datatransport's SynchronizationGuard.CriticalSection.
package f2;

public interface b_2 {
    Object run();
}
