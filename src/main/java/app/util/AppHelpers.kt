/*
 * Holds argument and state checks, small numeric and byte helpers, a cached instant-app check and
 * bridges between coroutines and futures, plus a class that implements many unrelated callback
 * interfaces with one short method each. The companion helpers work on their own, except that
 * appContext and instantAppFlag form a cache that isInstantApp reads and writes under the
 * companion's lock. The instance methods are reached through the interfaces: they encode a
 * messaging event to bytes, pick a MessageDigest, turn AES-GCM parameters into a key template,
 * report the default language, copy a GIF's bytes and forward the remaining calls. Several
 * separate AppHelpers objects are kept in companion fields.
 */
package app.util

import android.content.Context

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import com.purple.privacy.browser.R

import ads.render.bb0
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.aead.AesGcmParameters
import ads.render.je2
import com.google.crypto.tink.subtle.EngineWrapper
import ads.render.kf
import com.google.crypto.tink.proto.KeyTemplate
import ads.render.ll0
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.proto.AesGcmKeyFormat
import ads.render.sc0
import com.google.crypto.tink.internal.ProtoParametersSerialization
import ads.render.za0
import ads.render.zi0
import com.google.crypto.tink.internal.ParametersSerializer

import ge.u_2

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.Provider
import java.util.Locale
import java.util.UUID
import java.util.logging.Level

import androidx.core.os.ContinuationOutcomeReceiver

import ads.core.ok
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.privacysandbox.ads.adservices.java.internal.AsListenableFutureCompletionHandler
import androidx.privacysandbox.ads.adservices.java.internal.AsListenableFutureResolver
import com.google.android.datatransport.Transformer
import com.google.firebase.messaging.ProtoEncoderDoNotUse
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.onesignal.language.LanguageProvider
import com.google.crypto.tink.config.internal.TinkFipsUtil

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.util.ByteBufferUtil

import s6.t1_2

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Deferred
import com.google.android.gms.common.util.PlatformVersion
import com.microsoft.appcenter.utils.storage.SharedPreferencesManager
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import coroutines.DispatchedTask
import coroutines.internal.DispatchedContinuation
import coroutines.internal.NO_THREAD_ELEMENTS
import coroutines.internal.restoreThreadContext
import coroutines.internal.updateThreadContext
import coroutines.updateUndispatchedCompletion

/**
 * One object answers every interface listed here, so any of the companion's instance fields can be
 * passed wherever one of these callbacks is expected.
 */
class AppHelpers() : ll0, Continuation<Any?, Any?>, EngineWrapper<Any>, ParametersSerializer.ParametersSerializationFunction<Parameters, ProtoParametersSerialization>, Transformer<Any?, Any?>, ok, LanguageProvider, u_2, ResourceTranscoder<GifDrawable, ByteArray> {

    /**
     * The argument is ignored, so this builds the same object as the no-argument constructor.
     */
    constructor(ignored: t1_2) : this()

