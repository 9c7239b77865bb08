/*
 * Converts items to and from Gson JSON with one JsonObject per item, and batches them as JsonArray
 * records. Decoding skips bad elements instead of failing the batch.
 */
package app.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface ItemAdapter<T extends AdapterHolder> {

    JsonObject encode(T t);

    T decode(JsonObject jsonObject);

    default JsonArray toRecords(Collection<T> collection) {
        JsonArray jsonArray = new JsonArray();
        for (T item : collection) {
            // Each item is encoded by its own adapter, not this one, so a mixed collection uses
            // each element's encoding.
            jsonArray.add(item.getAdapter().encode(item));
        }
        return jsonArray;
    }

    T restore(JsonObject jsonHolder);

    default List<T> fromRecords(JsonArray str) {
        List<T> items = new ArrayList<>();
        Iterator<JsonElement> it = str.iterator();
        while (it.hasNext()) {
            // A non-object element (getAsJsonObject throws) or a failed decode drops only that
            // element; three elements with a bad second one give a two-item list.
            try {
                items.add(decode(it.next().getAsJsonObject()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return items;
    }
}
