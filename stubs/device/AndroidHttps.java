// The device's https: connections (OkHttp in Android) on the JDK's: disconnect() closes the socket at once, ending a read blocked on it.
package device;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.cert.Certificate;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * The JDK's HttpURLConnection.disconnect() waits for a read blocked in another thread to return (until the
 * server sends again or the read times out); Android's closes the socket first. The host calls install().
 */
public final class AndroidHttps extends URLStreamHandler {
    /** An https: URL still bound to the JDK's handler, from before install(). */
    static URL jdk;

    public static synchronized void install() throws IOException {
        if (jdk != null) return;
        jdk = new URL("https://localhost/");
        try {
            URL.setURLStreamHandlerFactory(p -> p.equals("https") ? new AndroidHttps() : null);
        } catch (Error alreadySet) {
            // set by an earlier sandbox in this JVM; its handler serves
        }
    }

    @Override
    protected URLConnection openConnection(URL u) throws IOException {
        return new Connection(u, (HttpsURLConnection) new URL(jdk, u.toString()).openConnection());
    }

    /** Hands each call to the JDK's connection, whose plain socket it keeps. */
    static final class Connection extends HttpsURLConnection {
        final HttpsURLConnection c;
        final Sockets sockets;

        Connection(URL u, HttpsURLConnection c) {
            super(u);
            this.c = c;
            sockets = new Sockets(getSSLSocketFactory());
            c.setSSLSocketFactory(sockets);
        }

        @Override
        public void disconnect() {
            Socket s = sockets.plain;
            try {
                if (s != null) s.close();
            } catch (IOException ignored) {
                // already closed
            }
            c.disconnect();
        }

        @Override
        public void setSSLSocketFactory(SSLSocketFactory f) {
            sockets.tls = f;
        }

        @Override public void connect() throws IOException { c.connect(); }
        @Override public boolean usingProxy() { return c.usingProxy(); }
        @Override public String getCipherSuite() { return c.getCipherSuite(); }
        @Override public Certificate[] getLocalCertificates() { return c.getLocalCertificates(); }
        @Override public Certificate[] getServerCertificates() throws javax.net.ssl.SSLPeerUnverifiedException { return c.getServerCertificates(); }
        @Override public void setConnectTimeout(int ms) { c.setConnectTimeout(ms); }
        @Override public void setReadTimeout(int ms) { c.setReadTimeout(ms); }
        @Override public void setInstanceFollowRedirects(boolean follow) { c.setInstanceFollowRedirects(follow); }
        @Override public void setRequestMethod(String m) throws java.net.ProtocolException { c.setRequestMethod(m); }
        @Override public void setUseCaches(boolean use) { c.setUseCaches(use); }
        @Override public void setDoOutput(boolean out) { c.setDoOutput(out); }
        @Override public void setRequestProperty(String k, String v) { c.setRequestProperty(k, v); }
        @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
        @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
        @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
        @Override public InputStream getErrorStream() { return c.getErrorStream(); }
    }

    /** TLS layered over a plain socket it makes and keeps. */
    static final class Sockets extends SSLSocketFactory {
        volatile SSLSocketFactory tls;
        volatile Socket plain;

        Sockets(SSLSocketFactory tls) {
            this.tls = tls;
        }

        @Override
        public Socket createSocket() {
            return plain = new Socket();
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            return tls.createSocket(s, host, port, autoClose);
        }

        @Override public Socket createSocket(String host, int port) throws IOException { return tls.createSocket(host, port); }
        @Override public Socket createSocket(String host, int port, InetAddress local, int lport) throws IOException { return tls.createSocket(host, port, local, lport); }
        @Override public Socket createSocket(InetAddress host, int port) throws IOException { return tls.createSocket(host, port); }
        @Override public Socket createSocket(InetAddress host, int port, InetAddress local, int lport) throws IOException { return tls.createSocket(host, port, local, lport); }
        @Override public String[] getDefaultCipherSuites() { return tls.getDefaultCipherSuites(); }
        @Override public String[] getSupportedCipherSuites() { return tls.getSupportedCipherSuites(); }
    }
}
