package sdk.pendo.io;

import android.app.Application;

import java.util.Map;

/**
 * Stand-in for the Pendo Android SDK (sdk.pendo.io.Pendo), which no registry serves: only the
 * members the app calls. It keeps the visitor and account it is given and sends nothing.
 */
public final class Pendo {
    private static String visitorId;
    private static String accountId;

    private Pendo() {
    }

    public static void initSdkWithoutVisitor(Application application, String appKey, PendoInitParams params) {
    }

    /**
     * Both data maps are ignored here, unlike in Pendo.
     */
    public static void switchVisitor(String visitorId, String accountId, Map<String, Object> visitorData,
                                     Map<String, Object> accountData) {
        Pendo.visitorId = visitorId;
        Pendo.accountId = accountId;
    }

    public static String getVisitorId() {
        return visitorId;
    }

    public static String getAccountId() {
        return accountId;
    }

    public static class PendoInitParams {
    }
}
