/*
 * Registers, once when the class loads, a TypeNode builder nested four levels deep around
 * TypeLeaf(1). Calling handle always throws.
 */
package app.support;

import app.dispatch.ChatHeaderRow;
import handlers.TypeHandler;
import app.icons.BuilderAppender;

public final class NestedTypeRegistry implements TypeHandler {

  public static final NestedTypeRegistry instance = new NestedTypeRegistry();

  @Override
  public final void handle(Object proto, Object value) {
    // Every call throws what ChatHeaderRow.unsupported builds for the given proto; value is
    // ignored.
    throw ChatHeaderRow.unsupported(proto);
  }

  static {
    Class<TypeNode> innerClass = TypeNode.class;
    Class<TypeNode> middleClass = TypeNode.class;
    Class<TypeNode> outerClass = TypeNode.class;
    // Levels 2, 3 and 4 wrap outward from the innermost wrap of TypeLeaf(1).
    BuilderAppender.register(BuilderAppender.wrap(TypeNode.class,
        BuilderAppender.nest(BuilderAppender.wrap(outerClass,
            BuilderAppender.nest(BuilderAppender.wrap(middleClass,
                BuilderAppender.nest(BuilderAppender.wrap(innerClass, new TypeLeaf(1)), 2)), 3)), 4)));
  }
}
