// Stand-in for the Flutter engine's MethodChannel.Result under a readable name.
package app.platform;

public interface MethodResultSender {
    void success(Object result);

    void error(String code, String message, Object details);
}
