// Stand-in for the Flutter engine's BinaryMessenger.BinaryReply, decoded.
package s6;

public interface c_2 {
    void onMessage(Object reply);
}
