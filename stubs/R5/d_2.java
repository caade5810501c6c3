// Stand-in for the geolocator plugin's location client: its Activity.
package R5;

import android.app.Activity;

public final class d_2 {
    public final Activity H;

    public d_2(Activity activity) {
        H = activity;
    }
}
