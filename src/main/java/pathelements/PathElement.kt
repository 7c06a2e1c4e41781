package pathelements

/**
 * An entry handed to [camera.surface.PathBuilder.addElement]: a single [PathSegment], or a
 * [PathGroup] whose segments are added one by one.
 */
interface PathElement
