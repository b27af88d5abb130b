// Stand-in for the RongCloud IM SDK, which is not served: a location message; the app only registers the type.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class LocationMessage extends MessageContent {
}
