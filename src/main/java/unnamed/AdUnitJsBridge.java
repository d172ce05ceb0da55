package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("SetJavaScriptEnabled")
public class AdUnitJsBridge {
    private LocationManager locationManager;
    private LocationListener locationListener;
    private View adView = null;
    private Context context;
    private JavascriptBridge javascriptInterface;
    private AdUnitListener adUnitListener;
    private WebView webView;
    boolean webViewAttached;
    public boolean dismissed = false;
    public boolean interactive = true;
    public String pendingEvent = null;
    public boolean hidden = false;
    public boolean closeRequested = false;

    /**
     * With a null webView no JS interface is created, so fireEvent and fireEventWithCallback must
     * not be called afterwards.
     */
    public AdUnitJsBridge(Context context, WebView webView, AdUnitListener adUnitListener) {
        TJLog.info("TJAdUnitJSBridge", "creating AdUnit/JS Bridge");
        this.context = context;
        this.adUnitListener = adUnitListener;
        this.webView = webView;
        if (this.webView == null) {
            TJLog.error("TJAdUnitJSBridge", "Error: webView is NULL");
        } else {
            javascriptInterface = new JavascriptBridge(this.webView, new JsBridgeListener(this));
            // Page scripts reach this object through the global named here, so renaming it cuts
            // them off.
            this.webView.addJavascriptInterface(javascriptInterface, "AndroidJavascriptInterface");
            webViewAttached = true;
        }
    }

    /**
     * The flag is set before the event is sent and is never cleared by this class.
     */
    public void requestClose() {
        closeRequested = true;
        fireEvent("closeRequested");
    }

    /**
     * Fires an event to JS with the given arguments.
     * 
     * @param eventName is the name of the event.
     * @param args arguments to pass to the JS event.
     */
    public void fireEvent(String eventName, Object... args) {
        // Varargs are copied into a mutable ArrayList for sendEvent. No arguments gives an empty
        // list.
        ArrayList<Object> arrayList = new ArrayList<Object>(Arrays.asList(args));
        javascriptInterface.sendEvent(arrayList, eventName, null);
    }

    /**
     * Acts only when both are set, then clears them, so repeated calls are harmless.
     */
    public void stopLocationUpdates() {
        if (locationListener != null && locationManager != null) {
            locationManager.removeUpdates(locationListener);
            locationManager = null;
            locationListener = null;
        }
    }

    /**
     * Fires an event to JS for the given {@code callbackId}, with an empty
     * event name.
     * 
     * @param callbackId is the id of the JS callback.
     * @param args arguments to pass to the JS event.
     */
    public void fireEventWithCallback(String callbackId, Object... args) {
        ArrayList<Object> arrayList = new ArrayList<Object>(Arrays.asList(args));
        javascriptInterface.sendEvent(arrayList, "", callbackId);
    }

    public void displayAd() {
        fireEvent("display");
    }

    /**
     * Only clears the flag; the JS interface stays registered on the WebView.
     */
    public void detachWebView() {
        webViewAttached = false;
    }
}
