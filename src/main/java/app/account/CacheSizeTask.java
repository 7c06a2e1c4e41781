/*
 * Computes the total size of the owner's cache directories as a Long, on a coroutine. Mode 0 first
 * deletes each cache directory recursively and then sums what is left; any other mode only sums.
 * create builds a fresh task with the same owner and mode, and invoke runs that fresh task's body
 * at once with Unit as the resumed value.
 */
package app.account;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;
import java.util.Iterator;

import kotlin.ResultKt;

import app.support.AppUtilsKt;

public final class CacheSizeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final AccountBinder owner;

    public CacheSizeTask(AccountBinder owner, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (mode) {
            case 0:
                return new CacheSizeTask(this.owner, completion, 0);
            default:
                return new CacheSizeTask(this.owner, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        int currentMode = this.mode;
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        Continuation continuation = (Continuation) completion;
        switch (currentMode) {
            case 0:
                return ((CacheSizeTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CacheSizeTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        long total = 0L;
        switch (this.mode) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any file is
                // touched.
                ResultKt.throwOnFailure(result);
                Iterator files = this.owner.getContext().getCacheDirs().iterator();
                while (files.hasNext()) {
                    AppUtilsKt.deleteRecursively((File) files.next());
                }
                // A second pass over a fresh iterator measures the directories after deletion, so
                // the result is whatever deleteRecursively left behind. With no cache directories
                // the total is 0.
                Iterator sizes = this.owner.getContext().getCacheDirs().iterator();
                while (sizes.hasNext()) {
                    total += AppUtilsKt.directorySize((File) sizes.next());
                }
                return Long.valueOf(total);
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Iterator allSizes = this.owner.getContext().getCacheDirs().iterator();
                while (allSizes.hasNext()) {
                    total += AppUtilsKt.directorySize((File) allSizes.next());
                }
                return Long.valueOf(total);
            }
        }
    }
}
