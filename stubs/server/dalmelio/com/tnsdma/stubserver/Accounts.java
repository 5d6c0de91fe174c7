/*
 * Stand-in for the authority's web API server: its user accounts, login decryption and SMS
 * gateway. Accounts live in memory; SMS lines are appended to the outbox file.
 */
package dalmelio.com.tnsdma.stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class Accounts {

    /** Private half of the key pair whose public half the app's KeyEncryptor holds. */
    private static final String PRIVATE_KEY = "MIIEvAIBADANBgkqhkiG9w0BAQEFAASCBKYwggSiAgEAAoIBAQDifTJgNcysNIFDZ19zMLDvk3OBAqRqX6C3v11waI3gn7PT5uooLkPiCIgp0bYE6R+W9CCon8XeLVw11ytlH0M99un0AWNGh78oO0I1sJgE8PWEAT1VdEv6GJw5K/G7joQ9ZWc+HbNsRLJEuY9h//ApIEh8GWaUYLDOU/EWz1/QVpq36ZArHjOHtNgj5H6WzCJcYRmQO0Ie4DGYCcyHksppXwfGiCRvJn8vlPpmRh0Zr7+haIjD9j9HEfoH6hOwQB+f91Cs3743LZaNjh3e0FbljQqajC1LDKp2dT9/mOV++f6FnSnpWsC3Jkz1gf2qDvh04efkXCjllX11B+T/crRXAgMBAAECggEAJJWIf5XxG5fXkWWvO1IQIoK004/zsuMDeOrGUxPwZuolCANyq07d1DMAm5CuUBi/64g/hj1YnszA6kl5Tvo/yFCL9cgLmybuL7dyuG1wAMxTPCFfIOCKLTmwcmOwxlT881Xf2V6+zqxCB2vZx0CqMFpwmusXcLw1kv5oIQEaPvKQfMuZ6hXw0DF0dcZVm/sCfIoBHUgwebQF3ND0bG0HWu9mGShw+N3WWVBPf5DwgLLAL6eP+Oee/AOlxu+oQ2SXvqJI1zKaRHwd3HKye2VbRqfuHifRjO7bhgZZmPdrvjKSZAFxUdARYPrZrzaC/Ez0r3+6EPOPlmFi6F2Tlxc2cQKBgQDxx+vcyoQPvFKcdSqfSmhsdVkJ8M7pw+OTmqfFKDYF3iOfX6i5lulJYgT9LKBgbH/B18+oD/p7Pki4+6J6KggjC1njd+N6DYvOCcWPRoz7tr9tShBiYxpWqrxzxYxVS1L8bozthR4XQ+2NrfwbVjnGZgzOVSUr17wB/7BVKTHJEwKBgQDvzw1B3tcbeOniILR4XlF3InYNm9AIaM6uH6eMfXWJS/OPRkLart3mdI2yQt/rW7WOZC4kvg2p7PXmlwGiQMsKF+EBmwz3I1XK0psq3MDAmwQ/xd5q4b7zq/LYBzdZjsQPz99/4TqaC1/0rHUlDXZHLsrO9oh4xnAoqYRZgYu0LQKBgEQ1y6PRempaDdBX+btQqZ8XiBQW3Lj0a6rDsdscWglTvycCPL6HBa+POKsYQPKTCYPtV4cpYtgMHUYar57ZZsxEMorK0uEnGy74cMTX+YQ17VFu2Kp5HQAgUOQ0cj/J7VKL+bQ0nuWfY1BaKkqoC8qeFbTMLp1s0nyZ3uxXn9UDAoGALlqbeWwVsF3C987Sk6HHpXunziGcKMP5j3bW8DUgDxX7UmqGabb7dZx590ct+VSU151NvhRul7YSIix2SGK13JGZELJj4zGVV8s16ycYqyJLw/f/cjGIs5k9K7zZWhpak6Pe0905cqVYOvdK/YqInmHRGghVgOL6syFxT8vWsVECgYAOAUHJQ9U2kvjcT3gdxD1leXsU2NZoVXAyDXn6ptI3IylluQOELDCqqaRg/Ydj4j2wn5T7+6eHTo2C+Z8mnkllDoiY9yfdfpPsHebvmqtyJRaIae8Mz+x3k75/o518UUuStfWrnoDNXWIJ8YspMHitfvoD34SBdK5SET2SGh4AXA==";

    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final String DIGITS = "0123456789";

    static class Account {
        final JsonObject profile = new JsonObject(); // keys as the app's UserProfile reads them
        String password;
        final List<JsonObject> uploads = new ArrayList<>();
        final List<JsonObject> grievances = new ArrayList<>();
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byId = new LinkedHashMap<>();
    private int nextId = 1001;

    Account byId(String userId) {
        return userId == null ? null : byId.get(userId);
    }

    /** The account with this email or this mobile number, or null. */
    Account find(String email, String mobile) {
        for (Account a : byId.values()) {
            if (same(email, a.profile, "email") || same(mobile, a.profile, "mobile_no")) {
                return a;
            }
        }
        return null;
    }

    private static boolean same(String value, JsonObject profile, String key) {
        return value != null && !value.trim().isEmpty() && profile.has(key)
                && value.trim().equalsIgnoreCase(profile.get(key).getAsString());
    }

    /** Stores a new account with a random password and sends that password to its mobile. */
    Account create(String email, String mobile) throws IOException {
        Account a = new Account();
        a.profile.addProperty("user_id", String.valueOf(nextId++));
        a.profile.addProperty("email", email.trim());
        a.profile.addProperty("mobile_no", mobile.trim());
        byId.put(a.profile.get("user_id").getAsString(), a);
        newPassword(a);
        return a;
    }

    /** Sets a fresh random password (8+ characters with a capital, a digit and a sign). */
    void newPassword(Account a) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            sb.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        }
        sb.append(LETTERS.charAt(random.nextInt(24))).append(DIGITS.charAt(random.nextInt(10)))
                .append(DIGITS.charAt(random.nextInt(10))).append('@');
        a.password = sb.toString();
        sendSms(a.profile.get("mobile_no").getAsString(), "Your disaster management app password is " + a.password);
    }

    String otp() {
        return String.format("%06d", random.nextInt(1000000));
    }

    String sessionId() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** Login: RSA-decrypts the two AES keys, AES-decrypts user and password, checks them. */
    Account login(String email, String password, String ukey, String pkey) {
        try {
            String user = aesDecrypt(email, rsaDecrypt(ukey));
            String pass = aesDecrypt(password, rsaDecrypt(pkey));
            Account a = find(user, user);
            return a != null && a.password.equals(pass) ? a : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static String rsaDecrypt(String base64) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    /** Mirrors the app's TextEncryptor: AES/CBC/PKCS5Padding, the key's bytes as key and IV. */
    private static String aesDecrypt(String base64, String key) throws Exception {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    static Path outbox() {
        return Paths.get(System.getProperty("tnsdma.outbox", "target/sms-outbox.txt"));
    }

    /** Appends one line "mobile message" to the outbox. */
    static synchronized void sendSms(String mobile, String message) throws IOException {
        Path file = outbox();
        if (file.getParent() != null) {
            Files.createDirectories(file.getParent());
        }
        Files.write(file, (mobile + " " + message + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /** Text of the last SMS sent to this mobile, or null. */
    static synchronized String lastSmsTo(String mobile) throws IOException {
        if (!Files.exists(outbox())) {
            return null;
        }
        String last = null;
        for (String line : Files.readAllLines(outbox(), StandardCharsets.UTF_8)) {
            if (line.startsWith(mobile + " ")) {
                last = line.substring(mobile.length() + 1);
            }
        }
        return last;
    }
}
