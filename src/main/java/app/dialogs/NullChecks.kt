package app.dialogs

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Kotlin-Intrinsics-like argument and null checks used by the Java code, plus the app-wide ad and
 * remote-config values. The values start at the defaults below; remote config overwrites them.
 */
object NullChecks {

    // ---- app-wide ad and remote-config values ----

    /** Splash interstitial: 1 loads the ad, any other value skips it. */
    @JvmField var splashInterstitialMode: Int = 0
    /** Splash native ad: 1 loads the ad, any other value skips it. */
    @JvmField var splashNativeMode: Int = 0
    /** Language/start screen interstitial: 1 loads the ad, any other value skips it. */
    @JvmField var interstitialMode: Int = 0
    /** Language/start screen native ad: 1 loads the ad, any other value skips it. */
    @JvmField var nativeMode: Int = 0
    /** Native ad mode for the video list rows. */
    @JvmField var nativeAdMode: Int = 0
    /** Native ad mode for the song list rows. */
    @JvmField var ALL_NATIVE_ADS: Int = 0
    /** Rewarded ad mode of the equalizer; 0 means no rewarded ad. */
    @JvmField var adCode: Int = 0
    /** Interstitial mode passed with the video-folder clicks. */
    @JvmField var interstitialCounter: Int = 0
    /** Click counter: cycles from 1 up to [adInterval]. */
    @JvmField var adCounter: Int = 1
    /** An interstitial is shown once every [adInterval] clicks. */
    @JvmField var adInterval: Int = 3
    @JvmField var navigationBlocked: Boolean = false
    /** When set, the status bar colour follows the destination. */
    @JvmField var statusBarTinting: Boolean = false
    /** When set, the promotional premium screen is shown instead of the theme-specific one. */
    @JvmField var isPromotionalPremium: Boolean = false

    /** Same value as [splashInterstitialMode]. */
    var splashInterstitialVariant: Int
        get() = splashInterstitialMode
        set(value) { splashInterstitialMode = value }

    /** Same value as [splashNativeMode]. */
    var splashNativeVariant: Int
        get() = splashNativeMode
        set(value) { splashNativeMode = value }

    /** Same value as [isPromotionalPremium]. */
    var premiumPromo: Boolean
        get() = isPromotionalPremium
        set(value) { isPromotionalPremium = value }

    // ---- checks ----

    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    @JvmStatic
    fun checkNotNull(value: Any?, message: String?) {
        if (value == null) throw NullPointerException(message)
    }

    @JvmStatic
    fun checkNotNullParameter(value: Any?, paramName: String) {
        if (value == null) throwParameterIsNullNPE(paramName)
    }

    @JvmStatic
    fun checkParameter(value: Any?, paramName: String) = checkNotNullParameter(value, paramName)

    @JvmStatic
    fun checkParamNotNull(value: Any?, paramName: String) = checkNotNullParameter(value, paramName)

    @JvmStatic
    fun checkParameterNotNull(value: Any?, paramName: String) = checkNotNullParameter(value, paramName)

    @JvmStatic
    fun checkParameterIsNotNull(value: Any?, paramName: String) = checkNotNullParameter(value, paramName)

    @JvmStatic
    fun checkNotNullExpressionValue(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }

    @JvmStatic
    fun checkNotNullExpression(value: Any?, expression: String) = checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun checkExpression(value: Any?, expression: String) = checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun checkExpressionNotNull(value: Any?, expression: String) = checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun checkNotNullValue(value: Any?, expression: String) = checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun throwUninitializedPropertyAccessException(propertyName: String) {
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
    }

    @JvmStatic
    fun throwUninitialized(propertyName: String) = throwUninitializedPropertyAccessException(propertyName)

    @JvmStatic
    fun createCoroutineScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    private fun throwParameterIsNullNPE(paramName: String): Nothing {
        val caller = Throwable().stackTrace.getOrNull(2)
        val where = if (caller != null) "method ${caller.className}.${caller.methodName}, " else ""
        throw NullPointerException("Parameter specified as non-null is null: ${where}parameter $paramName")
    }
}
