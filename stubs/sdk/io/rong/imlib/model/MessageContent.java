// Stand-in for the RongCloud IM SDK, which is not served: the content of a chat message. Each message type
// of the app and of the SDK stand-in extends it.
package io.rong.imlib.model;

public abstract class MessageContent {
}
