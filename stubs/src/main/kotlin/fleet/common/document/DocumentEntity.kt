// Stand-in for the host editor's open-document entity.
package fleet.common.document

import fleet.kernel.SharedEntity

interface DocumentEntity : SharedEntity
