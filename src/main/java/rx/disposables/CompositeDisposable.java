/*
 * Holds Disposables that are all disposed together, and disposes at once anything added after that
 * point. The volatile disposed flag is checked before the lock and again inside it, so calls made
 * after disposal skip locking. The list is created lazily on the first add.
 */
package rx.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;

import app.device.AppUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    public List<Disposable> disposables;

    public volatile boolean disposed;

    @Override
    public boolean delete(Disposable upstream) {
        if (!remove(upstream)) {
            return false;
        }
        upstream.dispose();
        return true;
    }

    @Override
    public boolean add(Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    List<Disposable> sets = this.disposables;
                    if (sets == null) {
                        sets = new LinkedList<>();
                        this.disposables = sets;
                    }
                    // A LinkedList keeps duplicates, so an item added twice needs two removes to
                    // drop it.
                    sets.add(disposable);
                    return true;
                }
            }
        }
        // Once disposed, the container does not keep the item; it disposes it and reports false.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            List<Disposable> disposables = this.disposables;
            // Removing never disposes the item; a missing item, or any call after disposal, gives
            // false.
            if (disposables != null && disposables.remove(disposable)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void dispose() {
        if (!this.disposed) {
            List<Disposable> disposables;
            synchronized (this) {
                if (this.disposed) {
                    return;
                }
                this.disposed = true;
                disposables = this.disposables;
                // The list is detached under the lock and disposed outside it, so later add or
                // remove calls see disposed as true and never touch it.
                this.disposables = null;
            }
            if (disposables != null) {
                List<Throwable> reasons = null;
                // Every item is disposed even if earlier ones throw. The throwables are gathered,
                // and after the loop a single one is rethrown through wrapOrThrow, while two or
                // more go out together as a CompositeException.
                for (Disposable upstream : disposables) {
                    try {
                        upstream.dispose();
                    } catch (Throwable ex) {
                        AppUtils.rethrowFatal(ex);
                        if (reasons == null) {
                            reasons = new ArrayList<>();
                        }
                        reasons.add(ex);
                    }
                }
                if (reasons != null) {
                    if (reasons.size() == 1) {
                        throw ExceptionHelper.wrapOrThrow(reasons.get(0));
                    }
                    throw new CompositeException(reasons);
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
