package fleet.plugins.dotnet.common.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer covering every SolutionViewNodeDescriptor subclass.
@OptIn(InternalSerializationApi::class)
internal object SolutionViewNodeDescriptorSerializerFactory : () -> kotlinx.serialization.KSerializer<Any> {
  /**
   * The subclass array and the serializer array are matched by index, so adding, removing or
   * reordering an entry in one must be mirrored in the other. The name string is the serial name
   * written on the wire and must stay stable. The unchecked cast widens the result to KSerializer<Any> to satisfy this object's function
   * type.
   */
  override fun invoke(): KSerializer<Any> = SealedClassSerializer(
    "fleet.plugins.dotnet.common.api.SolutionViewNodeDescriptor",
    SolutionViewNodeDescriptor::class,
    arrayOf(
      SolutionViewNodeDescriptor.SolutionViewDependencyNode::class,
      SolutionViewNodeDescriptor.SolutionViewNewItemProjectNode::class,
      SolutionViewNodeDescriptor.SolutionViewNewSolutionFolderNode::class,
      SolutionViewNodeDescriptor.SolutionViewNoPresenterNode::class,
      SolutionViewNodeDescriptor.SolutionViewNonDotnetProjectNode::class,
      SolutionViewNodeDescriptor.SolutionViewPackageDependencyNode::class,
      SolutionViewNodeDescriptor.SolutionViewPackagesDependencyNode::class,
      SolutionViewNodeDescriptor.SolutionViewProjectDependencyNode::class,
      SolutionViewNodeDescriptor.SolutionViewProjectFileNode::class,
      SolutionViewNodeDescriptor.SolutionViewProjectFolderNode::class,
      SolutionViewNodeDescriptor.SolutionViewProjectNode::class,
      SolutionViewNodeDescriptor.SolutionViewProjectsDependencyNode::class,
      SolutionViewNodeDescriptor.SolutionViewSolutionFolderNode::class,
      SolutionViewNodeDescriptor.SolutionViewSolutionNode::class
    ),
    arrayOf(
      SolutionViewNodeDescriptor.SolutionViewDependencyNode.serializer(),
      SolutionViewNodeDescriptor.SolutionViewNewItemProjectNode.serializer(),
      SolutionViewNodeDescriptor.SolutionViewNewSolutionFolderNode.serializer(),
      SolutionViewNodeDescriptor.SolutionViewNoPresenterNode.serializer(),
      SolutionViewNodeDescriptor.SolutionViewNonDotnetProjectNode.serializer(),
      SolutionViewNodeDescriptor.SolutionViewPackageDependencyNode.serializer(),
      SolutionViewNodeDescriptor.SolutionViewPackagesDependencyNode.serializer(),
      SolutionViewNodeDescriptor.SolutionViewProjectDependencyNode.serializer(),
      SolutionViewNodeDescriptor.SolutionViewProjectFileNode.serializer(),
      SolutionViewNodeDescriptor.SolutionViewProjectFolderNode.serializer(),
      SolutionViewNodeDescriptor.SolutionViewProjectNode.serializer(),
      SolutionViewNodeDescriptor.SolutionViewProjectsDependencyNode.serializer(),
      SolutionViewNodeDescriptor.SolutionViewSolutionFolderNode.serializer(),
      SolutionViewNodeDescriptor.SolutionViewSolutionNode.serializer()
    )
  ) as kotlinx.serialization.KSerializer<kotlin.Any>
}
