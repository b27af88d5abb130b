// Stand-in for the RongCloud IM SDK, which is not served: the mark left by a recalled message; the app only tells it apart by its type.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class RecallNotificationMessage extends MessageContent {
}
