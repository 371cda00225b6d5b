/*
 * Server-side description of SolutionViewApi for the RPC layer. getSignature maps each of the
 * sixteen method names to the parameter names and kotlinx serializers for its arguments and
 * result. call uses the same names to pick the implementation method and cast the decoded
 * arguments, and clientStub wraps a proxy in SolutionViewApiClientStub. A method added to the
 * interface must be added to getSignature, call and the client stub with the same name string and
 * argument order, because in this code the three are matched only by that string.
 */
package fleet.plugins.dotnet.common.api

import fleet.api.FileAddress
import fleet.api.ProjectRootId
import fleet.api.RpcResult
import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * This object is stateless. Its type argument ties the descriptor to SolutionViewApi, so call
 * receives an implementation of that interface.
 */
object SolutionViewApiRemoteApiDescriptorImpl : RemoteApiDescriptor<fleet.plugins.dotnet.common.api.SolutionViewApi> {
  /**
   * Results come in two kinds. RemoteKind.Data covers single replies, and RemoteKind.Flow wraps a
   * Data kind for subscribeUpdates and the six editing calls. Lists use ListSerializer around the
   * element serializer, and RpcResult gets serializers for both its success type and its exception
   * type. For example, deleteItem with targets [3, 7] is sent as one list of Int and answered by a
   * flow of RpcResult items.
   */
  override fun getSignature(methodName: String): RpcSignature {
    // Parameter names and order here must match the indexes that call uses. For example,
    // moveInside declares target, sources and cut, and call reads them as args[0] Int, args[1]
    // List<Int> and args[2] Boolean. An unknown name reaches error, which throws
    // IllegalStateException.
    when (methodName) {
      "expand" -> return RpcSignature("expand", arrayOf(
        ParameterDescriptor("id", RemoteKind.Data(Int.serializer())),
      ), RemoteKind.Data(ListSerializer(ProjectModelNode.serializer())))
      "bulkExpand" -> return RpcSignature("bulkExpand", arrayOf(
        ParameterDescriptor("ids", RemoteKind.Data(ListSerializer(Int.serializer()))),
      ), RemoteKind.Data(ListSerializer(ProjectModelNodeChildren.serializer())))
      "subscribeUpdates" -> return RpcSignature("subscribeUpdates", arrayOf(
      ), RemoteKind.Flow(RemoteKind.Data(ProjectModelTreeDelta.serializer()), false))
      "getNextId" -> return RpcSignature("getNextId", arrayOf(
      ), RemoteKind.Data(Int.serializer()))
      "addExistingItem" -> return RpcSignature("addExistingItem", arrayOf(
        ParameterDescriptor("parentId", RemoteKind.Data(Int.serializer())),
        ParameterDescriptor("id", RemoteKind.Data(Int.serializer())),
        ParameterDescriptor("address", RemoteKind.Data(FileAddress.serializer())),
        ParameterDescriptor("folder", RemoteKind.Data(Boolean.serializer())),
      ), RemoteKind.Flow(RemoteKind.Data(RpcResult.serializer(ProjectModelOperation.serializer(), ProjectModelModificationException.serializer())), false))
      "renameItem" -> return RpcSignature("renameItem", arrayOf(
        ParameterDescriptor("id", RemoteKind.Data(Int.serializer())),
        ParameterDescriptor("newName", RemoteKind.Data(String.serializer())),
      ), RemoteKind.Flow(RemoteKind.Data(RpcResult.serializer(ProjectModelOperation.serializer(), ProjectModelModificationException.serializer())), false))
      "deleteItem" -> return RpcSignature("deleteItem", arrayOf(
        ParameterDescriptor("targets", RemoteKind.Data(ListSerializer(Int.serializer()))),
      ), RemoteKind.Flow(RemoteKind.Data(RpcResult.serializer(ProjectModelOperation.serializer(), ProjectModelModificationException.serializer())), false))
      "moveInside" -> return RpcSignature("moveInside", arrayOf(
        ParameterDescriptor("target", RemoteKind.Data(Int.serializer())),
        ParameterDescriptor("sources", RemoteKind.Data(ListSerializer(Int.serializer()))),
        ParameterDescriptor("cut", RemoteKind.Data(Boolean.serializer())),
      ), RemoteKind.Flow(RemoteKind.Data(RpcResult.serializer(ProjectModelOperation.serializer(), ProjectModelModificationException.serializer())), false))
      "locateProject" -> return RpcSignature("locateProject", arrayOf(
        ParameterDescriptor("target", RemoteKind.Data(Int.serializer())),
      ), RemoteKind.Data(ListSerializer(Int.serializer())))
      "locateProjectFile" -> return RpcSignature("locateProjectFile", arrayOf(
        ParameterDescriptor("address", RemoteKind.Data(FileAddress.serializer())),
      ), RemoteKind.Data(ListSerializer(Int.serializer())))
      "reloadProject" -> return RpcSignature("reloadProject", arrayOf(
        ParameterDescriptor("target", RemoteKind.Data(Int.serializer())),
      ), RemoteKind.Data(Unit.serializer()))
      "reloadProjectWithDiagnostic" -> return RpcSignature("reloadProjectWithDiagnostic", arrayOf(
        ParameterDescriptor("target", RemoteKind.Data(Int.serializer())),
      ), RemoteKind.Data(FileAddress.serializer()))
      "locateNode" -> return RpcSignature("locateNode", arrayOf(
        ParameterDescriptor("target", RemoteKind.Data(Int.serializer())),
      ), RemoteKind.Data(ListSerializer(Int.serializer())))
      "getProjectRoot" -> return RpcSignature("getProjectRoot", arrayOf(
      ), RemoteKind.Data(ProjectRootId.serializer()))
      "addSolutionFolder" -> return RpcSignature("addSolutionFolder", arrayOf(
        ParameterDescriptor("target", RemoteKind.Data(Int.serializer())),
        ParameterDescriptor("name", RemoteKind.Data(String.serializer())),
      ), RemoteKind.Flow(RemoteKind.Data(RpcResult.serializer(ProjectModelOperation.serializer(), ProjectModelModificationException.serializer())), false))
      "deleteProject" -> return RpcSignature("deleteProject", arrayOf(
        ParameterDescriptor("target", RemoteKind.Data(Int.serializer())),
        ParameterDescriptor("removeAttachedFolder", RemoteKind.Data(Boolean.serializer())),
      ), RemoteKind.Flow(RemoteKind.Data(RpcResult.serializer(ProjectModelOperation.serializer(), ProjectModelModificationException.serializer())), false))
      else -> error("fleet.plugins.dotnet.common.api.SolutionViewApi does not have method $methodName")
    }
  }

