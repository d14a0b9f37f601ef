package edges

import com.google.android.material.shape.EdgeTreatment

/** Material's default shape edge (MaterialShapeUtils keeps its own factory package-private). */
object EdgeDefaults {
    @JvmStatic
    fun createEdge(): EdgeTreatment = EdgeTreatment()
}
