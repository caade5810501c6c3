// Stand-in for share_plus's Share: the activity and context it shares from.
package app.plugins;

import android.app.Activity;
import android.content.Context;

public final class ShareDelegate {
    public final Context context;
    public Activity activity;

    public ShareDelegate(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }
}
