/*
 * Reads datagrams from a UDP socket bound to the host and port of the given URI, handing out each
 * packet's bytes over as many read calls as the caller needs. open resolves the host, binds either
 * a plain socket or a multicast socket that joins the group, sets an 8-second receive timeout and
 * reports the start of the transfer. read receives a new datagram into the single 2000-byte buffer
 * only when the previous one is used up. close leaves any multicast group, releases the socket,
 * resets the read position and reports the end of the transfer only if open had succeeded; socket
 * and security failures surface as ParserError with a numeric code.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.util.Objects;

/**
 * A UDP data source.
 */
public final class UdpDataSource extends TransferTracker {

    public final int timeoutMs;
    /**
     * Shared by every receive; a datagram longer than 2000 bytes is truncated to the buffer size
     * by DatagramSocket.receive.
     */
    public final byte[] packetBuffer;

    public boolean opened;
    public Uri uri;
    public DatagramSocket socket;
    public MulticastSocket multicastSocket;
    public InetAddress address;
    /**
     * Bytes of the current packet not yet returned; 0 means the next read has to receive a new
     * datagram.
     */
    public int packetRemaining;
    public final DatagramPacket packet;

    /**
     * Constructs a new instance.
     */
    public UdpDataSource() {
        super(true);
        this.timeoutMs = 8000;
        this.packetBuffer = new byte[2000];
        this.packet = new DatagramPacket(this.packetBuffer, 0, 2000);
    }

    @Override
    public long open(DataSpec dataSpec) throws ParserError {
        this.uri = dataSpec.uri;
        String host = uri.getHost();
        // A URI without a host fails here with NullPointerException, before any socket is created.
        Objects.requireNonNull(host);
        int port = uri.getPort();
        validateMonitors();
        try {
            address = InetAddress.getByName(host);
            InetSocketAddress socketAddress = new InetSocketAddress(address, port);

            if (address.isMulticastAddress()) {
                multicastSocket = new MulticastSocket(socketAddress);
                // The group is joined before the socket is stored in socket, and address is kept
                // so that close can leave the same group.
                multicastSocket.joinGroup(address);
                this.socket = multicastSocket;
            } else {
                this.socket = new DatagramSocket(socketAddress);
            }

            // Applies to both socket kinds; a receive that waits longer than 8000 ms throws
            // SocketTimeoutException, which read maps to code 2002.
            socket.setSoTimeout(this.timeoutMs);
        } catch (SecurityException e) {
            throw new ParserError(e, 2006);
        } catch (IOException e) {
            throw new ParserError(e, 2001);
        }

        // Set only after the socket is ready, so a close after a failed open does not call
        // finishTransfer.
        opened = true;
        beginTransfer(dataSpec);
        return -1L;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        uri = null;

        // Errors while leaving the group are ignored so the socket is still closed; the multicast
        // socket is the same object as socket, so closing socket below also closes it.
        if (multicastSocket != null) {
            try {
                Objects.requireNonNull(address);
                multicastSocket.leaveGroup(address);
            } catch (IOException e) {
                // Ignore.
            }
            multicastSocket = null;
        }
        if (socket != null) {
            socket.close();
            socket = null;
        }

        address = null;
        packetRemaining = 0;

        // finishTransfer runs at most once per successful open, even if close is called
        // repeatedly.
        if (opened) {
            opened = false;
            finishTransfer();
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws ParserError {
        // A zero-length read returns at once without touching the socket.
        if (length == 0) {
            return 0;
        }
        if (packetRemaining == 0) {
            try {
                Objects.requireNonNull(socket).receive(packet);
            } catch (SocketTimeoutException e) {
                throw new ParserError(e, 2002);
            } catch (IOException e) {
                throw new ParserError(e, 2001);
            }
            packetRemaining = packet.getLength();
            // Transferred bytes are counted once per datagram when it is received, not once per
            // read.
            addTransferredBytes(packetRemaining);
        }
        // Offset of the unread data within the packet: a 1200-byte packet read with length 500
        // returns bytes 0–499, then 500–999, then 200 bytes from 1000, after which the next read
        // receives a new datagram.
        int packetOffset = packet.getLength() - packetRemaining;
        int bytesToRead = Math.min(packetRemaining, length);
        System.arraycopy(packetBuffer, packetOffset, buffer, offset, bytesToRead);
        packetRemaining -= bytesToRead;
        return bytesToRead;
    }
}
