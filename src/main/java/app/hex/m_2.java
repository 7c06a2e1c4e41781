/*
 * Abstract class adding no members, one level below l_2.
 */
package app.hex;

public abstract class m_2 extends l_2 {
}
