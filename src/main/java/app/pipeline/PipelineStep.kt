package app.pipeline

/** One step a value is passed through: it takes the values it [accepts] and gives back the result. */
interface PipelineStep {
    fun accepts(value: Any?): Boolean

    fun process(value: Any?): Any?
}
