// Stand-in for the host editor's settings-schema annotations.
package fleet.schema.protocol

import kotlin.reflect.KClass

object Schema {
  /** The kind of value a settings field holds. */
  @Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
  annotation class DataKind(val kind: KClass<*>)
}

object AbsoluteExistingDirectoryPathKind
