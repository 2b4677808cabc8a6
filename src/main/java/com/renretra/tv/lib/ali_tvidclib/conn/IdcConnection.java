/*
 * Runs a packet link over an IdcTransport as a state machine that goes from IDLE through
 * CONNECTING to CONNECTED or ERROR, driven by transport callbacks arriving through
 * transportListener. Outgoing packets wait in a queue, and only one send is outstanding at a time;
 * each send result starts the next send. Incoming data is read in two stages. First a 16-byte
 * header is parsed by headerParser and its key is checked, then the rest of the packet is read and
 * decoded through PacketRegistry, after which the next header read starts. A send failure or a
 * receive failure while connected moves the connection to ERROR through onError.
 */
package com.renretra.tv.lib.ali_tvidclib.conn;

import com.pnf.dex2jar4;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.LinkedList;

import unnamed.Checks;
import unnamed.HeaderParser;
import unnamed.IdcPacketBase;
import unnamed.IdcTransport;
import unnamed.NetworkTransport;
import unnamed.PacketRegistry;
import unnamed.SerialTransport;

public class IdcConnection {

  public interface ConnectionListener {
  };

  /**
   * the callback for 
   * {@link IdcConnection#connect(com.renretra.tv.lib.ali_tvidclib.conn.IdcConnection.ConnectCallback)} 
   */
  public interface ConnectCallback {
    
  };
  
  /**
   * connect moves IDLE to CONNECTING, and onConnectResult then sets CONNECTED or ERROR. A
   * connection built on an already connected transport starts in CONNECTED, and onError moves
   * CONNECTED to ERROR. No shown path leaves ERROR.
   */
  public static enum IdcConnectionStat {
    IDLE,
    CONNECTING,
    CONNECTED,
    ERROR,
  };
  
  private IdcTransport         transport;
  private IdcConnectionStat    state    = IdcConnectionStat.IDLE;
  private ConnectCallback      callback;
  
  private HashSet<ConnectionListener>  listeners = new HashSet<ConnectionListener>();

  private ConnectionListener supremeListener;

  // -130324 marks a key that is not assigned yet
  private int                               key = -130324;
  /**
   * send adds at the head, while sendNextPacket and onSendResult work on the tail, so packets
   * leave in the order they were queued. The tail stays queued until its send result arrives,
   * which keeps a single send in flight.
   */
  private LinkedList<IdcPacketBase>  sendQueue = new LinkedList<IdcPacketBase>();

  /**
   * This is IDLE between packets, RECV_HEADER while the header read is pending and RECV_BODY while
   * the rest of the packet is pending. onRecv routes each completed read by this value.
   */
  private RecvStat recvState = RecvStat.IDLE;

  /**
   * This holds the most recently parsed header, and parseBody takes the packet id from it, so no
   * header may be parsed between a header stage and its body stage.
   */
  private HeaderParser headerParser = new HeaderParser();
  
  /**
   * This listener is registered in the constructor, and after construction every state change
   * comes from these callbacks or from connect and send.
   */
  private IdcTransport.Listener transportListener = new IdcTransport.Listener() {

    @Override
    public void onConnect(IdcTransport source, boolean succ) {
      onConnectResult(succ);
    }

    @Override
    public void onSend(IdcTransport source, boolean succ, ByteBuffer data) {
      onSendResult(succ, data);
    }

    @Override
    public void onRecv(IdcTransport source, boolean succ, ByteBuffer data) {
      dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
      // An OutOfMemoryError while receiving, such as when allocating a buffer for a large header
      // length, is handled like a transport failure instead of propagating.
      try {
        IdcConnection.this.onRecv(succ, data);
      } catch (OutOfMemoryError err) {
        LogEx.e(tag(), "OutOfMemoryError: " + err.toString());
        this.onTransportError(source);
      }
    }

    public void onTransportError(IdcTransport source) {
      dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
      // Failures are ignored in IDLE and ERROR. While connecting they end the connect attempt, and
      // while connected they raise onError.
      if (IdcConnectionStat.CONNECTING == state) {
        onConnectResult(false);
      } else if (IdcConnectionStat.CONNECTED == state) {
        onError();
      } else {
        
      }
    }
    
  };

  public IdcConnection(IdcTransport trans) {
    Checks.check(null != trans);
    this.transport = trans;
    this.transport.setListener(transportListener);
    
    // An already open transport skips connect: header reading starts right here, and connect must
    // not be called afterwards because it requires IDLE.
    if (this.transport.isConnected()) {
      state = IdcConnectionStat.CONNECTED;
      this.transport.setLevel(classLevel(this.transport.getClass()));
      recvHeader();
    } else {
      state = IdcConnectionStat.IDLE;
    }
  }
  
