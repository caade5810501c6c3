// Stand-in for the Flutter engine's MethodCall.
package s6;

public final class n_2 {
    public final String a;
    public final Object b;

    public n_2(String method, Object arguments) {
        a = method;
        b = arguments;
    }
}
