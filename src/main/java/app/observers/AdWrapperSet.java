package app.observers;

import com.brivaza.adbase.base.AdWrapper;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Collects ad wrappers without duplicates, as decided by AdWrapper equality.
 */
public class AdWrapperSet implements AdClearListener<AdWrapper> {

    public HashSet<AdWrapper> adWrappers = new HashSet<>();

    /**
     * Clears every wrapper still held. Each wrapper removes itself from the set while clearing, so
     * a copy is walked.
     */
    public void clear() {
        for (AdWrapper wrapper : new ArrayList<>(adWrappers)) {
            wrapper.clear();
        }
        adWrappers.clear();
    }
}
