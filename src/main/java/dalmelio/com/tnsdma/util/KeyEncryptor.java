package dalmelio.com.tnsdma.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts a login key for the server: RSA/ECB/PKCS1Padding with the server's public key (RSA
 * 2048, X.509, Base64 below). Only the server's private key opens the result.
 */
public class KeyEncryptor {

    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4n0yYDXMrDSBQ2dfczCw75NzgQKkal+gt79dcGiN4J+z0+bqKC5D4giIKdG2BOkflvQgqJ/F3i1cNdcrZR9DPfbp9AFjRoe/KDtCNbCYBPD1hAE9VXRL+hicOSvxu46EPWVnPh2zbESyRLmPYf/wKSBIfBlmlGCwzlPxFs9f0Faat+mQKx4zh7TYI+R+lswiXGEZkDtCHuAxmAnMh5LKaV8HxogkbyZ/L5T6ZkYdGa+/oWiIw/Y/RxH6B+oTsEAfn/dQrN++Ny2WjY4d3tBW5Y0KmowtSwyqdnU/f5jlfvn+hZ0p6VrAtyZM9YH9qg74dOHn5Fwo5ZV9dQfk/3K0VwIDAQAB";

    public byte[] encrypt(String text) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(text.getBytes("UTF-8"));
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
