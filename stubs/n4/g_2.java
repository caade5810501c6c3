// Stand-in for Firebase's EnhancedIntentService: running intents; stops the service when none is left.
package n4;

import android.app.Service;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public final class g_2 {
    public final Service service;
    public final Set<Intent> running = new HashSet<>();

    public g_2(Service service) {
        this.service = service;
    }

    public synchronized void a(Intent intent) {
        running.remove(intent);
        if (running.isEmpty()) {
            service.stopSelf();
        }
    }
}
