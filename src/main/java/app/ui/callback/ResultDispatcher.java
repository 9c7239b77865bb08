/*
 * Routes one shared callback to activity helpers, with an integer kind choosing the helper. As a
 * mapper, kind 1 maps through the compress result screen and every other kind through the GIF
 * result screen. As a consumer, kind 2 goes to the compress error handler and every other kind to
 * the GIF one. Activity results ignore kind and go through the caller helper.
 */
package app.ui.callback;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

import com.brivaza.gifmaker.ui.activities.CompressResultActivity;
import com.brivaza.gifmaker.ui.activities.GifResultActivity;

import kotlin.jvm.functions.Function1;

import sa.Callback2;
import sa.Mapper;

public final class ResultDispatcher implements ActivityResultCallback, Mapper, Callback2 {
    public final Function1 callback;
    public final int kind;

    @Override
    public Object apply(Object t) {
        switch (this.kind) {
            case 0:
            default:
                return GifResultActivity.mapToSize(this.callback, t);
            case 1:
                return CompressResultActivity.mapResult(this.callback, t);
        }
    }

    public ResultDispatcher(Function1 callback, int kind) {
        this.kind = kind;
        // Every branch stores the same callback, so kind matters only later, in apply and accept.
        switch(kind) {
        case 0:
        default:
            this.callback = callback;
            break;
        case 1:
            this.callback = callback;
            break;
        case 2:
            this.callback = callback;
            break;
        case 3:
            this.callback = callback;
        }

    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResultCallerKt.a(this.callback, result);
    }

    @Override
    public void accept(Object value) {
        // Kinds 1 and 3 fall to default here and reach the GIF handler, whereas in apply kind 1
        // goes to the compress screen.
        switch(this.kind) {
        case 0:
        default:
            GifResultActivity.acceptError(this.callback, value);
            break;
        case 2:
            CompressResultActivity.acceptError(this.callback, value);
        }

    }
}
