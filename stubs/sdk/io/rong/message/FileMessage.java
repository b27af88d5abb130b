// Stand-in for the RongCloud IM SDK, which is not served: a file message; the app registers the type and the SDK's FileMessageItemProvider shows it.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class FileMessage extends MessageContent {
}
