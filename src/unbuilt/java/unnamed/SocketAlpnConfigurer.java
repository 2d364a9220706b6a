/*
 * Socket adapter that configures an SSLSocket through four method handles held in TaggedHolder2
 * objects. Session tickets and hostname are set only when a hostname is given. ALPN protocols are
 * written and read only when the socket's runtime class has the matching method.
 */
package unnamed;

import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class SocketAlpnConfigurer extends AbstractSocketAdapter {
   public final TaggedHolder2 useSessionTickets;
   public final TaggedHolder2 setHostnameMethod;
   public final TaggedHolder2 getAlpnMethod;
   public final TaggedHolder2 setAlpnMethod;
   public final int priority;

   public SocketAlpnConfigurer(TaggedHolder2 useSessionTickets, TaggedHolder2 setHostnameMethod, TaggedHolder2 getAlpnMethod, TaggedHolder2 setAlpnMethod, Provider provider, int priority) {
      super(provider);
      this.useSessionTickets = useSessionTickets;
      this.setHostnameMethod = setHostnameMethod;
      this.getAlpnMethod = getAlpnMethod;
      this.setAlpnMethod = setAlpnMethod;
      this.priority = priority;
   }

   @Override
   public final void configureSocket(SSLSocket socket, String hostname, List protocols) {
      // Without a hostname, both of these calls are skipped. Both go through invokeMethodQuietly,
      // while the ALPN calls below use invokeMethodUnwrapped.
      if (hostname != null) {
         this.useSessionTickets.invokeMethodQuietly(socket, new Object[]{Boolean.TRUE});
         this.setHostnameMethod.invokeMethodQuietly(socket, hostname);
      }

      Class socketClass = socket.getClass();
      TaggedHolder2 setAlpn = this.setAlpnMethod;
      // findMethod on the runtime class decides whether the call is made; when it returns null, no
      // protocols are set on the socket.
      if (setAlpn.findMethod(socketClass) != null) {
         setAlpn.invokeMethodUnwrapped(socket, new Object[]{encodeProtocols(protocols)});
      }

   }

   @Override
   public final String getSelectedProtocol(SSLSocket socket) {
      Class socketClass = socket.getClass();
      TaggedHolder2 getAlpn = this.getAlpnMethod;
      if (getAlpn.findMethod(socketClass) != null) {
         byte[] protocolBytes = (byte[])getAlpn.invokeMethodUnwrapped(socket, new Object[0]);
         String protocol;
         // A null byte array gives null, not a string; non-null bytes are decoded with
         // CharsetConstants.DEFAULT_CHARSET.
         if (protocolBytes != null) {
            protocol = new String(protocolBytes, CharsetConstants.DEFAULT_CHARSET);
         } else {
            protocol = null;
         }

         return protocol;
      } else {
         return null;
      }
   }

   @Override
   public final int getPriority() {
      return this.priority;
   }
}
