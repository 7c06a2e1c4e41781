/*
 * Throws IllegalArgumentException unless both size and step are positive. Example: size 0, step 5
 * gives "Both size 0 and step 5 must be greater than zero."
 */
package app.icons;

public abstract class WindowChecks {
    public static final void checkSizeAndStep(int size, int step) {
        if(size <= 0 || step <= 0) {
            // When size equals step, the message is built by a0.u_2.m from size alone.
            String message = size != step ? "Both size " + size + " and step " + step + " must be greater than zero."
                    : a0.u_2.m("size ", size, " must be greater than zero.");
            throw new IllegalArgumentException(message.toString());
        }
    }
}
