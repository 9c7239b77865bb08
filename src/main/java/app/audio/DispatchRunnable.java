/*
 * Runs one of three deferred callbacks, chosen by a type code that each constructor fixes along
 * with the target object and an int argument. Types 0 and 1 pass the argument to a static helper
 * of the target's class. Type 2 handles an audio focus change: it sends a player command and
 * records a focus state on the listener's outer object.
 */
package app.audio;

import android.media.AudioManager;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.location.LocationManagerCompat;

import java.util.Objects;

import ads.BannerAdAdapter;
import playback.PlaybackAttributes;

public final class DispatchRunnable implements Runnable {

    /**
     * Picks the branch in run and tells run what class target has, so the constructor and the cast
     * in run must agree.
     */
    public final int type;
    public final Object target;
    public final int arg;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) target, arg);
                return;
            }
            case 1: {
                LocationManagerCompat.LocationListenerTransport.d((LocationManagerCompat.LocationListenerTransport) target,
                        arg);
                return;
            }
            default:
            // Any type other than 0 or 1 also lands here, so target must then be a FocusListener
            // or the cast throws ClassCastException.
            case 2: {
                BannerAdAdapter.FocusListener listener = (BannerAdAdapter.FocusListener) target;
                int focusChange = arg;
                BannerAdAdapter audioFocusManager = listener.outer;
                Objects.requireNonNull(audioFocusManager);
                switch (focusChange) {
                    // Permanent loss sends command -1 and then gives focus up.
                    case AudioManager.AUDIOFOCUS_LOSS:
                        audioFocusManager.executePlayerCommand(-1);
                        audioFocusManager.abandonFocus();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        PlaybackAttributes attributes = audioFocusManager.attributes;
                        // content type 1 pauses instead of ducking
                        boolean pauseWhenDucked = attributes != null && attributes.contentType == 1;
                        // A transient loss always pauses. A duck request pauses only when
                        // attributes exist with contentType 1. Either way it sends command 0 and
                        // records state 2. Example: LOSS_TRANSIENT_CAN_DUCK with contentType 2 or
                        // null attributes records state 3 and sends no player command.
                        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || pauseWhenDucked) {
                            audioFocusManager.executePlayerCommand(0);
                            audioFocusManager.setFocusState(2);
                        } else {
                            audioFocusManager.setFocusState(3);
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN:
                        // On regaining focus the state is set to 1 before command 1 is sent.
                        audioFocusManager.setFocusState(1);
                        audioFocusManager.executePlayerCommand(1);
                        break;
                    // Unrecognised codes change no state and are only logged.
                    default:
                        Log.w("AudioFocusManager",
                                new StringBuilder(38).append("Unknown focus change type: ").append(focusChange).toString());
                        break;
                }
            }
        }
    }


    public DispatchRunnable(ResourcesCompat.FontCallback fontCallback, int indexLookup) {
        type = 0;
        this.target = fontCallback;
        arg = indexLookup;
    }

    public DispatchRunnable(LocationManagerCompat.LocationListenerTransport locationListenerTransport, int typeCode) {
        type = 1;
        this.target = locationListenerTransport;
        this.arg = typeCode;
    }

    public DispatchRunnable(BannerAdAdapter.FocusListener focusListener, int i) {
        this.type = 2;
        target = focusListener;
        arg = i;
    }

}
