// Stand-in for the phone's messaging: MicroEmulator opens it for "sms://NUMBER"; there is no phone
// network here, so it sends a text message by printing "SMS to <number>: <text>" on standard output.
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

    private String number;
    private boolean closed;

    public javax.microedition.io.Connection open(String url) throws IOException {
        Connection connection = new Connection();
        connection.number = url.substring("sms://".length());
        return connection;
    }

    public Message newMessage(String type) {
        return new Text();
    }

    public void send(Message message) throws IOException {
        if (closed) {
            throw new IOException("Connection closed");
        }
        System.out.println("SMS to " + number + ": " + ((Text) message).text);
    }

    public void close() {
        closed = true;
    }

    private static final class Text implements TextMessage {

        private String text;

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
