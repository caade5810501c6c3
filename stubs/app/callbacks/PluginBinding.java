// Stand-in for google_maps_flutter's plugin binding: its delegate.
package app.callbacks;

public final class PluginBinding {
    public final Object delegate;

    public PluginBinding(Object delegate) {
        this.delegate = delegate;
    }
}
