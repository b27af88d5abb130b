// Stand-in for the RongCloud IM SDK, which is not served: a voice message; the app only tells it apart by its type.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class VoiceMessage extends MessageContent {
}
