/*
 * Abstract class adding no members, one level below k_2.
 */
package app.hex;

public abstract class l_2 extends k_2 {
}