    companion object {
        // Cache key for isInstantApp: the application context whose answer is in instantAppFlag.
        // The lookup is redone only when a different context arrives.
        @JvmField var appContext: Context? = null
        @JvmField var instantAppFlag: Boolean? = null

        // Each of instance, secondaryInstance and the later numbered instance fields holds its own
        // AppHelpers, so they are never identical to each other.
        @JvmField val instance = AppHelpers()

        @JvmStatic fun checkArgument(expression: Boolean) { if (!expression) throw IllegalArgumentException() }
        @JvmStatic fun checkElementIndex(index: Int, size: Int) { if (index < 0 || index >= size) throw IndexOutOfBoundsException() }
        @JvmStatic fun checkNotNull(reference: Any?) { if (reference == null) throw NullPointerException("Argument must not be null") }
        @JvmStatic fun checkNotNull(reference: Any?, message: String?) { if (reference == null) throw NullPointerException(message) }
        // Stops at the first null and names its position: a call with ("a", null, null) throws
        // with the message "at index 1".
        @JvmStatic fun checkNotNullElements(vararg reference: Any?) {
            for (i in reference.indices) {
                if (reference[i] == null) throw NullPointerException("at index $i")
            }
        }
        @JvmStatic fun checkState(expression: Boolean) { if (!expression) throw IllegalStateException() }

        // Identity is checked first, so two nulls are equal, and a non-null a is only then
        // compared with equals. A null a with a non-null b gives false without calling equals.
        @JvmStatic fun equal(a: Any?, b: Any?): Boolean = a === b || (a != null && a == b)

        @JvmStatic
        fun isFipsAvailable(useOnlyFips140Primitives: Int): Boolean {
            // An argument of 1 returns !useOnlyFips() and skips the Conscrypt check. Any other
            // value returns true when useOnlyFips() is false, and otherwise needs a Conscrypt FIPS
            // build.
            when (useOnlyFips140Primitives - 1) {
                0 -> return !TinkFipsUtil.useOnlyFips()
            }
            if (TinkFipsUtil.useOnlyFips()) {
                try {
                    // Conscrypt is looked up by reflection so that it doesn't have to be present.
                    // A missing class or method, or a result that isn't a Boolean, lands in the
                    // catch and gives false.
                    val conscryptClazz = Class.forName("org.conscrypt.Conscrypt")
                    // invoke(null) calls the method as a static one.
                    val methodResult = conscryptClazz.getMethod("isBoringSslFIPSBuild").invoke(null) as Boolean
                    if (!methodResult) {
                        return false
                    }
                } catch (ignored: Exception) {
                    java.util.logging.Logger.getLogger(TinkFipsUtil::class.java.name).logp(Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil", "checkConscryptIsAvailableAndUsesFipsBoringSsl", "Conscrypt is not available or does not support checking for FIPS build.")
                    return false
                }
            }
            return true
        }

        @JvmField val colorAlphaAttrs = intArrayOf(android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar)
        @JvmField val fontProviderAttrs = intArrayOf(R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily)
        @JvmField val fontAttrs = intArrayOf(android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex)
        @JvmField val gradientAttrs = intArrayOf(android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY)
        @JvmField val colorOffsetAttrs = intArrayOf(android.R.attr.color, android.R.attr.offset)

        @JvmField val objectTypes = intArrayOf(1, 2, 3, 6)
        @JvmField val samplingRates = intArrayOf(48000, 44100, 32000)
        @JvmField val lowSamplingRates = intArrayOf(24000, 22050, 16000)
        @JvmField val channelCounts = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)

        @JvmStatic
        fun frameLength(samplingRateIndex: Int, bitrateIndex: Int): Int {
            // Both indexes are checked before any table is read, and -1 signals that one is out of
            // range. Only the upper bits of bitrateIndex choose the row, so 38 and above are
            // rejected because the tables have 19 entries.
            if (samplingRateIndex < 0 || samplingRateIndex >= 3 || bitrateIndex < 0 || bitrateIndex shr 1 >= 19) return -1
            val bitrate = bitrateTable[bitrateIndex shr 1]
            val samplingRate = samplingRates[samplingRateIndex]
            // At 44100 the low bit of bitrateIndex adds one to the table entry: samplingRateIndex
            // 1 with bitrateIndex 5 gives row 2, so 2 * (104 + 1) = 210. At 48000 (index 0) with
            // bitrateIndex 3, row 1 gives 4 * 40 = 160.
            return if (samplingRate == 44100) {
                2 * (frameSizeTable[bitrateIndex shr 1] + (bitrateIndex and 1))
            } else if (samplingRate == 32000) { 6 * bitrate } else { 4 * bitrate }
        }

        @JvmField val bitrateTable = intArrayOf(32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640)
        @JvmField val frameSizeTable = intArrayOf(69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393)

        @JvmStatic fun getInstallId(): UUID {
            // Any stored text that UUID.fromString rejects leads to a fresh random ID, which is
            // written back. Later calls then parse and return that same ID.
            val string = SharedPreferencesManager.getString("installId", "")
            return try {
                UUID.fromString(string)
            } catch (e: Exception) {
                UUID.randomUUID().also {
                    SharedPreferencesManager.putString("installId", it.toString())
                }
            }
        }

        @JvmStatic fun <T> listenableFuture(deferred: Deferred<T>): CallbackToFutureAdapter.SafeFuture<T> {
            // The completer and the future point at each other before registration, so the
            // completion handler can resolve the same future that is returned.
            val completer = CallbackToFutureAdapter.Completer<T>()
            val future = CallbackToFutureAdapter.SafeFuture(completer)
            completer.future = future
            completer.tag = AsListenableFutureResolver::class.java
            // The future is returned either way. If the setup call throws, the failure is stored
            // only when the compare-and-set of the value succeeds, and only then is the future
            // completed.
            try {
                // The handler passes the deferred's outcome to the completer. The tag is changed
                // to the descriptive string only after registration succeeds.
                deferred.invokeOnCompletion(AsListenableFutureCompletionHandler(completer, deferred))
                completer.tag = "Deferred.asListenableFuture"
            } catch (e: Exception) {
                val delegate = future.delegate
                val failure = AbstractResolvableFuture.Failure(e)
                if (AbstractResolvableFuture.ATOMIC_HELPER.casValue(delegate, null, failure)) {
                    AbstractResolvableFuture.complete(delegate)
                }
            }
            return future
        }

        // Wraps the continuation so that an OutcomeReceiver result or error resumes it.
        @JvmStatic fun wrapFuture(continuation: CancellableContinuation<Any?>): ContinuationOutcomeReceiver<Any?> = ContinuationOutcomeReceiver(continuation)

        @JvmStatic
        fun regionsMatch(
            left: ByteArray, leftOffset: Int, right: ByteArray, rightOffset: Int, length: Int
        ): Boolean {
            // No bounds are checked: a range past either array throws
            // ArrayIndexOutOfBoundsException. A length of 0 always gives true.
            for (i in 0 until length) if (left[i + leftOffset] != right[i + rightOffset]) return false
            return true
        }

        @Synchronized
        @JvmStatic fun isInstantApp(context: Context): Boolean {
            val applicationContext = context.applicationContext
            // The cached flag is reused only when the same application context object, compared by
            // identity, asked before.
            return if (appContext != null && instantAppFlag != null && appContext === applicationContext)
                instantAppFlag!!
            else {
                // Clearing first means that if the lookup below throws, the next call starts again
                // instead of reusing a stale answer.
                instantAppFlag = null
                if (PlatformVersion.isAtLeastO()) {
                    instantAppFlag = applicationContext.packageManager.isInstantApp
                } else {
                    try {
                        // On older platforms, the presence of this runtime class on the context's
                        // class loader is taken as the answer.
                        context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                        instantAppFlag = true
                    } catch (ignored: ClassNotFoundException) {
                        instantAppFlag = false
                    }
                }
                appContext = applicationContext
                instantAppFlag!!
            }
        }

        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or
        // Long.MAX_VALUE: 1500 milliseconds to seconds gives 1.
        @JvmStatic fun convertDuration(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long = targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())

        @JvmStatic fun resumeContinuation(task: DispatchedTask<*>, continuation: kotlin.coroutines.Continuation<Any?>, useDirectResume: Boolean) {
            // The state is taken once and then read as an exception or as a value, so the result
            // is built from a single snapshot.
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result = if (exception != null) Result.failure<Any?>(exception) else Result.success(task.getSuccessfulResult(state))
            if (useDirectResume) {
                // The direct path requires a DispatchedContinuation. Any other continuation fails
                // this cast with ClassCastException.
                val dispatched = continuation as DispatchedContinuation<Any?>
                val delegate = dispatched.continuation
                val countOrElement = dispatched.countOrElement
                val context = delegate.context
                // The context state from updateThreadContext is put back in the finally block, even
                // when resuming throws, unless the undispatched completion keeps it
                // (clearThreadContext gives false).
                val oldValue = updateThreadContext(context, countOrElement)
                val undispatched = if (oldValue !== NO_THREAD_ELEMENTS) delegate.updateUndispatchedCompletion(context, oldValue) else null
                try {
                    // The inner continuation is resumed on the current thread, inside the context
                    // set up above, instead of going through its dispatcher.
                    dispatched.continuation.resumeWith(result)
                } finally {
                    if (undispatched == null || undispatched.clearThreadContext()) {
                        restoreThreadContext(context, oldValue)
                    }
                }
            } else continuation.resumeWith(result)
        }

        @JvmField val zaFactory: za0 = za0(1)
        @JvmField val secondaryInstance = AppHelpers()

        @JvmField val kfFactory: kf = kf(1)
        @JvmField val scSource: sc0 = sc0(2)

        // A null errorMessage becomes the text "null" here, while checkArgumentMessage passes the
        // null itself as the message.
        @JvmStatic fun checkArgumentText(errorMessage: String?, expression: Boolean) { if (!expression) throw IllegalArgumentException(errorMessage.toString()) }
        @JvmStatic fun checkArgumentMessage(errorMessage: String?, expression: Boolean) { if (!expression) throw IllegalArgumentException(errorMessage) }
        @JvmStatic fun toHexString(bytes: ByteArray): String {
            val digits = "0123456789abcdef"
            val length = bytes.size
            // Two hex digits per byte, so the capacity is exactly twice the input length.
            val buf = StringBuilder(length + length)
            for (i in 0 until length) {
                val b = bytes[i].toInt()
                // The masks undo sign extension: byte -1 becomes 0xFFFFFFFF, and masking with 0xF0
                // and shifting gives 15, so the output is "ff".
                buf.append(digits.get((b and 0xF0) shr 4))
                buf.append(digits.get(b and 0x0F))
            }
            return buf.toString()
        }
        @JvmField val bbFactory: bb0 = bb0(6)
        @JvmStatic fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked first, so when both are null the message is "null key in entry:
            // null=null".
            if (key == null) throw NullPointerException("null key in entry: null=$value")
            else if (value == null) throw NullPointerException("null value in entry: $key=null")
        }