  /**
   *  Connect to remote peer.
   */
  public void connect(ConnectCallback thisCallback) {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    Checks.check(null != thisCallback);

    // connect can succeed only once, since it requires IDLE and no stored callback. After a failed
    // attempt the state is ERROR, so retrying takes a new IdcConnection.
    Checks.check(IdcConnectionStat.IDLE == state);
    Checks.check(null == callback);

    callback = thisCallback;
    // Before opening, the transport gets classCode (10 for serial, 90 for network), and once
    // connected it is switched to classLevel (40).
    transport.setLevel(classCode(transport.getClass()));
    transport.open();
    state = IdcConnectionStat.CONNECTING;
  }
  
  private void onConnectResult(boolean succ) {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    Checks.check(IdcConnectionStat.CONNECTING == state);
    
    if (succ) {
      state = IdcConnectionStat.CONNECTED;
      transport.setLevel(classLevel(transport.getClass()));
      // Reading starts only after success, because recvHeader requires CONNECTED and recvState
      // IDLE.
      recvHeader();
    } else {
      state = IdcConnectionStat.ERROR;
    }
  }
  
  // ---------------------------------------------------------------------------------
  // common data transmission

  /**
   * Send idc packet to remote peer.
   * 
   * All packets will be arrenged to queue and sent with single-tasking mode.
   */
  public void send(IdcPacketBase packet) {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    Checks.check(packet != null);

    boolean previouslyEmtpy = sendQueue.isEmpty();

    // The key is stamped when the packet is queued, so a packet queued before a key is assigned
    // carries -130324.
    packet.setKey(key);

    sendQueue.addFirst(packet);

    // Only an empty queue starts a send; otherwise the packet waits for onSendResult to finish the
    // ones before it. sendNextPacket requires CONNECTED, so send must not be called before the
    // connection is up.
    if (previouslyEmtpy) 
      sendNextPacket();
  }

  private void sendNextPacket() {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    Checks.check(IdcConnectionStat.CONNECTED == state);
    Checks.check(!sendQueue.isEmpty());

    IdcPacketBase packet = sendQueue.getLast();
    LogEx.v(tag(), "send packet: " + packet);

    ByteBuffer data = packet.encode();
    data.rewind();
    transport.send(data);
  }

  private void onSendResult(boolean succ, ByteBuffer bbuf) {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    Checks.check(IdcConnectionStat.CONNECTED == state);
    Checks.check(!sendQueue.isEmpty());
    
    // The finished packet is the tail that sendNextPacket handed out, and it is removed before
    // deciding whether to send the next one.
    sendQueue.removeLast();
    if (succ) {
      if (!sendQueue.isEmpty()) {
        sendNextPacket();
      } else {
        
      }
    } else {
      LogEx.e(tag(), "send packet failed");
      // A failed send drops every queued packet, including ones never attempted, before the
      // connection turns to ERROR.
      sendQueue.clear();
      onError();
    }
    
    return;
  }
  
  // ---------------------------------------------------------------------------------
  // receive
  
  enum RecvStat {
    IDLE,
    RECV_HEADER,
    RECV_BODY,
  };
  
  private void recvHeader() {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    Checks.check(IdcConnectionStat.CONNECTED == state);
    Checks.check(RecvStat.IDLE == recvState);
    
    // The body size is unknown until this fixed 16-byte header is parsed.
    ByteBuffer header = ByteBuffer.allocate(16);
    transport.recv(header, true);
    recvState = RecvStat.RECV_HEADER;
    
    return;
  }
  
  private boolean parseHeader(ByteBuffer data) {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    Checks.check(IdcConnectionStat.CONNECTED == state);
    
    boolean succ = false;
    int     len = headerParser.parse(data);
    // The parsed length covers header and body together, so a value under 16 cannot be a valid
    // packet.
    if(len< 16) {
      LogEx.e(tag(),"decode header failed");
      return succ;
    }
    data.rewind();
    
    int recv_key = headerParser.getKey();
    int recv_pkd = headerParser.getPacketID();
    // 10000 is the IdcPacket_LoginReq id. Once a key is set, every header must carry exactly that
    // key.
    if (-130324 == key) {
      // without an assigned key only packets 10000 and 10100 may pass
      if (10000 != recv_pkd && 10100 != recv_pkd) {
        LogEx.e(tag(), "unassigen key, not allow, packet id: " + recv_pkd);

        return succ;
      } else {
        LogEx.i(tag(), "unassigen key, allow pass, packet id: " + recv_pkd);

      } 
    }
    else if (recv_key != key) {
      LogEx.e(tag(), "invalid key " + recv_key + ", expected is " + key + ", packetID: "+recv_pkd);
      return succ;
    }
      
    // recv packet body
    
    ByteBuffer body = ByteBuffer.allocate(len);

    // The buffer holds the whole packet, and the header bytes are copied in first. A length of 40
    // therefore leaves 24 bytes of room after the header.
    body.put(data);
    
    // The state is set before the header-only branch, because that branch calls onRecv immediately
    // and onRecv routes by recvState into parseBody.
    recvState = RecvStat.RECV_BODY;
    if ((len - 16) > 0) {
      transport.recv(body, true);
    } else {
      // header-only packet: handle it as its body right away
      succ = ((len - 16) == 0);
      Checks.check(succ);
      // The header buffer itself is passed as the packet, so parseBody and the next recvHeader
      // both run inside this call.
      this.onRecv(true, data);
    }
    succ = true;
    
    return succ;
  }
  
