/*
 * Puts a fresh empty ArrayList under key, replacing any existing list, and returns the new list
 * for the caller to fill.
 */
package app.util3;

import java.util.ArrayList;
import java.util.Map;

public final class MapLists {

    public static <K, V> ArrayList<V> putNewList(Map<K, ArrayList<V>> self, K key) {
        ArrayList<V> createdList = new ArrayList<>();
        self.put(key, createdList);
        return createdList;
    }
}
