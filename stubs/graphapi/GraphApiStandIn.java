// Stand-in for the Graph API server of Facebook Login (a sign-in service these machines cannot
// reach), installed by the Facebook sign-in tests as the JVM's https handler.
package graphapi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for Facebook's Graph API server (graph.facebook.com), which these machines cannot
 * reach: a "me" request (the Facebook SDK's, or Firebase's for a Facebook credential) is answered
 * with the id, name and email of the account a test registered for the access token. Installed as
 * the JVM's https handler; https calls to any other host fail as they do with no network. Accounts
 * are kept in system properties, which every Robolectric sandbox of the JVM shares.
 */
public final class GraphApiStandIn extends URLStreamHandler {

    private static final String HOST = "graph.facebook.com";
    private static final String ACCOUNT = "graph-api-stand-in.account.";

    private GraphApiStandIn() {
    }

    /** Installs the handler once per JVM. */
    public static synchronized void install() {
        if (System.getProperty(ACCOUNT + "installed") == null) {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new GraphApiStandIn() : null);
            System.setProperty(ACCOUNT + "installed", "yes");
        }
    }

    /** The Facebook account an access token belongs to. */
    public static void account(String accessToken, String id, String name, String email) {
        System.setProperty(ACCOUNT + accessToken, id + "\n" + name + "\n" + email);
    }

    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        if (!HOST.equals(url.getHost())) {
            throw new IOException("no network to " + url.getHost());
        }
        return new GraphConnection(url);
    }

    /** One request to the Graph API: GET or POST with the access token among its parameters. */
    private static final class GraphConnection extends HttpURLConnection {

        private final ByteArrayOutputStream body = new ByteArrayOutputStream();
        private byte[] reply;

        GraphConnection(URL url) {
            super(url);
        }

        @Override
        public void connect() {
            connected = true;
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }

        @Override
        public OutputStream getOutputStream() {
            return body;
        }

        @Override
        public int getResponseCode() {
            answer();
            return responseCode;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            answer();
            if (responseCode >= 400) {
                throw new IOException("HTTP " + responseCode);
            }
            return new ByteArrayInputStream(reply);
        }

        @Override
        public InputStream getErrorStream() {
            answer();
            return responseCode >= 400 ? new ByteArrayInputStream(reply) : null;
        }

        /** "me" with a known token gives the account's id, name and email; anything else an error. */
        private void answer() {
            if (reply != null) {
                return;
            }
            String query = url.getQuery() == null ? "" : url.getQuery();
            String parameters = query + "&" + body.toString(StandardCharsets.UTF_8);
            String account = System.getProperty(ACCOUNT + parameter(parameters, "access_token"));
            String json;
            if (url.getPath().endsWith("/me") && account != null) {
                String[] fields = account.split("\n");
                responseCode = 200;
                json = "{\"id\":\"" + fields[0] + "\",\"name\":\"" + fields[1] + "\",\"email\":\"" + fields[2] + "\"}";
            } else {
                responseCode = 400;
                json = "{\"error\":{\"message\":\"Unsupported request\",\"type\":\"GraphMethodException\",\"code\":100}}";
            }
            reply = json.getBytes(StandardCharsets.UTF_8);
        }

        private static String parameter(String parameters, String name) {
            for (String pair : parameters.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
            return "";
        }
    }
}
