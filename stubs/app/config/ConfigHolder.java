// Stand-in for google_maps_flutter's map configuration: the items to add.
package app.config;

import java.util.Collection;

public final class ConfigHolder {
    public final Collection items;

    public ConfigHolder(Collection items) {
        this.items = items;
    }
}
