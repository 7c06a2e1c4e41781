package app.hex;

/**
 * Top of an empty abstract chain. Stands in for a part of the Kotlin standard library's
 * kotlin.text facade, which is package-private there and so cannot be extended from here.
 */
public abstract class i_2 {
}
