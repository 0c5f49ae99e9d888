// BaseContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.debug

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

/**
 * Holds fixed names and one synthetic stack frame for coroutine debug output.
 */
object CoroutineNames {
    const val debugMode = 0
    private val coroutineName = "_COROUTINE"
    /**
     * Built once from the top frame of a fresh Exception, so the file name and line number are
     * those of this initializer; the class name gets the "_COROUTINE." prefix and the method name
     * is "_".
     */
    private val minimalStackFrame = Exception().stackTrace[0].let { element ->
        StackTraceElement(
            "$coroutineName.${app.common.ViewHelpers::class.java.simpleName}",
            "_",
            element.fileName,
            element.lineNumber
        )
    }

    /**
     * If the class lookup throws, runCatching yields the fixed qualified name instead.
     */
    private val baseContinuationClass =
        runCatching {
            BaseContinuationImpl::class.java.canonicalName
        }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

    private val stackTraceRecoveryPackageName =
        runCatching {
            CoroutineNames::class.java.canonicalName
        }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
}
