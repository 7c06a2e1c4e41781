package app.icons;

import app.dispatch.TaggedHolder;

/** Callback receiving either a result or a failure. */
public abstract class ResultCallback {

    /**
     * Implementations supply both paths, and the caller decides which one fires.
     */
    public abstract void onSuccess(TaggedHolder item);

    public abstract void onError(Throwable t);
}
