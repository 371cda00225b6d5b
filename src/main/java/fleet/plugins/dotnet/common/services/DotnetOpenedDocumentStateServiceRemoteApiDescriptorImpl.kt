/*
 * Describes the remote API of the opened-document-state service by method name. getSignature gives
 * the wire shape of each of the three methods, and call dispatches an incoming name and argument
 * array to a real implementation. clientStub wraps a proxy function for the calling side. Method
 * names and argument order must agree between getSignature and call, and any other name raises
 * IllegalStateException through error.
 */
package fleet.plugins.dotnet.common.services

import fleet.api.FileAddress
import fleet.api.workspace.CodeInsightDocumentId
import fleet.plugins.dotnet.common.api.DotnetDocumentState
import fleet.plugins.dotnet.common.api.FleetDotnetProjectDescriptor
import fleet.rpc.ParameterDescriptor
import fleet.rpc.RemoteApiDescriptor
import fleet.rpc.RemoteKind
import fleet.rpc.RpcSignature

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object DotnetOpenedDocumentStateServiceRemoteApiDescriptorImpl : RemoteApiDescriptor<DotnetOpenedDocumentStateService>
{
  override fun getSignature(methodName : String) : RpcSignature
  {
    // subscribeForDocumentState returns a flow of DotnetDocumentState with needsSignal off.
    // changeContext takes uid, then descriptor, and returns Unit. calculateProjectPath may return
    // null, hence the nullable FileAddress serializer.
    return when(methodName)
    {
      "subscribeForDocumentState" -> RpcSignature(methodName = "subscribeForDocumentState", parameters = arrayOf(), returnKind = RemoteKind.Flow(
        remoteKind = RemoteKind.Data(serializer = DotnetDocumentState.serializer()), needsSignal = false))
      "changeContext" -> RpcSignature(methodName = "changeContext", parameters = arrayOf(ParameterDescriptor("uid", RemoteKind.Data(CodeInsightDocumentId.serializer())),
                                                                                         ParameterDescriptor("descriptor", RemoteKind.Data(FleetDotnetProjectDescriptor.serializer()))),
                                      returnKind = RemoteKind.Data(serializer = Unit.serializer()))
      "calculateProjectPath" -> RpcSignature(methodName = "calculateProjectPath", parameters = arrayOf(ParameterDescriptor("descriptor",
                                                                                                                          RemoteKind.Data(FleetDotnetProjectDescriptor.serializer()))),
                                             returnKind = RemoteKind.Data(serializer = FileAddress.serializer().nullable))
      else -> error("fleet.plugins.dotnet.common.services.DotnetOpenedDocumentStateService does not have method $methodName")
    }
  }
  /**
   * Arguments are read by position, so args must follow the parameter order given in getSignature,
   * and a wrong type fails with ClassCastException.
   */
  override suspend fun call(impl : DotnetOpenedDocumentStateService, methodName : String, args : Array<Any?>): Any? = when(methodName)
  {
    "subscribeForDocumentState" -> impl.subscribeForDocumentState()
    "changeContext" ->
    {
      impl.changeContext(args[0] as CodeInsightDocumentId, args[1] as FleetDotnetProjectDescriptor)
      // changeContext is called only for its effect, and Unit is returned to match the Unit
      // serializer declared above.
      Unit
    }
    "calculateProjectPath" -> impl.calculateProjectPath(args[0] as FleetDotnetProjectDescriptor)
    else -> error("fleet.plugins.dotnet.common.services.DotnetOpenedDocumentStateService does not have method $methodName")
  }
  /**
   * Every call on the returned stub is routed through proxy as a method name plus an argument
   * array.
   */
  override fun clientStub(proxy : suspend (methodName : String, args : Array<Any?>) -> Any?): DotnetOpenedDocumentStateService = DotnetOpenedDocumentStateServiceClientStub(proxy)
  /**
   * The interface's fully qualified name, the same text used in both error messages.
   */
  override val apiFqn = "fleet.plugins.dotnet.common.services.DotnetOpenedDocumentStateService"
}
