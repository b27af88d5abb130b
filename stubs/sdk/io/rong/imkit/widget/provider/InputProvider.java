// Stand-in for the RongCloud IM SDK, which is not served: the input-bar providers. An ExtendProvider is
// one entry of the chat input's extension panel (RongIM.resetInputExtensionProvider records them;
// the stand-in chat screen shows only a text input).
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public abstract class InputProvider {

    public abstract static class ExtendProvider extends InputProvider {

        private final RongContext context;

        public ExtendProvider(RongContext context) {
            this.context = context;
        }

        public RongContext getContext() {
            return context;
        }
    }
}
