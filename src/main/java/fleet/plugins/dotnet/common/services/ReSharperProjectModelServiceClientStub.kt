package fleet.plugins.dotnet.common.services

import fleet.api.FileAddress

// Client-side stub that forwards every call to the invocation handler
@Suppress("warnings")
internal class ReSharperProjectModelServiceClientStub(val invocationHandler: suspend (String, Array<Any?>) -> Any?) : ReSharperProjectModelService {
  override suspend fun openSolutionOrProject(fileAddress: FileAddress): Unit {
    // The handler's result is cast to Unit, so a handler returning anything other than Unit throws
    // ClassCastException.
    return invocationHandler("openSolutionOrProject", arrayOf(fileAddress)) as Unit
  }

}