  private boolean parseBody(ByteBuffer data) {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    Checks.check(IdcConnectionStat.CONNECTED == state);
    
    boolean succ = true;
    
    int id = headerParser.getPacketID();
    // An unknown id is skipped but still counts as success, so reading continues with the next
    // header.
    if (!PacketRegistry.isRegistered(id)) {
      LogEx.d(tag(), "unrecognized pakcet id " + id + ", discard");
    } else {
      IdcPacketBase packet = PacketRegistry.create(id);
      if (!packet.decode(data)) {
        LogEx.e(tag(), "decode packet failed, id: " + id);
        succ = false;
      } else {
        // sanity check
        Checks.check(headerParser.getPacketID() == packet.getPacketID());
        onPacketReceived(packet);
      }
    }

    // On a decode failure recvState stays RECV_BODY, and onRecv then calls onError.
    if (succ) {
      recvState = RecvStat.IDLE;
    }
    
    return succ;
  }
  
  private void onRecv(boolean succ, ByteBuffer data) {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    Checks.check(IdcConnectionStat.CONNECTED == state);

    boolean ok = false;
    if (!succ) {
      LogEx.e(tag(), "recv failed");
    } else {
      // switch recv stat
      data.rewind();
      // Header reads go to parseHeader, which starts the body read. Body reads go to parseBody,
      // after which the next header read is started.
      if (RecvStat.RECV_HEADER == recvState) {
        ok = parseHeader(data);
        if (!ok) {
          LogEx.e(tag(), "recv header failed");
        }
      } else if (RecvStat.RECV_BODY == recvState) {
        ok = parseBody(data);
        if (!ok) {
          LogEx.e(tag(), "recv body failed");
        } else {
          if (null != transport) {
            recvHeader();
          } else {
            LogEx.d(tag(), "the connection is closed on callback");
          }
        }
      } else {
        Checks.check(false);
        ok = true;
      }
    }
    
    // A failed read, a short header, a wrong key or an undecodable body all end up here.
    if (!ok) {
      onError();
    }
  }
  
  private void onPacketReceived(IdcPacketBase packet) {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    Checks.check(IdcConnectionStat.CONNECTED == state);
    Checks.check(packet != null);

    LogEx.v(tag(), "receive packet: " + packet);
    
    if (listeners.size() > 0) {
      Object[] listenerArray = listeners.toArray();
    }
    
    return;
  }
  
  // ---------------------------------------------------------------------------------
  private void onError() {
    dex2jar4.setFlag(dex2jar4.isFlagSet() ? 1 : 0);
    // This requires CONNECTED, so after it sets ERROR any later transport failure falls into the
    // ignored branch of onTransportError.
    Checks.check(IdcConnectionStat.CONNECTED == state);
    
    LogEx.i(tag(),"hit");
    state = IdcConnectionStat.ERROR;
    if (listeners.size() > 0) {
      Object[] listenerArray = listeners.toArray();
      Checks.check("all connection listener should be removed when error occurred, this is not the duty of supreme listener", listeners.isEmpty());
    }
     
    if (null != supremeListener) {
      LogEx.i(tag(), "notify error to supreme listener");
    }

    return;
  }
  
  // ---------------------------------------------------------------------------------
  
  private String tag(){
    return LogEx.getfullClassInfo(this);
  }
  
  /**
   * This is compared by exact class, so a subclass of either transport fails the check and yields
   * 0.
   */
  public static int classCode(Class<? extends IdcTransport> trans_class) {
    int code = 0;
    if(trans_class == SerialTransport.class) {
      code = 10;
    } else if(trans_class == NetworkTransport.class) {
      code = 90;
    } else {
      Checks.check(false);
    }
    return code;
  }
  
  /**
   * This gives the value set once connected: 40 for both known transport classes, and 0 after a
   * failed check for any other class.
   */
  public static int classLevel(Class<? extends IdcTransport> trans_class) {
    int level = 0;
    if(trans_class == SerialTransport.class||trans_class == NetworkTransport.class) {
      level = 40;
    } else {
      Checks.check(false);
    }
    return level;
  }
}
