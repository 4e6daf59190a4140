/*
 * A single class fills several callback roles, picked by which interface method is called and, for
 * accept, by kind. The int-only constructor builds its own target: a new WeakHashMap for kind 1,
 * or a main-looper Handler for any other kind. The two-argument constructor stores a given target.
 * encapsulate and getKemId treat that target as a KeyDerivation for X25519 HPKE key encapsulation;
 * test treats it as a MatchTarget, then as an AppSetIdRepository for retrying or rewording app set
 * ID failures, and accept as a Context or an EventListener. Every method casts the target
 * unchecked, so it must fit the role in use.
 */
package work;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import javax.crypto.Mac;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.subtle.Bytes;
import com.google.crypto.tink.subtle.X25519;

import app.appset.AppSetIdRepository;

import core.ContextHolder;
import core.EncapsulatedKey;
import core.EntryFilter;
import core.EventListener;
import core.EventSource;
import core.HpkeUtil;
import core.KeyDerivation;
import core.KeyEncapsulationMechanism;
import core.Listener;
import core.MatchRule;
import core.MatchRules;
import core.MatchTarget;
import core.ValueCallback;

public final class DelegatingCallback implements ValueCallback, KeyEncapsulationMechanism, Listener, EntryFilter, Continuation {
    public final int kind;
    public final Object target;

    public DelegatingCallback(int kind) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.kind = kind;
        // Only kind 1 gets a map. Every other kind gets a main-looper Handler whose messages are
        // asynchronous, so sync barriers do not hold them back.
        if (kind != 1) {
            Looper mainLooper = Looper.getMainLooper();
            Handler handler;
            // Handler.createAsync exists from API 28; on older levels the hidden three-argument
            // constructor is called by reflection with async set to true.
            if (Build.VERSION.SDK_INT >= 28) {
                handler = Handler.createAsync(mainLooper);
            } else {
                try {
                    handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    handler = new Handler(mainLooper);
                } catch (InvocationTargetException e) {
                    // An exception thrown inside the constructor itself is rethrown as is when
                    // unchecked, and wrapped in a RuntimeException otherwise.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw ((RuntimeException) cause);
                    } else if (cause instanceof Error) {
                        throw ((Error) cause);
                    } else {
                        throw new RuntimeException(cause);
                    }
                }
            }
            this.target = handler;
            return;
        }
        this.target = new WeakHashMap();
    }

    @Override
    public final EncapsulatedKey encapsulate(byte[] recipientPublicKey) throws GeneralSecurityException {
        byte[] kemContext;
        // Each call makes a fresh ephemeral key pair: the secret comes from this private key and
        // the recipient's public key, and this public key becomes the encapsulated key returned
        // with it.
        byte[] privateKey = X25519.generatePrivateKey();
        byte[] sharedSecret = X25519.computeSharedSecret(privateKey, recipientPublicKey);
        byte[] encapsulatedKey = X25519.publicFromPrivate(privateKey);
        // The KEM context puts both public keys, encapsulated key first, into the expand step.
        kemContext = Bytes.concat(encapsulatedKey, recipientPublicKey);
        byte[] kemId = HpkeUtil.kemId;
        byte[] suiteId = Bytes.concat(HpkeUtil.kemLabel, kemId);
        Object obj = this.target;
        // The output length is the MAC length of the derivation's algorithm, for example 32 bytes
        // if it is HmacSHA256.
        int macLength = Mac.getInstance((String) ((KeyDerivation) obj).macAlgorithm).getMacLength();
        KeyDerivation keyDerivation = (KeyDerivation) obj;
        // The labeled extract takes versionLabel, the KEM suite ID, the label eae_prk and the raw
        // secret, with a null salt; the labeled expand then uses shared_secret and the KEM
        // context.
        return new EncapsulatedKey(keyDerivation.expand(keyDerivation.extract(Bytes.concat(HpkeUtil.versionLabel, suiteId, "eae_prk".getBytes(StandardCharsets.UTF_8), sharedSecret), null), HpkeUtil.labeledInfo("shared_secret", kemContext, suiteId, macLength), macLength), encapsulatedKey);
    }

    @Override
    public final int test(Object obj) {
        MatchTarget matchTarget = (MatchTarget) this.target;
        MatchRule matchRule = (MatchRule) obj;
        Pattern pattern = MatchRules.PATTERN;
        // A rule hits when its key equals the target's name or its canonical name and it matches
        // the target with false passed; a hit returns 1, otherwise 0.
        if ((matchRule.key.equals(matchTarget.name) || matchRule.key.equals(MatchRules.canonicalName(matchTarget))) && matchRule.matches(matchTarget, false)) {
            return 1;
        }
        return 0;
    }

    @Override
    public final Object then(Task result) {
        AppSetIdRepository appSetIdRepository = (AppSetIdRepository) this.target;
        // Successful and cancelled tasks pass through unchanged, so only failures are examined.
        if (result.isSuccessful() || result.isCanceled()) {
            return result;
        }
        Exception exception = result.getException();
        if (exception instanceof ApiException) {
            int statusCode = ((ApiException) exception).getStatusCode();
            switch (statusCode) {
                // Statuses 15 and 43000 become new failures with a readable message, while 17 and
                // 43001 to 43003 start a fresh request through the repository's store, and that
                // task takes the place of this one.
                case 15:
                    return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                case 17:
                case 43001:
                case 43002:
                case 43003:
                    return appSetIdRepository.store.requestAppSetId();
                case 43000:
                    return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                default:
                    // Other codes, and exceptions that are not ApiException, keep the original
                    // failure.
                    return result;
            }
        }
        return result;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 3 binds the Context target into the holder, and every other kind registers the
        // target as an EventListener on the source.
        switch (this.kind) {
            case 3:
                Context context = (Context) this.target;
                ((ContextHolder) obj).bind(context);
                return;
            default:
                EventListener eventListener = (EventListener) this.target;
                ((EventSource) obj).addListener(eventListener);
                return;
        }
    }

    public DelegatingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final byte[] getKemId() throws GeneralSecurityException {
        // Only the KDF ID in HpkeUtil.supportedKdfId maps to a KEM ID, and any other derivation
        // throws.
        if (Arrays.equals(((KeyDerivation) this.target).getId(), HpkeUtil.supportedKdfId)) {
            return HpkeUtil.kemId;
        }
        throw new GeneralSecurityException("Could not determine HPKE KEM ID");
    }
}
