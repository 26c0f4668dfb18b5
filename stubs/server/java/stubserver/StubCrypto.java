// Plain stand-in for the app maker's backend server: the RSA/AES key exchange and body decryption of the app's protocol.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the server's RSA key pair and the AES keys clients have sent (newest first).
 */
final class StubCrypto {

    private static final String DEFAULT_RSA = "RSA/ECB/PKCS1Padding";
    private static final String AES = "AES/ECB/PKCS5Padding";

    private final KeyPair rsa;
    private final Deque<SecretKey> aesKeys = new ConcurrentLinkedDeque<>();

    StubCrypto() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            rsa = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    String publicKeyBase64() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    /**
     * Decrypts a key-exchange body (Base64 of RSA blocks as long as the modulus, each holding a
     * piece of {"head":..., "body":{"key":...}}) and keeps the AES key. False when it can't.
     */
    boolean acceptKey(String body, String transformation) {
        try {
            Cipher cipher = Cipher.getInstance(transformation != null && transformation.startsWith("RSA")
                    ? transformation : DEFAULT_RSA);
            cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            byte[] data = Base64.getMimeDecoder().decode(body.trim());
            int block = (((RSAPublicKey) rsa.getPublic()).getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += block) {
                byte[] piece = cipher.doFinal(data, offset, Math.min(block, data.length - offset));
                plain.write(piece, 0, piece.length);
            }
            JsonObject request = JsonParser.parseString(new String(plain.toByteArray(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            String key = request.getAsJsonObject("body").get("key").getAsString();
            aesKeys.addFirst(new SecretKeySpec(Base64.getMimeDecoder().decode(key), "AES"));
            return true;
        } catch (GeneralSecurityException | RuntimeException e) {
            return false;
        }
    }

    /** The request JSON of a body sent plain or encrypted under a kept key; null if it is neither. */
    JsonObject decodeBody(String body) {
        String text = body.trim();
        if (text.startsWith("{")) {
            return parseObject(text);
        }
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (SecretKey key : aesKeys) {
            try {
                Cipher cipher = Cipher.getInstance(AES);
                cipher.init(Cipher.DECRYPT_MODE, key);
                JsonObject request = parseObject(new String(cipher.doFinal(data), StandardCharsets.UTF_8));
                if (request != null) {
                    return request;
                }
            } catch (GeneralSecurityException e) {
                // not this key
            }
        }
        return null;
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
