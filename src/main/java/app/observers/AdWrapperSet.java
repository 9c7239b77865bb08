package app.observers;

import com.brivaza.adbase.base.AdWrapper;

import java.util.HashSet;

/**
 * Collects ad wrappers without duplicates, as decided by AdWrapper equality.
 */
public class AdWrapperSet implements AdClearListener<AdWrapper> {

    public HashSet<AdWrapper> adWrappers = new HashSet<>();
}
