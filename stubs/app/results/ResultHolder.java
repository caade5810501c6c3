// Stand-in for a library's result holder: the listener a result list is handed to.
package app.results;

import java.util.ArrayList;

public final class ResultHolder {
    public final Listener listener;

    public ResultHolder(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onResult(ArrayList result);
    }
}
