/*
 * Reads each pointer event twice, first in the Main phase and then in the Final phase, and keeps
 * three shared Refs up to date until an exit condition holds. Callers read the Refs after it
 * returns. changed is set when the mode is 2. previousRef holds the last reselected change.
 * candidateRef holds the change in the latest event whose key matches previousRef, or null.
 */
package app.motion

import kotlin.jvm.internal.Ref
import pointer.ChangeEvent
import pointer.ChangeRules
import pointer.Phase
import pointer.Scope

internal suspend fun Scope.streamSelection(
    changed: Ref.BooleanRef,
    previousRef: Ref.ObjectRef<ChangeEvent>,
    candidateRef: Ref.ObjectRef<ChangeEvent?>,
) {
    while (true) {
        val mainSnapshot = awaitPhase(Phase.Main)
        var needsExit = mainSnapshot.changes.all { ChangeRules.isSettled(it) }
        val expired = mainSnapshot.changes.any { change ->
            change.isPending() ||
                ChangeRules.isStale(
                    change = change,
                    timeout = config.timeout,
                    now = now(),
                )
        }
        if (expired) {
            needsExit = true
        }
        if (mainSnapshot.mode == 2) {
            changed.element = true
            needsExit = true
        }

        val finalSnapshot = awaitPhase(Phase.Final)
        if (finalSnapshot.changes.any { it.isPending() }) {
            needsExit = true
        }

        val reselect = shouldReselect(
            snapshot = mainSnapshot,
            previousKey = previousRef.element.key,
        )
        if (reselect) {
            // When reselection is wanted but no change is selected, this returns before the exit
            // check, and candidateRef keeps its previous value.
            val selected = mainSnapshot.changes.firstOrNull { it.selected } ?: return
            previousRef.element = selected
            candidateRef.element = selected
        } else {
            candidateRef.element = mainSnapshot.changes.firstOrNull { change ->
                ChangeRules.isSameKey(
                    candidate = change.key,
                    selected = previousRef.element.key,
                )
            }
        }

        // Exit is tested only after the Refs are updated, so the event that ends the loop still
        // sets the candidate.
        if (needsExit) {
            return
        }
    }
}
