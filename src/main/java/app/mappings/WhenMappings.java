/*
 * Builds a nine-slot table once, at class load, giving each position a branch number from 1 to 9.
 */
package app.mappings;

import app.common.ConcatHelper;

public abstract class WhenMappings {
    public static final int[] MAPPING;

    static {
        int[] values = new int[9];
        // ConcatHelper.VALUES must hold at least nine entries, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(ConcatHelper.VALUES, 0, values, 0, 9);
        // Fixed position-to-branch table, one slot per entry of ConcatHelper.VALUES
        int[] mapping = new int[values.length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // The numbers are not in position order: positions 0 and 1 get 1 and 2, 6 gets 3, 2 to
            // 5 get 4 to 7, and 7 and 8 get 8 and 9.
            mapping[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[8] = 9;
        } catch (NoSuchFieldError e) {}
        MAPPING = mapping;
    }
}
