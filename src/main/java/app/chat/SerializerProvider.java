package app.chat;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
   /**
    * Every call hands back the same shared ChatDeltaPayload serializer object.
    */
   public final KSerializer serializer() {
      return ChatDeltaPayload.Companion.serializer();
   }
}
