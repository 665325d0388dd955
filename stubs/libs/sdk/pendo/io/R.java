// Stand-in for the R class of the Pendo SDK (sdk.pendo.io, not served): only the ids the app reads.
// Pendo's snackbar_text is the Material snackbar's text view id and container the app's own, merged into the app.
package sdk.pendo.io;

public final class R {
    public static final class id {
        public static final int snackbar_text = com.google.android.material.R.id.snackbar_text;
        public static final int container = com.weldatra.hfic.android.googleplay.R.id.container;
    }
}
