// Stand-in for Play services' ResolvableApiException.
package m2;

import android.app.Activity;
import android.content.IntentSender;

public class k_2 extends Exception {
    public final i_2 H;

    public k_2(i_2 status) {
        H = status;
    }

    public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // A null resolution throws here; Play services returns without starting anything when
        // there is none.
        activity.startIntentSenderForResult(H.L.getIntentSender(), requestCode, null, 0, 0, 0);
    }
}
