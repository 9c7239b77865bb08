/*
 * Data source that carries a key of type K, fixed at construction.
 */
package app.keyed;

import data.DataSource;

public abstract class KeyedSource<K,T> extends DataSource<T> {
    public final K key;
    public KeyedSource(K k) {
        this.key = k;
    }
}
