package unnamed;

import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for the Tapjoy SDK's web-view JS interface (Tapjoy is not served). sendEvent hands the
 * page one message, {"name": event, "args": [...], "callbackId": id}, through window.postMessage.
 */
public class JavascriptBridge {
    final WebView webView;
    final JsBridgeListener listener;

    public JavascriptBridge(WebView webView, JsBridgeListener listener) {
        this.webView = webView;
        this.listener = listener;
    }

    public void sendEvent(ArrayList<Object> args, String eventName, String callbackId) {
        JSONObject message = new JSONObject();
        try {
            message.put("name", eventName);
            message.put("args", new JSONArray(args));
            message.put("callbackId", callbackId == null ? JSONObject.NULL : callbackId);
        } catch (JSONException e) {
            TJLog.error("JavascriptBridge", "event " + eventName + " not sent: " + e);
            return;
        }
        webView.evaluateJavascript("window.postMessage(" + message + ", '*');", null);
    }
}
