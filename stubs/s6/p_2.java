// Stand-in for the Flutter engine's MethodChannel.Result.
package s6;

public interface p_2 extends app.platform.MethodResultSender {
}
