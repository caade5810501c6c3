// Stand-in for Play services' LocationCallback under its renamed name.
package app.location;

import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackBase {
    public abstract void onResult(LocationResult result);
}
