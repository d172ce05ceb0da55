/*
 * Told whether a login attempt, such as the Facebook login in AuthApi, succeeded or failed.
 */
package unnamed;

public interface LoginListener {
    public void onLoginSuccess();
    public void onLoginFailure();
}
