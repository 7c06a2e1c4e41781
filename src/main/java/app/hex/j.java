/*
 * Abstract class extending i_2 with no members of its own.
 */
package app.hex;

public abstract class j extends i_2 {
}
