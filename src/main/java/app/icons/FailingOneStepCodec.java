/*
 * Singleton ValueEncoder whose encode always throws the value that ChatHeaderRow.unsupported
 * returns. Class loading builds one tagged descriptor level.
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ValueEncoder;

public final class FailingOneStepCodec implements ValueEncoder {
   public static final FailingOneStepCodec INSTANCE = new FailingOneStepCodec();

   // Builds the nested property descriptors; the result is discarded.
   static {
      Class<RootType> rootType = RootType.class;
      // A RootType map holding LeafType(1) is tagged 2, then wrapped once more in a RootType map
      // before finish.
      EnterpriseCallbacks.finish(ChatHeaderRow.propertyMap(rootType, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(rootType, new LeafType(1)), 2)));
   }

   @Override
   public final void encode(Object value, Object context) {
      throw ChatHeaderRow.unsupported(value);
   }
}
