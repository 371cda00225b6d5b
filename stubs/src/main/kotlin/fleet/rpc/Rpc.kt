// Stand-in for the host editor's RPC layer: the members the plugin's files call, and one in-process
// call path that carries every call across the "wire" through the signature's serializers.
package fleet.rpc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

annotation class Rpc

interface RemoteApi<M>

interface RemoteApiDescriptor<T> {
  val apiFqn: String
  fun getSignature(methodName: String): RpcSignature
  suspend fun call(impl: T, methodName: String, args: Array<Any?>): Any?
  fun clientStub(proxy: suspend (String, Array<Any?>) -> Any?): T
}

class RpcSignature(val methodName: String, val parameters: Array<ParameterDescriptor>, val returnKind: RemoteKind)

class ParameterDescriptor(val name: String, val kind: RemoteKind)

sealed class RemoteKind {
  class Data<T>(val serializer: KSerializer<T>) : RemoteKind()
  class Flow(val remoteKind: RemoteKind, val needsSignal: Boolean) : RemoteKind()
}

private val wire = Json { allowStructuredMapKeys = true }

/**
 * Sends a value across the wire: encodes it with its kind's serializer and decodes it back; a flow
 * crosses item by item.
 */
@Suppress("UNCHECKED_CAST")
internal fun RemoteKind.transfer(value: Any?): Any? = when (this) {
  is RemoteKind.Data<*> -> (serializer as KSerializer<Any?>).let { wire.decodeFromJsonElement(it, wire.encodeToJsonElement(it, value)) }
  is RemoteKind.Flow -> (value as Flow<Any?>).map { remoteKind.transfer(it) }
}

/**
 * A client of [impl] on the one call path: each call on the returned stub passes its arguments and
 * its result through the method's signature.
 */
fun <T> RemoteApiDescriptor<T>.remoteClient(impl: T): T = clientStub { methodName, args ->
  val signature = getSignature(methodName)
  val sent = Array(args.size) { i -> signature.parameters[i].kind.transfer(args[i]) }
  signature.returnKind.transfer(call(impl, methodName, sent))
}