  /**
   * The casts to List<Int> only check that the value is a List. An element that is not an Int
   * fails later, at the point where the implementation reads it.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun call(impl: fleet.plugins.dotnet.common.api.SolutionViewApi, methodName: String, args: Array<Any?>): Any? {
    // Each branch returns the implementation's result as Any?. For subscribeUpdates and the
    // editing calls that result is the Flow itself, and reloadProject returns Unit, which matches
    // the Unit serializer in getSignature.
    when (methodName) {
      "expand" -> return impl.expand(args[0] as Int)
      "bulkExpand" -> return impl.bulkExpand(args[0] as List<Int>)
      "subscribeUpdates" -> return impl.subscribeUpdates()
      "getNextId" -> return impl.getNextId()
      "addExistingItem" -> return impl.addExistingItem(args[0] as Int, args[1] as Int, args[2] as FileAddress, args[3] as Boolean)
      "renameItem" -> return impl.renameItem(args[0] as Int, args[1] as String)
      "deleteItem" -> return impl.deleteItem(args[0] as List<Int>)
      "moveInside" -> return impl.moveInside(args[0] as Int, args[1] as List<Int>, args[2] as Boolean)
      "locateProject" -> return impl.locateProject(args[0] as Int)
      "locateProjectFile" -> return impl.locateProjectFile(args[0] as FileAddress)
      "reloadProject" -> return impl.reloadProject(args[0] as Int)
      "reloadProjectWithDiagnostic" -> return impl.reloadProjectWithDiagnostic(args[0] as Int)
      "locateNode" -> return impl.locateNode(args[0] as Int)
      "getProjectRoot" -> return impl.getProjectRoot()
      "addSolutionFolder" -> return impl.addSolutionFolder(args[0] as Int, args[1] as String)
      "deleteProject" -> return impl.deleteProject(args[0] as Int, args[1] as Boolean)
      else -> error("fleet.plugins.dotnet.common.api.SolutionViewApi does not have method $methodName")
    }
  }

  /**
   * Gives callers a SolutionViewApi whose methods all go through proxy, using the same method
   * names that call dispatches on.
   */
  override fun clientStub(proxy: suspend (methodName: String, args: Array<Any?>) -> Any?): fleet.plugins.dotnet.common.api.SolutionViewApi = fleet.plugins.dotnet.common.api.SolutionViewApiClientStub(proxy)

  /**
   * This is the fully qualified interface name, the same text used in this object's error
   * messages.
   */
  override val apiFqn: String
    get() = "fleet.plugins.dotnet.common.api.SolutionViewApi"
}
