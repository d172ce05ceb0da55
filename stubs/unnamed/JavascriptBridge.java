/*
 * Stand-in for the Tapjoy SDK's web-view JS interface (Tapjoy is not served). sendEvent hands the
 * page one message, {"name": event, "args": [...], "callbackId": id}, through window.postMessage.
 */
package unnamed;

import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class JavascriptBridge {
    final WebView webView;

    public JavascriptBridge(WebView webView, JsBridgeListener listener) {
        this.webView = webView;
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
