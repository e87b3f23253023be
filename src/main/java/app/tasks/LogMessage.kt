package app.tasks

/** Log text built lazily from [value]; [kind] names the call site (15: content received by the editor). */
class LogMessage(private val kind: Int, private val value: Any?) : () -> String {
    override fun invoke(): String = "Received: $value"
}
