/*
 * Encrypts strings with AES-GCM under a 256-bit key held in the Android keystore and returns
 * Base64 of the IV joined with the ciphertext. The key is looked up or generated under a fixed
 * alias, then cached in a volatile field, and the synchronized getter lets only one thread at a
 * time look up or create it. If any step of encryption throws, a warning goes to the storage
 * logger and the input is returned unchanged.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class KeystoreCipher {
   public volatile SecretKey secretKey;
   public final Logger4 storage;

   static {
      new Holder(null);
   }

   public KeystoreCipher(Logger4 storage) {
      this.storage = storage;
   }

   // Falls back to the plain value when the keystore cannot encrypt
   public final String encrypt(String value) {
      value.getClass();
      try {
         Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
         // Mode 1 is Cipher.ENCRYPT_MODE; no IV is supplied, so the provider picks one, which is
         // read back after doFinal.
         cipher.init(1, this.getOrCreateSecretKey());
         byte[] bytes = value.getBytes(Charsets.UTF_8);
         bytes.getClass();
         byte[] ciphertext = cipher.doFinal(bytes);
         byte[] iv = cipher.getIV();
         iv.getClass();
         ciphertext.getClass();
         // Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
         String encoded = Base64.encodeToString(HexEncoder.concat(iv, ciphertext), 2);
         encoded.getClass();
         return encoded;
      } catch (Exception e) {
         String message = "Keystore encryption unavailable, storing without encryption: " + e.getMessage();
         ActivityHelper.warn(this.storage, message);
         return value;
      }
   }

   public final synchronized SecretKey getOrCreateSecretKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
      // Once a key is cached, later calls skip the keystore entirely.
      SecretKey cached = this.secretKey;
      if (cached != null) {
         return cached;
      }
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      KeyStore.SecretKeyEntry secretKeyEntry = null;
      // load(null) initializes the keystore and must run before getEntry.
      keyStore.load(null);
      KeyStore.Entry entry = keyStore.getEntry("cio_secure_user_key", null);
      // An entry of another type under the alias counts as missing, so a new key is generated.
      if (entry instanceof KeyStore.SecretKeyEntry) {
         secretKeyEntry = (KeyStore.SecretKeyEntry) entry;
      }
      if (secretKeyEntry != null) {
         this.secretKey = secretKeyEntry.getSecretKey();
         SecretKey existing = secretKeyEntry.getSecretKey();
         existing.getClass();
         return existing;
      }
      // Purpose 3 allows both encryption and decryption; GCM with no padding matches the
      // transformation used in encrypt.
      KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("cio_secure_user_key", 3).setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding").setKeySize(256).build();
      spec.getClass();
      KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
      keyGenerator.init(spec);
      SecretKey generated = keyGenerator.generateKey();
      this.secretKey = generated;
      generated.getClass();
      return generated;
   }
}
