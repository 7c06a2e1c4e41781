/*
 * Supplies one value per index through Function0.invoke, chosen by a switch on an index fixed at
 * construction, so a given instance always yields the same kind of value. Indexes 0 to 9 give
 * kotlinx list serializers, or a map serializer for 8, while 10 to 13 read Compose composition
 * locals and return a default text style, null or a new state registry. Cases 0 to 9 and 12 build
 * a new object on every call.
 */
package app.model;

import java.util.LinkedHashMap;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerFactory implements Function0 {
    /**
     * Selects the switch case; new SerializerFactory(3).invoke(), for example, yields a list
     * serializer whose elements use LeadRecord's serializer.
     */
    public final int index;

    public SerializerFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Indexes 0, 1, 4, 5, 6 and 9 all give a list-of-String serializer; 2, 3 and 7
                // give lists of record types.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 1:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 2:
                return new ArrayListSerializer(CustomerVisitRecord.Companion.serializer());
            case 3:
                return new ArrayListSerializer(LeadRecord.Companion.serializer());
            case 4:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 5:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 6:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 7:
                return new ArrayListSerializer(OpportunityRadarSourceRecord.Companion.serializer());
            case 8:
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // The same serializer is passed for both arguments of LinkedHashMapSerializer.
                return new LinkedHashMapSerializer(stringSerializer, stringSerializer);
            case 9:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 10: {
                // reading the field initializes its holder class
                ProvidableCompositionLocal platformLocal = TextKt.getLocalTextStyle();
                return TextStyle.Companion.getDefault();
            }
            case 11: {
                // Only the lookup of the autofill-manager local happens here, and the case itself
                // yields null, as case 13 does for the saveable-state local.
                ProvidableCompositionLocal uiLocal = CompositionLocalsKt.getLocalAutofillManager();
                return null;
            }
            case 12:
                // The registry starts from an empty map of restored values, and the lambda answers
                // true for every value, so any value counts as savable.
                return SaveableStateRegistryKt.SaveableStateRegistry(new LinkedHashMap(), value -> true);
            case 13: {
                ProvidableCompositionLocal saveableLocal = SaveableStateRegistryKt.getLocalSaveableStateRegistry();
                return null;
            }
            default:
                // Any index outside 0 to 13 returns Unit.
                return Unit.INSTANCE;
        }
    }
}
