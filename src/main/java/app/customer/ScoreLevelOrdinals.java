/*
 * Builds a lookup table once, at class load, that turns a CustomerField ordinal into a switch case
 * number. It publishes the same array under two names. Index i holds the case for ordinal i, and
 * an index never written keeps 0, which no case uses.
 */
package app.customer;

// Maps FieldType ordinals to the branch numbers of a switch over that enum.
public abstract class ScoreLevelOrdinals {
    public static final int[] $SwitchMap$app$customer$FieldType;

    static {
        // The array is sized from the enum's constant count. The blocks below write indices 0 to
        // 14, so the enum needs at least fifteen constants. Only NoSuchFieldError is caught, so a
        // shorter enum would fail class initialization with an index error.
        int[] mapping = new int[CustomerField.values().length];
        try {
            // Each write sits in its own try, so a missing constant skips only that entry instead
            // of failing the whole table.
            CustomerField kind = CustomerField.Name;
            // Example: ordinal 2 maps to case 1, ordinal 8 to case 2 and ordinal 0 to case 7. Each
            // case number from 1 to 15 is used once.
            mapping[2] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            CustomerField kind = CustomerField.Name;
            mapping[8] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            CustomerField kind = CustomerField.Name;
            mapping[7] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            CustomerField kind = CustomerField.Name;
            mapping[10] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            CustomerField kind = CustomerField.Name;
            mapping[12] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            CustomerField kind = CustomerField.Name;
            mapping[11] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            CustomerField kind = CustomerField.Name;
            mapping[0] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            CustomerField kind = CustomerField.Name;
            mapping[1] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            CustomerField kind = CustomerField.Name;
            mapping[3] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            CustomerField kind = CustomerField.Name;
            mapping[4] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            CustomerField kind = CustomerField.Name;
            mapping[5] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            CustomerField kind = CustomerField.Name;
            mapping[6] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            CustomerField kind = CustomerField.Name;
            mapping[9] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            CustomerField kind = CustomerField.Name;
            mapping[13] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            CustomerField kind = CustomerField.Name;
            mapping[14] = 15;
        } catch (NoSuchFieldError ignored) {}
        // Both fields refer to one array, so a write through either is seen through the other.
        $SwitchMap$app$customer$FieldType = mapping;
        ordinalMap = mapping;
    }

    /** The same mapping, under the name the Kotlin profile form reads it by. */
    public static final int[] ordinalMap;
}
