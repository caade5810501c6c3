// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver.
package W;

public interface i {
    Object getDescription(h_2 completer);
}
