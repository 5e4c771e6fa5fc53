// Stand-in for Fabric API's Event (not served here): keeps its listeners in order, and the
// stand-in game goes through them to fire it.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * No invoker() here, unlike Fabric's Event; the game iterates the listeners.
 */
public final class Event<T> implements Iterable<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    @Override
    public Iterator<T> iterator() {
        return listeners.iterator();
    }
}
