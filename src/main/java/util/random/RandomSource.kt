/*
 * Base type whose subclasses supply the java.util.Random that random values are drawn from.
 */
package util.random

import java.util.Random

/**
 * Stands in for the Kotlin standard library's internal AbstractPlatformRandom: a random source
 * backed by a java.util.Random.
 */
abstract class RandomSource {
    abstract val random: Random
}
