// Stand-in for the Flutter engine's MethodChannel.MethodCallHandler.
package s6;

public interface o_2 {
    void onMethodCall(n_2 call, p_2 result);
}
