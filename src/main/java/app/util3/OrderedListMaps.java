/*
 * Maps key to a new empty ArrayList, replacing any old list; a key that is put again keeps its
 * LinkedHashMap position.
 */
package app.util3;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class OrderedListMaps {

    public static <K, V> ArrayList<V> putNewList(LinkedHashMap<K, ArrayList<V>> self, K key) {
        ArrayList<V> createdList = new ArrayList<>();
        self.put(key, createdList);
        return createdList;
    }
}
