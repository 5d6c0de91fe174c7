package dalmelio.com.tnsdma.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts text with a 16-character key: AES/CBC/PKCS5Padding, the key's UTF-8 bytes serving as
 * both the AES-128 key and the IV.
 */
public class TextEncryptor {

    private final byte[] key;

    public TextEncryptor(String key) throws Exception {
        this.key = key.getBytes("UTF-8");
    }

    public byte[] encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher.doFinal(text.getBytes("UTF-8"));
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
