package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ValueEncoder;

/**
 * Singleton ValueEncoder that can never encode: encode always throws what
 * ChatHeaderRow.unsupported returns. When the class loads, the static block builds a chain of ten
 * tagged RootType descriptors and passes the outer one to EnterpriseCallbacks.finish.
 */
public final class FailingTenStepCodec implements ValueEncoder {
   public static final FailingTenStepCodec INSTANCE = new FailingTenStepCodec();

   // Builds the nested property descriptors; the result is discarded.
   static {
      Class<RootType> rootType = RootType.class;
      Class<RootType> depth2Type = RootType.class;
      Class<RootType> depth3Type = RootType.class;
      Class<RootType> depth4Type = RootType.class;
      Class<RootType> depth5Type = RootType.class;
      Class<RootType> depth6Type = RootType.class;
      Class<RootType> depth7Type = RootType.class;
      Class<RootType> depth8Type = RootType.class;
      Class<RootType> depth9Type = RootType.class;
      Class<RootType> depth10Type = RootType.class;
      // Nesting runs from the inside out. The RootType map holding LeafType(1) is tagged 2, and
      // each enclosing level adds one, so there are ten tags, 2 through 11. The level tagged 11 is
      // the one placed inside the outermost RootType map.
      EnterpriseCallbacks.finish(ChatHeaderRow.propertyMap(rootType, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(depth10Type, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(depth9Type, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(depth8Type, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(depth7Type, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(depth6Type, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(depth5Type, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(depth4Type, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(depth3Type, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(depth2Type, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(rootType, new LeafType(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
   }

   @Override
   public final void encode(Object value, Object context) {
      throw ChatHeaderRow.unsupported(value);
   }
}
