package functions;

import kotlin.jvm.functions.Function4;

/** kotlin.jvm.functions.Function4 under its R8 name: a lazy list's item content (scope, index, composer, changed flags). */
public interface CreateRadarAction extends Function4<Object, Object, Object, Object, Object> {
}
