/*
 * Fits the Apache HTTP client's default SSLSocketFactory to the LayeredSocketFactory interface by
 * forwarding each call unchanged. The update client's https connections therefore use that
 * factory's TLS handling.
 */
package com.pelvofen.updata.manager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.params.HttpParams;

/**
 * The https scheme of the update client: every call goes to the default SSLSocketFactory.
 */
public class USSLSocketFactory implements LayeredSocketFactory {

	/**
	 * getSocketFactory returns the library's shared default factory.
	 */
	private final SSLSocketFactory factory = SSLSocketFactory.getSocketFactory();

	@Override
	public Socket createSocket() throws IOException {
		return factory.createSocket();
	}

	@Override
	public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress,
			int localPort, HttpParams params) throws IOException {
		return factory.connectSocket(sock, host, port, localAddress, localPort, params);
	}

	@Override
	public boolean isSecure(Socket sock) {
		return factory.isSecure(sock);
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
			throws IOException {
		// Layers TLS over a socket that is already connected, as when tunnelling through a proxy.
		// autoClose decides whether closing the TLS socket also closes the underlying one.
		return factory.createSocket(socket, host, port, autoClose);
	}
}
