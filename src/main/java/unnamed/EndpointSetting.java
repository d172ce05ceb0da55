package unnamed;

import retrofit.Endpoint;

/**
 * A base URL read from a system property on every request, falling back to the URL the code
 * gives, so that a test or the start can point the Api classes at a local server at any time.
 */
public class EndpointSetting implements Endpoint {
    final String property;
    final String defaultUrl;

    public EndpointSetting(String property, String defaultUrl) {
        this.property = property;
        this.defaultUrl = defaultUrl;
    }

    @Override
    public String getUrl() {
        return System.getProperty(property, defaultUrl);
    }

    @Override
    public String getName() {
        return property;
    }
}
