/*
 * Process-wide LiveData trigger; fire posts true from any thread to observers.
 */
package app.editor;

import androidx.lifecycle.MutableLiveData;

public class PlaybackSignal {

    public static final MutableLiveData<Boolean> signal = new MutableLiveData<>();

    public static void fire() {
        signal.postValue(true);
    }
}
