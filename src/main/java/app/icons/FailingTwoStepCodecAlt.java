/*
 * Singleton ValueEncoder that always throws from encode, using ChatHeaderRow.unsupported to build
 * the exception. Its static block builds two tagged levels.
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ValueEncoder;

public final class FailingTwoStepCodecAlt implements ValueEncoder {
   public static final FailingTwoStepCodecAlt INSTANCE = new FailingTwoStepCodecAlt();

   // Builds the nested property descriptors; the result is discarded.
   static {
      Class<RootType> rootType = RootType.class;
      Class<RootType> depth2Type = RootType.class;
      // Tags run 2 for the RootType map holding LeafType(1), then 3 for the next level, all inside
      // a final RootType map.
      EnterpriseCallbacks.finish(ChatHeaderRow.propertyMap(rootType, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(depth2Type, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(rootType, new LeafType(1)), 2)), 3)));
   }

   @Override
   public final void encode(Object value, Object context) {
      throw ChatHeaderRow.unsupported(value);
   }
}
