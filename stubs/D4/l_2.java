// Stand-in for Remote Config's ConfigAutoFetch: reads the realtime stream, handing each message on.
package D4;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.function.Consumer;

public final class l_2 {
    private final HttpURLConnection connection;
    private final Consumer<Object> listener;

    public l_2(HttpURLConnection connection, Consumer<Object> listener) {
        this.connection = connection;
        this.listener = listener;
    }

    /**
     * This stub hands each raw line to the listener as read and returns at end of stream; Remote
     * Config's class instead assembles the lines into JSON messages and acts on them, such as
     * fetching when a newer template version is announced.
     */
    public void d() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        for (String line; (line = reader.readLine()) != null;) {
            listener.accept(line);
        }
    }
}
