// Stand-in for the program's web server (www.viraltools.example): serves the files of
// stubs/site by request path. The program reaches it through Java's own proxy settings,
// -Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT, so the URLs in its code stay as they are.
// Run: java stubs/NewsServer.java PORT [FOLDER]
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class NewsServer {
  public static void main(String[] args) throws Exception {
    File folder = new File(args.length > 1 ? args[1] : new File(NewsServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent() + "/site");
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
    server.createContext("/", exchange -> {
      File file = new File(folder, exchange.getRequestURI().getPath());
      boolean found = file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath());
      byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
      exchange.sendResponseHeaders(found ? 200 : 404, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
  }
}
