/*
 * Send command of the share screen: when triggered it reads the recipient and message text views,
 * shows an error dialog if either is blank, and otherwise sends the message as one SMS text
 * message over a wireless messaging connection, returning to the given screen on success.
 */
package com.syreren.recipe;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import unnamed.AlertDialog;
import unnamed.MenuCommand;
import unnamed.Screen;
import unnamed.TextView;
import unnamed.Transitions;
import unnamed.UiEvent;

final class SendSmsCommand extends MenuCommand {

    private final TextView recipientField;
    private final TextView messageField;
    private final Screen returnScreen;

    SendSmsCommand(RecipeScreen screen, String label, TextView recipientField, TextView messageField, Screen returnScreen) {
        super(label);
        this.recipientField = recipientField;
        this.messageField = messageField;
        this.returnScreen = returnScreen;
    }

    public final void actionPerformed(UiEvent cmd) {
        String phone = recipientField.getText();
        String message = messageField.getText();

        // Lengths are checked after trimming, so input of only spaces counts as empty and nothing
        // is sent.
        if ((phone.trim().length() == 0) || (message.trim().length() == 0)) {
            MenuCommand cmd1 = new MenuCommand("Ok");
            AlertDialog.show("Error", "Field(s) empty.", cmd1,
                    new MenuCommand[]{
                        cmd1
                    }, 3, null, 10000L, Transitions.createSlide(1, false, 1000));
        } else {
            // The fixed web address is appended only after validation, so it never makes an empty
            // message pass the check.
            message += " http://recipes.brightleaf.example/";
            MessageConnection messageConn = null;
            try {
                // Attempt to open the message connection.
                messageConn = (MessageConnection) Connector.open("sms://" + phone);

                // Create a new text message and set the text to be sent.
                TextMessage msg = (TextMessage) messageConn.newMessage(MessageConnection.TEXT_MESSAGE);
                msg.setPayloadText(message);

                // Send the message to the connection.
                messageConn.send(msg);
            } catch (Exception ex) {
                System.out.println("ShareViaSMS::sendSMS::Exception in sending SMS " + ex.toString());
                MenuCommand cmd1 = new MenuCommand("Ok");
                AlertDialog.show("Error", "Message not sent.", cmd1,
                        new MenuCommand[]{
                            cmd1
                        }, 3, null, 10000L, Transitions.createSlide(1, false, 1000));
                // Returning here skips showing returnScreen, so the user stays on the share form
                // to retry; the finally block still runs first.
                return;
            } finally {
                try {
                    // Close the message connection.
                    messageConn.close();
                    
                } catch (Exception e) {
                }
            }
            
            // Reached only after a send that raised no exception.
            this.returnScreen.show();

        }
    }
}
