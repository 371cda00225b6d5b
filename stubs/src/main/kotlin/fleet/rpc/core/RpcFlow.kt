// Stand-in for the host editor's RPC flow and channel types: they cross the in-process wire as
// handles to the local object, not as copies.
package fleet.rpc.core

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** Process-local objects that crossed the wire, by handle; each handle is read back once. */
internal object Handles {
  private val next = AtomicLong()
  private val objects = ConcurrentHashMap<Long, Any>()
  fun put(value: Any): Long = next.incrementAndGet().also { objects[it] = value }
  fun take(handle: Long): Any = objects.remove(handle) ?: error("no object behind handle $handle")
}

@Suppress("UNCHECKED_CAST")
private class HandleSerializer<H : Any>(name: String) : KSerializer<H> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(name, PrimitiveKind.LONG)
  override fun serialize(encoder: Encoder, value: H) = encoder.encodeLong(Handles.put(value))
  override fun deserialize(decoder: Decoder): H = Handles.take(decoder.decodeLong()) as H
}

@Serializable(with = RpcFlowSerializer::class)
class RpcFlow<T>(flow: Flow<T>) : Flow<T> by flow

class RpcFlowSerializer<T>(@Suppress("unused") elementSerializer: KSerializer<T>) :
  KSerializer<RpcFlow<T>> by HandleSerializer("fleet.rpc.core.RpcFlow")

class SendChannelSerializer<T>(@Suppress("unused") elementSerializer: KSerializer<T>) :
  KSerializer<SendChannel<T>> by HandleSerializer("fleet.rpc.core.SendChannel")
