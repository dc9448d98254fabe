package app.net.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

/**
 * Configures TLS on supported SSL sockets and reports the selected protocol.
 */
public interface PlatformTls {
  /**
   * protocols is the list offered for this socket and hostname.
   */
  void configureTls(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols);
  String selectedProtocol(SSLSocket sslSocket);
  /**
   * Checks one socket, while isSupported takes no socket at all.
   */
  boolean isSupportedSocket(SSLSocket sslSocket);
  boolean isSupported();
}
