package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ValueEncoder;

/**
 * Singleton ValueEncoder whose encode always throws the result of ChatHeaderRow.unsupported for
 * the given value. Its static block nests six tagged RootType descriptor levels and then calls
 * EnterpriseCallbacks.finish.
 */
public final class FailingSixStepCodec implements ValueEncoder {
   public static final FailingSixStepCodec INSTANCE = new FailingSixStepCodec();

   // Builds the nested property descriptors; the result is discarded.
   static {
      Class<RootType> rootType = RootType.class;
      Class<RootType> depth2Type = RootType.class;
      Class<RootType> depth3Type = RootType.class;
      Class<RootType> depth4Type = RootType.class;
      Class<RootType> depth5Type = RootType.class;
      Class<RootType> depth6Type = RootType.class;
      // The innermost RootType map with LeafType(1) gets tag 2. Each wrapper outward gets the next
      // tag, so the outermost tagged level carries 7, and a plain RootType map encloses it.
      EnterpriseCallbacks.finish(ChatHeaderRow.propertyMap(rootType, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(depth6Type, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(depth5Type, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(depth4Type, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(depth3Type, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(depth2Type, EnterpriseCallbacks.fieldTag(ChatHeaderRow.propertyMap(rootType, new LeafType(1)), 2)), 3)), 4)), 5)), 6)), 7)));
   }

   @Override
   public final void encode(Object value, Object context) {
      throw ChatHeaderRow.unsupported(value);
   }
}