        @JvmField val thirdInstance = AppHelpers()
        @JvmStatic fun checkBounds(size: Long, offset: Long, byteCount: Long) {
            // The infix or binds tighter than <, so a negative offset or a negative byteCount sets
            // the sign bit and fails the first test. size - offset is compared in place of offset
            // + byteCount, so the sum can't overflow: size 10, offset 4, byteCount 7 throws
            // because 6 < 7.
            if (offset or byteCount < 0L || offset > size || size - offset < byteCount) throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }

        @JvmField val fourthInstance = AppHelpers()

        @JvmField val fifthInstance = AppHelpers()

        // Last value reached when stepping from start toward boundary by step.
        @JvmStatic fun alignStep(start: Int, boundary: Int, step: Int): Int {
            // A positive step only moves upward. If start is already at or above the boundary, the
            // boundary itself is returned.
            if (step > 0) {
                if (start < boundary) {
                    val boundaryRem = boundary % step
                    val boundaryMod = if (boundaryRem < 0) boundaryRem + step else boundaryRem
                    val valueRem = start % step
                    val range = (boundaryMod - (if (valueRem < 0) valueRem + step else valueRem)) % step
                    // Start 0, boundary 10, step 3: boundaryMod 1 and valueMod 0 give range 1, so
                    // the result is 9, the last of 0, 3, 6, 9. Start 1 gives range 0, so 10 itself
                    // is returned.
                    return boundary - (if (range < 0) range + step else range)
                }
            } else if (step < 0) {
                if (start > boundary) {
                    val negStep = -step
                    val valueRem = start % negStep
                    val valueMod = if (valueRem < 0) valueRem + negStep else valueRem
                    val boundaryRem = boundary % negStep
                    val range = (valueMod - (if (boundaryRem < 0) boundaryRem + negStep else boundaryRem)) % negStep
                    // Start 10, boundary 0, step -3: valueMod 1 and boundaryMod 0 give range 1, so
                    // the result is 1, the last of 10, 7, 4, 1.
                    return boundary + (if (range < 0) range + negStep else range)
                }
            } else throw IllegalArgumentException("Step is zero.")
            return boundary
        }

