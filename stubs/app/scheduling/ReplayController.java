// Stand-in for datatransport's TransportImpl: the transport and its context.
package app.scheduling;

public final class ReplayController {
    public final Holder schedulerHolder;

    public ReplayController(X1.j_2 context) {
        schedulerHolder = new Holder(context);
    }

    /** The transport's context holder. */
    public static final class Holder {
        public final X1.j_2 backend;

        Holder(X1.j_2 backend) {
            this.backend = backend;
        }
    }
}
