/*
 * Gathers several unrelated roles in one class: turning ChaCha20-Poly1305 keys and parameters to
 * and from their serialized proto form, building the AEAD primitive, reading a library-info JSON
 * object, a window-insets listener whose effect depends on `kind`, and static helpers for
 * Configuration, casts and exceptions. Both parsers check the type URL before decoding anything,
 * then turn the output prefix type into a variant with KeyFormats.toVariant. The serializers map
 * the variant back with KeyFormats.toOutputPrefix. Primitive creation first checks whether the
 * platform cipher can be obtained and, if not, switches to a pure implementation.
 */
package unnamed

import android.content.res.Configuration
import android.os.ProfilingManager
import android.util.JsonReader
import android.view.View
import android.view.ViewGroup
import android.view.contentcapture.ContentCaptureSession
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment

/**
 * kind picks the onApplyWindowInsets branch: 5 sets the top padding, 10 sizes the width from the
 * left inset, and any other value sizes it from the right inset.
 */
class CryptoViewHelper(val kind: Int) : OnApplyWindowInsetsListener, JsonObjectParser, Cancellable, HorizontalAligner, ParametersParser,
                     ParametersSerializer, KeyParser, KeySerializer, PrimitiveFactory {

  /**
   * The returned parameters carry only the variant taken from the output prefix type; nothing from
   * the decoded format value reaches the result.
   */
  override fun parseParameters(hd: KeyData): KeyParameters? {
    val template = hd.keyTemplate as ChaChaKeyFormat
    val typeUrl = template.getTypeUrl()

    if (typeUrl != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
      throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: " + typeUrl)
    } else {
      try {
        // The decoded format is dropped; this call only rejects value bytes that fail to decode,
        // and its parse error becomes a GeneralSecurityException.
        KeyFormatProto.parseFrom(template.getValue(), ProtoRegistry.instance())
      } catch (pf: ProtoParseException) {
        throw GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", pf)
      }
      val fd = KeyFormats.toVariant(template.getOutputPrefixType())
      return ChaChaParameters(fd)
    }
  }

  /**
   * Reads exactly one JSON object; names other than the three known ones are skipped, so extra
   * fields do not stop the read, and fields missing from the object are never set on the builder.
   */
  override fun readLibraryInfo(reader: JsonReader): Any? {
    val builder = LibraryInfoBuilder(0)
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "libraryName" -> builder.setLibraryName(reader.nextString())
        "arch" -> builder.setArch(reader.nextString())
        "buildId" -> builder.setBuildId(reader.nextString())
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    return builder.build()
  }

  /**
   * On the platform path the key must be 32 bytes and FipsCompatibility.isCompatible(1) must hold,
   * so a 16-byte key with a compatible result throws InvalidKeyException.
   */
  override fun createPrimitive(key: SerializedKey): Any? {
    val fd = key as ChaChaKeyData
    try {
      // This call only probes whether the platform provides the cipher; its result is not kept.
      Cipher.getInstance("ChaCha20-Poly1305")
    } catch (e: GeneralSecurityException) {
      // No usable cipher available: fall back to the pure implementation
      val bs1 = (fd.keyBytes.bytes as Wrapper).toByteArray()
      // The fallback keeps its ChaCha20 cores over the key (which must be 32 bytes) and the prefix
      val fallback = FallbackChaChaAead(bs1, fd.outputPrefix.toByteArray())
      return fallback
    }
    val cipher = Cipher.getInstance("ChaCha20-Poly1305")
    val bs2 = (fd.keyBytes.bytes as Wrapper).toByteArray()
    fd.outputPrefix.toByteArray()
    cipher.getProvider()
    val primitive = ChaChaCipher(bs2, fd.parameters.variant)
    if (FipsCompatibility.isCompatible(1)) {
      // ChaCha20-Poly1305 takes a 256-bit key, so 32 bytes is the only length accepted.
      if (bs2.size != 32) {
        throw InvalidKeyException("The key length in bytes must be 32.")
      }
      SecretKeySpec(bs2, "ChaCha20")
      return primitive
    }
    // Reached only when FIPS compatibility fails.
    throw GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.")
  }

  override fun cancel() {
    ErrorHolder.reset()
  }

  /**
   * Aligns a zero-width item to the start of i pixels: with i = 100 this gives 0 in left-to-right
   * and 100 in right-to-left.
   */
  override fun startAt(i: Int, es: LayoutDirection): Int = Alignment.Companion().start.align(0, i, es)

  override fun parseKey(serialization: SerializedData): SerializedKey? {
    val ed = serialization as KeyProtoData

    if (ed.typeUrl != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
      throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey")
    }

    return try {
      val keyProto = ChaChaKeyProto.parseFrom(ed.value, ProtoRegistry.instance())
      // A key proto whose version is anything other than 0 is rejected before any key object is
      // built.
      if (keyProto.version() != 0) {
        throw GeneralSecurityException("Only version 0 keys are accepted")
      }
      val variant = KeyFormats.toVariant(ed.outputPrefixType)
      val bs = keyProto.keyValue().toByteArray()
      // The key bytes are copied into a SecretHolder, and the ID requirement from the serialized
      // data is passed on unchanged.
      ChaChaKeyData.create(variant, SecretHolder(Wrapper.copyFrom(bs)), ed.idRequirement)
    } catch (pf: ProtoParseException) {
      // The proto parse error is turned into a GeneralSecurityException, so callers only have to
      // handle that one type.
      throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
    }
  }

  override fun serializeKey(key: SerializedKey): KeyProtoData? {
    val fd = key as ChaChaKeyData

    val builder = ChaChaKeyProto.newBuilder()

    val bs = (fd.keyBytes.bytes as Wrapper).toByteArray()
    // The key value is copied from the whole byte array, from offset 0 to bs.size.
    val keyValue = ByteArrayHolder.copyFrom(bs, 0, bs.size)

    builder.copyOnWrite()
    (builder.instance as ChaChaKeyProto).setKeyValue(keyValue)
    val serialized = (builder.build()).toBytes()

    val outputPrefix = KeyFormats.toOutputPrefix(fd.parameters.variant)

    val idRequirement = fd.idRequirement

    return KeyProtoData.create(
      "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key",
      serialized,
      KeyMaterial.SYMMETRIC,
      outputPrefix,
      idRequirement
                         )
  }

  override fun serializeParameters(qo: KeyParameters): KeyData? {
    val kd = qo as ChaChaParameters
    val builder = ChaChaKeyFormat.newBuilder()
    builder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")
    // The format value is always the default KeyFormatProto bytes, because the parameters hold
    // nothing but a variant.
    builder.setValue(KeyFormatProto.defaultInstance().toBytes())
    builder.setOutputPrefixType(KeyFormats.toOutputPrefix(kd.variant))
    return KeyData.create(builder.build())
  }

  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // Every branch returns the same insets it received, so the insets are not consumed and child
    // views still get them.
    return when (kind) {
      5 -> {
        // Only the top padding changes, to the inset's top; the view's left, right and bottom
        // padding stay as they were.
        val v = insets.getInsets(519)
        val top = v.top
        val left = view.paddingLeft
        val right = view.paddingRight
        val bottom = view.paddingBottom
        view.setPadding(left, top, right, bottom)
        insets
      }

      10 -> {
        val leftInset = insets.getInsets(130).left
        // A view with no layout params fails at this cast.
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        // The width is never below 1 pixel: a left inset of 0 gives width 1, and an inset of 48
        // gives 48.
        layoutParams.width = Math.max(leftInset, 1)
        view.layoutParams = layoutParams
        insets
      }

      else -> {
        val rightInset = insets.getInsets(130).right
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        // This mirrors the kind 10 branch but uses the right inset.
        layoutParams.width = Math.max(rightInset, 1)
        view.layoutParams = layoutParams
        insets
      }
    }
  }

  companion object {
    @JvmStatic
    fun getColorMode(configuration: Configuration): Int {
      return configuration.colorMode
    }

    @JvmStatic
    fun asProfilingManager(o: Any?): ProfilingManager = o as ProfilingManager

    @JvmStatic fun asContentCaptureSession(o: Any?): ContentCaptureSession =
        o as ContentCaptureSession

    @JvmStatic fun getProfilingManagerClass(): Class<*> =
        ProfilingManager::class.java

    /**
     * The message is s followed by i, so s = "Bad id: " and i = 7 give "Bad id: 7".
     */
    @JvmStatic fun throwInvalidArgument(i: Int, s: String): Nothing =
        throw IllegalArgumentException(s + i)

    @JvmStatic fun throwAlreadyAttached(vd: Fragment, s: String) {
            // The fragment's text form goes between s and the fixed suffix.
            throw IllegalStateException(s + vd.toString() + " is already attached to a FragmentManager.")
        }

    @JvmStatic
    fun setColorMode(configuration: Configuration, colorMode: Int) {
      configuration.colorMode = colorMode
    }
  }
}
