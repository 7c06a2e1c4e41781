/*
 * Registers, once when the class loads, a TypeNode builder two levels deep around TypeLeaf(1).
 * Calling handle always throws.
 */
package app.support;

import app.dispatch.ChatHeaderRow;
import handlers.TypeHandler;
import app.icons.BuilderAppender;

public final class TypeRegistry implements TypeHandler {

  public static final TypeRegistry instance = new TypeRegistry();

  @Override
  public final void handle(Object proto, Object value) {
    // Every call throws what ChatHeaderRow.unsupported builds for proto.
    throw ChatHeaderRow.unsupported(proto);
  }

  static {
    Class<TypeNode> n11 = TypeNode.class;
    BuilderAppender.register(BuilderAppender.wrap(TypeNode.class,
        BuilderAppender.nest(BuilderAppender.wrap(n11, new TypeLeaf(1)), 2)));
  }
}
