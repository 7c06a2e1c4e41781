/*
 * Resolves Android typefaces from a font weight and style, and also carries unrelated helpers: a
 * camera feature-group resolver, a job scheduler configuration builder and a reference cleaner
 * starter. findSansSerifTypeface maps the weight to a sans-serif family name and builds it through
 * buildTypeface. It falls back to plain sans-serif when the built typeface equals a platform
 * default. resolveFeatureGroup checks the use cases, then the required features, then resolves the
 * preferred features that have no missing dependency, and turns every failure into an exception.
 * The scroll callbacks and isEmptyText do nothing, or return false, unless a subclass overrides
 * them.
 */
package app.util

import android.graphics.Typeface

import app.dispatch.DispatchLog
import app.dispatch.FeatureResolver
import app.dispatch.SessionConfig
import app.jobs.NoWhenBranchException
import app.support.compareFlags

import features.FeatureCandidate

import featuregroup.FeatureGroup
import featuregroup.FeatureStatus

import cleaner.CleanerPhantomRef
import cleaner.CleanupAction
import cleaner.ReferenceCleaner

import camera.surface.TargetState

import clock.ClockSource

import resolution.Missing
import resolution.ResolvedGroup
import resolution.Unavailable
import resolution.Unsupported

import defaults.MessageFlagsDefaults

import tasks.CleanerTask

import app.scoped.ScopedDelegate

import scheduling.BackoffPolicy
import scheduling.ConstraintFlag
import scheduling.SchedulerConfig

import fonts.FontFamilyRef
import fonts.FontStyleRequest
import fonts.TypefaceSource

import components.ComponentProvider
import components.ComponentResolver

import scroll.ScrollListener

import status.FeatureStatusLookup

import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

import priority.JobPriority

open class TypefaceResolver : ScopedDelegate, TypefaceSource, ScrollListener, ComponentProvider {

    /**
     * Picks a family from the hundreds digit of the weight, using integer division. For example,
     * 300 gives 3 and sans-serif-light, 500 gives sans-serif-medium, and 950 gives 9 and
     * sans-serif-black. Weights such as 600, 700, 1100 or more fall to plain sans-serif.
     */
    override fun findSansSerifTypeface(family: FontFamilyRef, style: FontStyleRequest, synthesis: Int): Typeface {
        val value = when (style.weight / 100) {
            in 0..1 -> "sans-serif-thin"
            in 2..3 -> "sans-serif-light"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            in 6..7 -> "sans-serif"
            in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }
        // The named family is only used when it differs from both platform defaults.
        val fontFromFamily =
            if (value.isEmpty()) null
            else buildTypeface(value, style, synthesis)
                .takeIf { it != Typeface.create(Typeface.DEFAULT, compareFlags(style, synthesis)) }
                ?.takeIf { it != buildTypeface(null, style, synthesis) }
        // When the built typeface equals either default, the result is rebuilt from the sans-serif
        // family with the same style and synthesis instead.
        return fontFromFamily ?: buildTypeface("sans-serif", style, synthesis)
    }

    /**
     * Never passes a family name. It returns Typeface.DEFAULT for a normal default request, and
     * otherwise the default family with the combined style flags.
     */
    override fun createDefaultTypeface(style: FontStyleRequest, synthesis: Int): Typeface {
        return buildTypeface(null, style, synthesis)
    }

