package app.auth3;

/**
 * ApiClient calls refresh() before a call whose access token is missing or about to expire, and
 * once after a 401 "unauthorized". True means a new token is stored on the client.
 */
public interface TokenRefresher {
    boolean refresh();
}