        @JvmField val tabLayoutAttrs = intArrayOf(android.R.attr.background, R.attr.addTabButtonColor, R.attr.emptyView, R.attr.emptyViewAnimationDuration, R.attr.layoutPolicy, R.attr.preserveState, R.attr.showToolbars, R.attr.tabBackgroundColor, R.attr.tabCloseButtonIcon, R.attr.tabCloseButtonIconTint, R.attr.tabContentBackgroundColor, R.attr.tabIcon, R.attr.tabIconTint, R.attr.tabPreviewFadeDuration, R.attr.tabPreviewFadeThreshold, R.attr.tabTitleTextColor, R.attr.themeGlobal, R.attr.themePhone, R.attr.themeTablet, R.attr.toolbarMenu, R.attr.toolbarNavigationIcon, R.attr.toolbarNavigationIconTint, R.attr.toolbarTitle)

        @JvmField val sixthInstance = AppHelpers()
        // A null message becomes the text "null", and checkStateNotNull below throws with no
        // message at all.
        @JvmStatic fun checkStateNotNullMessage(reference: Any?, message: String?) { if (reference == null) throw IllegalStateException(message.toString()) }
        @JvmStatic fun checkStateNotNull(reference: Any?) { if (reference == null) throw IllegalStateException() }
    }

    override fun apply(value: Any?): Any? {
        // Any value that isn't a MessagingClientEventExtension fails here with ClassCastException.
        val message = value as MessagingClientEventExtension
        val encoder = ProtoEncoderDoNotUse.ENCODER
        val stream = ByteArrayOutputStream()
        try {
            // An IOException is swallowed, so the caller gets the bytes written before the
            // failure, possibly none.
            encoder.encode(message, stream)
        } catch (ignored: IOException) {}
        return stream.toByteArray()
    }

    /**
     * A null provider uses the platform's provider lookup. A non-null one is asked directly and
     * fails if it lacks the algorithm.
     */
    override fun getInstance(algorithm: String, provider: Provider?): Any = if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
    override fun serializeParameters(parameters: Parameters): ProtoParametersSerialization {
        val aesParameters = parameters as AesGcmParameters
        val builder = KeyTemplate.newBuilder()
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmKey")
        val formatBuilder = AesGcmKeyFormat.newBuilder()
        val keySize = aesParameters.keySizeBytes
        // Only the key size goes into the format proto. The variant is carried separately as the
        // output prefix type.
        formatBuilder.setKeySize(keySize)
        val formatBytes = formatBuilder.build().toByteString()
        builder.setValue(formatBytes)
        val keyVariant = aesParameters.variant
        when {
            AesGcmParameters.Variant.TINK == keyVariant -> OutputPrefixType.TINK
            AesGcmParameters.Variant.CRUNCHY == keyVariant -> OutputPrefixType.CRUNCHY
            // NO_PREFIX maps to RAW. Any variant other than these three stops serialization with
            // GeneralSecurityException.
            AesGcmParameters.Variant.NO_PREFIX == keyVariant -> OutputPrefixType.RAW
            else -> throw GeneralSecurityException("Unable to serialize variant: $keyVariant")
        }.let { builder.setOutputPrefixType(it) }
        return ProtoParametersSerialization.create(builder.build())
    }

    /**
     * Legacy language codes that Locale may report are mapped to current ones, for example "iw" to
     * "he". Chinese also gets the country appended, so zh_TW gives "zh-TW".
     */
    override fun getLanguage(): String = Locale.getDefault().language.let { language ->
        when (language) {
            "iw" -> "he"
            "in" -> "id"
            "ji" -> "yi"
            "zh" -> "$language-${Locale.getDefault().country}"
            else -> language
        }
    }

    override fun transcode(resource: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        // A read-only view shares the GIF's content but has its own position and limit, so reading
        // it doesn't move the drawable's buffer.
        val buffer = resource.get().buffer.asReadOnlyBuffer()
        // A read-only buffer is copied through a duplicate with its position set to 0, so the copy
        // takes every byte up to the limit and leaves the source buffer's position unchanged.
        return BytesResource(ByteBufferUtil.toBytes(buffer))
    }

    /**
     * The listener must be a zi0, otherwise the cast throws ClassCastException.
     */
    override fun zza(listener: Any?) { (listener as zi0).zzb() }
    /**
     * Returns only whether the task succeeded. The task's result and exception are dropped.
     */
    override fun then(task: Task<Any?>): Any? = task.isSuccessful
    /**
     * Each call builds a new je2.
     */
    override fun zza(): Any = je2()
}