    companion object {
        @JvmField
        var instance: TypefaceResolver? = null

        /**
         * Combines style and synthesis through compareFlags into the style flags handed to the
         * platform. A null or empty family uses the default family for that style, and a non-empty
         * one is created by name.
         */
        @JvmStatic
        fun buildTypeface(
            familyName: String?,
            style: FontStyleRequest,
            synthesis: Int,
        ): Typeface {
            // Default weight without style or family maps to the platform default typeface.
            if (synthesis == Typeface.NORMAL && style == FontStyleRequest.DEFAULT && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }

            val typefaceStyle = compareFlags(style, synthesis)

            return when {
                !familyName.isNullOrEmpty() -> Typeface.create(familyName, typefaceStyle)
                else -> Typeface.defaultFromStyle(typefaceStyle)
            }
        }

        /**
         * Returns null when the session config asks for no required and no preferred features.
         * Otherwise it returns the resolved feature group or throws IllegalArgumentException
         * describing the first failure found.
         */
        @JvmStatic
        fun resolveFeatureGroup(sessionConfig: SessionConfig, lensFacing: TargetState): FeatureGroup? {
            val featureGroupResolver = FeatureResolver(21, lensFacing)
            val featuresToRemove = sessionConfig.preferredFeatures
            DispatchLog.log("ResolvedFeatureGroup", "resolveFeatureGroup: sessionConfig = $sessionConfig, lensFacing = ${lensFacing.lensFacing()}")
            if (sessionConfig.requiredFeatures.isEmpty() && featuresToRemove.isEmpty()) {
                return null
            }
            val configuredFeatures = sessionConfig.useCases

            // Make sure we have at least one required or preferred feature.
            require(!(sessionConfig.requiredFeatures.isEmpty() && featuresToRemove.isEmpty())) { "Must have at least one required or preferred feature" }

            // The scan stops at the first configured use case whose status is UNDEFINED. Only that
            // use case is reported, and it takes precedence over every feature check below.
            var unavailable: Unavailable? = null
            for (feature in configuredFeatures) {
                if (FeatureStatusLookup.getStatus(feature) == FeatureStatus.UNDEFINED) {
                    unavailable = Unavailable(feature)
                    break
                }
            }
            // Checks run in order and stop at the first non-null outcome: an unavailable use case,
            // then the first required feature with a missing dependency among the use cases, then
            // resolution of the preferred features.
            val result =
                unavailable
                    ?: sessionConfig.requiredFeatures
                        .firstNotNullOfOrNull { feature: FeatureCandidate ->
                            FeatureResolver.findMissingFeature(
                                feature,
                                configuredFeatures,
                            )
                        }
                    ?: run {
                        // Unlike a required feature, a preferred feature with a missing dependency
                        // does not fail the call. It is logged and dropped, and only the remaining
                        // ones reach resolveCandidates.
                        val filteredPreferredFeatures =
                            featuresToRemove
                                .filter { feature: FeatureCandidate ->
                                    val conflict =
                                        FeatureResolver.findMissingFeature(
                                            feature,
                                            configuredFeatures,
                                        )
                                    conflict?.let {
                                        DispatchLog.log(
                                            "DefaultFeatureGroupResolver", "resolveFeatureGroup: filtered out preferred feature due to $it",
                                        )
                                    }
                                    conflict == null
                                }
                        DispatchLog.log("DefaultFeatureGroupResolver", "resolveFeatureGroup: filteredPreferredFeatures = $filteredPreferredFeatures")
                        featureGroupResolver.resolveCandidates(sessionConfig, filteredPreferredFeatures, 0, MessageFlagsDefaults.INSTANCE)
                    }
            // Each failure kind maps to its own message; for example, a Missing result reports
            // which requirement must be added for which dependent. Any other result type throws
            // NoWhenBranchException.
            when (result) {
                is ResolvedGroup -> { // Only log on success
                    val featureGroup = result.featureGroup
                    DispatchLog.log("ResolvedFeatureGroup", "resolvedFeatureGroup = $featureGroup")
                    return featureGroup
                }

                is Unsupported -> {
                    throw IllegalArgumentException("Feature group is not supported")
                }

                is Unavailable -> {
                    throw IllegalArgumentException("${result.useCase} is not supported")
                }

                is Missing -> {
                    throw IllegalArgumentException("${result.requirement} must be added for ${result.dependent}")
                }

                else -> throw NoWhenBranchException()
            }
        }
    }

    /**
     * Always answers false here; subclasses can override it.
     */
    open fun isEmptyText(charSequence: CharSequence): Boolean {
        return false
    }

    /**
     * Both scroll callbacks are empty, so scroll events have no effect unless a subclass overrides
     * them.
     */
    override fun onScrollLimit(index: Int, count: Int, offset: Int, reached: Boolean) {}

    override fun onScrollProgress(index: Int, count: Int, offset: Int, total: Int) {}

    /**
     * Builds a scheduler configuration with one backoff policy each for the DEFAULT, HIGHEST and
     * VERY_LOW priorities. Only VERY_LOW carries constraint flags, requiring an unmetered network
     * and device idle; the other two get an empty set.
     */
    override fun get(): Any {
        val clock = ClockSource(13)
        val configs = HashMap<JobPriority, BackoffPolicy>()
        val noFlags = Collections.emptySet<ConstraintFlag>()
        if (noFlags == null) {
            throw NullPointerException("Null flags")
        }
        configs[JobPriority.DEFAULT] = BackoffPolicy(30000L, 86400000L, noFlags)
        if (noFlags == null) {
            throw NullPointerException("Null flags")
        }
        configs[JobPriority.HIGHEST] = BackoffPolicy(1000L, 86400000L, noFlags)
        if (noFlags == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlags = Collections.unmodifiableSet(
            HashSet(
                Arrays.asList(
                    ConstraintFlag.NETWORK_UNMETERED,
                    ConstraintFlag.DEVICE_IDLE,
                ),
            ),
        )
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        configs[JobPriority.VERY_LOW] = BackoffPolicy(86400000L, 86400000L, idleFlags)
        // Fails when any JobPriority constant has no policy, so a newly added priority needs its
        // own entry above or every call throws IllegalStateException.
        if (configs.keys.size < JobPriority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return SchedulerConfig(clock, configs)
    }

    /**
     * Creates a cleaner, registers a phantom reference to it with a cleanup action, and starts a
     * task thread over the cleaner's reference queue before returning the cleaner.
     */
    override fun startReferenceCleaner(resolver: ComponentResolver): Any {
        val cleaner = ReferenceCleaner()
        val cleanupAction = CleanupAction(0)
        val referenceQueue = cleaner.referenceQueue
        val liveRefs = cleaner.liveRefs
        val phantomReference = CleanerPhantomRef(cleaner, referenceQueue, liveRefs, cleanupAction)
        // A phantom reference is only enqueued while it stays strongly reachable, so it is kept in
        // liveRefs, the same set the cleaner task receives.
        liveRefs.add(phantomReference)
        val cleanerTask = CleanerTask(referenceQueue, 1, liveRefs)
        val thread = Thread(cleanerTask, "MlKitCleaner")
        // As a daemon, the thread does not keep the process alive when other threads end.
        thread.setDaemon(true)
        thread.start()
        return cleaner
    }
}
