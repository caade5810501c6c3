// Stand-in for a CameraX config.
package G;

public final class G_2 {
}
