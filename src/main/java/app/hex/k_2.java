/*
 * Abstract class adding no members, one level below j.
 */
package app.hex;

public abstract class k_2 extends j {
}
